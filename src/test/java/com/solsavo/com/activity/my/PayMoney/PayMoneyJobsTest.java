/*
 * Tests paying a shop by scanning its code, and transferring coins to a phone, including the
 * refusals on the way. showShopCode logs in the seeded shop and puts its receive code before the
 * camera. scan() follows the scanner until it finishes and the payment screen shows a payee. Each
 * happy path grants coins and sets up the real name and pay password, reads both balances from the
 * server, pays, and checks the debit and credit. The refusal tests walk the real-name,
 * pay-password and empty-input checks in the order the app raises them.
 */
package com.solsavo.com.activity.my.PayMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.CardVoucherCenter.ChooseCouponActivity;
import com.solsavo.com.activity.my.PayMoney.PayDetail.PayDetailActivity;
import com.solsavo.com.activity.my.PayMoney.PayZz.PayZzDetailActivity;
import com.solsavo.com.activity.my.PayMoney.PayZz.PayZzPhoneActivity;
import com.solsavo.com.activity.my.WalletTestCase;
import com.solsavo.com.activity.my.moneyrecord.MyRedMoneyActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.PayPwdMangrActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.PwdSet.PwdSetActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication.RealNameAuthentienticationActivity;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.view.IphoneStyle1Dialog;
import com.solsavo.com.view.pwdview.PasswordDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import zxing.activity.CaptureActivity2;

public class PayMoneyJobsTest extends WalletTestCase {

    /**
     * Phone of the seeded shop account that every scan in these tests pays.
     */
    private static final String SHOP_PHONE = "13900000001";

    /** The receive code 老王餐厅 shows in its wallet, in front of the scanner's camera. */
    private static String showShopCode() throws Exception {
        // The shop logs in and its id is read here, before any payer logs in. The tests read the
        // payer's id the same way after the payer's own login.
        MainActivity shop = login(SHOP_PHONE);
        showToCamera(receiveCode(openWallet(shop), R.id.tv_merchant));
        return MySharedPreferences.getKeyId(shop);
    }

    /** The scanner the screen opened reads the code, then the payment screen opens. */
    private static PayMoneyActivity scan(Activity from) {
        CaptureActivity2 capture = next(from, CaptureActivity2.class);
        // The scanner finishes on its own once it reads the code; comeBack then returns control to
        // the calling screen.
        waitFor("the code read", capture::isFinishing);
        comeBack(from, capture);
        PayMoneyActivity pay = next(from, PayMoneyActivity.class);
        // The payee name loads asynchronously, so an empty name means the screen is not ready yet.
        waitFor("the payee", () -> text(pay, R.id.sj_name).length() > 0);
        return pay;
    }

