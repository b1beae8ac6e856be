/*
 * Binds one order row. The order's state code picks a status label, its colour, and which action
 * buttons show with what text. The name, price, quantity, total with freight, image and spec are
 * then filled in. Taps on the three buttons are registered here, so the host's child-click
 * listener receives them and acts on each button's current text.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;

import java.text.DecimalFormat;
import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.ListBean,BaseViewHolder> {

    /**
     * Reassigned to the current row's photo view at the start of each convert, just before Glide
     * loads into it; nothing else in this class reads it.
     */
    private ImageView imageView;
    /**
     * Set in convert to the shop-name view of the row being bound, and exposed through getShop so
     * the host can read its text.
     */
    private TextView shop;

    public TextView getShop() {
        return shop;
    }

    public void setShop(TextView shop) {
        this.shop = shop;
    }

    public MyOrderListAdapter(int layoutResId, @Nullable List<MyOrderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {

        imageView = helper.getView(R.id.commodity_photo);
        // The literal is compared first, so a null state matches no branch, and the recycled row
        // keeps the labels and button visibility it had before.
        if ("127".equals(item.getState())) {
            helper.setText(R.id.order_state,"待付款");
            // Every branch uses this red except "123" and "122", which use grey #CCCCCC.
            helper.setTextColor(R.id.order_state, Color.parseColor("#fff85051"));
            // adjust_address is shown only for "127"; every other branch hides it, so the host's
            // adjust_address case can only be reached from that state.
            helper.setVisible(R.id.adjust_address,true);
            helper.setVisible(R.id.cancel_order,true);
            helper.setVisible(R.id.pay_money,true);
            helper.setText(R.id.adjust_address,"修改地址");
            helper.setText(R.id.cancel_order,"取消订单");
            helper.setText(R.id.pay_money,"付款");
        } else if ("126".equals(item.getState())) {
            helper.setText(R.id.order_state,"待发货");
            helper.setTextColor(R.id.order_state, Color.parseColor("#fff85051"));
            helper.setVisible(R.id.adjust_address,false);
            helper.setVisible(R.id.cancel_order,true);
            helper.setVisible(R.id.pay_money,true);
            helper.setText(R.id.cancel_order,"修改地址");
            helper.setText(R.id.pay_money,"退款");
        } else if ("125".equals(item.getState())) {
            helper.setText(R.id.order_state,"待收货");
            helper.setTextColor(R.id.order_state, Color.parseColor("#fff85051"));
            helper.setVisible(R.id.adjust_address,false);
            helper.setVisible(R.id.cancel_order,false);
            // pay_money is made visible in every branch, so once a known state is bound the right
            // button always shows and only its label changes.
            helper.setVisible(R.id.pay_money,true);
            helper.setText(R.id.pay_money,"确认收货");
        } else if ("124".equals(item.getState())) {
            helper.setText(R.id.order_state,"已收货");
            helper.setTextColor(R.id.order_state, Color.parseColor("#fff85051"));
            helper.setVisible(R.id.adjust_address,false);
            helper.setVisible(R.id.cancel_order,true);
            helper.setVisible(R.id.pay_money,true);
            helper.setText(R.id.cancel_order,"删除订单");
            helper.setText(R.id.pay_money,"退款");
        } else if ("123".equals(item.getState())) {
            helper.setText(R.id.order_state,"交易完成");
            helper.setTextColor(R.id.order_state, Color.parseColor("#CCCCCC"));
            helper.setVisible(R.id.adjust_address,false);
            helper.setVisible(R.id.cancel_order,false);
            helper.setVisible(R.id.pay_money,true);
            helper.setText(R.id.pay_money,"删除订单");
        } else if ("122".equals(item.getState())) {
            helper.setText(R.id.order_state,"交易关闭");
            helper.setTextColor(R.id.order_state, Color.parseColor("#CCCCCC"));
            helper.setVisible(R.id.adjust_address,false);
            helper.setVisible(R.id.cancel_order,false);
            helper.setVisible(R.id.pay_money,true);
            helper.setText(R.id.pay_money,"删除订单");
        } else if ("121".equals(item.getState())) {
            helper.setText(R.id.order_state,"退款中");
            helper.setTextColor(R.id.order_state, Color.parseColor("#fff85051"));
            helper.setVisible(R.id.adjust_address,false);
            helper.setVisible(R.id.cancel_order,false);
            helper.setVisible(R.id.pay_money,true);
            helper.setText(R.id.pay_money,"联系客服");
        } else if ("120".equals(item.getState())) {
            helper.setText(R.id.order_state,"已退款");
            helper.setTextColor(R.id.order_state, Color.parseColor("#fff85051"));
            helper.setVisible(R.id.adjust_address,false);
            helper.setVisible(R.id.cancel_order,false);
            helper.setVisible(R.id.pay_money,true);
            helper.setText(R.id.pay_money,"删除订单");
        }

        // Fixed two decimals: a price of "9.5" shows as "9.50".
        DecimalFormat df = new DecimalFormat("0.00");

        helper.setText(R.id.commodity_name,item.getName());
        // An empty price leaves the price view as it was; a non-numeric price makes parseDouble
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.price,df.format(Double.parseDouble(item.getPrice())));
        }
        helper.setText(R.id.count,"x"+item.getCount());
        // Total is count × price, plus freight when freight is above zero. For example, count "2",
        // price "9.5" and freight "3" give 2×9.5+3 = 22, shown as "22.00" with the raw "3" in
        // brackets; freight "0" gives "19.00" with no bracket. Freight is parsed here
        // unconditionally, so it must be a numeric string.
        if (!TextUtils.isEmpty(item.getCount()) && !TextUtils.isEmpty(item.getPrice())) {
            if (0 >= Double.parseDouble(item.getFreight())) {
                helper.setText(R.id.total,"共"+ item.getCount() + "件商品 合计：" + df.format(Double.parseDouble(item.getCount())*Double.parseDouble(item.getPrice())));
            } else {
                helper.setText(R.id.total,"共"+ item.getCount() + "件商品 合计：" + df.format(Double.parseDouble(item.getCount())*Double.parseDouble(item.getPrice()) + Double.parseDouble(item.getFreight())) + "(含邮费：" + item.getFreight()+")");
            }
        }
        // mContext is BaseQuickAdapter's context field; the icon goes into the photo view fetched
        // at the top of convert.
        Glide.with(mContext).load(item.getIcon()).into(imageView);
        helper.setText(R.id.specifications,item.getSpecifications());
        shop = helper.getView(R.id.shop_name_order_item);

        // Registering these three ids makes BaseQuickAdapter route their taps to the
        // OnItemChildClickListener rather than the row's item click listener.
        helper.addOnClickListener(R.id.adjust_address)
                .addOnClickListener(R.id.cancel_order)
                .addOnClickListener(R.id.pay_money);
    }
}
