/*
 * Tests the 商城 tab and the goods detail up to the confirm-order screen, and provides helpers that
 * other job tests use. Tests change the stub server's Store directly, to put goods on sale or add
 * pictures, and undo those changes in finally blocks. The helpers build on each other: openMall,
 * then openGoods, then the address and spec choices in toSubmit, then order, which submits and
 * lands on the cashier screen.
 */
package com.solsavo.com.fragment.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.PopupWindow;


import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.MyAddress.AddShippingAddressActivity;
import com.solsavo.com.activity.my.MyOrder.MallSubmitOrderActivity;
import com.solsavo.com.activity.my.MyOrder.PayOrderMoneyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.Store;

public class MallJobsTest extends AppTestCase {

    @Test
    public void theMallShowsTheGoodsInTwoColumnsAndPagesOn() {
        // The operator puts nine more goods on sale: eleven in all, ten to a page.
        Store st = server.store();
        // Ids P1 to P9 let the finally block below remove exactly these entries.
        for (int i = 1; i <= 9; i++) {
            Store.Goods g = new Store.Goods();
            g.id = "P" + i;
            g.title = "促销商品" + i;
            g.money = "100";
            st.goods.put(g.id, g);
        }
        try {
            MainActivity main = login(newPhone());
            ShoppingMallFragment mall = openMall(main);
            RecyclerView list = mall.getView().findViewById(R.id.rv_shop_mall);
            assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertTrue(texts(list).containsAll(Arrays.asList("热门商品", "保温杯 500ml", "590", "纯棉T恤", "790")));
            // The first page holds one header item (热门商品) plus ten goods out of the eleven on
            // sale: two seeded and nine added.
            assertEquals(1 + 10, list.getAdapter().getItemCount());

            SmartRefreshLayout refresh = mall.getView().findViewById(R.id.srl_shop_mall);
            assertTrue(refresh.autoLoadMore());
            // Loading more appends the one remaining goods, making 1 + 11 items.
            waitFor("the second page", () -> list.getAdapter().getItemCount() == 1 + 11);
            // A further load finds nothing more; it shows the end message and leaves the count at
            // 12.
            assertTrue(refresh.autoLoadMore());
            waitFor("the end of the goods", () -> texts(mall.getView()).contains("没有更多数据了"));
            assertEquals(1 + 11, list.getAdapter().getItemCount());
        } finally {
            // Runs even when an assertion fails, removing only the nine added entries.
            for (int i = 1; i <= 9; i++) {
                st.goods.remove("P" + i);
            }
        }
    }

    @Test
    public void theGoodsDetailShowsPicturesParametersAndCombinationsAndLeadsToTheOrder() {
        // The operator gives the T-shirt two pictures.
        Store.Goods shirt = server.store().goods.get("G2");
        // Two carousel URLs on the stub server's files path make the banner index read 1/2.
        shirt.carousel.addAll(Arrays.asList(server.baseUrl() + "files/g2-front.jpg", server.baseUrl() + "files/g2-back.jpg"));
        try {
            MainActivity main = login(newPhone());
            MerchantDetailActivity detail = openGoods(main, "纯棉T恤");
            assertEquals("790", text(detail, R.id.tv_merchant_detail_price));
            assertTrue(texts(detail.findViewById(R.id.banner_merchant_detail)).contains("1/2"));
            // The parameter names are joined with a space after each, hence the trailing space.
            assertEquals("面料 版型 ", text(detail, R.id.tv_rule_merchant_size));
            click(detail, R.id.rl_rule_merchant_size);
            assertTrue(texts(detail.findViewById(R.id.dialog_merchant_detail_parameter_reycle))
                    .containsAll(Arrays.asList("面料", "纯棉", "版型", "宽松")));
            // Closes the parameter dialog before going on.
            click(detail, R.id.dialog_merchant_detail_parameter_tv);

            // Nothing chosen yet.
            click(detail, R.id.tv_merchant_detail_buy);
            // With neither an address nor a combination chosen, the address is reported first.
            assertEquals("请选择地址", lastToast());

            addAddressFromTheDetail(detail);
            assertEquals("广东省广州市天河区科技园路1号", text(detail, R.id.tv_rule_merchant_address));

            click(detail, R.id.rl_rule_merchant_detail);
            click(detail, R.id.tv_sure);
            // With an address but no combination, confirming the spec dialog is refused with this
            // toast.
            assertEquals("请选择商品组合", lastToast());
            click(withText(detail.findViewById(R.id.mlrg_wx), "灰色"));
            click(withText(detail.findViewById(R.id.mlrg_color), "M"));
            // The stock shown is for the chosen combination 灰色 + M.
            assertEquals("库存10件", text(detail, R.id.iv_rule_dialog_detail_repertory));
            click(detail, R.id.btnIncrease);
            // Two increments from the starting quantity 1 make 3, as the summary below shows.
            click(detail, R.id.btnIncrease);
            click(detail, R.id.tv_sure);
            assertEquals("已选 灰色; M; 3", text(detail, R.id.tv_rule_merchant_detail));

            click(detail, R.id.tv_merchant_detail_buy);
            MallSubmitOrderActivity submit = next(detail, MallSubmitOrderActivity.class);
            // The total is 790 × 3 = 2370 plus 60.00 postage, giving 2430.0 for 共3件.
            assertTrue(texts(submit.getWindow().getDecorView()).containsAll(Arrays.asList("张三", "13812345678",
                    "广东省广州市天河区科技园路1号", "纯棉T恤", "灰色; M", "790.0", "3", "60.00", "（邮费）", "共3件，合计：",
                    "2430.0")));
        } finally {
            // clear() drops every carousel entry, not only the two added above, and runs even if
            // the test fails.
            shirt.carousel.clear();
        }
    }

