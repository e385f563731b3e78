/*
 * Covers the settings screen and the about screen it opens, each test logged in as user 0. The
 * butterknife debouncer is a static flag that blocks further clicks until a posted reset runs.
 * Setup therefore turns the flag back on, and click idles the main looper before each click so a
 * second click in one test is not dropped. describe reads a PersonalItemView's description from
 * its second child, the TextView at index 1.
 */
package com.valrira.pmhallsubstudy.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.google.gson.Gson;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.PersonalBean;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.view.PersonalItemView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SettingActivity and the AboutCJKTActivity it opens. */
public class SettingActivityTest extends AppTest {
    private Application app;

    @Before
    public void logIn() throws Exception {
        // butterknife's static debouncer may still be off from an earlier test's click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the instance.
        enabled.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    private SettingActivity launch() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String describe(View row) {
        return ((TextView) ((PersonalItemView) row).getChildAt(1)).getText().toString();
    }

    private static Intent click(android.app.Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
        // Returns the activity the click started, or null if it started none.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theSwitchesAreStoredAcrossLaunchesAndPushRegisters() {
        SettingActivity setting = launch();
        // Both switches begin unchecked: one click each turns them on, and turning push on shows
        // the success toast.
        setting.findViewById(R.id.sb_net_set).performClick();
        setting.findViewById(R.id.sb_push).performClick();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        // A fresh instance reads the stored values back, so the state outlives the first activity.
        SettingActivity again = launch();
        assertTrue(((CompoundButton) again.findViewById(R.id.sb_net_set)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.sb_push)).isChecked());
    }

    @Test
    public void withoutTheExtraTheProfileIsLoadedAndThePhoneRowPassesTheAccountType() throws Exception {
        SettingActivity setting = launch();
        // Without a UserData extra the profile is fetched, and the phone row is filled from that
        // answer.
        awaitRequests(1);
        assertEquals("13800000001", describe(setting.findViewById(R.id.piv_change_phone)));
        assertEquals("V1.0", describe(setting.findViewById(R.id.piv_check_updata)));
        // The type extra follows the loaded phone: this numeric number gives "1", while "wx_1001"
        // in the next test gives "0".
        assertEquals("1", click(setting, R.id.piv_change_phone).getStringExtra("type"));
        assertEquals("market://details?id=com.valrira.pmhallsubstudy", click(setting, R.id.piv_evaluate).getDataString());
    }

    @Test
    public void comingBackReloadsThePhoneEvenWhenOpenedWithTheProfile() throws Exception {
        PersonalBean cached = new Gson().fromJson("{\"phone\":\"13800000001\"}", PersonalBean.class);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("UserData", cached)).setup();
        // The server copy is changed only after launch, so only a reload on return can show the
        // new value.
        backend.user(0).addProperty("phone", "wx_1001");
        // Pause, stop, restart and resume mimic leaving the screen and coming back to it.
        controller.pause().stop().restart().resume();
        awaitRequests(1);
        assertEquals("wx_1001", describe(controller.get().findViewById(R.id.piv_change_phone)));
        assertEquals("0", click(controller.get(), R.id.piv_change_phone).getStringExtra("type"));
    }

    @Test
    public void clearingTheCacheShowsWhatIsLeft() throws Exception {
        // 2048 bytes in the cache directory make the row read 2.0KB (2048 / 1024).
        try (FileOutputStream out = new FileOutputStream(app.getCacheDir() + "/cached")) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = launch();
        assertEquals("2.0KB", describe(setting.findViewById(R.id.piv_clear_cache)));
        click(setting, R.id.piv_clear_cache);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("0B", describe(setting.findViewById(R.id.piv_clear_cache)));
    }

    @Test
    public void loggingOutClearsTheTokenAndOpensLogin() {
        SettingActivity setting = launch();
        Intent next = click(setting, R.id.cv_logout);
        // Logging out clears the stored token, sets result code 1, starts the login screen and
        // finishes.
        assertNull(TokenStore.getTokenStore().getToken());
        assertEquals(1, shadowOf(setting).getResultCode());
        assertEquals(OneClickLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aboutDialsOnlyOnceCallPhoneIsGranted() {
        // The about screen is built from the exact intent that the settings row started.
        AboutCJKTActivity about = Robolectric.buildActivity(AboutCJKTActivity.class,
                click(launch(), R.id.piv_about)).setup().get();
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        click(about, R.id.piv_phone);
        String[] asked = shadowOf(about).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        // Robolectric does not deliver permission answers, so a denial is passed in by hand with
        // request code 0.
        about.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未获得拨打电话权限", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the same row starts the call directly with ACTION_CALL
        // and a tel: URI.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = click(about, R.id.piv_phone);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
