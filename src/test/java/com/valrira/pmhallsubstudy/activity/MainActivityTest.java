/*
 * Checks the bottom tabs of the main screen. A tab's fragment is added to fl_main the first time
 * the tab is chosen, and after that it is only hidden or shown. The selected state moves to the
 * tapped tab. The message dot is toggled through the activity's public methods.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    /** The tab fragments in the order they were first shown. */
    private static List<Fragment> tabs(MainActivity main) {
        // Only fragments placed in the fl_main container count, so any other fragments in the
        // manager are left out.
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    @Test
    public void theTabsSwitchByShowAndHideAndTheDotShowsAndHides() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At start only the home tab's fragment exists, and its tab is selected.
        assertEquals(1, tabs(main).size());
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());

        main.findViewById(R.id.tv_tab_mine).performClick();
        List<Fragment> tabs = tabs(main);
        // The me tab's fragment is created on its first tap, and the home fragment is hidden
        // rather than removed.
        assertEquals(2, tabs.size());
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        assertTrue(main.findViewById(R.id.tv_tab_mine).isSelected());
        assertFalse(main.findViewById(R.id.tv_tab_home).isSelected());

        main.findViewById(R.id.tv_tab_home).performClick();
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());
        // Going back reuses both fragments, so the count stays 2.
        assertEquals(2, tabs(main).size());

        View dot = main.findViewById(R.id.v_message_dot);
        // The dot is hidden first and then shown, so each call's effect shows whatever state the
        // dot started in.
        main.hideMessageDot();
        assertEquals(View.GONE, dot.getVisibility());
        main.showMessageDot();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }
}
