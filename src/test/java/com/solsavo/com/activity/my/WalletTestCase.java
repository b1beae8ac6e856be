package com.solsavo.com.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.CodeDialog;
import com.solsavo.com.activity.my.moneyrecord.MyRedMoneyActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.PayPwdMangrActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.PwdSet.PwdSetActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication.RealNameAuthentienticationActivity;
import com.solsavo.com.activity.my.set.SettingActivity;
import com.solsavo.com.utils.MySharedPreferences;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import stubserver.Store;
import zxing.activity.CaptureActivity2;

/**
 * The steps the wallet, pay and pay-password job tests share: the ways into the wallet and the
 * pay management screen, real name and a pay password set through their screens, the number pads.
 */
public abstract class WalletTestCase extends AppTestCase {

    protected static final String PAY_PASSWORD = "135790";
    protected static final String ID_CARD = "110101199003071234";

    /** The wallet, from the "my" tab, with its balance and first page loaded. */
    protected static MyRedMoneyActivity openWallet(MainActivity main) {
        click(main, R.id.rb_main_my);
        click(main, R.id.llMyRedMoney);
        MyRedMoneyActivity wallet = next(main, MyRedMoneyActivity.class);
        waitFor("the wallet's records", () -> wallet.findViewById(R.id.nodata_srfl).getVisibility() == View.VISIBLE
                || wallet.findViewById(R.id.swipe_refresh_layout).getVisibility() == View.VISIBLE
                && ((ListView) wallet.findViewById(R.id.list_qianbao)).getAdapter() != null);
        return wallet;
    }

    /** 支付管理, from the "my" tab's settings, with the payment status loaded. */
    protected static PayPwdMangrActivity openPayManagement(MainActivity main) {
        click(main, R.id.rb_main_my);
        click(main, R.id.llSystemSetting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.llzfgl);
        PayPwdMangrActivity manager = next(setting, PayPwdMangrActivity.class);
        waitFor("the payment status", () -> text(manager, R.id.rzzt).length() > 0);
        return manager;
    }

    /** Fills the real-name form with the code the server sent and submits it. */
    protected static void submitRealName(Activity form, String phone, String name) {
        type(form, R.id.name, name);
        type(form, R.id.sfzid, ID_CARD);
        type(form, R.id.banknum, "6222021234567890");
        type(form, R.id.phone, phone);
        type(form, R.id.yzm, requestCode(form.findViewById(R.id.hqyzm), phone));
        click(form, R.id.btPay);
    }

    /** Taps the button that asks for an SMS code and answers the new code the phone gets. */
    protected static String requestCode(View button, String phone) {
        int seen = server.logLines().size();
        click(button);
        waitFor("the SMS code", () -> server.logLines().subList(seen, server.logLines().size()).toString()
                .contains("SMS code for " + phone + ": "));
        return smsCode(phone);
    }

    /** Real name, then the pay password, each through its screen from 支付管理. */
    protected static void verifyAndSetPassword(MainActivity main, String phone) {
        PayPwdMangrActivity manager = openPayManagement(main);
        click(manager, R.id.rl_smrz);
        RealNameAuthentienticationActivity form = next(manager, RealNameAuthentienticationActivity.class);
        submitRealName(form, phone, "张三");
        waitFor("the real name accepted", form::isFinishing);
        comeBack(manager, form);
        waitFor("the new status", () -> text(manager, R.id.rzzt).equals("已认证"));
        click(manager, R.id.pwd_st);
        PwdSetActivity set = next(manager, PwdSetActivity.class);
        keyIn(set.findViewById(R.id.pwd_view), PAY_PASSWORD);
        keyIn(set.findViewById(R.id.pwd_view), PAY_PASSWORD);
        waitFor("the password saved", set::isFinishing);
    }

    /** The picture of the receive code the wallet's 收款 choice (user or merchant) shows. */
    protected static Bitmap receiveCode(MyRedMoneyActivity wallet, int choice) {
        click(wallet, R.id.receivables);
        click(wallet, choice);
        waitFor("the receive code", () -> shownDialog(CodeDialog.class) != null);
        CodeDialog dialog = shownDialog(CodeDialog.class);
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.code_img)).getDrawable()).getBitmap();
        click(dialog.findViewById(R.id.esc));
        return code;
    }

    /** The text of the QR code in the picture. */
    protected static String decodeQr(Bitmap picture) throws Exception {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
    }

    /** Puts the picture in front of the scanner's camera (the file capture.frame names). */
    protected static void showToCamera(Bitmap picture) throws Exception {
        File file = File.createTempFile("frame", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(CaptureActivity2.FRAME_PROPERTY, file.getPath());
    }

    /**
     * WeChat on the phone: a package com.tencent.mm signed with the certificate the WeChat SDK
     * checks for, naming its pay screen as WeChat does.
     */
    protected static void installWeChat() throws Exception {
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) f.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** The intent the app sent out to the given package. */
    protected static Intent next(android.app.Activity from, String packageName) {
        waitFor("the intent to " + packageName, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(packageName, intent.getComponent().getPackageName());
        return intent;
    }

    /** The server's user of the session, read under the server's lock. */
    protected static Store.User me(Activity activity) {
        synchronized (server.store()) {
            return server.store().user(MySharedPreferences.getKeyId(activity));
        }
    }

    protected static long balance(String account) {
        synchronized (server.store()) {
            return server.store().balance(account);
        }
    }

    /** How many wallet records the account has. */
    protected static int records(String account) {
        synchronized (server.store()) {
            int n = 0;
            for (Store.Entry e : server.store().ledger) {
                n += e.account.equals(account) ? 1 : 0;
            }
            return n;
        }
    }

    /** Coins put in the wallet as the operator does (no user action gives coins for free). */
    protected static void grantCoins(String userId, long coins) {
        synchronized (server.store()) {
            server.store().balances.put(userId, server.store().balance(userId) + coins);
        }
    }

    /** Presses the keys of a number pad under the view, one per character. */
    protected static void keyIn(View pad, String keys) {
        for (char c : keys.toCharArray()) {
            View key = find(pad, String.valueOf(c));
            assertNotNull("key " + c, key);
            key.performClick();
        }
        idle(100);
    }

    /** The shown dialog of the given class, the latest one. */
    protected static <T extends Dialog> T shownDialog(Class<T> cls) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                found = cls.cast(d);
            }
        }
        return found;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text is exactly the given one. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
