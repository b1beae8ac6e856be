/*
 * Turns a role's wallet records into rows of the money_item2 layout for the wallet list. Each
 * row's label and sign start from Money's lookup for the record's type code. Five codes (10B, 10H,
 * 10J, 10L, 10M) override both and pick the add or remove colour resource. The amount is printed
 * as sign, amount and the "金币" unit, and the date goes through DateUtil.timesOne.
 */
package com.solsavo.com.activity.my.largemerchants.moneypacket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.moneyrecord.Money;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MoneyRecordAdapter extends BaseAdapter {
    LayoutInflater localinflater;
    /**
     * The constructor keeps the caller's list itself, not a copy, and getCount and getView read it
     * directly.
     */
    private List<MerMoneyRecordBean.ItemBean> list = new ArrayList<>(); //装载用户数据的链表
    private Context context; //上下文

    public MoneyRecordAdapter(Context context, List<MerMoneyRecordBean.ItemBean> list) {
        this.context = context;
        this.list = list;
        localinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows come back with their old contents, so every field below is set on every
        // call; skipping one would leave a previous record's text or colour on the row.
        if (view == null) {
            view = localinflater.inflate(R.layout.money_item2, null);
        }
        CircleImageView img = (CircleImageView) view.findViewById(R.id.headimg); //头像
        TextView name = (TextView) view.findViewById(R.id.receivename); //交易行为
        TextView time = (TextView) view.findViewById(R.id.receivetime); //时间
        TextView money = (TextView) view.findViewById(R.id.receivemonet); //金额
        // The shared row layout's avatar is hidden for every wallet row.
        img.setVisibility(View.GONE);
        String moneys = list.get(i).getMoneyType();
        // Money supplies the default label and sign; the branches below override them for five
        // codes.
        String moneytype = Money.getValueByKey(moneys);
        String addtype = Money.getAddTypeByKey(moneys);
        // Example: a 10L record for shop "A" with amount 50 reads "A-分配" and "-50金币" in the remove
        // colour.
        if (moneys.equals("10B")) {//提现
            moneytype = "提现";
            addtype = "-";
            money.setTextColor(context.getResources().getColor(R.color.money_packet_remove));
        } else if (moneys.equals("10H")) {//充值
            moneytype = "充值";
            addtype = "+";
            money.setTextColor(context.getResources().getColor(R.color.money_packet_add));
        } else if (moneys.equals("10J")) {//退款
            moneytype = "退款";
            addtype = "+";
            money.setTextColor(context.getResources().getColor(R.color.money_packet_add));
        } else if (moneys.equals("10L")) {//分配
            moneytype = list.get(i).getShopName() + "-分配";
            addtype = "-";
            money.setTextColor(context.getResources().getColor(R.color.money_packet_remove));
        } else if (moneys.equals("10M")) {//被分配
            moneytype = list.get(i).getShopName() + "-被分配";
            addtype = "+";
            money.setTextColor(context.getResources().getColor(R.color.money_packet_add));
        } else {
            // Other types keep the layout's own colour (money_item2.xml, receivemonet #333333).
            money.setTextColor(0xFF333333);
        }
        LogUtil.e("addtype:" + addtype);
        name.setText(moneytype);
        // An empty date clears the time text. A null date would throw here.
        if (!list.get(i).getCreateDate().equals("")) {
            time.setText(DateUtil.timesOne(list.get(i).getCreateDate()));
        } else {
            time.setText("");
        }
        // The amount text is sign, raw trxAmt and unit joined as they are; the amount itself is
        // not reformatted.
        money.setText(addtype + list.get(i).getTrxAmt() + "金币");
        return view;
    }
}
