/*
 * Drives withdrawals end to end against the stub server. A test first writes coins, and in one
 * case a merchant role, straight into the server's store. It then walks the app's screens to bind
 * a card or to authorise WeChat and Alipay, and checks the withdrawal rows and balances the server
 * recorded. An amount typed on the screen is a tenth of the stored coin count, so "12.5" becomes
 * 125 coins and the available line shows the balance divided by ten. Each server read takes the
 * store's lock, as the shared helpers do.
 */
package com.solsavo.com.activity.my.Withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.WalletTestCase;
import com.solsavo.com.activity.my.bindbankcard.BankCardListActivity;
import com.solsavo.com.activity.my.bindbankcard.BindBankCardActivity;
import com.solsavo.com.activity.my.largemerchants.rolelist.RoleListActivity;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsMainActivity;
import com.solsavo.com.activity.my.largemerchants.moneypacket.MoneyPacketActivity;
import com.solsavo.com.activity.my.moneyrecord.MyRedMoneyActivity;
import com.solsavo.com.activity.my.set.SettingActivity;
import com.solsavo.com.utils.MySharedPreferences;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import stubserver.Store;

public class WithdrawJobsTest extends WalletTestCase {

    /**
     * The card that is bound and withdrawn to; its last four digits, 7890, are the tail the
     * withdrawal screen shows for it.
     */
    private static final String CARD = "6217001234567890";

    /** The user's newest withdrawal on the server. */
    private static Store.Withdrawal lastWithdrawal(String userId) {
        // Scans every withdrawal and keeps the last one whose userId matches, so the result
        // follows the list's order and is null when the user has none.
        synchronized (server.store()) {
            Store.Withdrawal last = null;
            for (Store.Withdrawal w : server.store().withdrawals) {
                last = w.userId.equals(userId) ? w : last;
            }
            return last;
        }
    }

    /** Types the amount on the screen's own number pad. */
    private static void typeAmount(WithdrawActivity withdraw, String amount) {
        EditText field = withdraw.findViewById(R.id.etWithdrawAmount);
        // Clearing first stops a second call from appending to an earlier amount, and focus is
        // given before the pad is pressed; the assertion then proves the presses landed in this
        // field.
        field.setText("");
        field.requestFocus();
        keyIn(withdraw.findViewById(R.id.numberKeyboardView), amount);
        assertEquals(amount, field.getText().toString());
    }

