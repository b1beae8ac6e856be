/*
 * Drives a membership purchase end to end against the stub server's store. A new user opens the
 * VIP screen from the 我的 tab and finds three price templates, with the year selected. With no
 * coins, buying one month is refused and a recharge order is offered. Coins are then credited
 * straight into the store, and the same purchase succeeds. The test reads the store's User object
 * directly, so vipUntil and the balance show the server's side. Pausing and resuming MainActivity
 * lets the tab show the member icon and the remaining coins, and a second purchase attempt is
 * turned away.
 */
package com.solsavo.com.activity.my.openVip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.Recharge.RechargeActivity;
import com.solsavo.com.activity.my.set.SettingActivity;
import com.solsavo.com.utils.DateUtil;

import org.junit.Test;

import stubserver.Store;

public class VipJobsTest extends AppTestCase {

    /**
     * Returns the drawable resource id the view's background was inflated from, read through
     * Robolectric's shadow, so the icons are compared by resource and not by pixels.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void vipIsBoughtWithCoinsAndTooFewCoinsLeadToRecharging() {
        String phone = newPhone();
        MainActivity main = login(phone);
        Store.User me = server.store().userByPhone(phone);
        click(main, R.id.rb_main_my);
        // A new account shows the plain icon. After the purchase, the same check expects the
        // member icon.
        assertEquals(R.mipmap.putong_img, background(main.findViewById(R.id.ivVipIcon)));
        click(main, R.id.ll_vip_huiyuan);
        OpenVIPActivity vip = next(main, OpenVIPActivity.class);

        // The three templates; a year is chosen at first.
        waitFor("the templates", () -> text(vip, R.id.tv_OneYear_money).equals("2880"));
        assertEquals("300", text(vip, R.id.tv_one_month_money));
        assertEquals("800", text(vip, R.id.tv_three_month_money));
        assertEquals("￥900", text(vip, R.id.tv_high_price1));
        assertEquals(View.GONE, vip.findViewById(R.id.tv_high_price0).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ivOneYearVIP).getVisibility());

        // One month, with no coins: the server refuses (213) and recharging is offered.
        click(vip, R.id.llOneMonthVIP);
        assertEquals(View.INVISIBLE, vip.findViewById(R.id.ivOneYearVIP).getVisibility());
        click(vip, R.id.ivOpenVIP);
        waitFor("the recharge offer", () -> lastDialog() != null && lastDialog().isShowing()
                && withText(lastDialog().getWindow().getDecorView(), "您的金币不足，是否去充值") != null);
        Dialog offer = lastDialog();
        click(withText(offer.getWindow().getDecorView(), "去充值"));
        RechargeActivity recharge = next(vip, RechargeActivity.class);
        // The recharge screen gets the id of a pay order the server created. Finding that order in
        // the store proves it was made for this user.
        Store.PayOrder order = server.store().payOrders.get(recharge.getIntent().getStringExtra("orId"));
        assertEquals(me.id, order.userId);
        // The amount offered is the one-month price, and the refused purchase left vipUntil at
        // zero.
        assertEquals("300", text(recharge, R.id.tw_kt));
        assertEquals(0, me.vipUntil);

        // Coins credited (a recharge done elsewhere): now it goes through.
        long before = server.store().balance(me.id);
        // Holds the store's monitor while crediting, so the write does not interleave with other
        // code that synchronizes on the same store.
        synchronized (server.store()) {
            server.store().credit(me.id, 1000, "10H");
        }
        click(vip, R.id.ivOpenVIP);
        waitFor("the membership", vip::isFinishing);
        assertEquals("开通会员成功", lastToast());
        // One month must reach at least 27 days past now. The 27L keeps the product in long
        // arithmetic: 27 * 24 * 3600 * 1000 is 2,332,800,000, which would overflow an int.
        assertTrue(me.vipUntil > System.currentTimeMillis() + 27L * 24 * 3600 * 1000);
        // The price of 300 is taken from the balance. With before at 0, the 1000 credited leaves
        // 700, the figure the tab shows below.
        assertEquals(before + 1000 - 300, server.store().balance(me.id));

        // Back on 我的: the member's icon, and the coins left once the tab is drawn again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle(500);
        assertEquals(R.mipmap.vip_img, background(main.findViewById(R.id.ivVipIcon)));
        click(main, R.id.llSystemSetting);
        SettingActivity setting = next(main, SettingActivity.class);
        // The expected text is the store's vipUntil formatted by the app's own DateUtil.timesTwo,
        // so the test does not hard-code a date format.
        assertEquals(DateUtil.timesTwo(String.valueOf(me.vipUntil)), text(setting, R.id.tv_member_expire_time));
        // Leaving the 我的 tab and coming back redraws it. The coin count is awaited, not asserted
        // at once.
        click(main, R.id.rb_main_home);
        click(main, R.id.rb_main_my);
        waitFor("the coins", () -> text(main, R.id.money).equals((before + 700) + "金币"));

        // A member is told so.
        click(main, R.id.ll_vip_huiyuan);
        OpenVIPActivity again = next(main, OpenVIPActivity.class);
        click(again, R.id.ivOpenVIP);
        assertEquals("您已是会员身份", lastToast());
    }
}
