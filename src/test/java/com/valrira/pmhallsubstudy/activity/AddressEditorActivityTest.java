/*
 * Drives the address editor under Robolectric against the backend. One test adds an address from
 * the order-picking list: it walks the editor's validation toasts and the region picker, then
 * checks that the list reloads and hands the new address back. The other test edits the first
 * stored address and then deletes it. Screens are launched one at a time and results are passed
 * between them by hand with receiveResult, since no real activity stack runs. The counts given to
 * awaitRequests are running totals, so each depends on every request made earlier in the same
 * test.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressEditorActivityTest extends AppTest {

    /**
     * Every test starts signed in as the backend's first user, so the editor and list requests
     * carry that user's token.
     */
    @Before
    public void logIn() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    /**
     * Clicks submit and asserts the latest toast at once, without waiting for the backend.
     */
    private void submitExpecting(AddressEditorActivity editor, String message) {
        editor.btnSubmit.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the request total before the click, so the wait targets one request past whatever ran
     * earlier; the row view comes from the adapter so the item click has a real view to pass.
     */
    private void pick(ListView list, int position) throws InterruptedException {
        int answered = backend.requestCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        awaitRequests(answered + 1);
    }

    /**
     * Opens the editor in edit mode for address id 1 and waits for the one request that loads it,
     * counting from the current total so it works both first and after earlier requests.
     */
    private AddressEditorActivity editFirst() throws InterruptedException {
        Intent intent = new Intent().putExtra("type", "edit").putExtra("id", "1");
        int answered = backend.requestCount();
        AddressEditorActivity editor = Robolectric.buildActivity(AddressEditorActivity.class, intent).setup().get();
        awaitRequests(answered + 1);
        return editor;
    }

    @Test
    public void anAddressAddedIsListedAndPickedForTheOrder() throws Exception {
        // The list opened in order mode is the screen that later receives the picked address; its
        // setup issues request one.
        ActivityController<MyAddressActivity> list = Robolectric.buildActivity(MyAddressActivity.class,
                new Intent().putExtra("type", "order")).setup();
        awaitRequests(1);
        list.get().findViewById(com.valrira.pmhallsubstudy.R.id.btn_add).performClick();
        // The add button starts the editor with type add, and the editor below is built from that
        // very intent.
        Intent toEditor = shadowOf(list.get()).getNextStartedActivity();
        assertEquals("add", toEditor.getStringExtra("type"));
        AddressEditorActivity editor = Robolectric.buildActivity(AddressEditorActivity.class, toEditor).setup().get();

        // Each submit fills one more field, so the toasts show the checks run in order: name,
        // phone present, phone format, area; a three-digit phone passes the presence check but
        // fails the format one.
        submitExpecting(editor, "请输入收货人姓名");
        editor.editName.setText("李华");
        submitExpecting(editor, "请输入手机号");
        editor.editPhone.setText("123");
        submitExpecting(editor, "请输入正确的手机号");
        editor.editPhone.setText("13900000002");
        submitExpecting(editor, "请选择所在地区");

        // The area row starts the place picker for a result, and the picker is built from that
        // intent so that receiveResult below matches the request.
        editor.layoutArea.performClick();
        Intent toPlace = shadowOf(editor).getNextStartedActivityForResult().intent;
        PlaceSettingActivity place = Robolectric.buildActivity(PlaceSettingActivity.class, toPlace).setup().get();
        awaitRequests(2);
        ListView places = (ListView) place.findViewById(com.valrira.pmhallsubstudy.R.id.lv_place);
        // Two picks step down two levels of the place list, each awaited as one more request; the
        // final click at position 0 with no view ends the picker with result code 5028.
        pick(places, 1);
        pick(places, 1);
        places.performItemClick(null, 0, 0);
        assertEquals(5028, shadowOf(place).getResultCode());
        // The picker's result is fed back by hand, and the editor shows the three chosen levels
        // joined by spaces.
        shadowOf(editor).receiveResult(toPlace, 5028, shadowOf(place).getResultIntent());
        assertEquals("广东省 深圳市 南山区", editor.tvPlaceValue.getText().toString());

        submitExpecting(editor, "请输入详细地址");
        editor.editPlace.setText("科技园1号");
        editor.iconCheck.performClick();
        editor.btnSubmit.performClick();
        // Saving brings the total to five requests, after which the editor shows the success toast
        // and finishes itself.
        awaitRequests(5);
        assertEquals("增加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());

        // Pausing and resuming the list makes it fetch again as request six, now holding the
        // existing address plus the new one.
        list.pause().resume();
        awaitRequests(6);
        RecyclerView rv = (RecyclerView) list.get().findViewById(com.valrira.pmhallsubstudy.R.id.rv_address);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Measure and layout give the RecyclerView real child views; without them
        // findViewHolderForAdapterPosition would find nothing to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // In order mode a row click returns result code 20 with the address id and the area joined
        // to the detailed address.
        Intent picked = shadowOf(list.get()).getResultIntent();
        assertEquals(20, shadowOf(list.get()).getResultCode());
        assertEquals("2", picked.getStringExtra("addressId"));
        assertEquals("广东省 深圳市 南山区 科技园1号", picked.getStringExtra("address"));
    }

    @Test
    public void anAddressIsEditedThenDeleted() throws Exception {
        // The first stored address loads into the form, whose area shows the three region levels
        // joined by spaces.
        AddressEditorActivity editor = editFirst();
        assertEquals("张明", editor.editName.getText().toString());
        assertEquals("北京市 北京市 海淀区", editor.tvPlaceValue.getText().toString());
        editor.editName.setText("张明明");
        editor.btnSubmit.performClick();
        awaitRequests(2);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edit is confirmed in the backend's stored list, not only by the toast.
        assertEquals("张明明", backend.answers().getAsJsonArray("mobile/credits/address_list")
                .get(0).getAsJsonObject().get("realname").getAsString());

        // Reopening loads the address again; delete asks in a dialog, and its positive button
        // sends the delete, which empties the stored list.
        editor = editFirst();
        editor.btnDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitRequests(4);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.answers().getAsJsonArray("mobile/credits/address_list").size());
    }
}
