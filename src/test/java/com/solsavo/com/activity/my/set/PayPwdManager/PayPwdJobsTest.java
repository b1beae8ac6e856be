/*
 * Tests the pay-password screens against the stub server: real-name authentication, then setting,
 * changing and resetting the pay password, and the password-free switch. Each test logs in a fresh
 * phone and opens the management screen through inherited helpers. It drives the forms and checks
 * both the toasts and the user record the store holds, read through me(...). The second test
 * depends on order: setting and resetting are refused until the real name is done and a password
 * exists, so authentication comes first. Stored passwords are compared as lowercase hex MD5
 * digests made by the local md5 helper.
 */
package com.solsavo.com.activity.my.set.PayPwdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.WalletTestCase;
import com.solsavo.com.activity.my.set.PayPwdManager.PwdSet.PwdSetActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication.RealNameAuthentienticationActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.checkInfo.CheckInfoActivity;

import org.junit.Test;

public class PayPwdJobsTest extends WalletTestCase {

    /**
     * Builds the hex MD5 of the UTF-8 bytes, two lowercase digits per byte. Masking with 0xff
     * turns the signed byte into 0..255, so a byte of -1 prints as ff.
     */
    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Job 8: name, ID, card, phone and the SMS code; a wrong code or an empty field is refused. */
    @Test
    public void realNameAuthenticationChecksTheFormAndTheSmsCode() {
        String phone = newPhone();
        MainActivity main = login(phone);
        PayPwdMangrActivity manager = openPayManagement(main);
        assertEquals("未认证", text(manager, R.id.rzzt));
        click(manager, R.id.rl_smrz);
        RealNameAuthentienticationActivity form = next(manager, RealNameAuthentienticationActivity.class);
        // On an empty form the name is the first field refused.
        click(form, R.id.btPay);
        assertEquals("请输入姓名", lastToast());
        type(form, R.id.name, "赵六");
        type(form, R.id.sfzid, ID_CARD);
        type(form, R.id.banknum, "6222021234567890");
        type(form, R.id.phone, phone);
        // The code 000000 was never requested, so the server refuses it and the user stays
        // unauthenticated.
        type(form, R.id.yzm, "000000");
        click(form, R.id.btPay);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(me(form).authenticated);

        // submitRealName fills the same form with a code that passes. The record then carries the
        // real name and the ID card.
        submitRealName(form, phone, "赵六");
        waitFor("the real name accepted", form::isFinishing);
        assertTrue(me(form).authenticated);
        assertEquals("赵六", me(form).realName);
        assertEquals(ID_CARD, me(form).idCard);
        // After returning to the manager, the new status is awaited, not asserted at once.
        comeBack(manager, form);
        waitFor("the new status", () -> text(manager, R.id.rzzt).equals("已认证"));
    }

    /**
     * Job 9: the pay password is set (twice the same), changed with the old one, reset after the
     * identity check, and password-free pay is switched on and off.
     */
    @Test
    public void thePayPasswordIsSetChangedAndResetAndPasswordFreePaySwitches() throws Exception {
        String phone = newPhone();
        MainActivity main = login(phone);
        PayPwdMangrActivity manager = openPayManagement(main);
        click(manager, R.id.pwd_st);
        // Before authentication, pwd_st asks for the real name and pwd_change asks for an existing
        // password.
        assertEquals("您尚未实名认证，请先完成实名认证！", lastToast());
        click(manager, R.id.pwd_change);
        assertEquals("您尚未设置密码，请先设置支付密码！", lastToast());

        click(manager, R.id.rl_smrz);
        RealNameAuthentienticationActivity form = next(manager, RealNameAuthentienticationActivity.class);
        submitRealName(form, phone, "孙七");
        waitFor("the real name accepted", form::isFinishing);
        comeBack(manager, form);
        waitFor("the new status", () -> text(manager, R.id.rzzt).equals("已认证"));
        // Once the user is authenticated but has no password, the label offers setting one. After
        // a password exists it reads 修改支付密码, and the same pwd_st button opens the change flow.
        assertEquals("设置支付密码", text(manager, R.id.setpwd));

        // setting it
        click(manager, R.id.pwd_st);
        PwdSetActivity set = next(manager, PwdSetActivity.class);
        assertEquals("请输入支付密码", text(set, R.id.setpwdtx2));
        // Six digits fill the pad, and the prompt moves from entering to confirming.
        keyIn(set.findViewById(R.id.pwd_view), "111111");
        assertEquals("请确认支付密码", text(set, R.id.setpwdtx2));
        // A confirmation that does not match is refused with a toast. The next entry, 111111, is
        // still taken as the confirmation, since the screen then finishes.
        keyIn(set.findViewById(R.id.pwd_view), "222222");
        assertEquals("两次输入密码不一致", lastToast());
        keyIn(set.findViewById(R.id.pwd_view), "111111");
        waitFor("the password saved", set::isFinishing);
        // The store holds the MD5 digest, not the digits.
        assertEquals(md5("111111"), me(set).payPassword);
        comeBack(manager, set);
        waitFor("the status", () -> text(manager, R.id.setpwd).equals("修改支付密码"));

        // changing it with the old one
        click(manager, R.id.pwd_st);
        PwdSetActivity change = next(manager, PwdSetActivity.class);
        assertEquals("请输入原密码", text(change, R.id.setpwdtx2));
        keyIn(change.findViewById(R.id.pwd_view), "111111");
        // The move to the new-password prompt is awaited once the old password is entered.
        waitFor("the old password accepted", () -> text(change, R.id.setpwdtx2).equals("请输入新密码"));
        keyIn(change.findViewById(R.id.pwd_view), "333333");
        assertEquals("请确认新密码", text(change, R.id.setpwdtx2));
        keyIn(change.findViewById(R.id.pwd_view), "333333");
        waitFor("the password changed", change::isFinishing);
        assertEquals(md5("333333"), me(change).payPassword);

        // forgotten: the identity check, then a new one
        comeBack(manager, change);
        click(manager, R.id.pwd_change);
        CheckInfoActivity check = next(manager, CheckInfoActivity.class);
        // On this screen the name goes into the field with the id banknum.
        type(check, R.id.banknum, "孙七");
        type(check, R.id.phone, phone);
        // requestCode works the get-code button for this phone and returns the code, so a code
        // that passes is typed.
        type(check, R.id.yzm, requestCode(check.findViewById(R.id.hqyzm), phone));
        click(check, R.id.btPay);
        // A passed check opens the fresh-password flow: the new password is entered twice and no
        // old one is asked for.
        PwdSetActivity reset = next(check, PwdSetActivity.class);
        assertEquals("请输入支付密码", text(reset, R.id.setpwdtx2));
        keyIn(reset.findViewById(R.id.pwd_view), "444444");
        keyIn(reset.findViewById(R.id.pwd_view), "444444");
        waitFor("the new password", reset::isFinishing);
        assertEquals(md5("444444"), me(reset).payPassword);

        // password-free pay
        comeBack(manager, reset);
        // The checkbox follows the store's mianMi flag. Each click waits until the flag and the
        // box agree.
        CheckBox free = manager.findViewById(R.id.mmzf);
        assertFalse(free.isChecked());
        click(free);
        waitFor("password-free pay on", () -> me(manager).mianMi && free.isChecked());
        click(free);
        waitFor("password-free pay off", () -> !me(manager).mianMi && !free.isChecked());
    }
}
