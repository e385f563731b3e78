// Plays the phone's part for the README's start command (not a test, and not run by them): starts
// the app at SplashActivity under Robolectric against StubBackend, lets time pass, opens each
// screen the app starts, and writes what each shows (texts and a PNG) under target/phone/.
package backend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Phone {
    private final File out = new File(System.getProperty("phone.out", "target/phone"));
    private int shot;

    @Test
    public void run() throws Exception {
        StubBackend backend = StubBackend.start();
        out.mkdirs();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 8 && screen != null; step++) {
            pause(3000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            show(screen, dialog != null && dialog.isShowing() ? dialog : null);
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) {
                dialog.findViewById(R.id.tv_confirm).performClick();
                continue;
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // The system's permission prompt: the phone's user allows.
                ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
                shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                continue;
            }
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        backend.stop();
    }

    /** Lets the server answer and the main looper's clock run on. */
    private void pause(long millis) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void show(Activity screen, Dialog dialog) throws IOException {
        String name = String.format("%02d-%s", ++shot, screen.getClass().getSimpleName());
        try (PrintWriter texts = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            texts(screen.getWindow().getDecorView(), texts);
            if (dialog != null) {
                texts.println("-- dialog --");
                texts(dialog.getWindow().getDecorView(), texts);
            }
        }
        png(screen.getWindow().getDecorView(), new File(out, name + ".png"));
        if (dialog != null) {
            png(dialog.getWindow().getDecorView(), new File(out, name + "-dialog.png"));
        }
        System.out.println("phone: " + name);
    }

    private static void texts(View view, PrintWriter texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void png(View view, File file) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
