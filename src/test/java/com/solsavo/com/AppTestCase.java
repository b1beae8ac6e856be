package com.solsavo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavo.com.activity.login.LoginActivity;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.utils.MySharedPreferences;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Base of the job tests: the app runs under Robolectric against the stub server, which starts once
 * on a free port of this machine; the app's server-address setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;
    private static Class<?> serverOf;
    private static final Random RANDOM = new Random();

    /** The permissions the guide asks for, granted as the user grants them there. */
    protected static final String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA,
            android.Manifest.permission.CALL_PHONE};

    @Before
    public void startServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Each test class gets a fresh server (on the same port, where the app's client points),
        // so what one class's users did is not there for the next.
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("server.address", server.baseUrl());
        } else if (serverOf != getClass()) {
            int port = server.port();
            server.stop();
            server = StubServer.start(port);
        }
        serverOf = getClass();
    }

    /** The device's photo gallery as MediaStore lists it: the pictures a test put there. */
    public static class Gallery extends ContentProvider {
        public static final List<String> PATHS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : PATHS) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The gallery holds these files, and only these. */
    public static void gallery(String... paths) {
        Gallery.PATHS.clear();
        Gallery.PATHS.addAll(Arrays.asList(paths));
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The visible view under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return "137" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /**
     * Runs the main thread until the condition holds, while the server answers on its threads. A
     * condition that throws (its view not there yet) counts as not holding yet.
     */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        Exception last = null;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    settle();
                    return;
                }
            } catch (Exception e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(what, e);
            }
        }
        List<String> log = server.logLines();
        throw new AssertionError("timed out waiting for " + what + "; last toast: " + lastToast() + "; server log: "
                + log.subList(Math.max(0, log.size() - 5), log.size()), last);
    }

    /**
     * Lets the answers already on their way in land: the server changes its state before its
     * reply reaches the screen.
     */
    private static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen comes back to the front after the one it opened has closed: the system hands it
     * that screen's result first. The replies to what it asks on its return then land before the
     * test goes on.
     */
    protected static void comeBack(Activity screen, Activity closed) {
        shadowOf(screen).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(),
                shadowOf(closed).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idle(100);
        settle();
    }

    /** Lets the main thread run a while, so that debounced clicks and delayed posts go through. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static long lastClick;

    /**
     * Clicks as a user does: never twice within a second (the screens drop such double taps by the
     * wall clock), then lets the main thread run.
     */
    protected static void click(View view) {
        assertNotNull(view);
        long wait = lastClick + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        view.performClick();
        lastClick = System.currentTimeMillis();
        idle(1100);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(100);
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** The next screen the given one starts, opened as the system would open it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.toString(), intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** The last SMS code the server wrote to its log for the phone. */
    protected static String smsCode(String phone) {
        Pattern p = Pattern.compile("SMS code for " + phone + ": (\\d+)");
        String code = null;
        for (String line : server.logLines()) {
            Matcher m = p.matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    /** Logs in by phone as a user does: the login screen, the phone screen, the code from the log. */
    protected static MainActivity login(String phone) {
        LoginActivity loginActivity = start(LoginActivity.class);
        click(loginActivity, R.id.tvPhoneLogin);
        Activity bind = next(loginActivity, com.solsavo.com.activity.my.bindphone.BindPhoneActivity1.class);
        type(bind, R.id.etPhone, phone);
        int seen = server.logLines().size();
        click(bind, R.id.btGetConfirmCode);
        // A new code: the phone may have logged in before.
        waitFor("the SMS code", () -> server.logLines().subList(seen, server.logLines().size()).toString()
                .contains("SMS code for " + phone + ": "));
        type(bind, R.id.etConfirmCode, smsCode(phone));
        ((CheckBox) bind.findViewById(R.id.cb_xieyi)).setChecked(true);
        boolean signsIn = signsInToday(server.store().userByPhone(phone));
        click(bind, R.id.btBindPhone);
        MainActivity main = next(bind, MainActivity.class);
        String id = MySharedPreferences.getKeyId(main);
        waitFor("the user's info", () -> MyApplication.myInfoBean != null
                && id.equals(MyApplication.myInfoBean.getUserInfo().getId()));
        // The home tab signs the day in as it opens; its toast comes last, so a test's own toast
        // is never taken for it.
        if (signsIn) {
            waitFor("the day's sign-in", () -> "签到成功".equals(lastToast()));
        }
        return main;
    }

    /** Whether the home tab will sign this user in: a day of the 7-day gift is left, and not today's. */
    private static boolean signsInToday(Store.User user) {
        if (user == null || user.signIns.isEmpty()) {
            return true;
        }
        long last = user.signIns.get(user.signIns.size() - 1);
        return user.signIns.size() < 7 && !new SimpleDateFormat("yyyyMMdd").format(new Date(last))
                .equals(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    /** Runs the step with the server gone, as when the network is lost, then brings it back empty. */
    protected static void serverDown(Runnable step) throws Exception {
        int port = server.port();
        server.stop();
        try {
            step.run();
        } finally {
            server = StubServer.start(port);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every visible text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
