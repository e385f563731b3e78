/*
 * Checks the question store grid. With a valid token, its one request fills the grid with subject
 * cells that show a name and a question count. A cell tap or the top bar's right button opens the
 * question bank with a subject extra. A refused token leaves the grid empty and shows a login
 * toast.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class QuestionStoreActivityTest extends AppTest {

    /**
     * The token is set before setup, since the subject request goes out while the screen is built.
     */
    private QuestionStoreActivity open(String token) throws InterruptedException {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(token, null));
        QuestionStoreActivity store = Robolectric.buildActivity(QuestionStoreActivity.class).setup().get();
        awaitRequests(1);
        return store;
    }

    @Test
    public void theSubjectsFillTheGridAndACellOrAllOpensTheBank() throws Exception {
        QuestionStoreActivity store = open(backend.tokenOf(0));
        assertEquals(4, store.gvCourseType.getAdapter().getCount());
        View cell = store.gvCourseType.getAdapter().getView(1, null, store.gvCourseType);
        assertEquals("初中数学", ((TextView) cell.findViewById(R.id.tv_subject_name)).getText().toString());
        assertEquals("86题", ((TextView) cell.findViewById(R.id.tv_subject_counts)).getText().toString());

        // The extra is the subject's id from the data, 9 for the cell at position 3, not the
        // position itself.
        store.gvCourseType.performItemClick(cell, 3, 3);
        Intent bank = shadowOf(store).getNextStartedActivity();
        assertEquals(QuestionBankSActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals(9, bank.getIntExtra("subject", 0));

        store.topbar.getTv_right().performClick();
        // The top bar's right button asks for all subjects with -1.
        assertEquals(-1, shadowOf(store).getNextStartedActivity().getIntExtra("subject", 0));
    }

    @Test
    public void aRefusalLeavesTheGridEmptyWithAToast() throws Exception {
        // The backend does not know this token, so the request is refused.
        QuestionStoreActivity store = open("unknown");
        assertEquals(0, store.gvCourseType.getAdapter().getCount());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
