// Stand-in for the CanRefresh library (com.canyinghao.canrefresh, not served by any registry):
// its classic rotating refresh view, used here as the load-more footer.
package com.canyinghao.canrefresh.classic;

import android.content.Context;
import android.util.AttributeSet;

import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;

/**
 * The footer of a CanRefreshLayout; it shows the same text and spinner as the header view.
 */
public class RotateRefreshView extends CjktRefreshView {

    public RotateRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
