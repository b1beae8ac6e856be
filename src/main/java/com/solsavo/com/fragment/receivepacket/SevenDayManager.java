/*
 * Builds and shows a seven-day login reward dialog from a sign-in response. getSign takes the
 * signed-day count from the last signDay entry and checks whether the matching signList entry's
 * time falls on today. It passes both to show7DaysRedpacket, which fills the seven day slots,
 * wires the close and confirm buttons and decides what is visible. intView must run before
 * getSign, because the button handlers and the seven-day cutoff hide the two rows it stores. The
 * Dialog is created on first use and reused, with its content view set again on every call.
 */
package com.solsavo.com.fragment.receivepacket;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

import java.util.List;

public class SevenDayManager {
    private Context mContext;
    /**
     * Created on the first show and kept, so later calls repaint the same window.
     */
    Dialog dialog;
    /**
     * Supplied by intView; llLoginProfitDesc is hidden when the dialog is closed, and both rows
     * are hidden once seven days are reached.
     */
    LinearLayout llLoginProfitDesc;
    LinearLayout llLoginProfit;

    public SevenDayManager(Context context) {
        this.mContext = context;
    }

    public void intView(LinearLayout mllLoginProfitDesc, LinearLayout mllLoginProfit) {
        llLoginProfitDesc = mllLoginProfitDesc;
        llLoginProfit = mllLoginProfit;
    }

