package com.solsavo.com.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The value part of a label/value row: the value text, right-aligned, on the right of the row.
 */
public class HorizontalMessageWidget extends LinearLayout {

    private final TextView mRightTv;

    public HorizontalMessageWidget(Context context) {
        this(context, null);
    }

    public HorizontalMessageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mRightTv = new TextView(context);
        mRightTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTv.setTextColor(Color.parseColor("#333333"));
        addView(mRightTv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setRightStr(String text) {
        mRightTv.setText(text);
    }
}
