package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.fragment.HostFragment;
import com.valrira.pmhallsubstudy.fragment.MineFragment;
import com.valrira.pmhallsubstudy.fragment.MyCourseFragment;
import com.valrira.pmhallsubstudy.fragment.OrbitFragment;

import lifecycle.FragmentLifecycle;

/**
 * The hub: the home, course-centre, study-centre and me tabs above a bottom bar. A tab is added
 * when first chosen and afterwards shown and hidden; a tab shown again is told so through
 * FragmentLifecycle. The bundle from SplashActivity or GuideAdsActivity stays in the intent. A
 * tab's own startActivityForResult comes back to it through FragmentActivity; a result its rows
 * asked for through this screen is passed on to the tab shown.
 */
public class MainActivity extends BaseActivity {
    /**
     * The order must match tabs in initView: the same index picks the tab view and its fragment,
     * and current refers to both.
     */
    private final Fragment[] fragments = {
            new HostFragment(),
            new MyCourseFragment(),
            new OrbitFragment(),
            new MineFragment()};
    private TextView[] tabs;
    private View messageDot;
    /**
     * -1 until the first switchTab. While it is -1, nothing is hidden and no result is passed on.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_course),
                findViewById(R.id.tv_tab_study), findViewById(R.id.tv_tab_mine)};
        messageDot = findViewById(R.id.v_message_dot);
    }

    @Override
    public void initData() {
        switchTab(0);
    }

    @Override
    public void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(index);
                }
            });
        }
    }

    /**
     * Choosing the tab already shown does nothing, so a second tap doesn't tell the tab again that
     * it is visible.
     */
    private void switchTab(int index) {
        if (index == current) {
            return;
        }
        Fragment shown = fragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        // Read before commitNow. Afterwards a tab added just now would also count as added and
        // would be told twice.
        boolean added = shown.isAdded();
        if (added) {
            transaction.show(shown);
        } else {
            transaction.add(R.id.fl_main, shown);
        }
        // commitNow runs the transaction at once, so the tab is already shown when
        // onVisibilityChanged reaches it.
        transaction.commitNow();
        tabs[index].setSelected(true);
        current = index;
        // A tab added just now loads in its own initData.
        if (added && shown instanceof FragmentLifecycle) {
            ((FragmentLifecycle) shown).onVisibilityChanged(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FragmentActivity gives a fragment's own request code a nonzero upper half, and super
        // hands it back to that fragment. A code such as 0x10001 shifts to 1 and goes no further.
        // Only codes this screen asked for are passed on to the tab shown.
        if ((requestCode >> 16) == 0 && current >= 0) {
            fragments[current].onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The unread-message dot on the me tab. */
    public void showMessageDot() {
        messageDot.setVisibility(View.VISIBLE);
    }

    public void hideMessageDot() {
        messageDot.setVisibility(View.GONE);
    }
}
