/*
 * Runs the mall-order flows end to end against the stub server: placing an order, paying in coins,
 * paying through WeChat or Alipay, and managing orders in 我的订单. Orders are made with the mall
 * tests' helpers. The store's order record is then read with orderOf and compared with what the
 * screens show. Some steps write to the store directly, such as crediting coins or moving an
 * order's state. The static helpers open screens, find pages and rows, and type on number pads;
 * row is also used by other tests.
 */
package com.solsavo.com.activity.my.MyOrder;

import static com.solsavo.com.fragment.mall.MallJobsTest.fillAddress;
import static com.solsavo.com.fragment.mall.MallJobsTest.inDialog;
import static com.solsavo.com.fragment.mall.MallJobsTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.MyAddress.AddShippingAddressActivity;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressActivity;
import com.solsavo.com.activity.my.PayMoney.PaySuccessActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.PayPwdMangrActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.PwdSet.PwdSetActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication.RealNameAuthentienticationActivity;
import com.solsavo.com.activity.my.set.SettingActivity;
import com.solsavo.com.fragment.mall.MallJobsTest;
import com.solsavo.com.view.pwdview.PasswordDialog;

import org.junit.Test;

import java.util.Arrays;

import stubserver.Store;

public class OrderJobsTest extends AppTestCase {

    @Test
    public void placingAnOrderTakesTheQuantityAnAddressPickedInTheListAndTheRemark() {
        String phone = newPhone();
        MainActivity main = login(phone);
        // toSubmit picks the goods and the spec and lands on the submit screen.
        MallSubmitOrderActivity submit = MallJobsTest.toSubmit(main, "保温杯 500ml", "黑色");
        assertEquals("快递 免邮", text(submit, R.id.cost));
        // One press of the plus button makes two items, and 2 × 590 gives the 1180.0 total.
        click(submit, R.id.btnIncrease);
        assertEquals("共2件，合计：", text(submit, R.id.total));
        assertEquals("1180.0", text(submit, R.id.total_price));

        // Another address, added in the address list and picked there.
        click(submit, R.id.address);
        MyShippingAddressActivity picker = next(submit, MyShippingAddressActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler_address);
        waitFor("the user's address", () -> texts(list).contains("张三"));
        click(picker, R.id.addAddress);
        AddShippingAddressActivity add = next(picker, AddShippingAddressActivity.class);
        fillAddress(add, "李四", "13987654321", "人民路8号", false);
        waitFor("the address saved", add::isFinishing);
        comeBack(picker, add);
        waitFor("both addresses", () -> texts(list).contains("李四"));
        // Tapping a row's swl_address picks that address and closes the list, so the submit screen
        // shows it.
        click(row(list, "李四").findViewById(R.id.swl_address));
        assertTrue(picker.isFinishing());
        comeBack(submit, picker);
        assertEquals("李四", text(submit, R.id.name));
        assertEquals("广东省广州市天河区人民路8号", text(submit, R.id.tv_address));

        type(submit, R.id.remarks, "工作日送货");
        click(submit, R.id.submit_order);
        PayOrderMoneyActivity pay = next(submit, PayOrderMoneyActivity.class);
        // The cashier shows the total in coins, 1180, and beside it 118.0元, one tenth of that.
        assertEquals("1180", text(pay, R.id.tw_kt));
        assertEquals("118.0元", text(pay, R.id.tw_kt_tx));
        Store.MallOrder m = orderOf(phone);
        // The store's record must hold the picked address, the spec, the count as a long and the
        // remark. State "127" is what the unpaid orders in these tests hold.
        assertEquals(Arrays.asList("127", "G1", "黑色", 2L, "李四", "13987654321", "人民路8号", "工作日送货"),
                Arrays.asList(m.state, m.goodsId, m.spec, m.count, m.userName, m.phone, m.address, m.remark));
    }

