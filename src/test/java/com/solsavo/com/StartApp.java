package com.solsavo.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.box.SplashActivity;
import com.solsavo.com.activity.login.GuideActivity1;
import com.solsavo.com.activity.login.LoginActivity;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.bindphone.BindPhoneActivity1;
import com.solsavo.com.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The start command (README): starts the stub server in this process and points the app at it,
 * launches the app from its launcher, SplashActivity, and follows it as a phone would: the guide
 * (its permissions granted, its last page's button), the login screen, the phone login with the
 * code from the server's log, up to the main screen. Each screen that opens is printed with its
 * visible texts and drawn to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    private static final String PHONE = "13800138000";

    private final File dir = new File("target/screens");
    private int count;

    @Test
    public void run() throws Exception {
        dir.mkdirs();
        System.out.println("stub server at " + server.baseUrl());
        // a fresh install: the guide asks for the permissions
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        Activity splash = start(SplashActivity.class);
        show(splash);

        GuideActivity1 guide = follow(splash, GuideActivity1.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
        if (asked != null) {
            System.out.println("  asks for " + Arrays.toString(asked.requestedPermissions) + ": granted");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            idle(100);
        }
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        show(guide);
        click(guide, R.id.tv_time);

        LoginActivity login = follow(guide, LoginActivity.class);
        click(login, R.id.tvPhoneLogin);

        BindPhoneActivity1 bind = follow(login, BindPhoneActivity1.class);
        type(bind, R.id.etPhone, PHONE);
        click(bind, R.id.btGetConfirmCode);
        waitFor("the SMS code", () -> smsCode(PHONE) != null);
        type(bind, R.id.etConfirmCode, smsCode(PHONE));
        ((CheckBox) bind.findViewById(R.id.cb_xieyi)).setChecked(true);
        show(bind);
        click(bind, R.id.btBindPhone);

        MainActivity main = next(bind, MainActivity.class);
        String id = MySharedPreferences.getKeyId(main);
        waitFor("the user's info", () -> MyApplication.myInfoBean != null
                && id.equals(MyApplication.myInfoBean.getUserInfo().getId()));
        idle(1000);
        show(main);
    }

    /** The next screen the given one starts, opened, printed and drawn. */
    private <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        T activity = next(from, expected);
        show(activity);
        return activity;
    }

    private void show(Activity activity) throws Exception {
        idle(1000);
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getName() + ": " + texts(root));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            root.jumpDrawablesToCurrentState();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  drawn to " + png.getPath());
        }
    }
}
