/*
 * Tests the user's red-packet screens against the stub server, with each test starting from a
 * random device position. A seeded user on another device sends a packet a few metres from that
 * position, and receive() logs in a new user who takes the packet from the home map. The first
 * test sends one of the user's own packets by a direct POST, then checks the received and sent
 * tabs with their totals. The second test opens the received packet from the list and checks its
 * claimers, a comment, a like, the replies and the share.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import static com.solsavo.com.fragment.receivepacket.ReceivePacketJobsTest.home;
import static com.solsavo.com.fragment.receivepacket.ReceivePacketJobsTest.receiptOf;
import static com.solsavo.com.fragment.receivepacket.ReceivePacketJobsTest.rowWith;
import static com.solsavo.com.fragment.receivepacket.ReceivePacketJobsTest.tap;
import static com.solsavo.com.fragment.receivepacket.ReceivePacketJobsTest.waitForMarker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.fragment.receivepacket.OtherDevice;
import com.solsavo.com.fragment.sentredpacketfragment.SentRedPacketFragment;
import com.solsavo.com.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Random;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.Store;

/**
 * My red packets and a packet's detail. The packet received is sent beforehand by a seeded user
 * from another device (a POST to the send path with that user's token) and received on the home
 * tab's map; the user's own packet is sent by a POST with the user's own token.
 */
public class MyRedPacketJobsTest extends AppTestCase {

    /**
     * A single generator shared by all tests; placeDevice draws new coordinates from it before
     * each test.
     */
    private static final Random RANDOM = new Random();
    private double lat;
    private double lng;

    @Before
    public void placeDevice() {
        // Latitude falls in [23, 33) and longitude in [105, 115); for example, draws of 0.5 and
        // 0.2 give 28.0 and 107.0.
        lat = 23 + RANDOM.nextDouble() * 10;
        lng = 105 + RANDOM.nextDouble() * 10;
        // The property holds latitude and longitude followed by fixed address fields, all
        // comma-separated; @Before puts it in place before any test logs in.
        System.setProperty("amap.location", lat + "," + lng + ",湖北省,武汉市,洪山区,420111,027,湖北省武汉市洪山区");
    }

    @After
    public void clearDevice() {
        // Cleared after each test so no later code sees this test's position.
        System.clearProperty("amap.location");
    }

    /** Logs in, receives a packet of the other user on the map; answers the main screen. */
    private MainActivity receive(String packetId) {
        // The marker tagged "location" plus the packet id is awaited on the home tab and tapped,
        // and the open button in the returned view is clicked. Reaching the detail screen shows
        // the packet was taken.
        MainActivity main = login(newPhone());
        click(tap(home(main), waitForMarker(home(main), "location" + packetId)).findViewById(R.id.ivOpenRP));
        // Only waits for the detail screen to open; the caller gets the main screen back and goes
        // on from there.
        next(main, RedPacketDetailActivity.class);
        return main;
    }

    @Test
    public void myRedPacketsListTheReceivedAndTheSentWithTheirTotals() {
        // The sender puts 8 coins in 2 shares 0.0001 degrees of longitude east of the device,
        // which at these latitudes is roughly ten metres.
        OtherDevice zhang = new OtherDevice(server, "13900000008");
        String received = zhang.sendPacket("8", "2", lat, lng + 0.0001);
        MainActivity main = receive(received);
        String me = MySharedPreferences.getKeyId(main);
        // The server's receipt for this user and packet gives the share. This user has received
        // nothing else, so the share is also the expected received total.
        long share = receiptOf(received, me).money;
        // The user sends a packet of the five coins of the day's sign-in.
        String token = MySharedPreferences.getKEY_Token(main);
        // Errcode 0 means the server accepted the send. The content text posted here is what the
        // sent-tab row is matched by below.
        assertEquals(0, new OtherDevice(server, token, me).post("app/send/sendRedBao", "id", me, "content", "我也发一个",
                "rpTotalMoney", "5", "rpTotalCount", "5", "rpSendRange", "1", "latitude", String.valueOf(lat),
                "longitude", String.valueOf(lng), "serviceId", "1").get("errcode").getAsInt());

        click(main, R.id.rb_main_my);
        // The "my" tab's fragment is looked up by its tag, and only after the tab click.
        click(main.getSupportFragmentManager().findFragmentByTag("my").getView().findViewById(R.id.ll_hongbao));
        MyRedPacketActivity mine = next(main, MyRedPacketActivity.class);
        // The total is the share followed by the coin unit, so a share of 3 must read "3金币".
        // waitFor polls because the list loads asynchronously.
        waitFor("the received total", () -> text(mine, R.id.tvAllMoney).equals(share + "金币"));
        RecyclerView list = mine.findViewById(R.id.listView);
        // The row showing "+" plus the share must also carry the sender's name. On failure the
        // message holds every text in the list.
        assertTrue(texts(list).toString(), texts(rowWith(list, "+" + share + "金币")).contains("张姐"));

        click(mine, R.id.rbSentRedPacket);
        // The sent fragment's view may not exist right after the tab click, so the test waits
        // until sentTab finds one.
        waitFor("the sent list", () -> sentTab(mine) != null);
        View sent = sentTab(mine);
        // The sent total must equal the 5 coins posted above.
        waitFor("the sent total", () -> ((TextView) sent.findViewById(R.id.tvAllMoney)).getText().toString().equals("5金币"));
        assertTrue(texts(rowWith((RecyclerView) sent.findViewById(R.id.listView), "我也发一个")).contains("5金币"));
    }

