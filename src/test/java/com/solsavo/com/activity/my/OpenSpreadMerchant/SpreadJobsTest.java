/*
 * Tests becoming a promoter and the promotion screen, using helpers that act as the invite web
 * page. post() sends a JSON body to the stub server and returns the whole reply. friendRegisters
 * requests an SMS code and then registers a phone with the inviter's id as agentId. names() keeps
 * only the list texts that start with the default user-name prefix. The test is first refused for
 * lack of coins and offered a recharge. After a credit, the purchase succeeds and the icon on the
 * "my" tab changes. Finally, two friends register and the counts and lists on the promotion screen
 * are checked.
 */
package com.solsavo.com.activity.my.OpenSpreadMerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.MySpreadMerchant.MySpreadMerchantActivity;
import com.solsavo.com.activity.my.Recharge.RechargeActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

import stubserver.Store;

public class SpreadJobsTest extends AppTestCase {

    /** A call the invite page (h5/invite.html) makes from the friend's browser. */
    static String post(String path, String json) throws Exception {
        // The path is relative and gets appended to the stub server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The try block closes the request body before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter makes next() return the whole body as one token. getInputStream
        // throws for an error status, and an empty body makes next() throw NoSuchElementException.
        return new Scanner(c.getInputStream(), StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
    }

    /** A friend registers on the invite page of the user with this invite code. */
    static void friendRegisters(String friendPhone, String code) throws Exception {
        // The code is requested first; the registration then sends the code smsCode returns for
        // that phone, with the invite code as agentId.
        post("app/user/getSmsCode", "{\"phone\":\"" + friendPhone + "\",\"type\":\"1\",\"id\":\"\"}");
        String reply = post("app/h5/appRegister", "{\"phone\":\"" + friendPhone + "\",\"smsCode\":\""
                + smsCode(friendPhone) + "\",\"agentId\":\"" + code + "\"}");
        // The reply itself is the failure message if it lacks the success text.
        assertTrue(reply, reply.contains("注册成功"));
    }

    static List<String> names(View list) {
        // The default name is the prefix plus the phone from index 7 on, as the test's assertions
        // show, so this filter drops any other text in the rows.
        return texts(list).stream().filter(t -> t.startsWith("用户")).collect(Collectors.toList());
    }

    @Test
    public void becomingAPromoterIsPaidInCoinsAndThePromotionShowsTheUsersReferred() throws Exception {
        String phone = newPhone();
        MainActivity main = login(phone);
        Store.User me = server.store().userByPhone(phone);
        click(main, R.id.rb_main_my);
        // Checks the icon resource before the user becomes a promoter; after the purchase it must
        // switch to icon_tks_ok.
        assertEquals(R.mipmap.icon_tks, shadowOf(main.findViewById(R.id.ivtgsIcon).getBackground()).getCreatedFromResId());
        click(main, R.id.ll_tuiguangshang);
        OpenSpreadMerchantActivity open = next(main, OpenSpreadMerchantActivity.class);
        // The price shown must be 1980, the same amount the successful purchase later debits.
        waitFor("the price", () -> text(open, R.id.tv_money).equals("1980"));
        assertEquals(phone, text(open, R.id.tv_id));

        // No coins: refused (213), recharging offered with the server's order.
        click(open, R.id.ivOpenSpreadMerchant);
        // The first attempt has no coins, so the test waits until the recharge dialog is showing
        // with its question text.
        waitFor("the recharge offer", () -> lastDialog() != null && lastDialog().isShowing()
                && withText(lastDialog().getWindow().getDecorView(), "您的金币不足，是否去充值") != null);
        Dialog offer = lastDialog();
        click(withText(offer.getWindow().getDecorView(), "去充值"));
        RechargeActivity recharge = next(open, RechargeActivity.class);
        // The recharge screen's order id must name an order the server stored for this user, and
        // the type extra must be 2.
        assertEquals(me.id, server.store().payOrders.get(recharge.getIntent().getStringExtra("orId")).userId);
        assertEquals(2, recharge.getIntent().getIntExtra("type", -1));
        // me is the store's own user object, so its promoter flag shows the server's state
        // directly.
        assertTrue(!me.promoter);

        // With the coins: a promoter, and so shown on 我的.
        long before = server.store().balance(me.id);
        // The credit is made while holding the store's lock, so it does not interleave with other
        // code synchronized on the same store.
        synchronized (server.store()) {
            server.store().credit(me.id, 2000, "10H");
        }
        click(open, R.id.ivOpenSpreadMerchant);
        waitFor("the promoter", open::isFinishing);
        assertEquals("开通推广商成功", lastToast());
        assertTrue(me.promoter);
        // The net change is +2000 − 1980, so a balance of 100 before must read 120 after.
        assertEquals(before + 2000 - 1980, server.store().balance(me.id));
        // The icon is read again only after the main screen is paused and resumed and then left
        // idle for 500 ms.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle(500);
        assertEquals(R.mipmap.icon_tks_ok, shadowOf(main.findViewById(R.id.ivtgsIcon).getBackground()).getCreatedFromResId());

        // 我的推广: two friends register through the invite link.
        String friend1 = newPhone();
        String friend2 = newPhone();
        // Both friends register with this user's id as the invite code, one after the other, so
        // friend2 is the newer.
        friendRegisters(friend1, me.id);
        friendRegisters(friend2, me.id);
        click(main, R.id.llMySpread);
        MySpreadMerchantActivity spread = next(main, MySpreadMerchantActivity.class);
        // Both registrations happened today, so the total and today's count are 2 and yesterday's
        // is 0.
        waitFor("the counts", () -> text(spread, R.id.tvSpreadCount).equals("2人"));
        assertEquals("2人", text(spread, R.id.tv_today_invite_count));
        assertEquals("0人", text(spread, R.id.tv_yesterday_invite_count));
        assertEquals("用户" + phone.substring(7), text(spread, R.id.tvUserName));
        RecyclerView list = spread.findViewById(R.id.recycler_card);
        // friend2 comes first, which matches the newest-first order the comment below states.
        List<String> both = Arrays.asList("用户" + friend2.substring(7), "用户" + friend1.substring(7));
        // 活跃 (first): those seen lately, both just registered; 邀请: everyone invited, newest first.
        assertEquals(both, names(list));
        // After switching tabs the list reloads, so the test polls until it shows the same order.
        click(spread, R.id.rbInvite);
        waitFor("everyone invited", () -> names(list).equals(both));
    }
}