    /** Picks the (only) bound card in the card list the withdrawal screen opened. */
    private static void pickCard(WithdrawActivity withdraw) {
        click(withdraw, R.id.rlBankWithdraw);
        BankCardListActivity picker = next(withdraw, BankCardListActivity.class);
        RecyclerView list = picker.findViewById(R.id.rv_bankList);
        // Each test binds exactly one card per user, so the wait is for exactly one row, and row 0
        // is the card to tap.
        waitFor("the cards", () -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.bank_bg));
        // Tapping the card closes the list, which is checked before control goes back to the
        // withdrawal screen.
        assertTrue(picker.isFinishing());
        comeBack(withdraw, picker);
    }

    /**
     * Jobs 6 and 7: a bank card is bound in the settings with its SMS code, picked on the
     * withdrawal screen, and the amount typed on the number pad is withdrawn to it; the record
     * lists it. The same for a merchant role's wallet, whose records are listed apart.
     */
    @Test
    public void aBoundBankCardTakesTheWithdrawalsOfTheUserAndOfItsMerchantRole() {
        String phone = newPhone();
        MainActivity main = login(phone);
        String id = MySharedPreferences.getKeyId(main);
        // The withdrawal screen later shows the balance that includes these coins divided by ten.
        grantCoins(id, 1000);
        // the operator made the user a merchant (role) with coins of its own
        String roleId = "RW" + id;
        // The role and its coins are written under the store's lock; the role's coins live under
        // "role:" plus the role id, apart from the user's own balance, which is keyed by the bare
        // user id.
        synchronized (server.store()) {
            Store.Role role = new Store.Role();
            role.roleId = roleId;
            role.userId = id;
            role.merchantName = "小李水果店";
            role.status = "6";
            server.store().roles.put(roleId, role);
            server.store().balances.put("role:" + roleId, 3000L);
        }

        click(main, R.id.rb_main_my);
        click(main, R.id.llSystemSetting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.llMyBank);
        BankCardListActivity cards = next(setting, BankCardListActivity.class);
        click(cards, R.id.iv_addBankCard);
        BindBankCardActivity bind = next(cards, BindBankCardActivity.class);
        type(bind, R.id.etBankName, "张三");
        type(bind, R.id.etIdCard, ID_CARD);
        type(bind, R.id.etBankNum, CARD);
        type(bind, R.id.etPhone, phone);
        // This first submit comes before the bank is identified, so it is refused with a toast and
        // nothing is bound.
        click(bind, R.id.btBindBank);
        assertEquals("请识别开户银行", lastToast());
        // Tapping the bank-name field fills in the bank; only after that, and with the SMS code
        // typed, does the second submit finish the screen.
        click(bind, R.id.tvBankName);
        waitFor("the bank", () -> text(bind, R.id.tvBankName).equals("建设银行"));
        type(bind, R.id.etConfirmCode, requestCode(bind.findViewById(R.id.btGetConfirmCode), phone));
        click(bind, R.id.btBindBank);
        waitFor("the card bound", bind::isFinishing);
        assertEquals("绑定成功", lastToast());
        comeBack(cards, bind);
        RecyclerView list = cards.findViewById(R.id.rv_bankList);
        waitFor("the card listed", () -> list.getChildCount() == 1);
        // The listed card shows both its bank and its full number.
        assertTrue(texts(list).containsAll(Arrays.asList("建设银行", CARD)));

        MyRedMoneyActivity wallet = openWallet(main);
        // Read after the wallet opens, so the granted 1000 coins are included; the screen shows
        // this over ten with two decimals, e.g. 1000 gives "可提现金额：100.00".
        long before = balance(id);
        click(wallet, R.id.btnWithdrawal);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        assertEquals(String.format("可提现金额：%.2f", before / 10.0), text(withdraw, R.id.tvCanWithdraw));
        pickCard(withdraw);
        // The label joins the card's tail, the last four digits of CARD, with the add-card text.
        assertEquals("(尾号7890)|添加银行卡", text(withdraw, R.id.tvBankEndNum));
        typeAmount(withdraw, "12.5");
        click(withdraw, R.id.btWithdraw);
        waitFor("the withdrawal", withdraw::isFinishing);
        assertEquals("提现申请成功", lastToast());
        Store.Withdrawal w = lastWithdrawal(id);
        // The typed "12.5" becomes 125 stored coins, and exactly 125 leaves the balance.
        assertEquals(125, w.amount);
        // The card route records cashoutWay "2", against "1" for the Alipay withdrawal in the
        // other test.
        assertEquals("2", w.cashoutWay);
        assertEquals(before - 125, balance(id));

        // The first withdrawal screen has finished, so a new one is opened from the wallet to
        // reach its records link.
        click(wallet, R.id.btnWithdrawal);
        WithdrawActivity again = next(wallet, WithdrawActivity.class);
        click(again, R.id.tvRight);
        WithDrawRecordActivity records = next(again, WithDrawRecordActivity.class);
        ListView rows = records.findViewById(R.id.list_qianbao);
        waitFor("the records", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // The single row shows the 125 coins withdrawn and a pending state.
        assertTrue(texts(rows.getAdapter().getView(0, null, rows)).containsAll(Arrays.asList("提现  125", "待处理")));

        // the merchant's wallet: 我的 → 入驻大商家 → the role → its wallet → 提现
        click(main, R.id.rb_main_home);
        // The my tab is left and re-entered after the role was stored, and the wait then requires
        // its big-merchant entry to show.
        click(main, R.id.rb_main_my);
        View entry = main.findViewById(R.id.lllargemerc);
        waitFor("the merchant entry", () -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        RoleListActivity roles = next(main, RoleListActivity.class);
        ListView roleRows = roles.findViewById(R.id.list_qianbao);
        waitFor("the roles", () -> roleRows.getAdapter() != null && roleRows.getAdapter().getCount() == 1);
        // Row 0 of the role list is the only role; tapping it opens that role's merchant home.
        roleRows.performItemClick(roleRows.getAdapter().getView(0, null, roleRows), 0, 0);
        MerchantsMainActivity merchant = next(roles, MerchantsMainActivity.class);
        click(merchant, R.id.my_packet_ll);
        MoneyPacketActivity purse = next(merchant, MoneyPacketActivity.class);
        // The role's wallet shows its 3000 coins as a plain count, without the division by ten the
        // withdrawal screen applies.
        waitFor("the role's coins", () -> text(purse, R.id.tvGoldCoins).equals("3000"));
        click(purse, R.id.btnWithdrawal);
        WithdrawActivity roleWithdraw = next(purse, WithdrawActivity.class);
        pickCard(roleWithdraw);
        typeAmount(roleWithdraw, "30");
        click(roleWithdraw, R.id.btWithdraw);
        waitFor("the role's withdrawal", roleWithdraw::isFinishing);
        // The typed "30" is 300 coins, so the role's wallet goes from 3000 to 2700.
        assertEquals(3000 - 300, balance("role:" + roleId));
        // The role's withdrawal is stored under the user's id and carries the role id, which is
        // what tells it apart.
        assertEquals(roleId, lastWithdrawal(id).roleId);
        click(roleWithdraw, R.id.tvRight);
        // The role's records open on a screen of their own, whose list holds one row although the
        // user now has two withdrawals.
        WithDrawRecordActivity2 roleRecords = next(roleWithdraw, WithDrawRecordActivity2.class);
        ListView roleList = roleRecords.findViewById(R.id.list_qianbao);
        waitFor("the role's records", () -> roleList.getAdapter() != null && roleList.getAdapter().getCount() == 1);
        assertTrue(texts(roleList.getAdapter().getView(0, null, roleList)).contains("300"));
    }

    /**
     * Job 6's refusals: no amount, more than the balance; WeChat not yet authorised (10086: without WeChat on the phone
     * the app says so, with it the app asks WeChat); Alipay not yet authorised (10087: the app
     * runs Alipay's authorisation, Alipay is not here and refuses; once it grants, the account is
     * recorded and the withdrawal goes through).
     */
    @Test
    public void withdrawingToWeChatOrAlipayNeedsTheirAuthorisationFirst() throws Exception {
        MainActivity main = login(newPhone());
        String id = MySharedPreferences.getKeyId(main);
        grantCoins(id, 500);
        MyRedMoneyActivity wallet = openWallet(main);
        click(wallet, R.id.btnWithdrawal);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        // With no amount typed, the press only toasts and sends nothing.
        click(withdraw, R.id.btWithdraw);
        assertEquals("请输入提现金额", lastToast());

        // One more than the balance over ten with integer division, e.g. 500 coins gives 51
        // against 50.00 available.
        typeAmount(withdraw, String.valueOf(balance(id) / 10 + 1));
        click(withdraw, R.id.btWithdraw);
        assertEquals("提现金额不能大于余额", lastToast());
        // "5" is 50 coins, under the balance, so the answer that follows comes from the
        // authorisation check and not from an amount check.
        typeAmount(withdraw, "5");
        click(withdraw, R.id.btWithdraw);
        waitFor("the 10086 answer", () -> "您还未安装微信客户端！".equals(lastToast()));
        // With the WeChat package present, the same press sends an auth request out to it instead
        // of the toast.
        installWeChat();
        click(withdraw, R.id.btWithdraw);
        Intent toWeChat = next(withdraw, "com.tencent.mm");
        // The auth request asks for the user-info scope.
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));

        // Switching to the Alipay row; while Alipay refuses, no withdrawal is stored for this
        // user.
        click(withdraw, R.id.rlZfbWithdraw);
        click(withdraw, R.id.btWithdraw);
        waitFor("Alipay's refusal", () -> "授权失败".equals(lastToast()));
        assertEquals(null, lastWithdrawal(id));

        // Alipay's grant (an auth code) reaches the screen's handler, as its auth thread passes it
        Field field = WithdrawActivity.class.getDeclaredField("handle");
        // The screen's private handler is reached by reflection and given message 1 with "auth"
        // plus the user id as its object; the server then marks the user as Alipay-authorised.
        field.setAccessible(true);
        Handler handler = (Handler) field.get(withdraw);
        handler.sendMessage(handler.obtainMessage(1, "auth" + id));
        waitFor("the Alipay account recorded", () -> me(withdraw).alipayAuthorized);
        // With the account recorded, the same press withdraws the 5 typed earlier, stored as 50
        // coins with cashoutWay "1".
        click(withdraw, R.id.btWithdraw);
        waitFor("the withdrawal", withdraw::isFinishing);
        assertEquals("1", lastWithdrawal(id).cashoutWay);
        assertEquals(50, lastWithdrawal(id).amount);
    }
}
