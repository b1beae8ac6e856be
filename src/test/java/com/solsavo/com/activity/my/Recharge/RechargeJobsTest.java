package com.solsavo.com.activity.my.Recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.WalletTestCase;
import com.solsavo.com.activity.my.moneyrecord.MyRedMoneyActivity;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

public class RechargeJobsTest extends WalletTestCase {

    /** The user's newest recharge order on the server. */
    private static Store.PayOrder lastOrder(String userId) {
        synchronized (server.store()) {
            Store.PayOrder last = null;
            for (Store.PayOrder p : server.store().payOrders.values()) {
                if (p.userId.equals(userId)) {
                    last = p;
                }
            }
            return last;
        }
    }

    /**
     * Job 5 with Alipay: the amount is picked, the server makes the order, Alipay (billing, not
     * here) leaves it unpaid and the screen says the payment failed.
     */
    @Test
    public void rechargingWithAlipayMakesTheOrderAndStaysUnpaid() {
        MainActivity main = login(newPhone());
        String id = MySharedPreferences.getKeyId(main);
        MyRedMoneyActivity wallet = openWallet(main);
        long before = balance(id);
        click(wallet, R.id.btnTopUp);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        waitFor("the balance", () -> text(recharge, R.id.tv_current_price).equals(String.valueOf(before)));
        click(recharge, R.id.rl_50_recharge);
        assertEquals("50", text(recharge, R.id.etTopUpmoney));
        click(recharge, R.id.rlZfbWithdraw);
        click(recharge, R.id.btSure);
        waitFor("Alipay's answer", () -> "支付失败".equals(lastToast()) || "取消支付".equals(lastToast()));
        Store.PayOrder order = lastOrder(id);
        assertEquals(5000, order.yuanCents);
        assertEquals("1", order.payWay);
        assertFalse(order.paid);
        assertFalse(recharge.isFinishing());
        assertEquals(before, balance(id));
    }

    /**
     * Job 5 with WeChat: the order goes to WeChat, which answers WXPayEntryActivity; unpaid
     * (cancelled) it says so. Once the order is paid (marked here, as only a real payment does),
     * WeChat's success answer is broadcast to the recharge screen, which closes, and the coins
     * are in the wallet.
     */
    @Test
    public void rechargingWithWeChatReachesTheRechargeScreenThroughThePayResult() throws Exception {
        installWeChat();
        MainActivity main = login(newPhone());
        String id = MySharedPreferences.getKeyId(main);
        MyRedMoneyActivity wallet = openWallet(main);
        long before = balance(id);
        click(wallet, R.id.btnTopUp);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        type(recharge, R.id.etTopUpmoney, "30");
        click(recharge, R.id.rlWxWithdraw);
        click(recharge, R.id.btSure);
        Intent toWeChat = next(recharge, "com.tencent.mm");
        Store.PayOrder order = lastOrder(id);
        assertEquals(3000, order.yuanCents);
        assertEquals("0", order.payWay);

        WXPayEntryActivity cancelled = start(WXPayEntryActivity.class, weChatAnswers(-2, toWeChat));
        assertEquals("取消支付", lastToast());
        assertTrue(cancelled.isFinishing());
        assertFalse(recharge.isFinishing());
        assertFalse(order.paid);

        synchronized (server.store()) {
            order.paid = true;
        }
        WXPayEntryActivity paid = start(WXPayEntryActivity.class, weChatAnswers(0, toWeChat));
        assertTrue(paid.isFinishing());
        assertEquals("充值成功", lastToast());
        assertTrue(recharge.isFinishing());
        comeBack(wallet, recharge);
        waitFor("the coins", () -> text(wallet, R.id.tvGoldCoins).equals(String.valueOf(before + 300)));
        assertEquals(before + 300, balance(id));
    }


    /** WeChat's answer to the pay request: the pay result, as WeChat sends it to the app. */
    private static Intent weChatAnswers(int errCode, Intent request) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = request.getStringExtra("_wxapi_payreq_prepayid");
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + request.getStringExtra("_wxapi_payreq_appid");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
