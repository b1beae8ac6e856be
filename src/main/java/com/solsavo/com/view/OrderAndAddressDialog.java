package com.solsavo.com.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.solsavo.com.R;
import com.solsavo.com.utils.DensityUtils;

/**
 * The confirmation asked before an order or address operation: IphoneStyle1Dialog without a
 * title, its message a little larger, the negative button grey and the positive one red.
 */
public class OrderAndAddressDialog extends IphoneStyle1Dialog {

    public OrderAndAddressDialog(Context context) {
        super(context);
        int padding = DensityUtils.dip2px(context, 16);
        mMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMessageTv.setPadding(padding, padding * 3 / 2, padding, padding * 3 / 2);
        mNegativeTv.setTextColor(Color.parseColor("#999999"));
        mPositiveTv.setTextColor(context.getResources().getColor(R.color.red));
    }
}
