package com.solsavo.com.activity.receivepacket;

import static com.solsavo.com.fragment.receivepacket.ReceivePacketJobsTest.credited;
import static com.solsavo.com.fragment.receivepacket.ReceivePacketJobsTest.home;
import static com.solsavo.com.fragment.receivepacket.ReceivePacketJobsTest.rowWith;
import static com.solsavo.com.fragment.receivepacket.ReceivePacketJobsTest.tap;
import static com.solsavo.com.fragment.receivepacket.ReceivePacketJobsTest.waitForMarker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.MyRedPacket.RedPacketDetailActivity;
import com.solsavo.com.activity.my.PersonalHomePage.PublishSocialActivity;
import com.solsavo.com.fragment.receivepacket.OtherDevice;
import com.solsavo.com.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Test;

import java.util.Random;

/**
 * Red-packet tasks, from the home tab's task button. The packet that completes the daily task is
 * sent beforehand by the seeded merchant from another device (a POST to the send path with the
 * merchant's token) and received on the map.
 */
public class NewRpTaskJobsTest extends AppTestCase {

    @After
    public void clearDevice() {
        System.clearProperty("amap.location");
    }

    private static NewRpTaskActivity openTasks(MainActivity main) {
        click(home(main).getView().findViewById(R.id.tvRedpacketTask));
        NewRpTaskActivity tasks = next(main, NewRpTaskActivity.class);
        waitFor("the task lists", () -> ((RecyclerView) tasks.findViewById(R.id.rv_newbieTasks)).getChildCount() > 0);
        return tasks;
    }

    @Test
    public void tasksOpenTheirScreensAndADoneTasksRewardIsClaimedOnce() {
        double lat = 23 + new Random().nextDouble() * 10;
        double lng = 105 + new Random().nextDouble() * 10;
        System.setProperty("amap.location", lat + "," + lng + ",湖北省,武汉市,洪山区,420111,027,湖北省武汉市洪山区");
        MainActivity main = login(newPhone());
        String me = MySharedPreferences.getKeyId(main);
        NewRpTaskActivity tasks = openTasks(main);
        assertEquals("0/3", text(tasks, R.id.tv_dailyTasksNum));
        assertEquals("0/3", text(tasks, R.id.tv_growthTasksNum));
        assertEquals("0/2", text(tasks, R.id.tv_newbieTasksNum));
        RecyclerView daily = tasks.findViewById(R.id.rv_dailyTasks);
        assertTrue(texts(tasks.findViewById(R.id.rv_growthTasks)).contains("开通会员"));
        assertTrue(texts(tasks.findViewById(R.id.rv_newbieTasks)).contains("邀请一位好友"));

        // A task not done opens its screen, or sends the user back to the map for packets.
        click(rowWith(daily, "发布一条动态").findViewById(R.id.btStatus));
        next(tasks, PublishSocialActivity.class);
        click(rowWith(daily, "领取一个红包").findViewById(R.id.btStatus));
        assertTrue(tasks.isFinishing());
        assertEquals(R.id.rb_main_home, ((RadioGroup) main.findViewById(R.id.rg_main_tab)).getCheckedRadioButtonId());

        // Done by receiving a packet, the daily task's reward is claimed once.
        OtherDevice merchant = new OtherDevice(server, OtherDevice.MERCHANT_PHONE);
        String packetId = merchant.sendPacket("4", "2", lat, lng + 0.0001);
        click(home(main).getView().findViewById(R.id.tvRefreshMap0));
        click(tap(home(main), waitForMarker(home(main), "location" + packetId)).findViewById(R.id.ivOpenRP));
        next(main, RedPacketDetailActivity.class);
        NewRpTaskActivity again = openTasks(main);
        RecyclerView daily2 = again.findViewById(R.id.rv_dailyTasks);
        assertEquals("领取", ((TextView) rowWith(daily2, "领取一个红包").findViewById(R.id.btStatus)).getText().toString());
        click(rowWith(daily2, "领取一个红包").findViewById(R.id.btStatus));
        waitFor("the reward", () -> again.popupWindow != null
                && "2".equals(((TextView) again.popupWindow.getContentView().findViewById(R.id.gold)).getText().toString()));
        assertEquals(2, credited(me, "10F", ""));
        waitFor("the task claimed", () -> text(again, R.id.tv_dailyTasksNum).equals("1/3")
                && texts(rowWith((RecyclerView) again.findViewById(R.id.rv_dailyTasks), "领取一个红包")).contains("已领取"));
        click(again.popupWindow.getContentView().findViewById(R.id.ivOpenRP));
        click(rowWith((RecyclerView) again.findViewById(R.id.rv_dailyTasks), "领取一个红包").findViewById(R.id.btStatus));
        assertEquals("奖励已领取", lastToast());
        assertEquals(2, credited(me, "10F", ""));
    }
}