    /**
     * Job 2 (and job 1's bill detail): 付款 in the wallet scans the shop's code, the amount is
     * typed and the pay password given; a wrong one is refused and asked again (507). The payer
     * is debited, the shop credited, and the record opens its bill.
     */
    @Test
    public void scanningTheShopsCodeFromTheWalletPaysWithThePayPassword() throws Exception {
        String shopId = showShopCode();
        String phone = newPhone();
        MainActivity main = login(phone);
        String id = MySharedPreferences.getKeyId(main);
        // 500 coins cover the 120 paid; verifyAndSetPassword uses the phone to set up the pay
        // password before any payment.
        grantCoins(id, 500);
        verifyAndSetPassword(main, phone);
        // Balances are taken after setup, so the deltas below measure only the payment.
        long payerBefore = balance(id);
        long shopBefore = balance(shopId);

        MyRedMoneyActivity wallet = openWallet(main);
        // The wallet's pay button opens the scanner that scan() follows.
        click(wallet, R.id.btnWithdrawal1);
        PayMoneyActivity pay = scan(wallet);
        assertEquals("付款给商家", text(pay, R.id.tv_title_pay));
        assertEquals("老王餐厅", text(pay, R.id.sj_name));
        type(pay, R.id.money_edit, "120");
        click(pay, R.id.btPay);
        PasswordDialog dialog = shownDialog(PasswordDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("付款给 老王餐厅"));
        // A wrong password is refused with a toast, a new dialog is shown, and the balance stays
        // unchanged.
        keyIn(dialog.getWindow().getDecorView(), "000000");
        waitFor("the refusal", () -> "支付密码错误".equals(lastToast()));
        PasswordDialog again = shownDialog(PasswordDialog.class);
        // The second dialog must be a new instance, not the first one shown again.
        assertNotSame(dialog, again);
        assertEquals(payerBefore, balance(id));
        keyIn(again.getWindow().getDecorView(), PAY_PASSWORD);
        PaySuccessActivity done = next(pay, PaySuccessActivity.class);
        // The success screen shows the amount with two decimals, so 120 reads "120.00".
        assertEquals("120.00", text(done, R.id.je));
        assertEquals(payerBefore - 120, balance(id));
        assertEquals(shopBefore + 120, balance(shopId));

        click(done, R.id.btPay);
        comeBack(wallet, done);
        waitFor("the new balance", () -> text(wallet, R.id.tvGoldCoins).equals(String.valueOf(payerBefore - 120)));
        ListView records = wallet.findViewById(R.id.list_qianbao);
        // The newest record sits at position 0; the row is built straight from the adapter to read
        // its text and to click it.
        assertEquals("扫二维码付款- 给老王餐厅", text(records.getAdapter().getView(0, null, records), R.id.receivename));
        records.performItemClick(records.getAdapter().getView(0, null, records), 0, 0);
        PayDetailActivity bill = next(wallet, PayDetailActivity.class);
        // The bill shows the amount as a debit; sh_num must be the shop's id.
        waitFor("the bill", () -> text(bill, R.id.money).equals("- 120"));
        assertEquals("扫二维码付款-发送至老王餐厅", text(bill, R.id.type));
        assertEquals(shopId, text(bill, R.id.sh_num));
    }

