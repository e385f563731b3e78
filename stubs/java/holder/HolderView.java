// Stand-in for ConvenientBanner's Holder (com.bigkoo.convenientbanner, not served by any
// registry).
package holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one ConvenientBanner page.
 */
public interface HolderView<T> {

    View createView(Context context);

    void bindView(Context context, int position, T data);
}
