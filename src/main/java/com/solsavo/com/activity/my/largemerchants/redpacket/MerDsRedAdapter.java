/*
 * List adapter for red packet task records that also handles each row's actions. Each row shows
 * the task name, a status word and icon, and the date. Dates that fall yesterday, today or
 * tomorrow are shown as a coloured day word. When type is not "1", each row also shows its current
 * send window and its next or last window. Rows swipe to reveal a delete action, and the status
 * icon can pause or start a task. Both actions confirm in a dialog before calling
 * MerRedPacketRecordPresenter. All swipe layouts are tracked so that starting one swipe closes the
 * others.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.largemerchants.redpacket.detail.MerRedPacketDetailActivity;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.view.SwipeLinearLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MerDsRedAdapter  extends BaseAdapter implements SwipeLinearLayout.OnSwipeListener {
    /**
     * The constructor replaces this with the caller's list reference, so the caller's later edits
     * show after a data-set-changed notice.
     */
    private List<MerRedPacketRecordBean> list = new ArrayList<MerRedPacketRecordBean>();
    LayoutInflater localinflater;
    private Context context;
    /**
     * "1" locks swiping, hides both time blocks and shows the icon only for finished tasks. Any
     * other value shows the full layout.
     */
    private  String type ="0";
    MerRedPacketRecordPresenter merRedPacketRecordPresenter;
    /**
     * Filled by getView, which adds the row's swipe layout on every bind, recycled rows included.
     * A layout can therefore appear more than once.
     */
    List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();
    public MerDsRedAdapter(Context context, List<MerRedPacketRecordBean> listT,String type,MerRedPacketRecordPresenter merRedPacketRecordPresenter) {
        this.type = type;
        this.context = context;
        this.merRedPacketRecordPresenter = merRedPacketRecordPresenter;
        this.list = listT;
        localinflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MerRedPacketRecordBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // On first inflation the time view's original colours are stored as the tag. A recycled
        // row can then restore them at the colour reset below before a day-word colour is applied.
        if (convertView == null) {
            convertView = localinflater.inflate(R.layout.ds_redpacket_item_layout, null);
            convertView.setTag(((TextView) convertView.findViewById(R.id.ds_red_packet_time)).getTextColors());
        }
        TextView ds_red_packet_name = convertView.findViewById(R.id.ds_red_packet_name);
        TextView ds_red_packet_status = convertView.findViewById(R.id.ds_red_packet_status);
        TextView ds_red_packet_time = convertView.findViewById(R.id.ds_red_packet_time);

        TextView next = convertView.findViewById(R.id.next);
        LinearLayout ll1 = convertView.findViewById(R.id.nowtime_ll);
        LinearLayout ll2 = convertView.findViewById(R.id.nexttime_ll);
        TextView ds_red_packet_money = convertView.findViewById(R.id.ds_red_packet_money);
        TextView send_time = convertView.findViewById(R.id.send_time);
        TextView ds_red_packet_nums = convertView.findViewById(R.id.ds_red_packet_nums);

        final ImageView img = convertView.findViewById(R.id.status_img);
        final SwipeLinearLayout  swipeLinearLayout = convertView.findViewById(R.id.sll1);
        swipeLinearLayouts.add(swipeLinearLayout);
        final TextView textView = convertView.findViewById(R.id.tv_delete1);
        RelativeLayout  relativeLayout = convertView.findViewById(R.id.swipelayout);
        // The item is captured for the click handlers below, while the row click instead reads
        // getItem(position) at click time.
        final MerRedPacketRecordBean item = list.get(position);

        // Swiping is only ever turned off. Since type is set once in the constructor, every row of
        // one adapter gets the same setting.
        if (type.equals("1")){
            swipeLinearLayout.setIsScroll(false);
        }
        // The delete text opens the confirm dialog and closes this row's swipe with the same
        // scrollAuto(1) call that onDirectionJudged applies to other rows.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(item.getId());
                swipeLinearLayout.scrollAuto(1);
            }
        });

        // Every row reports to this adapter's onDirectionJudged, which closes the other open rows.
        swipeLinearLayout.setOnSwipeListener(this::onDirectionJudged);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MerRedPacketDetailActivity.class);
                intent.putExtra("id",getItem(position).getId());
                intent.putExtra("type",merRedPacketRecordPresenter.getType());

                context.startActivity(intent);
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "1" or "3" opens the start/pause dialog. Taps on status "0" or "2"
                // do nothing.
                if (item.getStatus().equals("3") || item.getStatus().equals("1")) {
                    showDialog(item.getId(),item.getStatus());
                }
            }
        });
        ds_red_packet_name.setText(item.getTaskName());

        // Status codes here are 0 finished, 1 started, 2 not started and 3 paused. Any other code
        // keeps this default word.
        String statusmoney = "未开始";
        if (item.getStatus().equals("0")) {
            statusmoney = "已完成";
            img.setImageResource(R.mipmap.icon_done);
        } else if (item.getStatus().equals("1")) {
            statusmoney = "已开始";
            send_time.setText("正在发放");
            img.setImageResource(R.mipmap.icon_start);
        } else if (item.getStatus().equals("2")) {
            statusmoney = "未开始";
            img.setImageResource(R.mipmap.icon_unstart);
        }else if (item.getStatus().equals("3")){
            statusmoney = "已暂停";
            img.setImageResource(R.mipmap.icon_stop);
        }
        ds_red_packet_status.setText("(" + statusmoney + ")");
        // The raw date and its original colour are set first. They are replaced below only when
        // the date is within one day of now.
        ds_red_packet_time.setText(item.getDate());
        ds_red_packet_time.setTextColor((ColorStateList) convertView.getTag());
        // Both dates are parsed with "yyyy-MM-dd". A ParseException leaves the raw date in its
        // original colour.
        String nowDate = DateUtil.getNowTime();
        String date = item.getDate();
        try {
            long  nowDate1  = DateUtil.dateToLong(DateUtil.stringToDate(nowDate,"yyyy-MM-dd"));
            long  date1  = DateUtil.dateToLong(DateUtil.stringToDate(date,"yyyy-MM-dd"));
            // isYestoday(date1, nowDate1) is true when now is one day after the item's date. For
            // example, item day 45 with today day 46 gives "yesterday". isTomorrow covers item day
            // 47 with today day 46.
            if (isYestoday(date1,nowDate1)){
                ds_red_packet_time.setText("昨天");
                ds_red_packet_time.setTextColor(context.getResources().getColor(R.color.ds_red_packet_list_nexyday));
            }else if (sameDay(date1,nowDate1)){
                ds_red_packet_time.setText("今天");
                ds_red_packet_time.setTextColor(context.getResources().getColor(R.color.ds_red_packet_list_today));
            }else if (isTomorrow(date1,nowDate1)){
                ds_red_packet_time.setText("明天");
                ds_red_packet_time.setTextColor(context.getResources().getColor(R.color.ds_red_packet_list_tomorry));

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (type.equals("1")){
            // INVISIBLE keeps the space of both time blocks, so rows stay the same height.
            ll1.setVisibility(View.INVISIBLE);
            ll2.setVisibility(View.INVISIBLE);
            if (item.getStatus().equals("0")){
                img.setVisibility(View.VISIBLE);
            }else{
                img.setVisibility(View.GONE);
            }
        }else{
            img.setVisibility(View.VISIBLE);
            List<NowTimeBean> alltime = item.getTimeList();
            String mytime ="";
            for (int i= 0;i<alltime.size();i++){
                NowTimeBean item2 = alltime.get(i);
                if (i==0){
                    mytime = item2.getCurrentStartTime()+"-"+item2.getCurrentEndTime();
                }else{
                    mytime = mytime +","+item2.getCurrentStartTime()+" - "+item2.getCurrentEndTime();
                }
            }
            // The row shows only the item's current window. For example, a start of 09:00 and an
            // end of 10:00 give "09:00-10:00".
            mytime = item.getCurrentStartTime()+"-"+item.getCurrentEndTime();
            ds_red_packet_money.setText(mytime);
            // The window and its label are hidden only when both ends are empty. If one end is
            // empty the text shows a half window such as "09:00-".
            if (TextUtils.isEmpty(item.getCurrentStartTime()) && TextUtils.isEmpty(item.getCurrentEndTime())){
                ds_red_packet_money.setVisibility(View.GONE);
                send_time.setVisibility(View.GONE);

            }else{
                ds_red_packet_money.setVisibility(View.VISIBLE);
                send_time.setVisibility(View.VISIBLE);
            }
            // equals is called on both next times, so they must be non-null. If either is empty,
            // the last window is shown instead.
            if (item.getNextEndTime().equals("")|| item.getNextStartTime().equals("")){
                next.setText("最后发放时间：");
                ds_red_packet_nums.setText(item.getLastStartTime()+" - "+item.getLastEndTime());
                // If the last window is also incomplete, the label goes back to "next send time"
                // with an empty value.
                if (TextUtils.isEmpty(item.getLastStartTime()) || TextUtils.isEmpty(item.getLastEndTime())){
                    next.setText("下次发放时间");
                    ds_red_packet_nums.setText("");
                }
                // A started task with no next window loses its icon, so it cannot be paused from
                // this row.
                if (item.getStatus().equals("1")){
                    img.setVisibility(View.GONE);
                }
            }else{
                next.setText("下次发放时间：");
                ds_red_packet_nums.setText(item.getNextStartTime()+" - "+item.getNextEndTime());
            }
        }

        return convertView;
    }

    @Override
    public void onDirectionJudged(SwipeLinearLayout thisSll, boolean isHorizontal) {
        // A vertical move closes every tracked row. A horizontal move closes all but the row being
        // swiped, so at most that one stays open.
        if(!isHorizontal) {
            // 竖直方向倒向各个状态
            for (SwipeLinearLayout sll : swipeLinearLayouts) {
                if (sll != null) {
                    sll.scrollAuto(1);
                }
            }
        }else{
            // 水平方向倒向除了当前sll的其他各个状态
            for (SwipeLinearLayout sll : swipeLinearLayouts) {
                if (sll != null && !sll.equals(thisSll)) {
                    sll.scrollAuto(1);
                }
            }
        }
    }


    /**
     * Confirm dialog for deletion. deleById runs with the captured id only when the positive
     * button is pressed.
     */
    private void showDialog(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher)
                .setTitle("提示").setMessage("是否要删除任务？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        merRedPacketRecordPresenter.deleById(id);
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * The prompt verb depends on status: "1" asks to pause, and "0", "2" and "3" ask to start. On
     * confirm only the id is passed to the presenter.
     */
    private void showDialog(final String id, String status) {
        String isdone = "未开始";
        if (status.equals("0")) {
            isdone = "开始";
        } else if (status.equals("1")) {
            isdone = "暂停";
        } else if (status.equals("2")) {
            isdone = "开始";
        }else if (status.equals("3")) {
            isdone = "开始";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher)
                .setTitle("提示").setMessage("是否要" + isdone + "任务？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        merRedPacketRecordPresenter.getChangeRedPacketStauts(id);
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                });
        builder.create().show();
    }



    /**
     * YEAR and DAY_OF_YEAR in the default time zone are compared.
     */
    public static boolean sameDay(long day1, long day2) {
        // One Calendar is reused, so year1 and yearDay1 are read before setTimeInMillis(day2)
        // overwrites it.
        Calendar cal =Calendar.getInstance();
        cal.setTimeInMillis(day1);
        int year1 = cal.get(Calendar.YEAR);
        int yearDay1 = cal.get(Calendar.DAY_OF_YEAR);
        cal.setTimeInMillis(day2);
        int yearDay2 = cal.get(Calendar.DAY_OF_YEAR);
        return year1 == cal.get(Calendar.YEAR) && yearDay1 == yearDay2;
    }

    /**
     * True when day2 falls one calendar day after day1, for example day 45 then day 46.
     */
    public static boolean isYestoday(long day1, long day2) {
        Calendar cal =Calendar.getInstance();
        cal.setTimeInMillis(day1);
        // Calendar.add rolls into the next year, so the last day of one year plus one matches day
        // 1 of the following year.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        return sameDay(cal.getTimeInMillis(), day2);
    }

    /**
     * The mirror of isYestoday: true when day1 falls one calendar day after day2.
     */
    public static boolean isTomorrow(long day1, long day2) {
        // Swapping the arguments reverses the one-day check.
        return isYestoday(day2, day1);
    }
}