    @Test
    public void aPacketsDetailShowsItsClaimersCommentsLikesRepliesAndShares() {
        OtherDevice zhang = new OtherDevice(server, "13900000008");
        // This time the packet lies about ten metres west and carries its own content text, which
        // the detail screen must show.
        String packetId = zhang.sendPacket("8", "2", lat, lng - 0.0001, "content", "张姐的好运");
        MainActivity main = receive(packetId);
        String me = MySharedPreferences.getKeyId(main);
        // The nickname the app cached for the logged-in user is what the claimers list must
        // contain.
        String name = MyApplication.myInfoBean.getUserInfo().getUserNickname();
        click(main, R.id.rb_main_my);
        click(main.getSupportFragmentManager().findFragmentByTag("my").getView().findViewById(R.id.ll_hongbao));
        MyRedPacketActivity mine = next(main, MyRedPacketActivity.class);
        RecyclerView list = mine.findViewById(R.id.listView);
        // Waits for the sender's row, because the list fills asynchronously.
        waitFor("the packet received", () -> texts(list).contains("张姐"));
        click(rowWith(list, "张姐"));

        RedPacketDetailActivity detail = next(mine, RedPacketDetailActivity.class);
        long share = receiptOf(packetId, me).money;
        // One of the two shares is claimed. Waiting for this line also makes sure the detail has
        // loaded before the following asserts read it.
        waitFor("the detail", () -> text(detail, R.id.tv_num).equals("已领取1/2份"));
        assertEquals("张姐的红包", text(detail, R.id.tv_name));
        assertEquals("张姐的好运", text(detail, R.id.tv_faquan_neirong));
        // The amount on the detail shows the bare share, without the coin unit.
        assertEquals(String.valueOf(share), text(detail, R.id.tv_money));

        // The claimers.
        click(detail, R.id.llReceiveRPHead);
        // The claimers screen must list this user's nickname together with the share plus unit.
        ReceiveInfoActivity claimers = next(detail, ReceiveInfoActivity.class);
        assertTrue(texts(claimers.findViewById(R.id.list)).contains(name));
        assertTrue(texts(claimers.findViewById(R.id.list)).contains(share + "金币"));

        // A comment: an empty one is not sent, a written one shows in the list.
        click(detail, R.id.tv_comment_btn);
        // This first send happens with an empty input. Only after it does the test expect the
        // input field to exist and fill it.
        click(detail, R.id.tv_comment_dialog);
        assertNotNull(detail.findViewById(R.id.ed_comment_btn));
        ((EditText) detail.findViewById(R.id.ed_comment_btn)).setText("谢谢张姐");
        click(detail, R.id.tv_comment_dialog);
        RecyclerView comments = detail.findViewById(R.id.rv_social_dynamic_comment);
        waitFor("the comment", () -> texts(comments).contains("谢谢张姐"));
        assertEquals("最新评论（1）", text(detail, R.id.tv_comment_number));
        // The comment is looked up in the server's store by target packet and author, because the
        // reply POST below needs its id. If several comments match, the last one found wins.
        Store.Comment comment = null;
        for (Store.Comment c : server.store().comments.values()) {
            if (c.targetId.equals(packetId) && c.userId.equals(me)) {
                comment = c;
            }
        }
        assertNotNull(comment);

        // A like on the packet.
        click(detail, R.id.tv_zan);
        // The store records a like under the key user|packet|packetId.
        waitFor("the like", () -> server.store().likes.contains(me + "|packet|" + packetId));
        assertEquals("1", text(detail, R.id.tv_zan));

        // Two replies (one from the sender's phone), then all of them on their own screen.
        assertEquals(0, zhang.post("app/redBaoComment/redBaoCommentOperate", "id", zhang.id, "commentId", comment.id,
                "content", "不客气", "type", "1").get("errcode").getAsInt());
        // By this point the sender has replied through a direct POST (type 1 on the comment id).
        // Clicking the comment row aims the input at that comment, so the text set next is sent as
        // a second reply.
        click(rowWith(comments, "谢谢张姐"));
        ((EditText) detail.findViewById(R.id.ed_comment_btn)).setText("下次还抢");
        click(detail, R.id.tv_comment_dialog);
        // With two replies, the comment row shows a link to see all of them.
        waitFor("the replies", () -> texts(comments).contains("查看全部2条评论"));
        click(rowWith(comments, "查看全部2条评论").findViewById(R.id.tv_comment_content_all));
        RedCommentListActivity replies = next(detail, RedCommentListActivity.class);
        // The replies screen must count 2 and list both the sender's reply and this user's reply.
        waitFor("the replies", () -> text(replies, R.id.tv_comment_size).equals("2 条回复"));
        assertTrue(texts(replies.findViewById(R.id.rv_social_dynamic_comment_child)).contains("不客气"));
        assertTrue(texts(replies.findViewById(R.id.rv_social_dynamic_comment_child)).contains("下次还抢"));

        // Sharing hands the packet's page to the share service.
        click(detail, R.id.tv_share);
        // The share button opens the choices and the next click shares to WeChat. The params last
        // handed to that platform are read back from it.
        click(detail, R.id.tv_wx_share);
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).getLastShareParams();
        assertNotNull(shared);
        // The link must end with the packet's h5 page and its id, and the shared text must end
        // with that same link.
        assertTrue(shared.getTitleUrl(), shared.getTitleUrl().endsWith("/h5/packet.html?id=" + packetId));
        assertTrue(shared.getText().endsWith(shared.getTitleUrl()));
    }

    /**
     * Returns null until a SentRedPacketFragment is attached and has a view. The first such
     * fragment found wins.
     */
    private static View sentTab(MyRedPacketActivity mine) {
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof SentRedPacketFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }
}
