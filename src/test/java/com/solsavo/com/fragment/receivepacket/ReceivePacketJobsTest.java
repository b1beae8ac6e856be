/*
 * Drives the home tab on a logged-in app against the shared stub server, then checks the screen
 * and the server's store against each other. Before each test the device is put at a random spot
 * through the `amap.location` system property, and the property is cleared after. Packets are sent
 * from an `OtherDevice` on the same server a few metres from that spot. The test waits for the
 * packet's marker, taps it, opens the dialog and follows the activities that start. Receipts,
 * ledger entries and coupons are then read from `server.store()`, under its lock in the helpers at
 * the end.
 */
package com.solsavo.com.fragment.receivepacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.solsavo.com.AppTestCase;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.CardVoucherCenter.CardVoucherCenterActivity;
import com.solsavo.com.activity.my.MyRedPacket.MyRedPacketActivity;
import com.solsavo.com.activity.my.MyRedPacket.RedPacketDetailActivity;
import com.solsavo.com.activity.sendpacket.CollectionListActivity;
import com.solsavo.com.activity.sendpacket.WinNameListActivity;
import com.solsavo.com.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import stubserver.Store;

/**
 * The home tab (ReceivePacketFragment): the packets around the user, the timed and the lottery
 * packets, the seven-day gift and the VIP cards. The packets are sent beforehand by the seeded
 * merchant from another device, by a POST to the server's send path with the merchant's token.
 */
public class ReceivePacketJobsTest extends AppTestCase {

    /**
     * Unseeded, so each run draws new spots and lottery ids.
     */
    private static final Random RANDOM = new Random();
    /** Where the device is during the test: a spot of its own, so other tests' packets stay away. */
    private double lat;
    private double lng;

    @Before
    public void placeDevice() {
        // `nextDouble` is in [0, 1), so latitude falls in [23, 33) and longitude in [105, 115); a
        // draw of 0.5 gives 28.0 and 110.0.
        lat = 23 + RANDOM.nextDouble() * 10;
        lng = 105 + RANDOM.nextDouble() * 10;
        // Only the two coordinates vary; the region fields after them are the same in every test.
        System.setProperty("amap.location", lat + "," + lng + ",湖北省,武汉市,洪山区,420111,027,湖北省武汉市洪山区");
    }

    @After
    public void clearDevice() {
        // Without this the last test's spot would stay set for code that runs after the class.
        System.clearProperty("amap.location");
    }

