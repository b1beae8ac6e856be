/*
 * Walks the big-merchant and store back office against the server's seeded roles and stores. Each
 * test logs in as one of the two seeded phones through openRole, which reaches the role list and
 * opens the home screen class the caller expects. From there each screen is taken with next, and
 * results are handed back with returnTo. Expected figures are worked out from the server's Store
 * (balances, ledger entries, packets), so the asserts follow the data the server holds and not
 * fixed totals. List rows are read by building a row view from the adapter and collecting its
 * texts.
 */
package com.solsavo.com.activity.my.largemerchants;

import static com.solsavo.com.activity.sendpacket.SendPacketJobsTest.packet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.Recharge.RechargeActivity;
import com.solsavo.com.activity.my.Withdraw.WithdrawActivity;
import com.solsavo.com.activity.my.largemerchants.fullscreen.ChartLinesActivity;
import com.solsavo.com.activity.my.largemerchants.fullscreen.StatisticsListActivity;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsMainActivity;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsStatisticsActivity;
import com.solsavo.com.activity.my.largemerchants.moneypacket.MoneyPacketActivity;
import com.solsavo.com.activity.my.largemerchants.moneypacket.distribution.Distribution;
import com.solsavo.com.activity.my.largemerchants.redpacket.MerRedPacketRecordActivity;
import com.solsavo.com.activity.my.largemerchants.redpacket.detail.MerRedPacketDetailActivity;
import com.solsavo.com.activity.my.largemerchants.rolelist.RoleListActivity;
import com.solsavo.com.activity.my.largemerchants.store.StoreHome.StoreHomeActivity;
import com.solsavo.com.activity.my.largemerchants.store.StoreMainActivity;
import com.solsavo.com.activity.my.largemerchants.store.mytstore.StoreListActivity;
import com.solsavo.com.activity.my.largemerchants.store.mytstore.mystoredetail.StoreDetailActivity;
import com.solsavo.com.activity.sendpacket.SelectAddressActivity;
import com.solsavo.com.activity.sendpacket.normalredpacket.SendPacketActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import stubserver.Store;

/**
 * The back office of big merchants and stores, reached from the 我的 tab: roles, homes,
 * statistics and charts, wallets and distribution, stores, red-packet records, and sending from
 * the back office. The roles and stores are the operator's (data.json): 13900000001 runs R1 with
 * stores S1 and S2, 13900000002 runs store S1.
 */
public class LargeMerchantsJobsTest extends AppTestCase {

    /**
     * openRole with MERCHANT lands on MerchantsMainActivity, and with STORE on StoreHomeActivity.
     */
    private static final String MERCHANT = "13900000001";
    private static final String STORE = "13900000002";

