/*
 * Drives the merchant hub through Robolectric against the stub server. It covers the receive-money
 * QR code dialog, the 商家管理 detail screen with its licence and product tabs, and adding and
 * deleting products. productTab and addProduct are shared helpers. addProduct needs a tab returned
 * by productTab on the same detail screen, because it clicks that tab's add button and hands the
 * add screen's result back to the detail screen. The assertions check both what the screens show
 * and what the server store holds.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain;

import static com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantJobsTest.hub;
import static com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantJobsTest.inPopup;
import static com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantJobsTest.pick;
import static com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantJobsTest.putPictures;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.support.v4.widget.SwipeRefreshLayout;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo.ProgectFragment;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect.MerChantDetailAddActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Store;

public class MerchantManageJobsTest extends AppTestCase {

    /** The 产品管理 tab of 商家管理, its list loaded. */
    public static View productTab(MerChantInfoDetailActivity detail) {
        // Switching to the third radio button brings up the product fragment, which is then found
        // by type among the detail screen's fragments; get() throws if no such fragment is
        // attached.
        click(detail, R.id.radioButton3);
        View tab = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProgectFragment).findFirst().get().getView();
        // Waits for the list's first load to end, so callers never work with a list that is still
        // filling.
        waitFor("the product list", () -> !((SwipeRefreshLayout) tab.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        return tab;
    }

    /**
     * Adds a product (添加商品, with a picture) or a coupon (添加优惠券) from the product tab, as a
     * user does, and brings its answer back to the tab.
     */
    public static void addProduct(MerChantInfoDetailActivity detail, View tab, boolean goods, String name,
                                  String money) throws Exception {
        // btPay on the tab opens a popup whose entries are matched by text. The goods flag picks
        // the entry, the description text and whether a picture is attached.
        click(tab.findViewById(R.id.btPay));
        click(inPopup(goods ? "添加商品" : "添加优惠券"));
        // Robolectric only records the started screen. So the test waits for the record, takes it,
        // and starts the add screen itself with the same intent.
        waitFor("the product screen", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(detail).getNextStartedActivityForResult();
        MerChantDetailAddActivity add = start(MerChantDetailAddActivity.class, opened.intent);
        type(add, R.id.name, name);
        type(add, R.id.money, money);
        type(add, R.id.sm, goods ? "每日现做" : "满100可用");
        type(add, R.id.url, "http://shop.example.com/item/1");
        if (goods) {
            // The picture is put where the picker can find it before img_ll opens the chooser;
            // pick then selects it by name.
            putPictures("goods.jpg");
            click(add, R.id.img_ll);
            pick(add, "goods.jpg");
        }
        click(add, R.id.btPay);
        // The add screen finishes only after the save, so this wait also covers the server call.
        waitFor("the product saved", add::isFinishing);
        // Passes the add screen's result code and intent back to the detail screen, as the system
        // would on return. Without it the tab never learns of the new item.
        shadowOf(detail).receiveResult(opened.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Gives the tab a moment to act on the result before the caller looks at it.
        idle(100);
    }

    @Test
    public void theMerchantShowsItsQrCodeTabsAndAddsAndDeletesProducts() throws Exception {
        MainActivity main = login("13900000001");
        MerChantInfoActivity hub = hub(main);
        assertEquals("已入驻", text(hub, R.id.sj));

        // The receive-money QR code.
        click(hub, R.id.tvRight);
        // Waits until the newest dialog is a showing CodeDialog. Its image must then hold a
        // bitmap, which is how the drawn QR code appears.
        waitFor("the QR code", () -> lastDialog() instanceof CodeDialog && lastDialog().isShowing());
        ImageView code = lastDialog().findViewById(R.id.code_img);
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        click(lastDialog().findViewById(R.id.esc));
        assertFalse(lastDialog().isShowing());

        // 商家管理: the merchant's data, its licence, its products.
        click(hub, R.id.manager_rl);
        MerChantInfoDetailActivity detail = next(hub, MerChantInfoDetailActivity.class);
        waitFor("the merchant's data", () -> text(detail, R.id.etMerchantName).equals("老王餐厅"));
        assertEquals("审核通过", text(detail, R.id.etMerchantstatus));
        click(detail, R.id.radioButton2);
        // The licence tab is checked only for its 提交审核 text within fl_content.
        assertNotNull(withText(detail.findViewById(R.id.fl_content), "提交审核"));

        View tab = productTab(detail);
        // A suffix from 0 to 999, for example 招牌红烧肉417, makes the name unlikely to match a product
        // the list already shows, so the lookups by name below find this one.
        String name = "招牌红烧肉" + System.nanoTime() % 1000;
        addProduct(detail, tab, true, name, "48");
        waitFor("the new product listed", () -> withText(tab, name) != null);
        assertNotNull(withText(tab, "48元"));
        Store.Product saved = server.store().products.values().stream().filter(p -> p.name.equals(name)).findFirst().get();
        // Goods are stored with type "0", and the coupon below must get "1". The logo must be a
        // .jpg URL under /files/, which shows the picture was uploaded; the logo also serves as
        // the failure message.
        assertEquals("0", saved.type);
        assertTrue(saved.logo, saved.logo.matches("http://.*/files/\\w+\\.jpg"));

        // A coupon, its link mistyped at first.
        click(tab.findViewById(R.id.btPay));
        click(inPopup("添加优惠券"));
        waitFor("the product screen", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(detail).getNextStartedActivityForResult();
        MerChantDetailAddActivity coupon = start(MerChantDetailAddActivity.class, opened.intent);
        // The add screen shows the kind chosen in the popup, and 优惠卷 is the text it gives a
        // coupon.
        assertEquals("优惠卷", text(coupon, R.id.type));
        type(coupon, R.id.name, "50元代金券");
        type(coupon, R.id.money, "50");
        type(coupon, R.id.sm, "满300可用");
        type(coupon, R.id.url, "shop example");
        click(coupon, R.id.btPay);
        assertEquals("商品链接地址不正确", lastToast());
        type(coupon, R.id.url, "http://shop.example.com/coupon/50");
        click(coupon, R.id.btPay);
        waitFor("the coupon saved", coupon::isFinishing);
        shadowOf(detail).receiveResult(opened.intent, shadowOf(coupon).getResultCode(), shadowOf(coupon).getResultIntent());
        waitFor("the coupon listed", () -> withText(tab, "50元代金券") != null);
        assertTrue(server.store().products.values().stream().anyMatch(p -> p.name.equals("50元代金券") && p.type.equals("1")));

        // Swiping the row open and deleting it, confirmed in the dialog.
        ListView list = tab.findViewById(R.id.list_qianbao);
        View row = withText(list, name);
        // Climbs from the matched text view to the enclosing swipe row, sll1, because the delete
        // button sits in that row beside the content.
        while (row.getId() != R.id.sll1) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.tv_delete1));
        AlertDialog confirm = (AlertDialog) lastDialog();
        // Confirming sends the deletion. The product must then leave both the list and the server
        // store, which is checked by its id.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the product gone", () -> withText(tab, name) == null);
        assertFalse(server.store().products.containsKey(saved.id));
    }
}
