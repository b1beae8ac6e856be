/*
 * Turns the user's coin transaction records into list rows. Each row gets a title, a formatted
 * time and a signed amount, colored by whether the money was added or removed. getView reads each
 * item's type code and looks up the label and sign in the Money enum. For red-packet, QR-code and
 * transfer codes it appends the sender, target, payer or payee to the label. The adapter only
 * reads the list it was given and never changes it.
 */
package com.solsavo.com.activity.my.moneyrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsavo.com.R;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MonetRecordAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater localinflater;

    /**
     * Stores the caller's list reference rather than a copy, so items the caller appends appear
     * after notifyDataSetChanged. The inflater is fetched once here and reused for every row.
     */
    public MonetRecordAdapter(Context context, List<MoneyRecordBean.ItemBean> list) {
        this.context = context;
        this.list = list;
        localinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * This initializer runs before the constructor body, which then replaces the empty list with
     * the one passed in.
     */
    private List<MoneyRecordBean.ItemBean> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MoneyRecordBean.ItemBean getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list has no recycled view to offer. A recycled row
        // still shows its old contents, so every view below is set again on each call.
        if (convertView == null) {
            convertView = localinflater.inflate(R.layout.money_item, null);
        }
        CircleImageView img= (CircleImageView) convertView.findViewById(R.id.headimg);
        TextView name=(TextView)convertView.findViewById(R.id.receivename);
        TextView time = (TextView) convertView.findViewById(R.id.receivetime);
        TextView money=(TextView) convertView.findViewById(R.id.receivemonet);
        // The avatar is hidden on every row, whatever the record type.
        img.setVisibility(View.GONE);
        MoneyRecordBean.ItemBean bean=list.get(position);
        String moneys=bean.getMoneyType();
        // For a type code not in Money, both lookups return empty strings, so the title is blank
        // and the amount has no sign.
        String moneytype=  Money.getValueByKey(moneys);
        String addtype=  Money.getAddTypeByKey(moneys);
        String moneytypes=moneytype;
        // The type codes are distinct, so at most one of these branches rewrites the title. For
        // example, 10N with payer A becomes the 10N label followed by "- 来自A". Codes 10K and 10D
        // use the red-packet kind from RedType instead of the Money label.
        if (moneys.equals("10K"))
        {
            LogUtil.e("红包类型:"+ bean.getRedPocketType());
            LogUtil.e("红包类型字段:"+  RedType.getValueByKey( bean.getRedPocketType()));
            moneytypes=  RedType.getValueByKey( bean.getRedPocketType())+"- 来自"+bean.getSendName();
        }
        if (moneys.equals("10D"))
        {
            LogUtil.e("红包类型:"+ bean.getRedPocketType());
            LogUtil.e("红包类型字段:"+  RedType.getValueByKey( bean.getRedPocketType()));
            moneytypes=  RedType.getValueByKey( bean.getRedPocketType())+"-发送至"+bean.getRedPokcetLocation();
        }
        if (moneys.equals("10N"))
        {
            moneytypes=moneytype+"- 来自"+bean.getPayer();
        }
        if (moneys.equals("10O"))
        {
            moneytypes=moneytype+"- 给"+bean.getPayee();
        }
        if (moneys.equals("10P"))
        {
            moneytypes=moneytype+"- 转给"+bean.getPayee();
        }
        if (moneys.equals("10Q"))
        {
            moneytypes=moneytype+"- 来自"+bean.getPayer();
        }
        if (moneys.equals("10Z"))
        {
            moneytypes=moneytype+"- 来自"+bean.getPayer();
        }
        if (moneys.equals("10V"))
        {
            moneytypes=moneytype+"-付给"+bean.getPayee();
        }
        if (moneys.equals("10X"))
        {
            moneytypes=moneytype+"- 来自"+bean.getPayer();
        }
        LogUtil.e("position:"+position);
        LogUtil.e("moneytype:"+moneytype);
        LogUtil.e("moneytypes:"+moneytypes);
        name.setText(moneytypes);
        // An empty date is not passed to DateUtil.timesOne, and the time text is cleared.
        if (!list.get(position).getCreateDate().equals(""))
            time.setText(DateUtil.timesOne(list.get(position).getCreateDate()));
        else
            time.setText("");
        // For example, addtype "+" and amount 5 display "+5 金币".
        money.setText(addtype+list.get(position).getTrxAmt()+ " 金币");
        // Every value other than "+" gets the removal color, including the empty addtype of an
        // unknown code.
        if (addtype.equals("+"))
        {
            money.setTextColor(context.getResources().getColor(R.color.money_packet_add));
        }
        else {
            money.setTextColor(context.getResources().getColor(R.color.money_packet_remove));

        }
        return convertView;
    }
}
