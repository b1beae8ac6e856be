/*
 * Turns a store's wallet records into money_item2 rows, following the same steps as the role
 * adapter. The difference is that the 10L and 10M labels name the role through getRoleName instead
 * of a shop name, and the amount colour is not set here. Default label and sign come from Money,
 * and the date is formatted by DateUtil.timesOne.
 */
package com.solsavo.com.activity.my.largemerchants.moneypacket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.moneyrecord.Money;
import com.solsavo.com.utils.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MoneyRecordAdapter2 extends BaseAdapter {
    LayoutInflater localinflater;
    /**
     * The caller's list is kept as is; getCount and getView read it directly.
     */
    private List<StoreMoneyRecordBean.ItemBean> list = new ArrayList<>(); //装载用户数据的链表
    private Context context; //上下文

    public MoneyRecordAdapter2(Context context, List<StoreMoneyRecordBean.ItemBean> list) {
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
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is refilled below: avatar visibility, label, time and amount text.
        if (view == null) {
            view = localinflater.inflate(R.layout.money_item2, null);
        }
        CircleImageView img = (CircleImageView) view.findViewById(R.id.headimg); //头像
        TextView name = (TextView) view.findViewById(R.id.receivename); //交易行为
        TextView time = (TextView) view.findViewById(R.id.receivetime); //时间
        TextView money = (TextView) view.findViewById(R.id.receivemonet); //金额
        img.setVisibility(View.GONE);
        String moneys = list.get(i).getMoneyType();
        // Money supplies the default label and sign; the five branches below replace both.
        String moneytype = Money.getValueByKey(moneys);
        String addtype = Money.getAddTypeByKey(moneys);
        // Example: a 10M record for role "B" with amount 20 shows "B-被分配" and "+20金币".
        if (moneys.equals("10B")) {//提现
            moneytype = "提现";
            addtype = "-";
        } else if (moneys.equals("10H")) {//充值
            moneytype = "充值";
            addtype = "+";
        } else if (moneys.equals("10J")) {//退款
            moneytype = "退款";
            addtype = "+";
        } else if (moneys.equals("10L")) {//分配
            moneytype = list.get(i).getRoleName() + "-分配";
            addtype = "-";
        } else if (moneys.equals("10M")) {//被分配
            moneytype = list.get(i).getRoleName() + "-被分配";
            addtype = "+";
        }
        name.setText(moneytype);
        // Rows with an empty date show no time text.
        if (!list.get(i).getCreateDate().equals("")) {
            time.setText(DateUtil.timesOne(list.get(i).getCreateDate()));
        } else {
            time.setText("");
        }
        // Sign, raw amount and unit are joined as text, e.g. "-" and "30" give "-30金币".
        money.setText(addtype + list.get(i).getTrxAmt() + "金币");
        return view;
    }
}
