package com.solsavo.com.activity.my.moneyrecord;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.WalletTestCase;
import com.solsavo.com.utils.MySharedPreferences;

import org.junit.Test;

public class WalletJobsTest extends WalletTestCase {

    /** Job 1: the balance and the records, 30 a page, the next page on pulling up. */
    @Test
    public void theWalletShowsTheBalanceAndPagesThroughTheRecords() {
        MainActivity main = login(newPhone());
        String id = MySharedPreferences.getKeyId(main);
        // 31 top-ups the operator made in the back office
        synchronized (server.store()) {
            for (int i = 0; i < 31; i++) {
                server.store().credit(id, 10, "10H").remarks = "后台充值";
            }
        }
        MyRedMoneyActivity wallet = openWallet(main);
        assertEquals(String.valueOf(balance(id)), text(wallet, R.id.tvGoldCoins));
        ListView list = wallet.findViewById(R.id.list_qianbao);
        assertEquals(30, list.getAdapter().getCount());
        assertEquals("+10 金币", text(list.getAdapter().getView(0, null, list), R.id.receivemonet));

        ((SmartRefreshLayout) wallet.findViewById(R.id.swipe_refresh_layout)).autoLoadMore();
        int records = records(id);
        waitFor("the second page", () -> list.getAdapter().getCount() == records);
    }

    /**
     * Job 3: 收款 shows the receive code of the user or, for a merchant, of the shop: the server's
     * code, drawn as a QR picture; a user who is no merchant is told to become one.
     */
    @Test
    public void theReceiveCodeIsTheUsersOrTheMerchants() throws Exception {
        MainActivity main = login("13900000001");
        String id = MySharedPreferences.getKeyId(main);
        MyRedMoneyActivity wallet = openWallet(main);
        String userCode = decodeQr(receiveCode(wallet, R.id.tv_user));
        assertEquals("1", Uri.parse(userCode).getQueryParameter("type"));
        assertEquals(id, Uri.parse(userCode).getQueryParameter("id"));
        String shopCode = decodeQr(receiveCode(wallet, R.id.tv_merchant));
        assertEquals("2", Uri.parse(shopCode).getQueryParameter("type"));
        assertEquals(id, Uri.parse(shopCode).getQueryParameter("id"));

        MyRedMoneyActivity other = openWallet(login(newPhone()));
        click(other, R.id.receivables);
        click(other, R.id.tv_merchant);
        waitFor("the refusal", () -> "请先入驻成为商家".equals(lastToast()));
    }
}
