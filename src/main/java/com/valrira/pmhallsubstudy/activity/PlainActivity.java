package com.valrira.pmhallsubstudy.activity;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.view.TopBar;

/**
 * A screen that the code only opens: its top bar shows the title the manifest gives it.
 */
public abstract class PlainActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    /**
     * getTitle gives the activity's label from the manifest, or the application's label when it
     * has none.
     */
    @Override
    public void initData() {
        ((TopBar) findViewById(R.id.topbar)).setTitle(getTitle());
    }
}
