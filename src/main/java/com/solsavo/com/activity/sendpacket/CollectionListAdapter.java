/*
 * Renders one row of the claim list for each CollectionListBean.ListBean: claimer name, coin
 * amount, claim time and avatar. Winners also get a prize label with a matching badge.
 * BaseQuickAdapter calls convert for each bound row, while CollectionListActivity owns the backing
 * list and triggers redraws.
 */
package com.solsavo.com.activity.sendpacket;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CollectionListAdapter extends BaseQuickAdapter<CollectionListBean.ListBean, BaseViewHolder> {

    /**
     * Holds the avatar view of the row bound last; convert reassigns it every time.
     */
    private CircleImageView headImage;


    public CollectionListAdapter(int layoutResId, @Nullable List<CollectionListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionListBean.ListBean item) {

        helper.setText(R.id.tv_name, item.getName());
        // E.g. amount "50" shows as 50金币.
        helper.setText(R.id.tv_gold, item.getAmount() + "金币");
        // getTime must be decimal epoch milliseconds, since Long.parseLong throws on null or
        // non-numeric text. The formatter uses the device's default time zone, so 0 reads
        // 1970-01-01 00:00:00 only on a UTC device.
        Date date = new Date(Long.parseLong(item.getTime()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = format.format(date);
        helper.setText(R.id.tv_date, d);
        headImage = helper.getView(R.id.circle_image_view);
        Glide.with(mContext).load(item.getImageUrl()).into(headImage);

        // The prize label and badge are visible only for state "1". The grade text below is set
        // whatever the state, just hidden for non-winners.
        if ("0".equals(item.getState())) {//0: 未中奖, 1: 中奖
            helper.setVisible(R.id.tv_prize, false);
            helper.setVisible(R.id.img_head, false);
        } else if ("1".equals(item.getState())) {
            helper.setVisible(R.id.tv_prize, true);
            helper.setVisible(R.id.img_head, true);
        }

        // Grades 0 and 1 share the first-prize artwork, and grades 3 through 8 all reuse the
        // third-prize artwork; only the label text differs.
        if ("0".equals(item.getGrade())) {//奖项等级: 0: 特等奖,1: 一等奖 2: 二等奖

            helper.setText(R.id.tv_prize, "特等奖");
            helper.setBackgroundRes(R.id.img_head, R.drawable.icon_item_one_prize);
            helper.setBackgroundRes(R.id.tv_prize,R.drawable.first_prize);

        } else if ("1".equals(item.getGrade())) {
            helper.setText(R.id.tv_prize, "一等奖");
            helper.setBackgroundRes(R.id.img_head, R.drawable.icon_item_one_prize);
            helper.setBackgroundRes(R.id.tv_prize,R.drawable.first_prize);
        } else if ("2".equals(item.getGrade())) {
            helper.setText(R.id.tv_prize, "二等奖");
            helper.setBackgroundRes(R.id.img_head, R.drawable.icon_item_second_prize);
            helper.setBackgroundRes(R.id.tv_prize,R.drawable.second_prize);
        } else if ("3".equals(item.getGrade())) {
            helper.setText(R.id.tv_prize, "三等奖");
            helper.setBackgroundRes(R.id.img_head, R.drawable.icon_item_third_prize);
            helper.setBackgroundRes(R.id.tv_prize,R.drawable.third_prize);
        }else if ("4".equals(item.getGrade())) {
            helper.setText(R.id.tv_prize, "四等奖");
            helper.setBackgroundRes(R.id.img_head, R.drawable.icon_item_third_prize);
            helper.setBackgroundRes(R.id.tv_prize,R.drawable.third_prize);
        }else if ("5".equals(item.getGrade())) {
            helper.setText(R.id.tv_prize, "五等奖");
            helper.setBackgroundRes(R.id.img_head, R.drawable.icon_item_third_prize);
            helper.setBackgroundRes(R.id.tv_prize,R.drawable.third_prize);
        }else if ("6".equals(item.getGrade())) {
            helper.setText(R.id.tv_prize, "六等奖");
            helper.setBackgroundRes(R.id.img_head, R.drawable.icon_item_third_prize);
            helper.setBackgroundRes(R.id.tv_prize,R.drawable.third_prize);
        }else if ("7".equals(item.getGrade())) {
            helper.setText(R.id.tv_prize, "七等奖");
            helper.setBackgroundRes(R.id.img_head, R.drawable.icon_item_third_prize);
            helper.setBackgroundRes(R.id.tv_prize,R.drawable.third_prize);
        }else if ("8".equals(item.getGrade())) {
            helper.setText(R.id.tv_prize, "八等奖");
            helper.setBackgroundRes(R.id.img_head, R.drawable.icon_item_third_prize);
            helper.setBackgroundRes(R.id.tv_prize,R.drawable.third_prize);
        }

    }
}