    /**
     * Job 2 from the trading-area tab: a coupon the payer holds for the shop is chosen, and with
     * password-free pay switched on nothing more is asked; the coupon is used up.
     */
    @Test
    public void aCouponLowersThePaymentAndPasswordFreePayAsksNoPassword() throws Exception {
        String shopId = showShopCode();
        String phone = newPhone();
        MainActivity main = login(phone);
        String id = MySharedPreferences.getKeyId(main);
        grantCoins(id, 500);
        verifyAndSetPassword(main, phone);
        // Password-free pay is switched on in pay management, and the test waits until the
        // server's flag for the user is set.
        PayPwdMangrActivity manager = openPayManagement(main);
        click(manager, R.id.mmzf);
        waitFor("password-free pay on", () -> me(main).mianMi);
        // a coupon of the shop the payer took from one of its coupon red packets
        Store.Coupon coupon = new Store.Coupon();
        // The id is drawn and the coupon stored while holding the store's lock.
        synchronized (server.store()) {
            coupon.id = server.store().nextId();
            coupon.userId = id;
            coupon.merchantId = shopId;
            coupon.packetId = "";
            coupon.discount = 20;
            coupon.threshold = 100;
            coupon.startTime = System.currentTimeMillis() - 86400000L;
            coupon.endTime = System.currentTimeMillis() + 86400000L;
            server.store().coupons.put(coupon.id, coupon);
        }
        long payerBefore = balance(id);
        long shopBefore = balance(shopId);

        click(main, R.id.rb_main_trading);
        click(main, R.id.sys);
        PayMoneyActivity pay = scan(main);
        type(pay, R.id.money_edit, "150");
        // 150 is at least the 100 threshold, so the coupon row becomes enabled.
        waitFor("a coupon to choose", () -> pay.findViewById(R.id.rl_choice_coupons).isEnabled());
        click(pay, R.id.rl_choice_coupons);
        ChooseCouponActivity choose = next(pay, ChooseCouponActivity.class);
        RecyclerView list = choose.findViewById(R.id.recycler_card);
        // Exactly one coupon must be listed, the one added above.
        waitFor("the coupons", () -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        // Tapping a coupon closes the chooser at once.
        assertTrue(choose.isFinishing());
        comeBack(pay, choose);
        assertEquals("- 20金币", text(pay, R.id.tv_choice_coupons_price));
        click(pay, R.id.btPay);
        // No password dialog appears: with password-free pay the success screen opens directly.
        PaySuccessActivity done = next(pay, PaySuccessActivity.class);
        assertEquals("130.00", text(done, R.id.je));
        // 150 − 20 = 130 is what moves from payer to shop.
        assertEquals(payerBefore - 130, balance(id));
        assertEquals(shopBefore + 130, balance(shopId));
        // The stored coupon object itself must now be marked used.
        assertTrue(coupon.used);
    }

    /**
     * The rules paying rests on: no real name (the wallet's 付款, and the scan: 505), no pay
     * password (the wallet's 付款), an empty amount.
     */
    @Test
    public void payingNeedsARealNameAndAPayPassword() throws Exception {
        // The shop's code must be before the camera for the later scan; its id is not needed here.
        showShopCode();
        String phone = newPhone();
        MainActivity main = login(phone);
        MyRedMoneyActivity wallet = openWallet(main);
        click(wallet, R.id.btnWithdrawal1);
        // Without a real name, the wallet's pay button asks for one, and its action opens the
        // real-name form.
        waitFor("the real-name question", () -> shownDialog(IphoneStyle1Dialog.class) != null);
        IphoneStyle1Dialog ask = shownDialog(IphoneStyle1Dialog.class);
        assertTrue(texts(ask.getWindow().getDecorView()).contains("您还没有实名认证"));
        click(find(ask.getWindow().getDecorView(), "去实名认证"));
        next(wallet, RealNameAuthentienticationActivity.class);

        // The scan reaches the server, which answers 505; dismissing the resulting dialog must
        // also close the scanner.
        click(wallet, R.id.sys);
        CaptureActivity2 capture = next(wallet, CaptureActivity2.class);
        waitFor("the 505 answer", () -> shownDialog(IphoneStyle1Dialog.class) != null
                && texts(shownDialog(IphoneStyle1Dialog.class).getWindow().getDecorView()).contains("去实名认证"));
        click(find(shownDialog(IphoneStyle1Dialog.class).getWindow().getDecorView(), "下次再说"));
        assertTrue(capture.isFinishing());

        // The real name is submitted through pay management, and the form finishing marks it
        // accepted.
        PayPwdMangrActivity manager = openPayManagement(main);
        click(manager, R.id.rl_smrz);
        RealNameAuthentienticationActivity form = next(manager, RealNameAuthentienticationActivity.class);
        submitRealName(form, phone, "李四");
        waitFor("the real name accepted", form::isFinishing);
        // Now the same button asks for a pay password instead, and its action opens the password
        // setup screen without setting anything.
        click(wallet, R.id.btnWithdrawal1);
        waitFor("the password question", () -> texts(shownDialog(IphoneStyle1Dialog.class).getWindow().getDecorView())
                .contains("请先设置支付密码"));
        click(find(shownDialog(IphoneStyle1Dialog.class).getWindow().getDecorView(), "去设置"));
        next(wallet, PwdSetActivity.class);

        // With a real name but no pay password, scanning still reaches the payment screen.
        click(wallet, R.id.sys);
        PayMoneyActivity pay = scan(wallet);
        click(pay, R.id.btPay);
        // An empty amount is refused before the password check.
        assertEquals("请输入金币数", lastToast());
        type(pay, R.id.money_edit, "10");
        click(pay, R.id.btPay);
        // With an amount of 10, the missing pay password is reported.
        assertEquals("请先设置支付密码", lastToast());
    }

    /**
     * Job 4: a transfer to a phone. Nothing in the app opens 转账 (PayZzPhoneActivity): it is
     * opened here by the intent the screen reads. The first try goes without a password, the
     * server asks for one (507), and the coins move.
     */
    @Test
    public void aTransferToAPhoneMovesTheCoinsAfterThePayPassword() {
        String payeePhone = newPhone();
        String payeeId = MySharedPreferences.getKeyId(login(payeePhone));
        String phone = newPhone();
        MainActivity main = login(phone);
        String id = MySharedPreferences.getKeyId(main);
        grantCoins(id, 300);
        verifyAndSetPassword(main, phone);
        long before = balance(id);
        long payeeBefore = balance(payeeId);

        // The screen is started directly with an explicit intent and no extras.
        PayZzPhoneActivity byPhone = start(PayZzPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayZzPhoneActivity.class));
        type(byPhone, R.id.phone, payeePhone);
        click(byPhone, R.id.btPay);
        PayZzDetailActivity detail = next(byPhone, PayZzDetailActivity.class);
        assertEquals(payeePhone, text(detail, R.id.phone));
        // The detail screen shows the payer's balance taken after setup.
        assertEquals("余额:" + before + "金币", text(detail, R.id.ye));
        type(detail, R.id.paymoney, "50");
        click(detail, R.id.btPay);
        // The first send goes without a password, and the dialog appears after the server's 507
        // answer.
        waitFor("the password dialog", () -> shownDialog(PasswordDialog.class) != null);
        keyIn(shownDialog(PasswordDialog.class).getWindow().getDecorView(), PAY_PASSWORD);
        PaySuccessActivity done = next(detail, PaySuccessActivity.class);
        assertEquals("50.00", text(done, R.id.je));
        // The 50 coins leave the payer and reach the payee in equal amount.
        assertEquals(before - 50, balance(id));
        assertEquals(payeeBefore + 50, balance(payeeId));
    }

