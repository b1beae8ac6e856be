/*
 * Tests the 商圈 tab: shops near the user's location, paging to the end of the list, switching city
 * through the picker, and the per-category list. The static SHENZHEN fix and the helpers
 * openTradingArea and row are also used by other job tests. openTradingArea waits for 老王餐厅, so a
 * caller must set amap.location to SHENZHEN before logging in.
 */
package com.solsavo.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.zaaach.citypicker.model.City;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

public class TradingAreaJobsTest extends AppTestCase {

    /** A fix in Shenzhen, where the seeded approved merchant 老王餐厅 (13900000001) is. */
    public static final String SHENZHEN = "22.5405,113.9425,广东省,深圳市,南山区,440305,0755,广东省深圳市南山区科技园";

    /** The 商圈 tab of a freshly logged-in user located in Shenzhen. */
    public static TradingAreaFragment openTradingArea(MainActivity main) {
        click(main, R.id.rb_main_trading);
        // findFirst().get() throws if no TradingAreaFragment is attached, so the tab click above
        // must have added it.
        TradingAreaFragment tab = (TradingAreaFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TradingAreaFragment).findFirst().get();
        waitFor("the shops near the user", () -> texts(tab.getView()).contains("老王餐厅"));
        return tab;
    }

    /** The row (item view) of the list showing this text. */
    public static View row(View root, String text) {
        // Walks up from the view showing the text until its parent is a RecyclerView, returning
        // that item view; the text must sit inside a RecyclerView item.
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @After
    public void clearDevice() {
        // Clears the location after each test so the next one starts without a fix.
        System.clearProperty("amap.location");
    }

    @Test
    public void theTabShowsTheCityCategoriesAndShopsNearTheUserAndPagesOn() {
        System.setProperty("amap.location", SHENZHEN);
        MainActivity main = login(newPhone());
        TradingAreaFragment tab = openTradingArea(main);
        View root = tab.getView();
        assertEquals("深圳市", text(main, R.id.tvCity));
        assertTrue(texts(root).containsAll(Arrays.asList("美食", "休闲娱乐", "人均￥60")));

        // The next page: nothing more than the one shop there is.
        SmartRefreshLayout refresh = root.findViewById(R.id.smart_refresh_business);
        // autoLoadMore returns true when it starts a load, so the next page is requested without
        // scrolling.
        assertTrue(refresh.autoLoadMore());
        waitFor("the end of the list", () -> texts(root).contains("没有更多数据了"));
        // Exactly one 老王餐厅 after the extra page shows that reaching the end added no duplicate of
        // the one shop.
        assertEquals(1, texts(root).stream().filter("老王餐厅"::equals).count());

        // Another city from the picker: no shops there.
        click(main, R.id.tvCity);
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CityPicker");
        // The city list is taken as the second child of the picker's root view; rows that are not
        // City objects are skipped while looking for 广州.
        ListView cities = (ListView) ((ViewGroup) picker.getView()).getChildAt(1);
        for (int i = 0; i < cities.getCount(); i++) {
            Object row = cities.getItemAtPosition(i);
            if (row instanceof City && ((City) row).getName().equals("广州")) {
                cities.performItemClick(null, i, i);
                break;
            }
        }
        // Gives the picker's choice time to be applied before the city label is read.
        idle(500);
        assertEquals("广州", text(main, R.id.tvCity));
        // The list for 广州 shows the empty message and no longer shows the Shenzhen shop.
        waitFor("the empty list", () -> texts(root).contains("啊哦~这里什么都没有"));
        assertFalse(texts(root).contains("老王餐厅"));
    }

    @Test
    public void aCategoryListsItsShopsNearTheUser() {
        System.setProperty("amap.location", SHENZHEN);
        MainActivity main = login(newPhone());
        TradingAreaFragment tab = openTradingArea(main);

        click(row(tab.getView(), "美食"));
        TradingAreaTypeActivity food = next(main, TradingAreaTypeActivity.class);
        View list = food.findViewById(R.id.rv_trading_area_type);
        waitFor("the category's shops", () -> texts(list).contains("老王餐厅"));
        SmartRefreshLayout refresh = food.findViewById(R.id.smart_trading_area_type);
        assertTrue(refresh.autoLoadMore());
        waitFor("the end of the list", () -> texts(food.getWindow().getDecorView()).contains("没有更多数据了"));

        // The tab's view still exists behind the category screen, so a second category opens from
        // it; 丽人 has no shops, giving the empty message.
        click(row(tab.getView(), "丽人"));
        TradingAreaTypeActivity beauty = next(main, TradingAreaTypeActivity.class);
        waitFor("the empty category", () -> texts(beauty.findViewById(R.id.rv_trading_area_type)).contains("啊哦~这里什么都没有"));
        assertFalse(texts(beauty.findViewById(R.id.rv_trading_area_type)).contains("老王餐厅"));
    }
}
