package h7scratch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.*;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H7ShotTest extends AppTest {
    private void shot(Activity a, String name) throws Exception {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/h7shot-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void shots() throws Exception {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitRequests(3);
        main.findViewById(R.id.tv_tab_mine).performClick();
        awaitRequests(backend.requestCount() + 1);
        shot(main, "mine");
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get(); awaitRequests(backend.requestCount() + 1); shot(s, "setting");
        Activity t = Robolectric.buildActivity(MyTaskActivity.class).setup().get(); awaitRequests(backend.requestCount() + 1); shot(t, "task");
        Activity m = Robolectric.buildActivity(MedalActivity.class).setup().get(); awaitRequests(backend.requestCount() + 1); shot(m, "medal");
        Activity g = Robolectric.buildActivity(GetPasswordBackActivity.class).setup().get(); awaitRequests(backend.requestCount() + 1); shot(g, "getpsd");
        Activity ab = Robolectric.buildActivity(AboutCJKTActivity.class).setup().get(); shot(ab, "about");
        Activity su = Robolectric.buildActivity(SubjectSettingActivity.class, new android.content.Intent().putExtra("subject", "数学")).setup().get(); shot(su, "subject");
    }
}