    /** Job 4's refusals: the server's 505 (no real name) and 506 (no pay password) dialogs. */
    @Test
    public void aTransferNeedsARealNameAndAPayPassword() {
        String payeePhone = newPhone();
        // The payee logs in once, so the phone belongs to a user; its id is not needed here.
        login(payeePhone);
        String phone = newPhone();
        MainActivity main = login(phone);
        grantCoins(MySharedPreferences.getKeyId(main), 100);
        PayZzPhoneActivity byPhone = start(PayZzPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayZzPhoneActivity.class));
        // An empty phone is refused before any request.
        click(byPhone, R.id.btPay);
        assertEquals("手机号码不能为空", lastToast());
        type(byPhone, R.id.phone, payeePhone);
        click(byPhone, R.id.btPay);
        PayZzDetailActivity detail = next(byPhone, PayZzDetailActivity.class);
        type(detail, R.id.paymoney, "10");
        click(detail, R.id.btPay);
        // With coins but no real name, the server answers 505 and the app shows a dialog with the
        // real-name action.
        waitFor("the 505 dialog", () -> shownDialog(IphoneStyle1Dialog.class) != null
                && texts(shownDialog(IphoneStyle1Dialog.class).getWindow().getDecorView()).contains("去实名认证"));
        click(find(shownDialog(IphoneStyle1Dialog.class).getWindow().getDecorView(), "下次再说"));

        PayPwdMangrActivity manager = openPayManagement(main);
        click(manager, R.id.rl_smrz);
        RealNameAuthentienticationActivity form = next(manager, RealNameAuthentienticationActivity.class);
        submitRealName(form, phone, "王五");
        waitFor("the real name accepted", form::isFinishing);
        // After the real name is accepted, the same send is answered 506, and the dialog's action
        // opens the password setup screen.
        click(detail, R.id.btPay);
        waitFor("the 506 dialog", () -> shownDialog(IphoneStyle1Dialog.class) != null
                && texts(shownDialog(IphoneStyle1Dialog.class).getWindow().getDecorView()).contains("请先设置支付密码"));
        click(find(shownDialog(IphoneStyle1Dialog.class).getWindow().getDecorView(), "去设置"));
        assertNotNull(next(detail, PwdSetActivity.class));
    }
}