    /** The 商城 tab, once its goods are shown. */
    public static ShoppingMallFragment openMall(MainActivity main) {
        click(main, R.id.rb_main_mall);
        ShoppingMallFragment tab = (ShoppingMallFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingMallFragment).findFirst().get();
        // Waits for a seeded goods title, so the list has loaded before callers search it.
        waitFor("the goods", () -> texts(tab.getView()).contains("保温杯 500ml"));
        return tab;
    }

    /** The detail of the goods the mall shows under this title, once it has loaded. */
    public static MerchantDetailActivity openGoods(MainActivity main, String title) {
        RecyclerView list = openMall(main).getView().findViewById(R.id.rv_shop_mall);
        // Only laid-out children are searched, so the title must be on the first screen; if
        // several match, the last one wins, and if none match, card stays null.
        View card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                card = list.getChildAt(i);
            }
        }
        click(card);
        MerchantDetailActivity detail = next(main, MerchantDetailActivity.class);
        // The wait ends once the detail's name equals the title, that is, once the goods has
        // loaded.
        waitFor("the goods detail", () -> text(detail, R.id.tv_merchant_detail_name).equals(title));
        return detail;
    }

    /**
     * Fills the add (or edit) address screen and saves it: the region is the one the picker shows
     * first (广东省 广州市 天河区).
     */
    public static void fillAddress(Activity screen, String name, String phone, String street, boolean switchDefault) {
        type(screen, R.id.name, name);
        type(screen, R.id.phone, phone);
        click(screen, R.id.area);
        // Robolectric's latest popup is the region picker that the area tap just opened.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(withText(picker.getContentView(), "确定"));
        type(screen, R.id.address, street);
        // on_off is tapped, not set, so true flips the switch from whatever state it shows.
        if (switchDefault) {
            click(screen, R.id.on_off);
        }
        click(screen, R.id.btSure);
    }

    /** From the detail's address row: a new default address 张三, 13812345678, 科技园路1号, then chosen. */
    static void addAddressFromTheDetail(MerchantDetailActivity detail) {
        click(detail, R.id.rl_rule_merchant_address);
        // The dialog's confirm button leads to the add-address screen, as next asserts.
        click(detail, R.id.dialog_merchant_detail_address_tv_sure);
        AddShippingAddressActivity add = next(detail, AddShippingAddressActivity.class);
        fillAddress(add, "张三", "13812345678", "科技园路1号", true);
        waitFor("the address saved", add::isFinishing);
        // comeBack returns to the detail from the finished add screen; the wait below then checks
        // that the detail chose the new address by its street.
        comeBack(detail, add);
        waitFor("the new default address chosen",
                () -> text(detail, R.id.tv_rule_merchant_address).endsWith("科技园路1号"));
    }

    /**
     * Chooses one of the goods with a single spec group as a user does, with the user's first
     * address (or a new one), quantity 1, and goes on to the confirm-order screen.
     */
    public static MallSubmitOrderActivity toSubmit(MainActivity main, String title, String value) {
        MerchantDetailActivity detail = openGoods(main, title);
        click(detail, R.id.rl_rule_merchant_address);
        RecyclerView addresses = detail.findViewById(R.id.dialog_merchant_detail_address_reycl);
        // If the address dialog lists rows, the first is chosen; otherwise the dialog is closed
        // and a new address is added from the detail.
        if (addresses.getChildCount() > 0) {
            click(addresses.getChildAt(0));
        } else {
            click(detail, R.id.dialog_merchant_detail_address_img_back);
            addAddressFromTheDetail(detail);
        }
        click(detail, R.id.rl_rule_merchant_detail);
        // Only the mlrg_wx group gets a choice, so the goods must have a single spec group; the
        // quantity stays at its starting value.
        click(withText(detail.findViewById(R.id.mlrg_wx), value));
        click(detail, R.id.tv_sure);
        click(detail, R.id.tv_merchant_detail_buy);
        return next(detail, MallSubmitOrderActivity.class);
    }

    /** Orders one of the goods as toSubmit chooses it; answers the cashier screen. */
    public static PayOrderMoneyActivity order(MainActivity main, String title, String value) {
        MallSubmitOrderActivity submit = toSubmit(main, title, value);
        // Submitting the confirm screen leads to the cashier screen, which next asserts.
        click(submit, R.id.submit_order);
        return next(submit, PayOrderMoneyActivity.class);
    }

    /** The button of the dialog shown last that says this. */
    public static View inDialog(String text) {
        // Searches the whole decor view of the last dialog, so any view there showing the text
        // matches, not only buttons.
        return withText(lastDialog().getWindow().getDecorView(), text);
    }
}
