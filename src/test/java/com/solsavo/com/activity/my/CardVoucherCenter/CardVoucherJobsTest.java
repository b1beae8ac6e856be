/*
 * Checks the coupon centre's three tabs against coupons written straight into the server store:
 * one usable, one expired and one used, all from the merchant with phone 13900000001. The coupon
 * helper builds each store record. The list helper finds the RecyclerView inside the fragment of a
 * given tab class.
 */
package com.solsavo.com.activity.my.CardVoucherCenter;

import static com.solsavo.com.activity.my.MyOrder.OrderJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import stubserver.Store;

public class CardVoucherJobsTest extends AppTestCase {

    /**
     * One day in milliseconds, used to set the coupons' start and end times.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void theCouponCentreShowsAllUsableAndExpiredCoupons() {
        String phone = newPhone();
        MainActivity main = login(phone);
        // Coupons of 老王餐厅 (13900000001), handed to the user by the operator (the send-coupon
        // screen has no starter in the app): one usable, one expired, one used.
        Store st = server.store();
        long now = System.currentTimeMillis();
        // The windows are set relative to now. The first spans now, the second ended a day ago,
        // and the third spans now but is used. All three are expected under 全部, only the first
        // under 可使用 and only the second under 已失效.
        coupon(st, phone, 10, 100, now - DAY, now + 7 * DAY, false);
        coupon(st, phone, 20, 200, now - 7 * DAY, now - DAY, false);
        coupon(st, phone, 5, 50, now - DAY, now + DAY, true);

        click(main, R.id.rb_main_my);
        click(main, R.id.card_voucher_center);
        CardVoucherCenterActivity centre = next(main, CardVoucherCenterActivity.class);
        assertTrue(texts(centre.findViewById(R.id.tabLayout)).containsAll(Arrays.asList("全部", "可使用", "已失效")));

        RecyclerView all = list(centre, AllCardVouchersFragment.class);
        // Counts are waited for because each tab loads its list from the server.
        waitFor("all coupons", () -> all.getChildCount() == 3);
        assertTrue(texts(all).containsAll(Arrays.asList("满100可用", "满200可用", "满50可用", "老王餐厅")));
        assertTrue(texts(row(all, "满100可用")).containsAll(Arrays.asList("¥", "10", "广东省深圳市南山区-科技园路1号")));
        // The select view is hidden on the usable row and visible on the expired one.
        assertFalse(row(all, "满100可用").findViewById(R.id.select).getVisibility() == View.VISIBLE);
        assertTrue(row(all, "满200可用").findViewById(R.id.select).getVisibility() == View.VISIBLE);

        RecyclerView usable = list(centre, CouponsAvailableFragment.class);
        waitFor("the usable coupon", () -> usable.getChildCount() == 1);
        assertTrue(texts(usable).contains("满100可用"));
        RecyclerView expired = list(centre, ExpiredCardFragment.class);
        waitFor("the expired coupon", () -> expired.getChildCount() == 1);
        assertTrue(texts(expired).contains("满200可用"));
    }

    /** A coupon of 老王餐厅 for the user with this phone. */
    static void coupon(Store st, String phone, long discount, long threshold, long start, long end, boolean used) {
        // The id comes from the store's counter, and receiveTime is set equal to the start time.
        Store.Coupon k = new Store.Coupon();
        k.id = st.nextId();
        k.userId = st.userByPhone(phone).id;
        k.merchantId = st.userByPhone("13900000001").id;
        k.discount = discount;
        k.threshold = threshold;
        k.startTime = start;
        k.endTime = end;
        k.receiveTime = start;
        k.used = used;
        st.coupons.put(k.id, k);
    }

    /** The coupon list of the centre's tab of this kind. */
    static RecyclerView list(CardVoucherCenterActivity centre, Class<? extends Fragment> tab) {
        // Takes the first attached fragment of the tab's class. get() throws if there is none, and
        // the fragment's view must already exist.
        return centre.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance)
                .findFirst().get().getView().findViewById(R.id.recycler_card);
    }
}
