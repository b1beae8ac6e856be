/*
 * Edits each profile field in SettingActivity and checks it both in the stub store's User record
 * and on screen. It then reopens the screens to see the values again. Helpers find what the screen
 * opens: popup() returns the latest PopupWindow, and all() collects the views of a type from a
 * view tree. input, turn, scroll and pickDate drive the input dialog, the region wheels and the
 * date picker. The avatar step plays the gallery and crop activities by writing image files and
 * feeding their results back. The cache step writes a junk file first, so clearing has something
 * to remove.
 */
package com.solsavo.com.activity.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solsavo.com.AppTestCase;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressActivity;
import com.solsavo.com.activity.my.bindbankcard.BankCardListActivity;
import com.solsavo.com.activity.my.openVip.OpenVIPActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.PayPwdMangrActivity;
import com.solsavo.com.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Store;

public class SettingJobsTest extends AppTestCase {

    /**
     * Robolectric records the popup windows the application shows. The latest is the one the click
     * before just opened.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Walks the tree depth-first, parent before children, and adds each view of the type, the root
     * included, to found, which it returns. Index 0 is the first match in tree order, the order
     * the picker helpers rely on for year, month, day and for province, city, district.
     */
    static <T extends View> List<T> all(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Types into the open input dialog and confirms it. */
    static void input(String text) {
        // The cast and getInputEditText expect the last dialog to be a MaterialDialog with an
        // input field, as the nickname and signature dialogs are.
        MaterialDialog dialog = (MaterialDialog) lastDialog();
        dialog.getInputEditText().setText(text);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /** Turns a wheel of the region picker to the item of this name, as a fling would. */
    static void turn(WheelView wheel, String name) {
        // Each item is drawn through the adapter as a TextView and compared by its text. The first
        // match becomes the current item, and a name not found fails the test.
        for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
            if (((TextView) wheel.getViewAdapter().getItem(i, null, null)).getText().toString().equals(name)) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Scrolls a wheel of the date picker to the value, as the user's finger does. */
    static void scroll(NumberPicker wheel, int value) {
        // setValueInternal is a hidden NumberPicker method. With notify set to true it fires the
        // value-change listener as a real scroll does, which setValue does not.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    /** The date picker: year, month, day, then 确定. */
    static void pickDate(SettingActivity setting, int year, int month, int day) {
        click(setting, R.id.llBirthDay);
        Dialog picker = lastDialog();
        // The three pickers are taken in tree order as year, month and day.
        List<NumberPicker> wheels = all(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        scroll(wheels.get(0), year);
        scroll(wheels.get(1), month);
        scroll(wheels.get(2), day);
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void theProfileIsEditedInSettingsReachesTheServerAndShowsOnTheMyTab() throws Exception {
        String phone = newPhone();
        MainActivity main = login(phone);
        Store.User me = server.store().userByPhone(phone);
        // Writing 8192 bytes into the cache dir makes the cache size non-zero. That gives meaning
        // to the later checks that the file is deleted and the size reads 0.0K.
        File junk = new File(main.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[8192]);
        }
        click(main, R.id.rb_main_my);
        click(main, R.id.llSystemSetting);
        SettingActivity setting = next(main, SettingActivity.class);
        // The default nickname is 用户 plus substring(7) of the phone. For an 11-digit number such
        // as 13900000001, that is 0001.
        assertEquals("用户" + phone.substring(7), text(setting, R.id.tvNickName));
        assertEquals("男", text(setting, R.id.tvSex));
        assertEquals(phone, text(setting, R.id.tv_phone));
        // With no membership, the expiry slot invites opening one.
        assertEquals("去开通", text(setting, R.id.tv_member_expire_time));

        // Nickname and signature, typed into their dialogs.
        click(setting, R.id.llNickName);
        input("山里的风");
        waitFor("the nickname", () -> me.nickname.equals("山里的风"));
        assertEquals("山里的风", text(setting, R.id.tvNickName));
        click(setting, R.id.llIndividualitySignature);
        input("慢慢走，欣赏啊");
        waitFor("the signature", () -> me.signature.equals("慢慢走，欣赏啊"));
        assertEquals("慢慢走，欣赏啊", text(setting, R.id.tvIndividualitySignature));

        // Sex from its pop-up.
        click(setting, R.id.llSex);
        click(popup().getContentView().findViewById(R.id.tv_sex_nv));
        // Choosing female is stored as sex "2" and shown as 女.
        waitFor("the sex", () -> me.sex.equals("2"));
        assertEquals("女", text(setting, R.id.tvSex));

        // Birthday: a day to come is refused, a past one kept.
        pickDate(setting, Calendar.getInstance().get(Calendar.YEAR) + 1, 1, 1);
        assertEquals("生日日期不可以大于当前日期", lastToast());
        pickDate(setting, 1990, 5, 3);
        // The month 5 and day 3 are stored and shown zero-padded.
        waitFor("the birthday", () -> me.birthDay.equals("1990-05-03"));
        assertEquals("1990-05-03", text(setting, R.id.tvBirthDay));

        // Region from the province / city / district wheels.
        click(setting, R.id.llAddress);
        List<WheelView> wheels = all(popup().getContentView(), WheelView.class, new ArrayList<>());
        turn(wheels.get(0), "广东省");
        turn(wheels.get(1), "深圳市");
        turn(wheels.get(2), "南山区");
        click(withText(popup().getContentView(), "确定"));
        // The three wheel names are joined with hyphens into detailAddress.
        waitFor("the region", () -> me.detailAddress.equals("广东省-深圳市-南山区"));
        assertEquals("广东省-深圳市-南山区", text(setting, R.id.tvAddress));

        // Avatar: a picture from the gallery, cropped, uploaded as base64, then set.
        click(setting, R.id.rlHead);
        click(popup().getContentView().findViewById(R.id.tv_choose_from_alblum));
        // Choosing from the album starts an ACTION_PICK activity for a result. The test answers it
        // with the file URI of an 80x80 JPEG.
        ShadowActivity.IntentForResult gallery = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File photo = new File(setting.getExternalFilesDir(null), "me.jpg");
        ImageIO.write(new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(setting).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked image leads to a crop request. Its EXTRA_OUTPUT URI names the file the app
        // reads back, and writing a 60x60 PNG there plays the crop's part.
        ShadowActivity.IntentForResult crop = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", new File(output.getPath()));
        shadowOf(setting).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Done when the store holds a URL under the stub server's base and the app's cached user
        // info holds the same one. The HTTP 200 below shows that the URL can be fetched.
        waitFor("the avatar", () -> me.avatar.startsWith(server.baseUrl())
                && me.avatar.equals(MyApplication.myInfoBean.getUserInfo().getHeadPortrait()));
        HttpURLConnection c = (HttpURLConnection) new URL(me.avatar).openConnection();
        assertEquals(200, c.getResponseCode());

        // Clearing the cache, confirmed.
        assertNotEquals("0.0K", text(setting, R.id.cache));
        click(setting, R.id.llClearCache);
        // Clearing asks first through a plain AlertDialog, which Robolectric tracks.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要清除缓存", shadowOf(ask).getMessage().toString());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("清理缓存完毕!", lastToast());
        assertFalse(junk.exists());
        assertEquals("0.0K", text(setting, R.id.cache));

        // The other entries (their @OnClick ids are numbers pinned in public.xml) reach their screens.
        int[] entries = {R.id.llMyBank, R.id.llMyReceivingAddress, R.id.llzfgl, R.id.llVIP};
        // The two arrays pair by index: clicking entries[i] must start screens[i].
        Class<?>[] screens = {BankCardListActivity.class, MyShippingAddressActivity.class,
                PayPwdMangrActivity.class, OpenVIPActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(setting, entries[i]);
            // getNextStartedActivity removes the intent it returns, so each turn sees only its own
            // click.
            assertEquals(screens[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        }

        // Back on 我的, the new name; opened again, settings show what the server holds.
        click(setting, R.id.llBack);
        assertTrue(setting.isFinishing());
        // Resuming main lets the 我的 tab show the edited nickname.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle(500);
        assertEquals("山里的风", text(main, R.id.tvWxNickName));
        click(main, R.id.rb_main_home);
        click(main, R.id.rb_main_my);
        click(main, R.id.llSystemSetting);
        // Each edited field is checked on a new SettingActivity instance, not the one where it was
        // edited.
        SettingActivity again = next(main, SettingActivity.class);
        assertEquals("山里的风", text(again, R.id.tvNickName));
        assertEquals("女", text(again, R.id.tvSex));
        assertEquals("1990-05-03", text(again, R.id.tvBirthDay));
        assertEquals("慢慢走，欣赏啊", text(again, R.id.tvIndividualitySignature));
        assertEquals("广东省-深圳市-南山区", text(again, R.id.tvAddress));
    }
}
