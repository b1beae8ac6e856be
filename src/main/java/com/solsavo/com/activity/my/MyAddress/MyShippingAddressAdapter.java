/*
 * Binds each shipping-address row by filling in the name, the phone and one combined address line,
 * and showing the default badge only for type "0". It registers the delete, edit and row views as
 * child-click targets, so the screen that hosts the list handles those taps through the adapter's
 * item-child click callback.
 */
package com.solsavo.com.activity.my.MyAddress;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;

import java.util.List;

public class MyShippingAddressAdapter extends BaseQuickAdapter<MyShippingAddressListBean.ListBean, BaseViewHolder> {

    public MyShippingAddressAdapter(int layoutResId, @Nullable List<MyShippingAddressListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShippingAddressListBean.ListBean item) {
        View view = helper.getView(R.id.tv_delete_menu);
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(v -> {

            });
        }
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.number, item.getPhone());
        // The parts are joined with no separator, so province "A", city "B", area "C" and address
        // "D" show as "ABCD".
        helper.setText(R.id.address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
        // Putting the literal first means a null type simply hides the badge instead of throwing.
        if ("0".equals(item.getType())) {
            helper.setVisible(R.id.image_default,  true);
        } else {
            helper.setVisible(R.id.image_default,   false);
        }
        helper.addOnClickListener(R.id.tv_delete_menu)
                .addOnClickListener(R.id.image_edit)
                .addOnClickListener(R.id.swl_address);
    }
}
