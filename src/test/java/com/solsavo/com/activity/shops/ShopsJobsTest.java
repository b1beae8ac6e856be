/*
 * Drives shop search and the shop detail screen end to end for a logged-in user. The device's
 * location comes from the amap.location system property. The search test types keywords and checks
 * that the server's store keeps the submitted keyword in the user's search history, and that the
 * history list offers it again. The detail test first builds a merchant with goods through the
 * merchant-application helpers. It then opens that shop as a second user nearby and checks the
 * gallery, licence, call dialog and map-app chooser.
 */
package com.solsavo.com.activity.shops;

import static com.solsavo.com.fragment.TradingAreaJobsTest.SHENZHEN;
import static com.solsavo.com.fragment.TradingAreaJobsTest.openTradingArea;
import static com.solsavo.com.fragment.TradingAreaJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantJobsTest;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerChantInfoActivity;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerChantInfoDetailActivity;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantManageJobsTest;
import com.solsavo.com.fragment.PhotoShowDialog;
import com.solsavo.com.fragment.TradingAreaFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

public class ShopsJobsTest extends AppTestCase {

    /**
     * A fix in Hangzhou in the same comma-separated form as SHENZHEN; the detail test sets it for
     * the second user so the shop created in that test shows in that user's trading area.
     */
    static final String HANGZHOU = "30.2084,120.2120,浙江省,杭州市,滨江区,330108,0571,浙江省杭州市滨江区江南大道";

    /**
     * Runs after each test so a location set by one test does not carry over to the next.
     */
    @After
    public void clearDevice() {
        System.clearProperty("amap.location");
    }

