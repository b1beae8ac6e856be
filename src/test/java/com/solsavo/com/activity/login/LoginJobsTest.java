/*
 * Robolectric tests that drive the login screens as a user would, against the stub server running
 * in the same process, then check both what the screens show and what the server's store holds.
 * Each test starts a screen, taps and types through the inherited helpers, follows the screens it
 * opens, and waits on toasts, log lines or stored preferences wherever the app answers
 * asynchronously. The helpers at the end play the device's part: they answer permission requests,
 * install a package the WeChat SDK accepts, call the WeChat login presenter, find main-screen tabs
 * by tag and fetch served pages over HTTP.
 */
package com.solsavo.com.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.box.SplashActivity;
import com.solsavo.com.AppTestCase;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.CommonWebViewActivity;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.bindphone.BindPhoneActivity1;
import com.solsavo.com.activity.my.set.SettingActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.wxapi.WXEntryActivity;
import com.solsavo.com.wxapi.WxentryPresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import stubserver.Store;

public class LoginJobsTest extends AppTestCase {

    @Test
    public void guideAsksForPermissionsLocatesAndItsLastPageOpensLogin() {
        // Denying first makes the guide find the permissions missing, so it issues a request that
        // the shadow records.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        GuideActivity1 guide = next(start(SplashActivity.class), GuideActivity1.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
        // Only checks that fine location is among the requested permissions; the request may hold
        // others.
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.ACCESS_FINE_LOCATION));

        // refused: the guide explains and asks again; then granted: location starts and is stored
        answer(guide, asked, PackageManager.PERMISSION_DENIED);
        // The refusal makes the guide show a dialog; its decor view is searched for the
        // explanation and for the button that asks again.
        View dialog = lastDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("壹小宝需要您授予部分权限才能使用"));
        click(withText(dialog, "继续授权"));
        ShadowActivity.PermissionsRequest again = shadowOf(guide).getLastRequestedPermission();
        // A second, distinct request object shows the guide asked anew rather than the first
        // request being read twice.
        assertNotSame(asked, again);
        // Granting in the package manager as well as through the callback, so later permission
        // checks also pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        answer(guide, again, PackageManager.PERMISSION_GRANTED);
        // The latitude preference stays empty until the first fix is stored, so a non-empty value
        // marks that fix.
        waitFor("the first fix", () -> !MySharedPreferences.getKeyLatitude(guide).isEmpty());
        // The expected latitude is the part before the comma of the amap.location property, or the
        // fallback literal when the property is unset, compared within 1e-9.
        assertEquals(Double.parseDouble(System.getProperty("amap.location", "39.908722").split(",")[0]),
                Double.parseDouble(MySharedPreferences.getKeyLatitude(guide)), 1e-9);

        // three pages; the button shows on the last one and opens login
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Index 2, used below, is therefore the last page.
        assertEquals(3, pager.getAdapter().getCount());
        View button = guide.findViewById(R.id.tv_time);
        // On page 0 the button is gone; setting the last page makes it visible.
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, button.getVisibility());
        click(button);
        LoginActivity login = next(guide, LoginActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).contains("手机号登录"));
    }

    @Test
    public void phoneLoginStoresTheSessionAndOpensTheMainScreen() {
        String phone = newPhone();
        MainActivity main = login(phone);
        String token = MySharedPreferences.getKEY_Token(main);
        assertTrue(token.length() > 0);
        // Ties the token stored on the device to the server's user with the same phone.
        assertEquals(phone, server.store().userByToken(token).phone);
    }

    @Test
    public void phoneLoginChecksThePhoneAndTheServerRefusesAWrongCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvPhoneLogin);
        BindPhoneActivity1 bind = next(login, BindPhoneActivity1.class);
        click(bind, R.id.btGetConfirmCode);
        // Asking for a code with the phone field empty is refused with a toast.
        assertEquals("请输入手机号", lastToast());

        String phone = newPhone();
        type(bind, R.id.etPhone, phone);
        click(bind, R.id.btGetConfirmCode);
        waitFor("the SMS code", () -> smsCode(phone) != null);
        // Always differs from the real code: if the server sent 000000 the test types 111111,
        // otherwise 000000.
        String wrong = smsCode(phone).equals("000000") ? "111111" : "000000";
        type(bind, R.id.etConfirmCode, wrong);
        ((CheckBox) bind.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(bind, R.id.btBindPhone);
        // The refusal comes back as a toast after the server replies, so the test waits for it.
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        // After the refusal nothing opens, no token is stored and the server holds no user for the
        // phone.
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertEquals("", MySharedPreferences.getKEY_Token(bind));
        assertNull(server.store().userByPhone(phone));
    }

    @Test
    public void weChatLoginSendsTheAuthRequestANewUserBindsAPhoneAKnownOneGoesToMain() throws Exception {
        installWeChat();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ll_weixin);
        // The tap starts an activity in the com.tencent.mm package carrying the requested scope as
        // an extra.
        Intent req = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", req.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", req.getStringExtra("_wxapi_sendauth_req_scope"));

        // WeChat answers WXEntryActivity, which fetches the identity from WeChat and logs in with it
        String openId = "o" + newPhone();
        WXEntryActivity entry = start(WXEntryActivity.class);
        weChatLogin(entry, openId);
        // A WeChat identity without a phone lands on the bind screen, titled 绑定, already holding a
        // token for the new user.
        BindPhoneActivity1 bind = next(entry, BindPhoneActivity1.class);
        assertEquals("绑定", text(bind, R.id.tvTitleDesc));
        Store.User user = server.store().userByToken(MySharedPreferences.getKEY_Token(bind));
        assertEquals(openId, user.wxOpenId);
        assertEquals("", user.phone);

        // binding the phone
        String phone = newPhone();
        MainActivity main = bindPhone(bind, phone);
        // user is the store's own object, so the binding shows in it without a new lookup.
        assertEquals(phone, user.phone);
        assertEquals(user.id, MySharedPreferences.getKeyId(main));

        // the same WeChat user again: straight to the main screen
        WXEntryActivity again = start(WXEntryActivity.class);
        weChatLogin(again, openId);
        next(again, MainActivity.class);
        // The second login resolves, through its new token, to the same stored user.
        assertEquals(user, server.store().userByToken(MySharedPreferences.getKEY_Token(again)));
    }

    @Test
    public void alipayLoginRunsTheSdkThenLogsInFromItsAuthCodeAndBindsAnExistingPhone() throws Exception {
        String phone = newPhone();
        // A phone account is made first so the Alipay login can later bind to an existing phone;
        // its main screen is closed.
        login(phone).finish();
        Store.User phoneUser = server.store().userByPhone(phone);

        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ll_zhifubao);
        // the server signs the request; the SDK finds no Alipay here and reports no grant
        waitFor("the Alipay SDK's answer", () -> "授权失败".equals(lastToast()));
        // The server log records the sign request with result 0.
        assertTrue(server.logLines().stream().anyMatch(l -> l.contains("app/login/aliBaSign -> 0")));

        // Alipay's grant (an auth code) goes to the screen's handler, as the auth thread passes it
        Field field = LoginActivity.class.getDeclaredField("handle");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(login);
        handler.sendMessage(handler.obtainMessage(1, "auth" + newPhone()));
        BindPhoneActivity1 bind = next(login, BindPhoneActivity1.class);
        Store.User aliUser = server.store().userByToken(MySharedPreferences.getKEY_Token(bind));
        String aliId = aliUser.alipayUserId;
        // The Alipay user id the server stored for the new user starts with 2088.
        assertTrue(aliId.startsWith("2088"));

        // binding a phone that already has an account: the Alipay login joins that account
        MainActivity main = bindPhone(bind, phone);
        // After binding, the device holds the phone account's id, that account takes the Alipay
        // id, and the Alipay-only user is marked as merged into it.
        assertEquals(phoneUser.id, MySharedPreferences.getKeyId(main));
        assertEquals(aliId, phoneUser.alipayUserId);
        assertEquals(phoneUser.id, aliUser.mergedInto);
    }

    @Test
    public void theAgreementAndTheManualLoadFromTheServer() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvLoginProtocol);
        CommonWebViewActivity agreement = next(login, CommonWebViewActivity.class);
        assertEquals("用户协议", text(agreement, R.id.tvTitleDesc));
        // Checks both the URL the WebView loaded and that the server serves a page containing
        // 用户协议.
        assertServed(agreement, server.baseUrl() + "register_protocol.html", "用户协议");

        click(login, R.id.tvPhoneLogin);
        BindPhoneActivity1 bind = next(login, BindPhoneActivity1.class);
        click(bind, R.id.tvLoginProtocol);
        assertServed(next(bind, CommonWebViewActivity.class), server.baseUrl() + "register_protocol.html", "用户协议");

        // no screen opens the manual (webPage 1): it is opened here by the intent the code reads
        CommonWebViewActivity manual = start(CommonWebViewActivity.class, new Intent().putExtra("webPage", 1));
        assertEquals("操作手册", text(manual, R.id.tvTitleDesc));
        assertServed(manual, server.baseUrl() + "manual.html", "领红包");
    }

    @Test
    public void theMainScreenLoadsTheUserAndTheMyTabShowsNicknameAndCoins() {
        // A fixed phone number, so the store can be searched by it on the next line.
        MainActivity main = login("13900000001");
        Store.User user = server.store().userByPhone("13900000001");
        assertEquals(user.id, MyApplication.myInfoBean.getUserInfo().getId());
        // Tabs are fragments found by tag; each tap below shows one tab and hides the one shown
        // before.
        assertFalse(tab(main, "home").isHidden());

        click(main, R.id.rb_main_my);
        Fragment my = tab(main, "my");
        assertFalse(my.isHidden());
        assertTrue(tab(main, "home").isHidden());
        TextView nick = my.getView().findViewById(R.id.tvWxNickName);
        TextView money = my.getView().findViewById(R.id.money);
        // Nickname and coins fill in after the server replies; the coins text is the store balance
        // followed by 金币, e.g. a balance of 120 gives 120金币.
        waitFor("the nickname", () -> user.nickname.equals(nick.getText().toString()));
        waitFor("the coins", () -> (server.store().balance(user.id) + "金币").equals(money.getText().toString()));

        click(main, R.id.rb_main_mall);
        assertFalse(tab(main, "mall").isHidden());
        assertTrue(my.isHidden());
        click(main, R.id.rb_main_trading);
        assertFalse(tab(main, "tradingArea").isHidden());
        assertTrue(tab(main, "mall").isHidden());
    }

    @Test
    public void loggingOutInTheSettingsClearsTheLoginAndOpensLogin() {
        MainActivity main = login(newPhone());
        click(main, R.id.rb_main_my);
        click(tab(main, "my").getView().findViewById(R.id.llSystemSetting));
        // Peeking leaves the request for next(...) to take while keeping its intent to deliver the
        // result against.
        Intent open = shadowOf(main).peekNextStartedActivityForResult().intent;
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.btExit);
        assertTrue(setting.isFinishing());
        // The settings screen's result is handed back by hand; main answers it by opening login
        // and finishing.
        shadowOf(main).receiveResult(open, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        idle(100);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // Logging out leaves both token and id preferences as empty strings.
        assertEquals("", MySharedPreferences.getKEY_Token(main));
        assertEquals("", MySharedPreferences.getKeyId(main));
    }

    // ---------------------------------------------------------------- helpers

    /** The user's answer to a permission request. */
    private static void answer(Activity activity, ShadowActivity.PermissionsRequest request, int result) {
        // The same result for every requested permission, passed to the callback as the system
        // would.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Lets the work the callback posted run before the test goes on.
        idle(100);
    }

    /** The bind screen (type 0): the phone, its code, 绑定; it opens the main screen. */
    private static MainActivity bindPhone(BindPhoneActivity1 bind, String phone) {
        type(bind, R.id.etPhone, phone);
        // The log size before the tap marks where the new lines begin.
        int seen = server.logLines().size();
        click(bind, R.id.btGetConfirmCode);
        // Only lines logged after the tap count, so a code sent earlier to the same phone cannot
        // end the wait.
        waitFor("a new SMS code", () -> server.logLines().subList(seen, server.logLines().size()).toString()
                .contains("SMS code for " + phone + ": "));
        type(bind, R.id.etConfirmCode, smsCode(phone));
        ((CheckBox) bind.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(bind, R.id.btBindPhone);
        return next(bind, MainActivity.class);
    }

    /**
     * WeChat on the phone: a package com.tencent.mm signed with the certificate the WeChat SDK
     * checks for.
     */
    private static void installWeChat() throws Exception {
        // The SDK's own signature constant, read by reflection, so the fake package carries
        // exactly the value the SDK compares.
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) f.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** WXEntryActivity's login call with the identity WeChat's user-info reply carries. */
    private static void weChatLogin(WXEntryActivity entry, String openId) throws Exception {
        // mPresenter is private in BaseActivity; the presenter's login is called with nickname
        // 微信用户, an empty second argument and the open id.
        Field f = BaseActivity.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        ((WxentryPresenter) f.get(entry)).getWxLogin("微信用户", "", openId);
    }

    private static Fragment tab(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag serves as the failure message, naming the missing tab.
        assertNotNull(tag, fragment);
        return fragment;
    }

    /** The WebView loaded the address, and the server answers it with the page. */
    private static void assertServed(Activity activity, String url, String text) throws Exception {
        WebView web = activity.findViewById(R.id.wv_common);
        // The shadow only records the load call, so a real HTTP request then checks that the
        // server answers 200 with the page.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // With the start-of-input delimiter, next() returns the whole body at once.
            assertTrue(s.useDelimiter("\\A").next().contains(text));
        }
    }
}
