/*
 * Tests the wallet screen and the screens around it: card recharge with its QR scanner, the refund
 * request and the WeChat pay callback, all as user 0. launch points any intent at the given class
 * before building it, so an intent taken from another screen can be reused as it is. The scanner
 * test encodes a card password as a QR image with ZXing and saves it as a PNG. It names that file
 * in the studyhall.camera.frame system property, then expects CaptureActivity to return the
 * decoded password. Backend effects are checked on the stored user, whose coins go from 200 to 300
 * after a recharge.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, the study-card recharge with its scanner, the refund request and WeChat pay results. */
public class WalletActivityTest extends AppTest {

    @Before
    public void login() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setClass replaces any component the intent had, so the activity built is always of the
        // given class.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsTheBalanceAndOpensItsScreens() throws Exception {
        WalletActivity wallet = launch(WalletActivity.class, new Intent());
        awaitRequests(1);
        assertEquals("200", text(wallet, R.id.tv_balance_value));

        ShadowActivity shadow = shadowOf(wallet);
        wallet.findViewById(R.id.tv_online_recharge_card).performClick();
        // The card recharge is started for a result with request code 0. The other three rows
        // start their screens without one.
        ShadowActivity.IntentForResult card = shadow.getNextStartedActivityForResult();
        assertEquals(CardRechargeActivity.class.getName(), card.intent.getComponent().getClassName());
        assertEquals(0, card.requestCode);
        int[] rows = {R.id.tv_recharge_record, R.id.tv_online_recharge, R.id.rl_cash_back};
        Class<?>[] screens = {RechargeHistoryActivity.class, OnlineRechargeActivity.class, CashBackActivity.class};
        // Rows and expected screens are matched by index.
        for (int i = 0; i < rows.length; i++) {
            wallet.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void everyCouponCodeIsInvalid() {
        WalletActivity wallet = launch(WalletActivity.class, new Intent());
        wallet.findViewById(R.id.iv_add_coupon).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText("SAVE10");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入有效优惠券码", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCardPasswordHandedInAddsItsCoinsAndAnswersOne() throws Exception {
        // A password passed in the CardPass extra is used without typing, and pay sends it at
        // once.
        CardRechargeActivity card = launch(CardRechargeActivity.class, new Intent().putExtra("CardPass", "ST2024CARD001"));
        card.findViewById(R.id.btn_pay).performClick();
        awaitRequests(1);
        assertEquals("增加超级币100", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(card).getResultCode());
        assertTrue(card.isFinishing());
        // The user's 200 coins plus the card's 100.
        assertEquals(300, backend.user(0).get("coins").getAsInt());
    }

    @Test
    public void anEmptyPasswordIsRejectedAndAWrongOneRefused() throws Exception {
        CardRechargeActivity card = launch(CardRechargeActivity.class, new Intent());
        card.findViewById(R.id.btn_pay).performClick();
        assertEquals("学习卡密码不能为空！", ShadowToast.getTextOfLatestToast());
        // The empty field is refused on the device: the toast appears and no request is counted.
        assertEquals(0, backend.requestCount());

        ((EditText) card.findViewById(R.id.edit_password)).setText("ST2024CARD999");
        card.findViewById(R.id.btn_pay).performClick();
        awaitRequests(1);
        assertEquals("学习卡密码错误或已使用", ShadowToast.getTextOfLatestToast());
        // After the server's refusal the screen stays open, so the password can be corrected.
        assertFalse(card.isFinishing());
    }

    @Test
    public void theEyeIconShowsAndHidesThePassword() {
        CardRechargeActivity card = launch(CardRechargeActivity.class, new Intent());
        EditText password = card.findViewById(R.id.edit_password);
        // Each touch toggles the input type, first to a visible password, then back to a hidden
        // one.
        int[] types = {InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD};
        for (int type : types) {
            long now = SystemClock.uptimeMillis();
            // A lone ACTION_UP 20 px from the right edge, where the eye icon sits, is enough to
            // toggle; no ACTION_DOWN is sent.
            password.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, password.getWidth() - 20, 10, 0));
            assertEquals(type, password.getInputType());
        }
    }

    /**
     * NATIVE graphics mode gives Robolectric real bitmap decoding, so the pixels of the saved
     * image can be read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedCodeOfTheCardPasswordFillsTheFieldAndRechargesTheCard() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("ST2024CARD001", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Each set cell becomes a black pixel (0) and each clear cell a white one
                // (0xFFFFFF), one pixel per matrix cell.
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File picture = File.createTempFile("card", ".png");
        ImageIO.write(image, "png", picture);
        // The property is cleared in finally, so later tests run with no frame.
        System.setProperty("studyhall.camera.frame", picture.getPath());
        try {
            CardRechargeActivity card = launch(CardRechargeActivity.class, new Intent());
            card.findViewById(R.id.tv_scan).performClick();
            ShadowActivity.IntentForResult scan = shadowOf(card).getNextStartedActivityForResult();
            // Request code 3 marks the scan result when it comes back.
            assertEquals(3, scan.requestCode);
            CaptureActivity capture = launch(CaptureActivity.class, scan.intent);
            // With a frame present, CaptureActivity finishes during setup with RESULT_OK.
            assertTrue(capture.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
            // Robolectric does not route results between activities, so the capture's result
            // intent is handed back to the card screen by hand.
            shadowOf(card).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
            assertEquals("ST2024CARD001", text(card, R.id.edit_password));

            card.findViewById(R.id.btn_pay).performClick();
            awaitRequests(1);
            assertEquals("增加超级币100", ShadowToast.getTextOfLatestToast());
            assertEquals(300, backend.user(0).get("coins").getAsInt());
        } finally {
            System.clearProperty("studyhall.camera.frame");
            picture.delete();
        }
    }

    @Test
    public void withoutAFrameTheScannerStaysOpenAndOtherCodesAreNotTaken() {
        CardRechargeActivity card = launch(CardRechargeActivity.class, new Intent());
        card.findViewById(R.id.tv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(card).getNextStartedActivityForResult();
        // The scanner is asked not to show its history.
        assertFalse(scan.intent.getBooleanExtra("ScanIsShowHistory", true));
        // Without a frame, the capture screen stays open.
        assertFalse(launch(CaptureActivity.class, scan.intent).isFinishing());

        // A lower-case code is not accepted as a card: a toast appears and the field stays empty.
        shadowOf(card).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("ScanResult", "st2024card001"));
        assertEquals("未扫描到充值卡信息", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(card, R.id.edit_password));
    }

    @Test
    public void aRefundReasonIsSentForTheOrderAndAnswers5021() throws Exception {
        // A refund for order 5 returns result code 5021 and finishes the screen.
        RequestRefundActivity refund = launch(RequestRefundActivity.class, new Intent().putExtra("oid", "5"));
        ((EditText) refund.findViewById(R.id.edit_reason)).setText("买错了");
        refund.findViewById(R.id.btn_commit).performClick();
        awaitRequests(1);
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5021, shadowOf(refund).getResultCode());
        assertTrue(refund.isFinishing());
    }

    @Test
    public void aRefundWithoutReasonIsRefused() throws Exception {
        RequestRefundActivity refund = launch(RequestRefundActivity.class, new Intent().putExtra("oid", "42"));
        refund.findViewById(R.id.btn_commit).performClick();
        // The empty reason still reaches the server, which refuses it, and the screen stays open.
        awaitRequests(1);
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
    }

    @Test
    public void eachWeChatPayResultIsToldAndOtherCodesLeaveTheScreenOpen() {
        // Each code gets a new activity. The first three show their toast and finish;
        // ERR_AUTH_DENIED shows none and leaves the screen open.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_AUTH_DENIED};
        String[] toasts = {"支付成功", "支付取消", "支付失败", null};
        for (int i = 0; i < codes.length; i++) {
            // The reset stops a toast from the previous round from being mistaken for this one
            // when none is expected.
            ShadowToast.reset();
            WXPayEntryActivity pay = launch(WXPayEntryActivity.class, new Intent());
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            resp.transaction = "buyCourse";
            pay.onResp(resp);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(toasts[i] != null, pay.isFinishing());
        }
    }
}