    @Test
    public void searchingShopsFindsThemByKeywordAndKeepsTheHistory() {
        // Set before login and before the tab opens, so the trading area loads shops around
        // Shenzhen, where the seeded shop 老王餐厅 is.
        System.setProperty("amap.location", SHENZHEN);
        String phone = newPhone();
        MainActivity main = login(phone);
        TradingAreaFragment tab = openTradingArea(main);

        click(tab.getView().findViewById(R.id.search_et_input));
        TradeSearchActivity search = next(main, TradeSearchActivity.class);
        View results = search.findViewById(R.id.rv_trade_search);
        // Typed one character after the other: each reply replaces the list, none is added to it.
        type(search, R.id.search_et_input, "老");
        type(search, R.id.search_et_input, "老王");
        waitFor("the shops found", () -> texts(results).contains("老王餐厅"));
        assertEquals(1, Collections.frequency(texts(results), "老王餐厅"));
        ((EditText) search.findViewById(R.id.search_et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the keyword kept", () -> server.store().searchHistory.get(server.store().userByPhone(phone).id) != null);
        // The stored history is exactly the one submitted keyword, "老王", and not the intermediate
        // "老".
        assertEquals(Arrays.asList("老王"), server.store().searchHistory.get(server.store().userByPhone(phone).id));

        click(search, R.id.tb_search_cancel);
        assertTrue(search.isFinishing());

        // The next search shows the history; a past keyword searches again.
        click(tab.getView().findViewById(R.id.search_et_input));
        TradeSearchActivity again = next(main, TradeSearchActivity.class);
        View history = again.findViewById(R.id.rv_trade_search_history);
        View found = again.findViewById(R.id.rv_trade_search);
        // The history list shows its header row "搜索历史" followed by the one stored keyword, in that
        // order.
        waitFor("the search history", () -> texts(history).equals(Arrays.asList("搜索历史", "老王")));
        type(again, R.id.search_et_input, "火锅");
        // A keyword that matches no shop fills the results with the empty-list message.
        waitFor("nothing found", () -> texts(found).contains("啊哦~这里什么都没有"));
        // While results are shown the history list is hidden; emptying the input brings it back.
        assertFalse(history.isShown());
        type(again, R.id.search_et_input, "");
        assertTrue(history.isShown());
        // Tapping a history row puts its keyword into the input and runs the search again.
        click(row(history, "老王"));
        assertEquals("老王", ((EditText) again.findViewById(R.id.search_et_input)).getText().toString());
        waitFor("the shops found", () -> texts(found).contains("老王餐厅"));

        // Opening a result leads to the shop's detail, whose name is filled in once it loads,
        // hence the wait.
        click(row(again.findViewById(R.id.rv_trade_search), "老王餐厅"));
        TradingAreaDetailActivity detail = next(again, TradingAreaDetailActivity.class);
        waitFor("the shop", () -> text(detail, R.id.tv_area_detail_name).equals("老王餐厅"));
    }

    @Test
    public void aShopShowsItsPicturesGoodsLicenceAndOffersCallAndMapApps() throws Exception {
        // A merchant in Hangzhou applies with its pictures (the operator approves 13900000004 on
        // review) and lists a product and a coupon.
        MainActivity merchant = login("13900000004");
        MerChantInfoActivity hub = ApplyMerchantJobsTest.hub(merchant);
        ApplyMerchantJobsTest.apply(hub, "湖畔茶馆");
        // The status reads "已入驻" once the application helper returns, so the merchant is approved
        // before any goods are listed.
        assertEquals("已入驻", text(hub, R.id.sj));
        click(hub, R.id.manager_rl);
        MerChantInfoDetailActivity manage = next(hub, MerChantInfoDetailActivity.class);
        View products = MerchantManageJobsTest.productTab(manage);
        // Going by the comment above, the call with true lists the product 西湖龙井 at 68 and the call
        // with false the coupon worth 20; both appear on the shop detail later.
        MerchantManageJobsTest.addProduct(manage, products, true, "西湖龙井", "68");
        MerchantManageJobsTest.addProduct(manage, products, false, "20元代金券", "20");

        // A user nearby, whose phone has AMap, opens the shop from the trading area.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.autonavi.minimap");
        // AMap's package was registered with Robolectric's package manager just above, so the map
        // chooser later shows the AMap entry; no Baidu package is registered, so that entry stays
        // hidden.
        System.setProperty("amap.location", HANGZHOU);
        MainActivity main = login(newPhone());
        click(main, R.id.rb_main_trading);
        View tab = main.findViewById(R.id.rvBusinessCircle);
        waitFor("the shop near the user", () -> texts(tab).contains("湖畔茶馆"));
        // row climbs from the shop's name to its list item, so the tap lands on the item itself.
        click(row(tab, "湖畔茶馆"));
        TradingAreaDetailActivity detail = next(main, TradingAreaDetailActivity.class);
        waitFor("the shop", () -> text(detail, R.id.tv_area_detail_name).equals("湖畔茶馆"));
        View screen = detail.getWindow().getDecorView();
        assertEquals("09:00:00-21:00:00", text(detail, R.id.tv_area_detail_time));
        assertEquals("￥25/人", text(detail, R.id.tv_area_detail_average));
        assertEquals("浙江省杭州市滨江区-江南大道1号", text(detail, R.id.tv_trading_area_location));
        // containsAll checks presence anywhere on the screen, not order: the category, a
        // description, the product with its price, and the coupon's value and condition.
        assertTrue(texts(screen).containsAll(Arrays.asList("美食", "手工拉面，现做现卖", "西湖龙井", "￥68", "20", "满100可用")));

        // The gallery: the storefront and the two pictures inside, shown full screen.
        RecyclerView gallery = detail.findViewById(R.id.rv_trading_area_detail_imgs);
        // Three items: the storefront picture plus the two inside pictures.
        assertEquals(3, gallery.getAdapter().getItemCount());
        // The second child is tapped, and the viewer's index counts from 1, so it reads 2/3.
        click(gallery.getChildAt(1));
        assertTrue(lastDialog() instanceof PhotoShowDialog);
        assertEquals("2/3", ((TextView) lastDialog().findViewById(R.id.tv_photo_show_index)).getText().toString());
        // Dismissed so that the next lastDialog call reads the licence viewer and not this one.
        lastDialog().dismiss();

        // The licence.
        click(detail, R.id.rl_shops_detail_rule);
        BusinessImageActivity licence = next(detail, BusinessImageActivity.class);
        // The licence URL is read from the merchant's stored application, keyed by the merchant's
        // user id, so the extra is compared with what was stored.
        String url = server.store().applications.get(server.store().userByPhone("13900000004").id).fields.get("businessLicense");
        assertEquals(url, licence.getIntent().getStringExtra("EXTRA_KEY_LICENSE"));
        click(licence, R.id.iv_license);
        assertEquals("1/1", ((TextView) lastDialog().findViewById(R.id.tv_photo_show_index)).getText().toString());

        // Calling the shop, after the call dialog.
        click(detail, R.id.rl_call_shops_phone);
        assertEquals("0571-88888888", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        click(screen.findViewById(R.id.tv_delete_sure));
        // Robolectric records the started intent instead of dialling; the tel: URI carries the
        // same number the dialog showed.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88888888", call.getDataString());

        // The map apps on the phone, to route there.
        click(detail, R.id.tv_trading_area_location);
        assertTrue(screen.findViewById(R.id.tv_gaode).isShown());
        assertFalse(screen.findViewById(R.id.tv_baidu).isShown());
        click(screen.findViewById(R.id.tv_map_cancel));
        // The chooser is checked only after idle, so its closing has been processed; withText
        // answers null when no view shows the text.
        idle(1000);
        assertNull(withText(screen, "高德地图"));
    }
}