    /**
     * getStatus is the number of days already signed and marks that many leading slots as
     * received. todayStatus "1" means today's reward is taken, and isOutOf7Days "1" ends the
     * offer. isTodayFrist "1" adds the ad area; otherwise isClick decides whether the dialog opens
     * at all.
     */
    private void show7DaysRedpacket(String isTodayFrist, String todayStatus, int getStatus, String isOutOf7Days, boolean isClick, String adsUrl, List<SignBean.SignListBean> signList, int SignId) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.MyProgressDialog);
        }
        // Setting the layout again inflates fresh views, so the lookups and listeners below act
        // only on this call's views.
        dialog.setContentView(R.layout.dialog_sign_tip);

        LinearLayout llSevenDaysPop = (LinearLayout) dialog.findViewById(R.id.ll_seven_days_pop);
        RelativeLayout rlAds = (RelativeLayout) dialog.findViewById(R.id.rl_ads);
        ImageView ivAds = (ImageView) dialog.findViewById(R.id.iv_ads);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageView ivSevenDaysDrawable1 = (ImageView) dialog.findViewById(R.id.ivFirstDay);
        TextView tv_day1_gift = (TextView) dialog.findViewById(R.id.tv_day1_gift);
        ImageView ivSevenDaysDrawable2 = (ImageView) dialog.findViewById(R.id.ivSecondDay);
        TextView tvDay2Gift = (TextView) dialog.findViewById(R.id.tv_day2_gift);
        ImageView ivSevenDaysDrawable3 = (ImageView) dialog.findViewById(R.id.ivThirdDay);
        TextView tvDay3Gift = (TextView) dialog.findViewById(R.id.tv_day3_gift);
        ImageView ivSevenDaysDrawable4 = (ImageView) dialog.findViewById(R.id.ivFourthDay);
        TextView tvDay4Gift = (TextView) dialog.findViewById(R.id.tv_day4_gift);
        ImageView ivSevenDaysDrawable5 = (ImageView) dialog.findViewById(R.id.ivFifthDay);
        TextView tvDay5Gift = (TextView) dialog.findViewById(R.id.tv_day5_gift);
        ImageView ivSevenDaysDrawable6 = (ImageView) dialog.findViewById(R.id.ivSixthDay);
        TextView tvDay6Gift = (TextView) dialog.findViewById(R.id.tv_day6_gift);
        ImageView ivSevenDaysDrawable7 = (ImageView) dialog.findViewById(R.id.ivSeventhDay);
        TextView tvDay7Gift = (TextView) dialog.findViewById(R.id.tv_day7_gift);
        // Day views indexed by sign day - 1
        ImageView[] dayImages = {ivSevenDaysDrawable1, ivSevenDaysDrawable2, ivSevenDaysDrawable3, ivSevenDaysDrawable4, ivSevenDaysDrawable5, ivSevenDaysDrawable6, ivSevenDaysDrawable7};
        TextView[] dayGifts = {tv_day1_gift, tvDay2Gift, tvDay3Gift, tvDay4Gift, tvDay5Gift, tvDay6Gift, tvDay7Gift};
        if (signList != null) {
            for (int i = 0; i < signList.size(); i++) {
                try {
                    SignBean.SignListBean signListBean = signList.get(i);
                    // A non-numeric signDay throws here and is caught below, which skips only that
                    // entry.
                    int sSignDay = Integer.parseInt(signListBean.getSignDay());
                    String sType = String.valueOf(signListBean.getAwardType());
                    String sWelfare = "";
                    // Days outside 1 to 7 are ignored, so the index into the seven-slot arrays
                    // stays in range.
                    if (sSignDay > 0 && sSignDay < 8) {
                        dayGifts[sSignDay - 1].setText(sWelfare);
                        // awardType 0 gets the red packet background, and any other value gets the
                        // VIP card background.
                        if ("0".equals(sType)) {
                            dayImages[sSignDay - 1].setBackgroundResource(R.mipmap.ic_gift_redpacket);
                        } else {
                            dayImages[sSignDay - 1].setBackgroundResource(R.mipmap.ic_gift_vip);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // The checks are cumulative: getStatus 3 marks days 1, 2 and 3, and 0 marks none. The
        // received icon is set as the image, so it draws over the award background set above.
        if (getStatus >= 1) {
            ivSevenDaysDrawable1.setImageResource(R.mipmap.ic_received_status);
        }
        if (getStatus >= 2) {
            ivSevenDaysDrawable2.setImageResource(R.mipmap.ic_received_status);
        }
        if (getStatus >= 3) {
            ivSevenDaysDrawable3.setImageResource(R.mipmap.ic_received_status);
        }
        if (getStatus >= 4) {
            ivSevenDaysDrawable4.setImageResource(R.mipmap.ic_received_status);
        }
        if (getStatus >= 5) {
            ivSevenDaysDrawable5.setImageResource(R.mipmap.ic_received_status);
        }
        if (getStatus >= 6) {
            ivSevenDaysDrawable6.setImageResource(R.mipmap.ic_received_status);
        }
        if (getStatus >= 7) {
            ivSevenDaysDrawable7.setImageResource(R.mipmap.ic_received_status);
        }

        dialog.findViewById(R.id.btConfirmReceive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO 领取7天红包、vipcard
                dialog.dismiss();
                // todayStatus "1" comes from getSign when the last sign entry's time is today, and
                // the user is then told today's gift was already claimed.
                if (!"0".equals(todayStatus)) {
                    if ("1".equals(todayStatus)) {
                        dialog.dismiss();
                        ViewUtils.makeToast(mContext, "新用户七日登录礼包,今日礼包已经领取哦~", 2000);
                    }
                }
                llLoginProfitDesc.setVisibility(View.GONE);
            }
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the seven-day panel is showing, this button only hides the ad area and
                // leaves the dialog open.
                if (llSevenDaysPop.getVisibility() == View.VISIBLE) {
                    rlAds.setVisibility(View.GONE);
                } else {
                    dialog.dismiss();
                    llLoginProfitDesc.setVisibility(View.GONE);
                }
            }
        });
        dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                llLoginProfitDesc.setVisibility(View.GONE);
            }
        });
        // With the ad flag, both panels show and Glide loads the ad image from adsUrl.
        if ("1".equals(isTodayFrist)) {
            llSevenDaysPop.setVisibility(View.VISIBLE);
            rlAds.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(adsUrl).into(ivAds);
            dialog.show();
        } else {
            if (isClick) {
                llSevenDaysPop.setVisibility(View.VISIBLE);
                rlAds.setVisibility(View.GONE);
                dialog.show();
            } else {
                // Neither flag is set, so the dialog is not shown and the description row is
                // hidden.
                llSevenDaysPop.setVisibility(View.GONE);
                rlAds.setVisibility(View.GONE);
                llLoginProfitDesc.setVisibility(View.GONE);
            }
        }
        // Runs after show(), so once seven days are reached it closes an already visible dialog
        // and hides both entry rows.
        if ("1".equals(isOutOf7Days)) {
            llLoginProfitDesc.setVisibility(View.GONE);
            llLoginProfit.setVisibility(View.GONE);
            llSevenDaysPop.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }

    /**
     * Example: three signDay entries whose last signId is "3" give currentSignDay 3 and position
     * 2. signList.get(2)'s time is then compared with now, days 1 to 3 show as received, and
     * isOutOf7Days is "0".
     */
    public void getSign(BaseModel<SignBean> baseModel) {
        List<SignBean.SignDayBean> signDays = baseModel.getData().getSignDay();
        List<SignBean.SignListBean> signList = baseModel.getData().getSignList();
        int currentSignDay = 0;
        int position = 0;
        // Only the last iteration assigns, so the result comes from the last signDay entry; an
        // empty list leaves the day and the position at 0.
        for (int i = 0; i < signDays.size(); i++) {
            if (i == signDays.size() - 1) {
                SignBean.SignDayBean signDayBean = signDays.get(i);
                String signId = signDayBean.getSignId();
                currentSignDay = Integer.parseInt(signId);
                position = i;
            }
        }
        LogUtil.e("当前签到天数:" + currentSignDay);
        LogUtil.e("当前签到天数:" + currentSignDay);
        boolean isSevendayStatus = false;
        // The time string is parsed as epoch milliseconds and compared with the current clock
        // through DateUtil.isSameDay; with no day signed, today counts as not taken.
        if (currentSignDay > 0) {
            SignBean.SignListBean signListBean = signList.get(position);
            String todayTime = signListBean.getTime();
            long sTodayTime = Long.parseLong(todayTime);
            long currentTime = System.currentTimeMillis();
            isSevendayStatus = DateUtil.isSameDay(sTodayTime, currentTime);
        }
        String isOutOf7Days;
        // Seven or more signed days mark the offer as finished, which makes show7DaysRedpacket
        // close the dialog and hide both rows.
        if (currentSignDay >= 7) {
            isOutOf7Days = "1";
        } else {
            isOutOf7Days = "0";
        }
        LogUtil.e("000000000000000000000000");
        LogUtil.e(String.valueOf(isSevendayStatus));
        // isTodayFrist is always "0" and isClick is always true here, so the ad area stays hidden
        // and the dialog shows unless the seven-day cutoff closes it.
        show7DaysRedpacket(String.valueOf(0), isSevendayStatus ? "1" : "0", currentSignDay, isOutOf7Days, true, "", signList, Integer.valueOf(signList.get(position).getId()));
    }

}