    /** Logs in, opens the 我的 tab and its big-merchant entry, and taps the role in the given row. */
    private static <T extends Activity> T openRole(String phone, Class<T> home) {
        MainActivity main = login(phone);
        click(main, R.id.rb_main_my);
        View entry = main.findViewById(R.id.lllargemerc);
        waitFor("the big-merchant entry", () -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        RoleListActivity roles = next(main, RoleListActivity.class);
        // Always taps row 0 after waiting for at least one row, so the class given has to be the
        // screen that row opens.
        tap(rows(roles, R.id.list_qianbao, 1), 0);
        return next(roles, home);
    }

    /** The list, once it shows at least n rows. */
    private static ListView rows(Activity activity, int id, int n) {
        ListView list = activity.findViewById(id);
        // Waits for an adapter with at least n rows, so callers may then read rows 0 to n−1.
        waitFor("rows of " + activity.getClass().getSimpleName(),
                () -> list.getAdapter() != null && list.getAdapter().getCount() >= n);
        return list;
    }

    private static List<String> row(ListView list, int i) {
        // Builds row i afresh from the adapter with no view to reuse, so the texts match the
        // adapter's current data.
        return texts(list.getAdapter().getView(i, null, list));
    }

    private static void tap(ListView list, int i) {
        // The item click carries position i and id 0; the idle afterwards lets the click's work
        // run before the caller looks for the next screen or for changed text.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
        idle(1100);
    }

    private static int points(Activity activity) {
        LineChart chart = activity.findViewById(R.id.lineChart);
        // Counts the entries of the chart's first data set, e.g. 7 in the day view and 6 in the
        // month view.
        return chart.getData().getDataSetByIndex(0).getValues().size();
    }

    /** Taps the chart where the point with the given x stands (the x axis runs from 0 to 7). */
    private static void tapChart(Activity activity, float x) {
        LineChart chart = activity.findViewById(R.id.lineChart);
        // Maps x on the 0 to 7 axis onto the width between the chart's paddings: on a 700-pixel
        // chart with no padding, x 5 lands at 500.
        float px = chart.getPaddingLeft() + x / 7 * (chart.getWidth() - chart.getPaddingLeft() - chart.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // A down and, 50 ms later, an up at the same spot at half the height make a tap the chart
        // can turn into a point selection.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, chart.getHeight() / 2f, 0));
        idle(100);
    }

    private static View popupView(int id) {
        // Reads from the app's latest popup window, so it only finds the menu right after the tap
        // that opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnTo(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        // Robolectric's receiveResult matches the finished screen's intent to the request that
        // started it and delivers the result code and data to the starter.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle(100);
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // When text is given, the match is cast to TextView and compared by prefix, so type must
        // then be a kind of TextView; with null text any view of the type matches. The search is
        // depth-first, and the first match in child order wins.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().startsWith(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fills the broadcast-packet form: text, amount, count, a picture from the gallery, the county range. */
    private static void fillPacket(SendPacketActivity send, String content, String amount) throws Exception {
        // A 64×48 picture is written to DCIM and handed to the gallery helper, so the picker shows
        // exactly one cell, which the wait below relies on.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, "shop.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        gallery(file.getAbsolutePath());

        type(send, R.id.etShareContent, content);
        type(send, R.id.etRedPacketTotalAmount, amount);
        type(send, R.id.etRedPacketNum, "5");
        BGASortableNinePhotoLayout grid = send.findViewById(R.id.snpl_moment_add_photos);
        // The last cell of the nine-photo grid is the add button; it opens a popup whose album
        // entry starts the picker.
        click(grid.getChildAt(grid.getChildCount() - 1));
        click(popupView(R.id.tv_choose_from_alblum));
        BGAPhotoPickerActivity picker = next(send, BGAPhotoPickerActivity.class);
        GridView cells = find(picker.getWindow().getDecorView(), GridView.class, null);
        waitFor("the gallery", () -> cells.getAdapter().getCount() == 1);
        cells.performItemClick(cells.getAdapter().getView(0, null, cells), 0, 0);
        // The done button is found in the picker's view tree by its text prefix 完成.
        click(find(picker.getWindow().getDecorView(), TextView.class, "完成"));
        returnTo(send, picker);
        click(send, R.id.rlSendRange);
        SelectAddressActivity select = next(send, SelectAddressActivity.class);
        // The county range is chosen; the store test later reads it back as rpSendRange "2".
        click(select, R.id.rbCounty);
        click(select, R.id.btConfirm);
        returnTo(send, select);
    }

    @Test
    public void roleListOpensTheMerchantAndTheStoreHomeWithTheirFigures() {
        MerchantsMainActivity merchant = openRole(MERCHANT, MerchantsMainActivity.class);
        assertEquals("老王餐饮集团", text(merchant, R.id.title));
        // store_nums shows 2 for the merchant, one per store.
        waitFor("the merchant's figures", () -> text(merchant, R.id.store_nums).equals("2"));
        waitFor("the merchant's chart of the last 7 days", () -> points(merchant) == 7);
        Store st = server.store();
        // The merchant's packet total adds the role's own packets to both stores' and shows two
        // decimals, e.g. 150 coins gives "150.00".
        assertEquals(String.format("%.2f", (double) sent(st, "role:R1", "shop:S1", "shop:S2")),
                text(merchant, R.id.red_packet_sums));

        StoreHomeActivity store = openRole(STORE, StoreHomeActivity.class);
        assertEquals("老王餐厅科技园店", text(store, R.id.title));
        // On the store home the same field holds the store wallet's balance, and its packet total
        // is a plain integer without decimals.
        waitFor("the store's wallet", () -> text(store, R.id.store_nums).equals(String.valueOf(st.balance("shop:S1"))));
        waitFor("the store's chart", () -> points(store) == 7);
        assertEquals(String.valueOf(sent(st, "shop:S1")), text(store, R.id.red_packet_sums));
    }

    /** Coins sent in packets from these wallets, as the server holds them. */
    private static long sent(Store st, String... accounts) {
        // Adds each packet's totalMoney once per matching account, so naming an account twice
        // counts its packets twice; with no accounts the sum is 0.
        long sum = 0;
        for (Store.Packet p : st.packets.values()) {
            for (String a : accounts) {
                sum += a.equals(p.account) ? p.totalMoney : 0;
            }
        }
        return sum;
    }

    @Test
    public void merchantStatisticsShowTotalsTablesAndCharts() {
        MerchantsMainActivity merchant = openRole(MERCHANT, MerchantsMainActivity.class);
        click(merchant, R.id.merchant_tj_ll);
        MerchantsStatisticsActivity stats = next(merchant, MerchantsStatisticsActivity.class);
        ListView table = rows(stats, R.id.list, 7);
        // The seven-row table ends with today, whose first column is formatted yyyyMMdd.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), row(table, 6).get(0));
        long allocated = 0;
        for (Store.Entry e : server.store().ledger) {
            // Only the role's ledger entries of type "10L" are summed; the stats screen shows the
            // sum as a plain number.
            allocated += e.account.equals("role:R1") && e.moneyType.equals("10L") ? e.amount : 0;
        }
        String shown = String.valueOf(allocated);
        waitFor("the totals", () -> text(stats, R.id.pay_monet3).equals(shown));
        assertEquals(String.valueOf(sent(server.store(), "role:R1", "shop:S1", "shop:S2")), text(stats, R.id.fhbzzc));

        // The months: six points; a tap on this month's point narrows the table to its days.
        click(stats, R.id.radioButton2);
        waitFor("the chart of six months", () -> points(stats) == 6);
        // Point 5 is the sixth and last one of the month view, this month; the table then holds
        // one row per day so far, e.g. 14 rows on the 14th.
        tapChart(stats, 5);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        waitFor("the days of this month", () -> table.getAdapter().getCount() == today);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()) + "数据", text(stats, R.id.data_title));

        click(stats, R.id.ll2);
        // ll2 switches the data type to receivers, and the full-screen chart keeps that type as
        // its title along with the six-month view.
        assertEquals("领取人数", text(stats, R.id.datatype));
        click(stats, R.id.table_all_srceen);
        ChartLinesActivity chart = next(stats, ChartLinesActivity.class);
        waitFor("the full-screen chart", () -> points(chart) == 6);
        assertEquals("领取人数", text(chart, R.id.data_title));
        click(chart, R.id.radioButton3);
        // radioButton3 is the year view, with three points.
        waitFor("the chart of three years", () -> points(chart) == 3);

        click(stats, R.id.data_all_srceen);
        StatisticsListActivity list = next(stats, StatisticsListActivity.class);
        // The full-screen list shows seven rows.
        assertEquals(7, rows(list, R.id.list, 7).getAdapter().getCount());
    }

    @Test
    public void merchantDistributesCoinsToAStoreAndOpensTheWalletScreens() {
        MerchantsMainActivity merchant = openRole(MERCHANT, MerchantsMainActivity.class);
        Store st = server.store();
        // Both balances are read before any step, so every later figure is checked as a difference
        // from them.
        long role = st.balance("role:R1");
        long shop = st.balance("shop:S2");
        click(merchant, R.id.my_packet_ll);
        MoneyPacketActivity wallet = next(merchant, MoneyPacketActivity.class);
        waitFor("the balance", () -> text(wallet, R.id.tvGoldCoins).equals(String.valueOf(role)));

        click(wallet, R.id.btnfp);
        Distribution fp = next(wallet, Distribution.class);
        assertEquals("老王餐饮集团", text(fp, R.id.mer_name));
        // The checks run in order: no amount, then no store, then too many coins, each one a toast
        // without a transfer.
        click(fp, R.id.btPay);
        assertEquals("请输入金币数", lastToast());
        type(fp, R.id.money_edit, "100");
        click(fp, R.id.btPay);
        assertEquals("请选择门店", lastToast());
        click(fp, R.id.store_ll);
        StoreListActivity picker = next(fp, StoreListActivity.class);
        // Row 1 of the store picker is 老王餐厅蛇口店, whose wallet shop:S2 receives the coins.
        tap(rows(picker, R.id.list_qianbao, 2), 1);
        returnTo(fp, picker);
        assertEquals("老王餐厅蛇口店", text(fp, R.id.tore_name));
        // One coin more than the role holds is refused.
        type(fp, R.id.money_edit, String.valueOf(role + 1));
        click(fp, R.id.btPay);
        assertEquals("可用金币数不足", lastToast());
        type(fp, R.id.money_edit, "100");
        click(fp, R.id.btPay);
        Activity done = next(fp, com.solsavo.com.activity.my.largemerchants.FpSuccessActivity.class);
        assertEquals("100", text(done, R.id.je));
        assertEquals("老王餐厅蛇口店", text(done, R.id.store_name));
        // The transfer moves exactly 100 coins from role:R1 to shop:S2.
        assertEquals(role - 100, st.balance("role:R1"));
        assertEquals(shop + 100, st.balance("shop:S2"));

        click(merchant, R.id.my_packet_ll);
        MoneyPacketActivity again = next(merchant, MoneyPacketActivity.class);
        ListView records = rows(again, R.id.list_qianbao, 1);
        assertEquals(String.valueOf(role - 100), text(again, R.id.tvGoldCoins));
        // The wallet's newest record names the store with the 分配 suffix and shows -100金币 as its
        // third text.
        assertEquals("老王餐厅蛇口店-分配", row(records, 0).get(0));
        assertEquals("-100金币", row(records, 0).get(2));

        click(again, R.id.btnTopUp);
        RechargeActivity recharge = next(again, RechargeActivity.class);
        // The recharge screen gets the role id in its roleId extra.
        assertEquals("R1", recharge.getIntent().getStringExtra("roleId"));
        waitFor("the wallet's coins", () -> text(recharge, R.id.tv_current_price).equals(String.valueOf(role - 100)));
        click(again, R.id.btnWithdrawal);
        WithdrawActivity withdraw = next(again, WithdrawActivity.class);
        // The withdrawal screen shows the wallet's coins over ten with two decimals, e.g. 4900
        // coins left after the transfer give 490.00.
        assertEquals(String.format("可提现金额：%.2f", (role - 100) / 10.0), text(withdraw, R.id.tvCanWithdraw));
    }

    @Test
    public void storesListDetailAndStatisticsForTheMerchantAndTheStore() {
        MerchantsMainActivity merchant = openRole(MERCHANT, MerchantsMainActivity.class);
        click(merchant, R.id.mystore_ll);
        StoreListActivity stores = next(merchant, StoreListActivity.class);
        ListView list = rows(stores, R.id.list_qianbao, 2);
        assertEquals("老王餐厅科技园店", row(list, 0).get(0));
        // Row texts run name first, then address.
        assertEquals("深圳市南山区蛇口港湾大道2号", row(list, 1).get(1));
        tap(list, 1);
        StoreDetailActivity detail = next(stores, StoreDetailActivity.class);
        waitFor("the store's detail", () -> text(detail, R.id.name).equals("老王餐厅蛇口店"));
        assertEquals("3公里", text(detail, R.id.range));
        assertEquals("0755-00000002", text(detail, R.id.tel));
        assertEquals("赵店长", text(detail, R.id.linkman));

        // The merchant's store statistics: all stores first, then one picked in the drawer.
        click(merchant, R.id.store_tj_ll);
        StoreMainActivity statistics = next(merchant, StoreMainActivity.class);
        // The drawer lists 所有门店 first and then the stores, so row 1 is the first store, 科技园店.
        ListView drawer = rows(statistics, R.id.list_qianbao, 3);
        assertEquals("所有门店", row(drawer, 0).get(0));
        waitFor("the stores' table", () -> ((ListView) statistics.findViewById(R.id.list)).getAdapter() != null);
        click(statistics, R.id.change_store);
        tap(drawer, 1);
        assertEquals("老王餐厅科技园店", text(statistics, R.id.shop_name));
        String sentByS1 = String.valueOf(sent(server.store(), "shop:S1"));
        // Once that store is picked, the totals are those of shop:S1's packets alone.
        waitFor("the store's totals", () -> text(statistics, R.id.red_packet_sums).equals(sentByS1));

        // The store's own back office: its statistics and its detail.
        StoreHomeActivity home = openRole(STORE, StoreHomeActivity.class);
        click(home, R.id.store_tj_ll);
        StoreMainActivity own = next(home, StoreMainActivity.class);
        assertEquals("老王餐厅科技园店", text(own, R.id.shop_name));
        // The store's own statistics open on itself, with the same totals.
        waitFor("the store's totals", () -> text(own, R.id.red_packet_sums).equals(sentByS1));
        click(own, R.id.ll3);
        ListView table = rows(own, R.id.list, 7);
        assertEquals(7, table.getAdapter().getCount());
        click(own, R.id.table_all_srceen);
        ChartLinesActivity chart = next(own, ChartLinesActivity.class);
        // The day view here has seven points, against six in the month view.
        waitFor("the store's full-screen chart", () -> points(chart) == 7);
        assertEquals("领取人数", text(chart, R.id.data_title));
        click(home, R.id.mystore_ll);
        StoreDetailActivity mine = next(home, StoreDetailActivity.class);
        // My store on the store home opens the store's own detail, showing the manager's phone.
        waitFor("the store's detail", () -> text(mine, R.id.phone).equals("13900000002"));
    }

    /** Sets a time of the timed-packet form through its time picker. */
    private static void pickTime(Activity send, int id, int hour, int minute) {
        click(send, id);
        TimePickerDialog picker = (TimePickerDialog) lastDialog();
        // Sets the picker's time directly and confirms it with the positive button, as a user's OK
        // would.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Answers 确定 to the confirmation the record list asks. */
    private static void confirm() {
        ((AlertDialog) lastDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirmed action start before the caller waits on the list.
        idle(100);
    }

    private static View firstRecord(ListView list) {
        // getView with no view to reuse builds a fresh row on each call, so waits that call it
        // again see the adapter's updated data, and clicks on its children reach the listeners the
        // adapter set.
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void timedPacketRecordIsPausedResumedShownAndDeleted() throws Exception {
        MerchantsMainActivity merchant = openRole(MERCHANT, MerchantsMainActivity.class);
        click(merchant, R.id.send_red_ll);
        click(popupView(R.id.boardcast_red));
        SendPacketActivity send = next(merchant, SendPacketActivity.class);
        Store st = server.store();
        long role = st.balance("role:R1");
        fillPacket(send, "全天红包", "20");
        // The checkbox makes the packet a timed task, which the name field then names.
        click(send, R.id.checkbox);
        type(send, R.id.activity_name, "两天全天红包");
        click(send, R.id.re_days_ll);
        // Item 1 of the days list, with the 20-coin amount, makes 40 coins leave the role and two
        // rounds of 20 appear in the detail.
        shadowOf((AlertDialog) lastDialog()).clickOnItem(1);
        pickTime(send, R.id.startTime, 0, 0);
        // A start of 00:00 and an end of 23:59 cover the whole day, so the task counts as started
        // today.
        pickTime(send, R.id.end, 23, 59);
        click(send, R.id.btPay);
        waitFor("the timed packet to be sent", send::isFinishing);
        assertEquals(role - 40, st.balance("role:R1"));

        click(merchant, R.id.red_packet_record_ll);
        MerRedPacketRecordActivity records = next(merchant, MerRedPacketRecordActivity.class);
        ListView list = rows(records, R.id.list_qianbao, 1);
        List<String> shown = texts(firstRecord(list));
        assertEquals(shown.toString(), "两天全天红包", shown.get(0));
        assertTrue(shown.toString(), shown.contains("(已开始)") && shown.contains("今天"));

        // Each tap on the status image asks for confirmation; the first one pauses the task and
        // the second resumes it.
        click(firstRecord(list).findViewById(R.id.status_img));
        confirm();
        waitFor("the task to pause", () -> texts(firstRecord(list)).contains("(已暂停)"));
        click(firstRecord(list).findViewById(R.id.status_img));
        confirm();
        waitFor("the task to go on", () -> texts(firstRecord(list)).contains("(已开始)"));

        // Clicking the row's swipe layout opens the task's detail.
        firstRecord(list).findViewById(R.id.swipelayout).performClick();
        MerRedPacketDetailActivity detail = next(records, MerRedPacketDetailActivity.class);
        ListView rounds = rows(detail, R.id.list_qianbao, 2);
        assertEquals(2, rounds.getAdapter().getCount());
        assertTrue(row(rounds, 1).contains("20金币"));

        click(firstRecord(list).findViewById(R.id.tv_delete1));
        confirm();
        View none = records.findViewById(R.id.swipe_refresh_layout2);
        // After the delete, either the empty view shows or the first row is another task.
        waitFor("the task to go", () -> none.getVisibility() == View.VISIBLE
                || !texts(firstRecord(list)).contains("两天全天红包"));
        // The role's balance is back to its value before sending, so the 40 coins are returned.
        assertEquals(role, st.balance("role:R1"));

        // Pulled again with the network lost: the spinner stops.
        SwipeRefreshLayout spinner = records.findViewById(R.id.swipe_refresh_layout);
        // onRefresh is called directly while the server is down, and all the test needs is for the
        // spinner to stop after the failure.
        serverDown(() -> {
            records.onRefresh();
            waitFor("the failed refresh", () -> !spinner.isRefreshing());
        });
    }

    @Test
    public void storeSendsFromItsBackOfficeAndPaysFromTheStoreWallet() throws Exception {
        StoreHomeActivity home = openRole(STORE, StoreHomeActivity.class);
        click(home, R.id.send_red_ll);
        click(popupView(R.id.boardcast_red));
        SendPacketActivity send = next(home, SendPacketActivity.class);
        Store st = server.store();
        long shop = st.balance("shop:S1");
        // The manager's own user id and balance, kept to show that the store's packets leave them
        // alone.
        String own = st.userByPhone(STORE).id;
        long mine = st.balance(own);

        // More than the store's wallet holds: refused, whatever the manager's own coins.
        fillPacket(send, "科技园店开业", String.valueOf(shop + 5));
        // shop + 5 is more than the store wallet holds, so the dialog with 您的账户余额不足 appears
        // whatever the manager's own coins.
        click(send, R.id.btPay);
        waitFor("the refusal", () -> lastDialog() != null && lastDialog().isShowing()
                && texts(lastDialog().getWindow().getDecorView()).contains("您的账户余额不足"));
        lastDialog().dismiss();

        // Only the amount changes; the text, count, picture and range stay from the first fill.
        type(send, R.id.etRedPacketTotalAmount, "50");
        click(send, R.id.btPay);
        waitFor("the packet to be sent", send::isFinishing);
        assertEquals(shop - 50, st.balance("shop:S1"));
        assertEquals(mine, st.balance(own));
        // The county range picked in fillPacket is stored as rpSendRange "2".
        assertEquals("2", packet("科技园店开业").rpSendRange);

        click(home, R.id.red_packet_record_ll);
        MerRedPacketRecordActivity records = next(home, MerRedPacketRecordActivity.class);
        // The store's packet appears under radioButton2 of the record list.
        click(records, R.id.radioButton2);
        ListView list = rows(records, R.id.list_qianbao, 1);
        assertEquals("科技园店开业", row(list, 0).get(0));
        list.getAdapter().getView(0, null, list).findViewById(R.id.swipelayout).performClick();
        MerRedPacketDetailActivity detail = next(records, MerRedPacketDetailActivity.class);
        List<String> shown = row(rows(detail, R.id.list_qianbao, 1), 0);
        // 50金币 is the total, and 0/5 shows that none of the five packets has been taken.
        assertTrue(shown.toString(), shown.contains("50金币") && shown.contains("0/5"));

        // The store's wallet hands its balance on to the withdraw screen.
        click(home, R.id.my_packet_ll);
        MoneyPacketActivity wallet = next(home, MoneyPacketActivity.class);
        // The store wallet shows its coins with the 金币 suffix, unlike the merchant wallet's plain
        // number.
        waitFor("the store's coins", () -> text(wallet, R.id.tvGoldCoins).equals((shop - 50) + "金币"));
        click(wallet, R.id.btnWithdrawal);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        assertEquals(String.format("可提现金额：%.2f", (shop - 50) / 10.0), text(withdraw, R.id.tvCanWithdraw));

        // Coins a packet left over come back to the store's wallet, listed as coming in.
        st.credit("shop:S1", 20, "10J");
        // The 20-coin credit of type "10J" goes straight to shop:S1 on the server, and the wallet
        // is reopened so its list loads after it.
        click(home, R.id.my_packet_ll);
        MoneyPacketActivity again = next(home, MoneyPacketActivity.class);
        List<String> refund = row(rows(again, R.id.list_qianbao, 1), 0);
        assertEquals("退款", refund.get(0));
        // The newest row reads 退款 with +20金币.
        assertEquals("+20金币", refund.get(2));
    }
}
