/*
 * Binds one coupon row: its state badge and arrow image, name, date range, address, discount,
 * threshold and logo. The arrow colour starts from the coupon's state code. When no type is set,
 * it is then decided again from the set money and the threshold. If the money meets the threshold,
 * the start date compared with the given current time decides it. A display flag can override the
 * badge last. The setters for type, money and current time must be called before rows are bound
 * for those rules to apply.
 */
package com.solsavo.com.activity.my.CardVoucherCenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.StringUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CardVoucherFragmentAdapter extends BaseQuickAdapter<CardBean.CouponsDetailBean, BaseViewHolder> {

    private Context mContext;
    private ImageView imageRed;
    private ImageView imageState;
    private ImageView imagePhoto;
    private Date nowTime;
    /**
     * Current time as a millisecond string; while it is empty, the date check is skipped.
     */
    private String currrentTime="";
    private String type="";
    /**
     * Amount compared against each coupon's threshold, used only when type is empty.
     */
    private int money;


    public CardVoucherFragmentAdapter(int layoutResId, @Nullable List data, Context context) {
        super(layoutResId,data);
        this.mContext=context;
    }

    public void setType(String type){
        this.type=type;
    }

    public void setMoney(int money){
        this.money=money;
    }

    public void setCurrentTime(String time){
        this.currrentTime=time;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBean.CouponsDetailBean item) {
        // These fields are overwritten for every row and only hold the views of the row being
        // bound.
        imageRed= helper.getView(R.id.right_red);
        imageState= helper.getView(R.id.select);
        imagePhoto= helper.getView(R.id.photo);

        // State codes 3 and 2 each show a badge with a grey arrow. Code 1 shows a grey arrow
        // without a badge, and code 0 a red arrow without a badge. Any other code leaves the
        // recycled views as they were.
        if ("3".equals(item.getState())){
            imageRed.setBackgroundResource(R.mipmap.icon_right_gray3);
            imageState.setBackgroundResource(R.mipmap.icon_expired);
            helper.setVisible(R.id.select, true);
        }else if("2".equals(item.getState())){
            imageRed.setBackgroundResource(R.mipmap.icon_right_gray3);
            imageState.setBackgroundResource(R.mipmap.icon_used);
            helper.setVisible(R.id.select, true);
        }else if("1".equals(item.getState())){
            imageRed.setBackgroundResource(R.mipmap.icon_right_gray3);
            helper.setVisible(R.id.select, false);
        }else if("0".equals(item.getState())){
            helper.setVisible(R.id.select, false);
            imageRed.setBackgroundResource(R.mipmap.icon_right_red3);
        }

        // The threshold is parsed as a decimal and cut to an int, so a threshold of 99.50 becomes
        // 99 for the money comparison.
        Double max = Double.valueOf(item.getThreshold());

        int maxMoney=max.intValue();
        // With a type set, as in the all-coupons fragment, the state-based arrow is final.
        if (TextUtils.isEmpty(type)){
            if (money>=maxMoney){
                SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
                // Without a current time or a start time, the arrow keeps the colour set from state.
                if (!TextUtils.isEmpty(currrentTime) && !TextUtils.isEmpty(item.getStartTime())){
                    // Both start time and current time are taken as epoch milliseconds held in
                    // strings.
                    Date startTime=new Date(Long.parseLong(item.getStartTime()));
                    nowTime=new Date(Long.parseLong(currrentTime));
                    String sTime=dateFormat.format(startTime);
                    String nTime=dateFormat.format(nowTime);

                    // Start on or before today gives a red arrow, a later start gives a grey one.
                    // A parse failure returns an empty string and leaves the arrow as it was.
                    if ("1".equals(ComparisonTime(sTime,nTime))){
                        imageRed.setBackgroundResource(R.mipmap.icon_right_red3);
                    }else if("0".equals(ComparisonTime(sTime,nTime))){
                        imageRed.setBackgroundResource(R.mipmap.icon_right_gray3);
                    }
                }
            }else {
                imageRed.setBackgroundResource(R.mipmap.icon_right_gray3);
            }
        }

        helper.setText(R.id.address, item.getName());
        if (StringUtil.isNotEmpty(item.getStartTime())&&StringUtil.isNotEmpty(item.getEndTime())) {
            helper.setText(R.id.date, DateUtil.timesTwo(String.valueOf(item.getStartTime())) + "-" +DateUtil.timesTwo(String.valueOf(item.getEndTime())));
        }

        // A displayed item shows the select badge, replacing any expired or used badge set above.
        if (item.getDisplay()){
            helper.setVisible(R.id.select, true);
            imageState.setBackgroundResource(R.mipmap.icon_select);
        }

        helper.setText(R.id.tv_address, item.getAddress());
        // The last three characters are cut off, so a discount of 50.00 shows as 50. The same cut
        // applies to the threshold below.
        helper.setText(R.id.discount_amount, item.getDiscount().substring(0,item.getDiscount().length()-3));
        helper.setText(R.id.amount_reached,  "满"+item.getThreshold().substring(0,item.getThreshold().length()-3)+"可用");
        Glide.with(mContext).load(item.getLogo()).into(imagePhoto);
    }


    /**
     * 传入两个字符串类型的时间
     *
     * @return 比较结果 1：开始时间不晚于当前时间 0：开始时间晚于当前时间，解析失败返回空串
     */
    private String ComparisonTime(String startTime, String nowTime) {
        // Both inputs are already formatted to the day, so time of day is ignored and a start
        // later on the same day still counts as not later.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String s = "";
        try {
            Date sTime = df.parse(startTime);
            Date nTime = df.parse(nowTime);
            if (sTime.getTime() <= nTime.getTime()) {
                s = "1";
            } else {
                s = "0";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }
}