    @Test
    public void payingInCoinsNeedsTheRealNameThePayPasswordAndEnoughCoins() {
        String phone = newPhone();
        MainActivity main = login(phone);
        Store.User me = server.store().userByPhone(phone);
        PayOrderMoneyActivity pay = order(main, "保温杯 500ml", "白色");
        Store.MallOrder m = orderOf(phone);
        // One white cup costs 590 coins.
        assertEquals("590", text(pay, R.id.tw_kt));

        // Coins are the first way offered. Not verified by real name yet (505): the dialog leads
        // to the real-name screen.
        click(pay, R.id.btSure);
        waitFor("the real-name dialog", () -> inDialog("去实名认证") != null);
        click(inDialog("去实名认证"));
        RealNameAuthentienticationActivity realName = next(pay, RealNameAuthentienticationActivity.class);
        type(realName, R.id.name, "张三");
        type(realName, R.id.sfzid, "11010519491231002X");
        type(realName, R.id.banknum, "6222020200112233445");
        type(realName, R.id.phone, phone);
        // The count is taken before asking, so the wait sees a newly sent code rather than an
        // older one; smsCode then supplies that code.
        int codes = smsCount(phone);
        click(realName, R.id.hqyzm);
        waitFor("the SMS code", () -> smsCount(phone) > codes);
        type(realName, R.id.yzm, smsCode(phone));
        click(realName, R.id.btPay);
        waitFor("the real name verified", realName::isFinishing);
        assertTrue(me.authenticated);

        // No pay password yet (506): the user sets one under settings, 支付管理.
        click(pay, R.id.btSure);
        // The refusal shows only as a toast, so the test waits for its text.
        waitFor("the refusal", () -> "请先设置支付密码".equals(lastToast()));
        setPayPassword(main, "135790");

        // The password asked for (507) and given, but too few coins (213): recharging is offered.
        click(pay, R.id.btSure);
        // Before sending, the coin payment asks for the pay password in a PasswordDialog.
        enterPassword("135790");
        waitFor("the recharge dialog", () -> inDialog("去充值") != null);
        assertTrue(texts(lastDialog().getWindow().getDecorView()).contains("您的金币不足，是否去充值"));
        click(inDialog("下次再说"));
        // Declining the recharge leaves the order unpaid, with its state unchanged.
        assertEquals("127", m.state);

        // The operator credits the user 1000 coins; now the payment goes through.
        server.store().balances.put(me.id, 1000L);
        click(pay, R.id.btSure);
        enterPassword("135790");
        // With enough coins, the success screen opens showing 590.00 and the cashier closes.
        PaySuccessActivity done = next(pay, PaySuccessActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).containsAll(Arrays.asList("支付成功", "590.00")));
        assertTrue(pay.isFinishing());
        assertEquals("126", m.state);
        // 1000 credited minus 590 paid leaves 410. The ledger must also hold a 590 entry for this
        // user and this order number.
        assertEquals(410, server.store().balance(me.id));
        assertTrue(server.store().ledger.stream().anyMatch(e -> e.account.equals(me.id) && e.moneyType.equals("10V")
                && e.amount == 590 && e.orderNo.equals(m.orderNo)));
    }

    @Test
    public void payingThroughWeChatOrAlipayLeavesTheOrderUnpaid() {
        String phone = newPhone();
        MainActivity main = login(phone);
        Store.User me = server.store().userByPhone(phone);
        PayOrderMoneyActivity pay = order(main, "保温杯 500ml", "黑色");
        long coins = server.store().balance(me.id);
        click(pay, R.id.rlWxWithdraw);
        // Picking WeChat changes the button to the amount in yuan: 59.0, which is the 590-coin
        // price divided by ten.
        assertEquals("确认支付59.0元", text(pay, R.id.btSure));
        click(pay, R.id.btSure);
        // The payWay code of the new billing order is matched: "0" for WeChat and, below, "1" for
        // Alipay.
        waitFor("the WeChat order", () -> billing(me, "0"));
        click(pay, R.id.rlZfbWithdraw);
        click(pay, R.id.btSure);
        waitFor("the Alipay order", () -> billing(me, "1"));
        // The two-second idle gives the app time to act on billing's answer before the test checks
        // that nothing moved on.
        idle(2000);
        // Both are charged the 59.00 yuan shown, not the coin total.
        assertTrue(server.store().payOrders.values().stream().allMatch(p -> p.yuanCents == 5900));

        // Billing answers unpaid: the order still waits for payment and the cashier stays open.
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertTrue(server.store().payOrders.values().stream().noneMatch(p -> p.paid));
        assertEquals("127", orderOf(phone).state);
        // The coin balance read before paying must not have changed.
        assertEquals(coins, server.store().balance(me.id));
    }

    @Test
    public void myOrdersListTheUnpaidOrderWhichIsCancelledAndThenDeleted() {
        String phone = newPhone();
        MainActivity main = login(phone);
        order(main, "保温杯 500ml", "白色");
        Store.MallOrder m = orderOf(phone);

        MyOrderActivity orders = openOrders(main);
        assertTrue(texts(orders.findViewById(R.id.tabLayout)).containsAll(Arrays.asList("全部", "待付款", "待发货", "待收货")));
        View all = page(orders, AllMyOrderFragment.class);
        waitFor("the order", () -> texts(all).contains("保温杯 500ml"));
        assertTrue(texts(all).containsAll(Arrays.asList("待付款", "白色", "590.00", "x1", "共1件商品 合计：590.00",
                "修改地址", "取消订单", "付款")));
        // Pulled to refresh while the list asked on the screen's return is still on its way: the
        // order is listed once.
        orders.getSupportFragmentManager().getFragments().stream().filter(AllMyOrderFragment.class::isInstance)
                .findFirst().get().onResume();
        // autoRefresh returning true shows the pull-to-refresh really started. The adapter count
        // of one then shows the two overlapping loads did not list the order twice.
        assertTrue(((SmartRefreshLayout) all.findViewById(R.id.smart_trading_area_type)).autoRefresh());
        waitFor("the order again", () -> texts(all).contains("保温杯 500ml"));
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.recycler_card)).getAdapter().getItemCount());
        View toPay = page(orders, OrderToBePaidFragment.class);
        waitFor("the order to pay", () -> texts(toPay).contains("保温杯 500ml"));
        // The to-be-shipped tab shows its empty text, 暂无订单, because the only order is unpaid.
        assertTrue(texts(page(orders, OrderToBeShippedFragment.class)).contains("暂无订单"));

        click(withText(all, "取消订单"));
        click(inDialog("确认"));
        waitFor("the order closed", () -> texts(all).contains("交易关闭"));
        // Cancelling moves the order to "122" and marks the row 交易关闭.
        assertEquals("122", m.state);

        click(row(all.findViewById(R.id.recycler_card), "保温杯 500ml"));
        MyOrderDetailsActivity detail = next(orders, MyOrderDetailsActivity.class);
        waitFor("the order detail", () -> text(detail, R.id.name).equals("张三"));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("交易关闭", "13812345678",
                "广东省广州市天河区科技园路1号", "快递 免邮", "订单编号：" + m.orderNo)));
        // On a closed order, pay_money deletes the order. The store shows the deletion by setting
        // hidden on the record.
        click(detail, R.id.pay_money);
        waitFor("the order deleted", detail::isFinishing);
        assertTrue(m.hidden);
    }

    @Test
    public void anUnpaidOrderGetsAnotherAddressAndAShippedOneIsReceived() {
        String phone = newPhone();
        MainActivity main = login(phone);
        order(main, "保温杯 500ml", "白色");
        Store.MallOrder m = orderOf(phone);

        // 修改地址 on the list: a new address, picked for the order.
        MyOrderActivity orders = openOrders(main);
        View all = page(orders, AllMyOrderFragment.class);
        waitFor("the order", () -> texts(all).contains("保温杯 500ml"));
        // 修改地址 opens the address list as a picker. Picking the new row closes it and rewrites the
        // order's name and address on the server.
        click(withText(all, "修改地址"));
        MyShippingAddressActivity addresses = next(orders, MyShippingAddressActivity.class);
        click(addresses, R.id.addAddress);
        AddShippingAddressActivity add = next(addresses, AddShippingAddressActivity.class);
        fillAddress(add, "李四", "13987654321", "人民路8号", false);
        waitFor("the address saved", add::isFinishing);
        comeBack(addresses, add);
        RecyclerView list = addresses.findViewById(R.id.recycler_address);
        waitFor("both addresses", () -> texts(list).contains("李四"));
        click(row(list, "李四").findViewById(R.id.swl_address));
        waitFor("the address changed", addresses::isFinishing);
        assertEquals(Arrays.asList("李四", "人民路8号"), Arrays.asList(m.userName, m.address));

        // The order is paid (marked by this test, as billing would) and the operator ships it.
        m.state = "126";
        // A new 我的订单 screen is opened after each state change so that its pages load the new
        // state.
        View toShip = page(openOrders(main), OrderToBeShippedFragment.class);
        waitFor("the order to ship", () -> texts(toShip).contains("待发货"));
        assertTrue(texts(toShip).containsAll(Arrays.asList("修改地址", "退款")));
        // "125" together with a logistics number puts the order under 待收货, and its detail shows
        // 物流编号.
        m.state = "125";
        m.logisticsNo = "SF1234567890";
        // orders is reassigned because the detail screen below is started from this newest screen.
        orders = openOrders(main);
        View toReceive = page(orders, OrderToBeReceivedFragment.class);
        waitFor("the shipped order", () -> texts(toReceive).contains("待收货"));

        click(row(toReceive.findViewById(R.id.recycler_card), "保温杯 500ml"));
        MyOrderDetailsActivity detail = next(orders, MyOrderDetailsActivity.class);
        waitFor("the order detail", () -> text(detail, R.id.name).equals("李四"));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("已发货",
                "物流编号：SF1234567890", "广东省广州市天河区人民路8号", "确认收货")));
        // On a shipped order, pay_money confirms receipt once 确认 is pressed, which moves the state
        // to "124".
        click(detail, R.id.pay_money);
        click(inDialog("确认"));
        waitFor("the receipt confirmed", () -> text(detail, R.id.trading_status).equals("已收货"));
        assertEquals("124", m.state);
        // A received order can be deleted.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_order).getVisibility());
        assertEquals("删除订单", text(detail, R.id.cancel_order));
    }

    /** 我的订单 from the "my" tab. */
    static MyOrderActivity openOrders(MainActivity main) {
        // Each call starts a new MyOrderActivity from the main screen's "my" tab.
        click(main, R.id.rb_main_my);
        click(main, R.id.llMyOrder);
        return next(main, MyOrderActivity.class);
    }

    /** The view of the screen's order tab of this kind. */
    static View page(MyOrderActivity orders, Class<? extends Fragment> tab) {
        // Takes the first fragment of the tab's class. get() throws if there is none, and the
        // fragment's view must already exist.
        return orders.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance)
                .findFirst().get().getView();
    }

    /** The row of the list that shows this text. */
    public static View row(RecyclerView list, String text) {
        // Searches only the rows the RecyclerView has laid out as children, so a row scrolled out
        // of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text in the list, to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** The only mall order of the user with this phone. */
    static Store.MallOrder orderOf(String phone) {
        String id = server.store().userByPhone(phone).id;
        // Takes the first of the user's orders, so it suits users with a single order; get()
        // throws if there is none.
        return server.store().mallOrders.values().stream().filter(o -> o.userId.equals(id)).findFirst().get();
    }

    /** Whether a billing order of the user was made through this way (0 WeChat, 1 Alipay). */
    static boolean billing(Store.User me, String payWay) {
        // True if any billing order of this user has this payWay.
        return server.store().payOrders.values().stream()
                .anyMatch(p -> p.userId.equals(me.id) && p.payWay.equals(payWay));
    }

    static int smsCount(String phone) {
        // Counts the server log lines that announce an SMS code for this phone. Comparing the
        // count before and after a request shows whether a new code was sent.
        return (int) server.logLines().stream().filter(l -> l.contains("SMS code for " + phone + ":")).count();
    }

    /** Types the digits on the number pad under the view. */
    static void keys(View pad, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit is clicked as the pad view whose text is that digit, so only digits the
            // pad shows can be typed.
            withText(pad, String.valueOf(c)).performClick();
        }
        idle(100);
    }

    /** Waits for the pay-password dialog and types the password on its pad. */
    static void enterPassword(String password) {
        waitFor("the pay-password dialog", () -> lastDialog() instanceof PasswordDialog && lastDialog().isShowing());
        // Types on the dialog's decor view, where its number pad is.
        keys(lastDialog().getWindow().getDecorView(), password);
    }

    /** Sets the pay password as a user does: "my" tab, settings, 支付管理, 设置支付密码, twice. */
    static void setPayPassword(MainActivity main, String password) {
        click(main, R.id.rb_main_my);
        click(main, R.id.llSystemSetting);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.llzfgl);
        PayPwdMangrActivity manager = next(settings, PayPwdMangrActivity.class);
        // The manager must show 已认证 before pwd_st is used; in the coin test, this follows the
        // real-name step.
        waitFor("the payment status", () -> text(manager, R.id.rzzt).equals("已认证"));
        click(manager, R.id.pwd_st);
        PwdSetActivity set = next(manager, PwdSetActivity.class);
        // The password is typed twice on the same pad, first to set it and then to confirm it. The
        // screen finishes once the password is saved.
        keys(set.findViewById(R.id.pwd_view), password);
        keys(set.findViewById(R.id.pwd_view), password);
        waitFor("the pay password saved", set::isFinishing);
    }
}
