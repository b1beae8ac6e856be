/*
 * Renders each shipping address row by joining province, city, area and street into one text, then
 * styling the icon, text colour and tag view. The type check runs first and sets the defaults. The
 * selection check runs second and overrides icon and colour when the flag is "-1" or "-2", so the
 * selection state wins over the type. Rows with any other flag keep their type-based styling.
 */
package com.solsavo.com.fragment.mall;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressListBean;

import java.util.List;

public class MerchantAddressActivityReycleAdapter extends BaseQuickAdapter<MyShippingAddressListBean.ListBean,BaseViewHolder>{



    public MerchantAddressActivityReycleAdapter(int layoutResId, @Nullable List<MyShippingAddressListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShippingAddressListBean.ListBean item) {
        // The parts are joined with no separator; a null part would appear as the text "null"
        // because of Java string concatenation.
        helper.setText(R.id.dialog_merchant_detail_address_tv,item.getProvince()+item.getCity()+item.getArea()+item.getAddress());
        // Calling equals on the literal means a null type does not throw and falls into the else
        // branch.
        if ("0".equals(item.getType())){
            helper.setImageResource(R.id.dialog_merchant_detail_address_logo_img,R.mipmap.icon_area_detail_location);
            helper.setTextColor(R.id.dialog_merchant_detail_address_tv, Color.parseColor("#ff000000"));
            helper.setVisible(R.id.dialog_merchant_detail_address_logo_tv,true);
        } else {
            helper.setImageResource(R.id.dialog_merchant_detail_address_logo_img,R.mipmap.icon_address);
            helper.setTextColor(R.id.dialog_merchant_detail_address_tv, Color.parseColor("#ff888888"));
            // Only the type check changes the tag's visibility, so the tag shows only for type "0"
            // whatever the selection flag is.
            helper.getView(R.id.dialog_merchant_detail_address_logo_tv).setVisibility(View.GONE);
        }

        // The selection block restyles the tag's background but leaves its visibility as the type
        // branch set it.
        if ("-1".equals(item.getIsSelete())){
            helper.setImageResource(R.id.dialog_merchant_detail_address_logo_img,R.mipmap.icon_area_detail_location);
            helper.setTextColor(R.id.dialog_merchant_detail_address_tv, Color.parseColor("#ff000000"));
            helper.setBackgroundRes(R.id.dialog_merchant_detail_address_logo_tv, R.drawable.fragment_dialog_merchantdetail_addresws_reycle_item_blue_drawacle);
        }else if ("-2".equals(item.getIsSelete())){
            helper.setBackgroundRes(R.id.dialog_merchant_detail_address_logo_tv, R.drawable.fragment_dialog_merchantdetail_addresws_reycle_item_gray_drawacle);
            helper.setImageResource(R.id.dialog_merchant_detail_address_logo_img,R.mipmap.icon_address);
            helper.setTextColor(R.id.dialog_merchant_detail_address_tv, Color.parseColor("#ff888888"));
        }
    }
}
