/*
 * Robolectric tests of the merchant application flow against the in-process stub server, plus
 * public static helpers that drive it as a user would. Pictures are written as small JPEGs into
 * the app's DCIM directory and listed through a content provider registered under media, so the
 * photo picker the app opens can show them; pick and photo run that picker and hand its result
 * back. fillStepOne, fillStepTwoAndSubmit and apply chain these into a full submission that ends
 * with the hub in front again. The tests then read the store's application record, or set its
 * status directly, and check how the hub, the entry screen and management follow each state.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantInfo.MerchantInfoActivity;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerChantInfoActivity;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerChantInfoDetailActivity;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantManageJobsTest;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect.MerChantDetailAddActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.Store;

public class ApplyMerchantJobsTest extends AppTestCase {

    /** Puts pictures (small JPEGs) with these names on the device, where the photo picker finds them. */
    public static void putPictures(String... names) throws Exception {
        // Registers Gallery under the media authority, where the picker's queries go.
        Robolectric.setupContentProvider(Gallery.class, "media");
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        dir.mkdirs();
        // PATHS is static and outlives each call; entries outside the current DCIM directory are
        // dropped so the picker lists only these files.
        Gallery.PATHS.removeIf(p -> !p.startsWith(dir.getPath()));
        for (String name : names) {
            File file = new File(dir, name);
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            // One pixel takes the low 24 bits of the name's hash as its colour, so differently
            // named pictures generally differ in content.
            image.setRGB(1, 1, name.hashCode() & 0xffffff);
            ImageIO.write(image, "jpg", file);
            // The contains check keeps a name written twice from being listed twice.
            if (!Gallery.PATHS.contains(file.getPath())) {
                Gallery.PATHS.add(file.getPath());
            }
        }
    }

    /** The latest pop-up's view showing this text. */
    public static View inPopup(String text) {
        // Only the latest pop-up is searched, so this belongs right after the tap that opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up", popup);
        return withText(popup.getContentView(), text);
    }

    /**
     * Depth-first over the children, returning the first GridView found, or null when the tree
     * holds none.
     */
    private static GridView grid(View root) {
        if (root instanceof GridView) {
            return (GridView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                GridView g = grid(((ViewGroup) root).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    /**
     * In the photo picker the activity opened: ticks the pictures with these names (or, picking
     * one, taps it), taps 完成 when several, and hands the picker's answer back to the activity.
     */
    public static void pick(Activity from, String... names) {
        // The app may start the picker only after its own work, so the test waits for the request
        // to appear.
        waitFor("the photo picker", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
        // The picker runs with the very intent the app sent, so it opens with the app's own
        // options.
        BGAPhotoPickerActivity picker = start(BGAPhotoPickerActivity.class, opened.intent);
        GridView grid = grid(picker.getWindow().getDecorView());
        // The device's pictures load asynchronously; an empty grid means they are not there yet.
        waitFor("the device's pictures", () -> grid.getCount() > 0);
        for (String name : names) {
            for (int i = 0; i < grid.getCount(); i++) {
                // Matching on a slash plus the name keeps, e.g., 1.jpg from matching inside1.jpg.
                if (((String) grid.getItemAtPosition(i)).endsWith("/" + name)) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        // Several picks need the 完成 button, whose label counts the ticks: two names give 完成(2/5);
        // a single pick finishes on the tap itself, as the next assertion checks.
        if (names.length > 1) {
            click(withText(picker.getWindow().getDecorView(), "完成(" + names.length + "/5)"));
        }
        assertTrue(picker.isFinishing());
        // The picker's code and intent are handed back by hand under the original request, then
        // posted work runs.
        shadowOf(from).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(100);
    }

    /** Taps the picture slot, 从相册选择 in the pop-up, and picks the pictures. */
    public static void photo(Activity activity, View slot, String... names) {
        click(slot);
        click(inPopup("从相册选择"));
        pick(activity, names);
    }

    private static void time(Activity activity, int id, int hour) {
        click(activity, id);
        AlertDialog dialog = (AlertDialog) lastDialog();
        TimePicker picker = dialog.findViewById(R.id.time_picker);
        // The minute is always 0, so hour 9 becomes 09:00, which the server stores as 09:00:00.
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(0);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Brings the screen back to the front, as when the screens it opened close. */
    public static void backTo(Activity activity) {
        // Pause followed by resume reruns onResume, which the callers wait on as the screen
        // fetches its state again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle(100);
    }

    /** The 商家管理 hub from the 我的 tab, once it shows the state the server holds. */
    public static MerChantInfoActivity hub(MainActivity main) {
        click(main, R.id.rb_main_my);
        click(main, R.id.llJoinMerchant);
        MerChantInfoActivity hub = next(main, MerChantInfoActivity.class);
        // A stopped refresh indicator is taken as the state having loaded.
        waitFor("the merchant state", () -> !((SwipeRefreshLayout) hub.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        return hub;
    }

    /**
     * Fills step one of the application as a user does, up to its 下一步: the photos, name,
     * licence number, type 美食, hours 09:00-21:00, the address (the pop-up's 浙江省杭州市滨江区),
     * contacts and spend per person.
     */
    public static void fillStepOne(SetMerchantInfo1Activity one, String name) throws Exception {
        putPictures("logo.jpg", "front.jpg", "inside1.jpg", "inside2.jpg");
        // Logo and facade take one picture each; the inside pictures go through the layout's last
        // child, its add slot.
        photo(one, one.findViewById(R.id.ivMerchantLogo), "logo.jpg");
        photo(one, one.findViewById(R.id.ivStoreFacade), "front.jpg");
        ViewGroup inside = one.findViewById(R.id.snpl_moment_add_photos);
        photo(one, inside.getChildAt(inside.getChildCount() - 1), "inside1.jpg", "inside2.jpg");
        type(one, R.id.etMerchantName, name);
        type(one, R.id.etMerchantLicense, "91330108MA2XXXXX1");
        click(one, R.id.rlSelectMerchantType);
        // Accepts the pop-up's preselected type, which the test below finds stored as merchantType
        // 1 and shown as 美食.
        click(inPopup("确定"));
        type(one, R.id.etShopDes, "手工拉面，现做现卖");
        time(one, R.id.tvOnShopTime, 9);
        time(one, R.id.tvEndTime, 21);
        click(one, R.id.rlMerchantAddress);
        // Accepts the preselected region; the submission joins it to the detail address with a
        // hyphen.
        click(inPopup("确定"));
        type(one, R.id.etMerchantDetailAddress, "江南大道1号");
        type(one, R.id.etMerchantContactPhone, "0571-88888888");
        type(one, R.id.etConsumptionType, "25");
        type(one, R.id.etContacts, "李先生");
    }

    /** Step two: the ID card's two sides and the licence, then 完成, until the server's answer. */
    public static void fillStepTwoAndSubmit(SetMerchantInfo2Activity two) throws Exception {
        putPictures("idface.jpg", "idback.jpg", "licence.jpg");
        photo(two, two.findViewById(R.id.ivIdCardFace), "idface.jpg");
        photo(two, two.findViewById(R.id.ivIdCardOpposite), "idback.jpg");
        photo(two, two.findViewById(R.id.ivRunLicense), "licence.jpg");
        click(two, R.id.btComplete);
        // Step two finishing is the sign the server accepted the submission.
        waitFor("提交成功", two::isFinishing);
    }

    /**
     * Applies as a merchant from the 商家管理 hub (state 0), as a user does: 商家入驻, the tip, both
     * steps. Leaves the hub back in front, showing the state after the submission.
     */
    public static void apply(MerChantInfoActivity hub, String name) throws Exception {
        click(hub, R.id.rz_rl);
        ApplyMerchantActivity entry = next(hub, ApplyMerchantActivity.class);
        click(entry, R.id.btBecomeMerchant);
        ApplyTipActivity tip = next(entry, ApplyTipActivity.class);
        click(tip, R.id.btNext);
        SetMerchantInfo1Activity one = next(tip, SetMerchantInfo1Activity.class);
        fillStepOne(one, name);
        click(one, R.id.btNext);
        SetMerchantInfo2Activity two = next(one, SetMerchantInfo2Activity.class);
        fillStepTwoAndSubmit(two);
        // Step one closes too after the submission; waiting for it keeps the hub's resume from
        // racing it.
        waitFor("step one to close", one::isFinishing);
        backTo(hub);
        waitFor("the state after submitting", () -> !((SwipeRefreshLayout) hub.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @After
    public void clearDevice() {
        // Clears amap.location after each test so a value set during one does not reach the next.
        System.clearProperty("amap.location");
    }

    @Test
    public void applyingAsAMerchantSubmitsBothStepsWithTheirPicturesForReview() throws Exception {
        String phone = newPhone();
        MainActivity main = login(phone);
        MerChantInfoActivity hub = hub(main);
        click(hub, R.id.rz_rl);
        ApplyMerchantActivity entry = next(hub, ApplyMerchantActivity.class);
        click(entry, R.id.btBecomeMerchant);
        ApplyTipActivity tip = next(entry, ApplyTipActivity.class);
        assertEquals("商家申请提示", text(tip, R.id.tvTitleDesc));
        click(tip, R.id.btNext);
        SetMerchantInfo1Activity one = next(tip, SetMerchantInfo1Activity.class);
        click(one, R.id.btNext);
        // Tapping 下一步 on an empty step one is refused, first for the missing logo.
        assertEquals("请上传商家logo", lastToast());
        fillStepOne(one, "小李面馆");
        click(one, R.id.btNext);
        SetMerchantInfo2Activity two = next(one, SetMerchantInfo2Activity.class);
        click(two, R.id.btComplete);
        // An empty step two is refused first for the missing ID card front.
        assertEquals("请上传身份证正面图片", lastToast());
        fillStepTwoAndSubmit(two);
        waitFor("step one to close", one::isFinishing);
        backTo(hub);
        waitFor("the state after submitting", () -> text(hub, R.id.sj).equals("审核中"));

        // Applications are keyed by the applicant's user id.
        Store.Application a = server.store().applications.get(server.store().userByPhone(phone).id);
        // Status 3 is the state the hub shows as 审核中.
        assertEquals("3", a.status);
        assertEquals("小李面馆", a.fields.get("businessName"));
        assertEquals("1", a.fields.get("merchantType"));
        assertEquals("09:00:00", a.fields.get("businessHoursStart"));
        // Region and detail address joined by a hyphen.
        assertEquals("浙江省杭州市滨江区-江南大道1号", a.fields.get("merchantAddress"));
        assertEquals("李先生", a.fields.get("link_person"));
        for (String f : new String[]{"logo", "frontPhotos", "theFrontOfIDCard", "reversePageOfIdCard", "businessLicense"}) {
            assertTrue(f + ": " + a.fields.get(f), a.fields.get(f).matches("http://.*/files/\\w+\\.jpg"));
        }
        // theStore holds the two inside pictures as comma-separated URLs.
        assertEquals(2, a.fields.get("theStore").split(",").length);
    }

    /** 商家入驻 as the app opens it (the hub in state 0, or the task list), once it has the state. */
    private static ApplyMerchantActivity entry(Activity from) {
        // Started directly with an explicit intent from the given screen, as the app opens it.
        ApplyMerchantActivity entry = start(ApplyMerchantActivity.class, new Intent(from, ApplyMerchantActivity.class));
        // The private myStatus reads 0 until the state arrives, so this suits only users who have
        // applied; for a user in state 0 the wait would not end.
        waitFor("the state", () -> !"0".equals(ReflectionHelpers.getField(entry, "myStatus")));
        return entry;
    }

    private static void operatorSets(Store.Application a, String status, String remarks) {
        // Status and remarks change together under the store's monitor.
        synchronized (server.store()) {
            a.status = status;
            a.remarks = remarks;
        }
    }

    @Test
    public void theHubAndTheEntryFollowTheStateTheOperatorSets() throws Exception {
        String phone = newPhone();
        MainActivity main = login(phone);
        MerChantInfoActivity hub = hub(main);
        SwipeRefreshLayout refresh = hub.findViewById(R.id.swipe_refresh_layout);

        // 0, not applied: nothing to manage.
        assertEquals("", text(hub, R.id.sj));
        // With no application, management is refused with a toast.
        click(hub, R.id.manager_rl);
        assertEquals("请先入驻成为商家", lastToast());

        // 3, under review: the application opens read-only; 商家入驻 opens it too.
        apply(hub, "阿芳小吃");
        assertEquals("审核中", text(hub, R.id.sj));
        click(hub, R.id.rz_rl);
        MerchantInfoActivity submitted = next(hub, MerchantInfoActivity.class);
        assertEquals("阿芳小吃", text(submitted, R.id.etMerchantName));
        assertEquals("审核中", text(submitted, R.id.etMerchantstatus));
        assertEquals("美食", text(submitted, R.id.tvMerchantType));
        assertEquals("李先生", text(submitted, R.id.etContacts));
        // The read-only view shows both inside pictures submitted.
        assertEquals(2, ((BGASortableNinePhotoLayout) submitted.findViewById(R.id.snpl_moment_add_photos)).getItemCount());
        click(hub, R.id.manager_rl);
        assertEquals("请先入驻成为商家", lastToast());
        ApplyMerchantActivity entry = entry(main);
        click(entry, R.id.btBecomeMerchant);
        next(entry, MerchantInfoActivity.class);

        // 2, rejected: 商家入驻 reopens step one with the operator's remark; management opens, but
        // the server keeps products for merchants.
        Store.Application a = server.store().applications.get(server.store().userByPhone(phone).id);
        // Sets the rejection and its remark directly, as an operator would.
        operatorSets(a, "2", "门脸照片不清晰");
        backTo(hub);
        waitFor("the rejection", () -> text(hub, R.id.sj).equals("审核拒绝"));
        entry = entry(main);
        click(entry, R.id.btBecomeMerchant);
        SetMerchantInfo1Activity again = next(entry, SetMerchantInfo1Activity.class);
        assertEquals("审核拒绝", text(again, R.id.etMerchantstatus));
        assertEquals("门脸照片不清晰", text(again, R.id.etMerchanremarks));
        assertEquals("阿芳小吃", text(again, R.id.etMerchantName));
        BGASortableNinePhotoLayout inside = again.findViewById(R.id.snpl_moment_add_photos);
        assertEquals(2, inside.getItemCount());
        // One of them unticked in its preview: the grid keeps the other.
        click(inside.getChildAt(0));
        ShadowActivity.IntentForResult opened = shadowOf(again).getNextStartedActivityForResult();
        BGAPhotoPickerPreviewActivity preview = start(BGAPhotoPickerPreviewActivity.class, opened.intent);
        click(withText(preview.getWindow().getDecorView(), "☑ 选择"));
        click(withText(preview.getWindow().getDecorView(), "完成(1/5)"));
        shadowOf(again).receiveResult(opened.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(1, inside.getItemCount());
        click(hub, R.id.manager_rl);
        MerChantInfoDetailActivity manage = next(hub, MerChantInfoDetailActivity.class);
        // Management opens despite the rejection and shows it once loaded.
        waitFor("the merchant's data", () -> text(manage, R.id.etMerchantstatus).equals("审核拒绝"));
        View products = MerchantManageJobsTest.productTab(manage);
        click(products.findViewById(R.id.btPay));
        click(inPopup("添加优惠券"));
        MerChantDetailAddActivity add = next(manage, MerChantDetailAddActivity.class);
        type(add, R.id.name, "10元代金券");
        type(add, R.id.money, "10");
        type(add, R.id.sm, "满50可用");
        type(add, R.id.url, "http://shop.example.com/coupon/1");
        click(add, R.id.btPay);
        // showedToast looks at every toast shown so far, not only the last one.
        waitFor("the refusal", () -> ShadowToast.showedToast("请先成为商家"));
        assertFalse(add.isFinishing());
        // The server stored no product for this merchant.
        assertTrue(server.store().products.values().stream().noneMatch(p -> p.merchantId.equals(a.userId)));

        // 1, approved; 4 and 5, a change under review or refused: a merchant all the same.
        operatorSets(a, "1", "");
        backTo(hub);
        waitFor("the approval", () -> text(hub, R.id.sj).equals("已入驻"));
        entry = entry(main);
        // Once approved, the entry toasts 您已经是商家 and opens the read-only info showing 审核通过.
        assertEquals("您已经是商家", lastToast());
        assertEquals("审核通过", text(next(entry, MerchantInfoActivity.class), R.id.etMerchantstatus));
        for (String state : new String[]{"4", "5"}) {
            operatorSets(a, state, "");
            backTo(hub);
            // The hub text stays 已入驻 across these states, so the wait is on the refresh, not the
            // text.
            waitFor("state " + state, () -> !refresh.isRefreshing());
            assertEquals("已入驻", text(hub, R.id.sj));
            click(hub, R.id.manager_rl);
            MerChantInfoDetailActivity changed = next(hub, MerChantInfoDetailActivity.class);
            // Management tells the states apart: 4 shows 资料修改中, 5 shows 资料修改拒绝.
            waitFor("the change's state", () -> text(changed, R.id.etMerchantstatus)
                    .equals(state.equals("4") ? "资料修改中" : "资料修改拒绝"));
        }
    }
}