    @Test
    public void openingAPacketNearTheUserCreditsItsShareAndShowsTheAmount() {
        OtherDevice merchant = new OtherDevice(server, OtherDevice.MERCHANT_PHONE);
        // Sends 2 shares, as the later "1/2" check expects, about 0.0001 degrees north-east of the
        // device, roughly eleven metres of latitude.
        String packetId = merchant.sendPacket("10", "2", lat + 0.0001, lng + 0.0001);
        MainActivity main = login(newPhone());
        ReceivePacketFragment home = home(main);
        // Markers are found by title, which is "location" followed by the packet id.
        Marker marker = waitForMarker(home, "location" + packetId);
        // Any positive count without a leading zero passes, so packets left by other tests nearby
        // don't break it.
        assertTrue(text(home, R.id.tv_red), text(home, R.id.tv_red).matches("[1-9]\\d*个红包"));

        Dialog dialog = tap(home, marker);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("老王餐厅"));
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("附近的朋友来领红包"));
        click(dialog.findViewById(R.id.ivOpenRP));

        RedPacketDetailActivity detail = next(main, RedPacketDetailActivity.class);
        String me = MySharedPreferences.getKeyId(main);
        // The money shown must be what the store recorded for this user and packet, and the ledger
        // entries of type "10K" for the packet must add up to exactly that.
        Store.Receipt receipt = receiptOf(packetId, me);
        assertNotNull(receipt);
        assertEquals(receipt.money, credited(me, "10K", packetId));
        waitFor("the amount received", () -> text(detail, R.id.tv_money).equals(String.valueOf(receipt.money)));
        // One of the two shares is taken, by this user.
        assertEquals("已领取1/2份", text(detail, R.id.tv_num));
        // Taken, the packet leaves the map.
        waitFor("the map without the packet", () -> marker(home, "location" + packetId) == null);
    }

    @Test
    public void aPacketTakenUpMeanwhileIsRefusedAsTheServerAnswers() {
        OtherDevice merchant = new OtherDevice(server, OtherDevice.MERCHANT_PHONE);
        String packetId = merchant.sendPacket("5", "1", lat - 0.0001, lng);
        MainActivity main = login(newPhone());
        ReceivePacketFragment home = home(main);
        Dialog dialog = tap(home, waitForMarker(home, "location" + packetId));
        // Someone else takes the only share first.
        OtherDevice other = new OtherDevice(server, newPhone());
        // The other device calls the receive path directly while the app's dialog is still open.
        // An errcode of 0 means it got the single share ("1" in `sendPacket`).
        assertEquals(0, other.post("app/receive/receiveRedpacke", "id", other.id, "tsrId", packetId,
                "receiverMerchantNo", other.id).get("errcode").getAsInt());

        click(dialog.findViewById(R.id.ivOpenRP));
        waitFor("the refusal", () -> "红包已被领完".equals(lastToast()));
        // Refused means no receipt for the app's user and no detail activity started.
        assertNull(receiptOf(packetId, MySharedPreferences.getKeyId(main)));
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aCouponPacketFromTheMapLandsInTheCouponCentre() {
        OtherDevice merchant = new OtherDevice(server, OtherDevice.MERCHANT_PHONE);
        long now = System.currentTimeMillis();
        // Zero coins in 3 shares carrying one coupon valid for seven days: 7 × 24 × 3 600 000 =
        // 604 800 000 ms after now. The long literal keeps the sum in long arithmetic.
        String packetId = merchant.sendPacket("0", "3", lat, lng + 0.0001, "serviceId", "4", "coupon",
                "[{\"discount\":\"10\",\"threshold\":\"100\",\"startTime\":\"" + now + "\",\"endTime\":\""
                        + (now + 7 * 24 * 3600_000L) + "\"}]");
        MainActivity main = login(newPhone());
        ReceivePacketFragment home = home(main);
        Dialog dialog = tap(home, waitForMarker(home, "location" + packetId));
        click(dialog.findViewById(R.id.ivOpenRP));

        RedPacketDetailActivity detail = next(main, RedPacketDetailActivity.class);
        waitFor("the coupons of the packet", () -> text(detail, R.id.coupon_size).equals("1张优惠券已存入卡劵中心"));
        String me = MySharedPreferences.getKeyId(main);
        // The loop keeps the last coupon of the user; a fresh phone is expected to have exactly
        // this one.
        Store.Coupon coupon = null;
        for (Store.Coupon c : server.store().coupons.values()) {
            if (c.userId.equals(me)) {
                coupon = c;
            }
        }
        assertNotNull(coupon);
        assertEquals(packetId, coupon.packetId);

        click(main, R.id.rb_main_my);
        // Switching to the "my" tab first is needed so the fragment tagged "my" exists with a
        // view.
        click(main.getSupportFragmentManager().findFragmentByTag("my").getView().findViewById(R.id.card_voucher_center));
        CardVoucherCenterActivity centre = next(main, CardVoucherCenterActivity.class);
        waitFor("the coupon in the centre", () -> texts(centre.getWindow().getDecorView()).contains("老王餐厅"));
        assertTrue(texts(centre.getWindow().getDecorView()).contains("满100可用"));
    }

    @Test
    public void aTimedPacketCountsDownAndIsReceivedWhenDue() throws Exception {
        MainActivity main = login(newPhone());
        ReceivePacketFragment home = home(main);
        // From 23:59 on, 12 seconds ahead could fall on the next day, so the test waits for
        // midnight to pass; 23 × 60 + 59 = 1439.
        while (minuteOfDay() >= 23 * 60 + 59) {
            Thread.sleep(5_000);
        }
        // One round from a few seconds from now, for an hour (within the day).
        Calendar start = Calendar.getInstance();
        // Twelve seconds ahead matches the countdown pattern below, which accepts 00:00:00 to
        // 00:00:12.
        start.add(Calendar.SECOND, 12);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 1);
        // If an hour later is the next day, the round ends at 23:59:59 instead; a start at
        // 23:30:10 gives an end of 23:59:59, not 00:30:10.
        if (end.get(Calendar.DAY_OF_YEAR) != start.get(Calendar.DAY_OF_YEAR)) {
            end = (Calendar) start.clone();
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
        }
        SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");
        OtherDevice merchant = new OtherDevice(server, OtherDevice.MERCHANT_PHONE);
        String packetId = merchant.sendPacket("6", "2", lat, lng, "taskName", "准点福利",
                "ymd", new SimpleDateFormat("yyyy-MM-dd").format(start.getTime()),
                "jsonstr", "[{\"startTime\":\"" + hms.format(start.getTime()) + "\",\"endTime\":\""
                        + hms.format(end.getTime()) + "\"}]", "repeatCount", "1");
        // The slot follows the start hour: 11 gives morning, 12 to 17 afternoon, 18 and later
        // evening.
        int hour = start.get(Calendar.HOUR_OF_DAY);
        int slot = hour < 12 ? R.id.ivMorning : hour < 18 ? R.id.ivAfternoon : R.id.ivEvening;
        int slotText = hour < 12 ? R.id.tvMorningCountDown : hour < 18 ? R.id.tvAfternoonCountDown : R.id.tvEveningCountDown;

        // The map's refresh loads the packets again.
        click(home.getView().findViewById(R.id.tvRefreshMap0));
        waitFor("the countdown of the slot", () -> text(home, slotText).matches("00:00:(0\\d|1[0-2])"));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.ll_red_time).getVisibility());
        assertTrue(text(home, R.id.tv_time1), text(home, R.id.tv_time1).matches("00:00:(0\\d|1[0-2])"));

        // Opening it before its time is refused by the app.
        click(home.getView().findViewById(slot));
        Dialog dialog = lastDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("准点福利"));
        click(dialog.findViewById(R.id.ivOpenRP));
        // No wait is needed here; the refusal is expected at once after the click.
        assertEquals("定时红包尚未开始请耐心等待！", lastToast());
        dialog.dismiss();

        // When the count reaches zero the packets load again, and the slot can be opened.
        while (System.currentTimeMillis() <= start.getTimeInMillis()) {
            Thread.sleep(100);
        }
        idle(5000);
        waitFor("the slot open", () -> text(home, slotText).equals("可领取"));
        click(home.getView().findViewById(slot));
        click(lastDialog().findViewById(R.id.ivOpenRP));
        String me = MySharedPreferences.getKeyId(main);
        // `lastDialog()` is read again on each poll because the amount is shown in a new dialog.
        waitFor("the amount", () -> lastDialog().findViewById(R.id.money) != null && lastDialog().isShowing());
        Store.Receipt receipt = receiptOf(packetId, me);
        assertNotNull(receipt);
        assertEquals(String.valueOf(receipt.money), ((TextView) lastDialog().findViewById(R.id.money)).getText().toString());
        assertEquals("准点福利", ((TextView) lastDialog().findViewById(R.id.type)).getText().toString());
        assertEquals(receipt.money, credited(me, "10K", packetId));
        waitFor("the slot taken", () -> text(home, slotText).equals("已领取"));
    }

    @Test
    public void theLotteryPacketCountsDownIsJoinedAndShowsTheResultAndTheWinners() throws InterruptedException {
        // A round belongs to the day of its draw, so the schedule below stays within one day: just
        // around midnight the test waits for the new day to begin.
        while (minuteOfDay() >= 23 * 60 + 57 || minuteOfDay() < 2) {
            // The clock is checked every 10 s until the time is between 00:02 and 23:56.
            Thread.sleep(10_000);
        }
        // The operator puts on a lottery of its own, its draw in two hours: not open to join yet.
        Store.Lottery lottery = new Store.Lottery();
        // A random id keeps runs apart, though two draws can still collide.
        lottery.id = "LT" + RANDOM.nextInt(1000000);
        lottery.name = "午后抽红包";
        lottery.joinMinutes = 60;
        lottery.prizes.add(new long[]{1, 66, 1});
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        // Two hours ahead, so the countdown checked below starts with 01 or 02.
        lottery.drawTime = hm.format(new Date(System.currentTimeMillis() + 2 * 3600_000L));
        synchronized (server.store()) {
            // Changed under the store's lock, as the other writes here are. It goes to the front
            // of the list.
            server.store().lotteries.add(0, lottery);
        }
        try {
            MainActivity main = login(newPhone());
            ReceivePacketFragment home = home(main);
            View award = home.getView().findViewById(R.id.ll_award_red);
            waitFor("the lottery countdown", () -> award.getVisibility() == View.VISIBLE);
            assertTrue(text(home, R.id.tv_time1_award), text(home, R.id.tv_time1_award).matches("0[12]:\\d\\d:\\d\\d"));
            click(award);
            waitFor("the refusal", () -> "抽奖尚未开始".equals(lastToast()));

            // Within the hour before the draw the packet can be joined, once.
            setDrawTime(lottery, minuteOfDay() < 23 * 60 + 29
                    ? hm.format(new Date(System.currentTimeMillis() + 30 * 60_000L)) : "23:59");
            click(home.getView().findViewById(R.id.tvRefreshMap0));
            // A countdown under an hour shows the reloaded draw time.
            waitFor("the new countdown", () -> text(home, R.id.tv_time1_award).startsWith("00:"));
            click(award);
            waitFor("joined", () -> "参与成功，请等待开奖".equals(lastToast()));
            click(award);
            waitFor("joined already", () -> "您已参与本轮抽奖，请等待开奖".equals(lastToast()));
            String me = MySharedPreferences.getKeyId(main);

            // The operator draws the round now.
            setDrawTime(lottery, hm.format(new Date(System.currentTimeMillis() - 60_000L)));
            click(home.getView().findViewById(R.id.tvMyRP));
            MyRedPacketActivity mine = next(main, MyRedPacketActivity.class);
            // The only one in, the user won the first prize.
            RecyclerView list = mine.findViewById(R.id.listView);
            waitFor("the lottery among the packets received", () -> texts(list).contains("+66金币"));
            View row = rowWith(list, "+66金币");
            assertTrue(texts(row).toString(), texts(row).contains("午后抽红包"));
            // Lottery winnings are ledger entries of type "10Z" with an empty packet id; they must
            // add up to 66.
            assertEquals(66, credited(me, "10Z", ""));
            click(row);

            CollectionListActivity result = next(mine, CollectionListActivity.class);
            waitFor("the own result", () -> text(result, R.id.tv_prize_info).equals("恭喜您已中奖"));
            assertEquals("66", text(result, R.id.tv_money));
            assertEquals("已领取1份", text(result, R.id.tv_num));
            RecyclerView claims = result.findViewById(R.id.recycler_red_pack_list);
            // The nickname the app holds after login is what the claim and winner lists must show.
            String name = MyApplication.myInfoBean.getUserInfo().getUserNickname();
            waitFor("the claim list", () -> texts(claims).contains(name));
            click(result, R.id.title_right);
            WinNameListActivity winners = next(result, WinNameListActivity.class);
            RecyclerView names = winners.findViewById(R.id.win_name_list_recycler);
            waitFor("the winners", () -> texts(names).contains(name));
            assertEquals("一等奖", text(winners, R.id.type_of_prize));
        } finally {
            synchronized (server.store()) {
                server.store().lotteries.remove(lottery);
            }
        }
    }

    /**
     * Minutes since midnight; 13:45 gives 13 × 60 + 45 = 825.
     */
    private static int minuteOfDay() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    /**
     * Written under the store's lock, the same one the helpers read under.
     */
    private static void setDrawTime(Store.Lottery lottery, String drawTime) {
        synchronized (server.store()) {
            lottery.drawTime = drawTime;
        }
    }

    @Test
    public void theSevenDayGiftSignsInOnceADayAndShowsTheDaysSigned() {
        MainActivity main = login(newPhone());
        String me = MySharedPreferences.getKeyId(main);
        ReceivePacketFragment home = home(main);
        // No click is made; opening the home tab signs the new user in for the day.
        waitFor("today's sign-in", () -> "签到成功".equals(lastToast()));
        Store.User user = server.store().user(me);
        assertEquals(1, user.signIns.size());
        // The first day's coins go to the ledger as "10E" entries with an empty packet id.
        assertEquals(5, credited(me, "10E", ""));

        // Opened again the same day, the gift shows the first day taken and signs in no more.
        lastDialog().dismiss();
        click(home.getView().findViewById(R.id.llLoginProfit));
        waitFor("the gift", () -> lastDialog().isShowing() && lastDialog().findViewById(R.id.ivFirstDay) != null
                && ((ImageView) lastDialog().findViewById(R.id.ivFirstDay)).getDrawable() != null);
        // Only the first day is marked; the second day's image is still empty.
        assertNull(((ImageView) lastDialog().findViewById(R.id.ivSecondDay)).getDrawable());
        click(lastDialog().findViewById(R.id.btConfirmReceive));
        assertEquals("新用户七日登录礼包,今日礼包已经领取哦~", lastToast());
        // Still one: the second attempt on the same day adds no sign-in.
        assertEquals(1, user.signIns.size());
    }

    @Test
    public void theVipCardsListTheVipPacketsAndOpenTheirDetail() {
        // This fixed phone is opened as a VIP for one month, unless it is one already. The errcode
        // must be 0, so the account needs enough coins.
        OtherDevice vip = new OtherDevice(server, "13900000008");
        if (!server.store().isVip(server.store().user(vip.id))) {
            assertEquals(0, vip.post("app/my/vipMember", "id", vip.id, "openTime", "1", "money", "300", "agentId", "")
                    .get("errcode").getAsInt());
        }
        String packetId = vip.sendPacket("4", "2", lat + 0.0001, lng, "content", "会员的红包");
        MainActivity main = login(newPhone());
        ReceivePacketFragment home = home(main);
        RecyclerView cards = home.getView().findViewById(R.id.rv_vip_card);
        Dialog dialog = tap(home, waitForMarker(home, "location" + packetId));
        click(dialog.findViewById(R.id.ivOpenRP));
        next(main, RedPacketDetailActivity.class);

        // Taken, the VIP packet stays on the map; tapping it shows the VIP cards.
        waitFor("the taken packet", () -> receiptOf(packetId, MySharedPreferences.getKeyId(main)) != null);
        // Gives the map time to redraw after the packet is taken, before the marker is looked up
        // again.
        idle(1000);
        Marker marker = waitForMarker(home, "location" + packetId);
        // The cards are hidden until a VIP marker is tapped.
        assertEquals(View.GONE, cards.getVisibility());
        tap(home, marker);
        assertEquals(View.VISIBLE, cards.getVisibility());
        idle(200);
        List<String> shown = texts(cards);
        assertTrue(shown.toString(), shown.contains("张姐") && shown.contains("会员的红包"));
        click(rowWith(cards, "会员的红包").findViewById(R.id.cv_vipCardItem_all));
        RedPacketDetailActivity detail = next(main, RedPacketDetailActivity.class);
        assertEquals("张姐的红包", text(detail, R.id.tv_name));
        assertEquals("会员的红包", text(detail, R.id.tv_faquan_neirong));
    }

    // ---------------------------------------------------------------- helpers

    public static ReceivePacketFragment home(MainActivity main) {
        return (ReceivePacketFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    public static String text(ReceivePacketFragment home, int id) {
        // The id must belong to a TextView in the fragment's view, or the cast fails.
        return ((android.widget.TextView) home.getView().findViewById(id)).getText().toString();
    }

    /** The list's row that shows the text. */
    public static View rowWith(RecyclerView list, String text) {
        // `getChildCount()` counts only the rows laid out now, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists all texts the rows show, to tell what was there instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    public static Marker marker(ReceivePacketFragment home, String title) {
        for (Marker m : home.mapView.getMap().getMarkers()) {
            // Hidden markers are skipped, so a taken packet's marker counts as gone once hidden.
            // The first visible one with the title wins.
            if (title.equals(m.getTitle()) && m.isVisible()) {
                return m;
            }
        }
        return null;
    }

    public static Marker waitForMarker(ReceivePacketFragment home, String title) {
        waitFor("the marker " + title, () -> marker(home, title) != null);
        return marker(home, title);
    }

    /** Taps the marker's icon on the map as a finger does; answers the dialog on screen then. */
    public static Dialog tap(ReceivePacketFragment home, Marker marker) {
        // The projection turns the marker's map position into pixels on the map view.
        Point at = home.mapView.getMap().getProjection().toScreenLocation(marker.getPosition());
        long t = SystemClock.uptimeMillis();
        // Touches 10 pixels above the projected point, so the touch lands on the icon.
        home.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y - 10, 0));
        // The UP comes 80 ms after the DOWN at the same point, which makes a short tap.
        home.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, at.x, at.y - 10, 0));
        // Lets the click handler run and show its dialog before the last dialog is taken.
        idle(200);
        return lastDialog();
    }

    /** The coins paid into the user's wallet for the packet, by the ledger's entries of the type. */
    public static long credited(String userId, String moneyType, String packetId) {
        // Adds every matching entry, so several credits for one packet add up, and no entry gives
        // 0.
        long sum = 0;
        // The ledger is iterated under the store's lock so it is not changed midway.
        synchronized (server.store()) {
            for (Store.Entry e : server.store().ledger) {
                if (e.account.equals(userId) && e.moneyType.equals(moneyType) && e.redPocketId.equals(packetId)) {
                    sum += e.amount;
                }
            }
        }
        return sum;
    }

    /**
     * Returns the first receipt of the user for the packet, or null when there is none.
     */
    public static Store.Receipt receiptOf(String packetId, String userId) {
        synchronized (server.store()) {
            for (Store.Receipt r : server.store().receipts) {
                if (r.packetId.equals(packetId) && r.userId.equals(userId)) {
                    return r;
                }
            }
        }
        return null;
    }
}
