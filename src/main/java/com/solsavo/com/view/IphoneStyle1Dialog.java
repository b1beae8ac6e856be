package com.solsavo.com.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.com.utils.DensityUtils;

/**
 * A centred alert in the iPhone style: a bold title, a message, and up to two buttons side by
 * side, the negative one on the left. A button closes the dialog and then calls its listener
 * (which may be null); a button that was never set is not shown.
 */
public class IphoneStyle1Dialog extends Dialog {

    private final TextView mTitleTv;
    protected final TextView mMessageTv;
    protected final TextView mNegativeTv;
    protected final TextView mPositiveTv;
    private final View mButtonDivider;

    public IphoneStyle1Dialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtils.dip2px(context, 12));
        root.setBackground(background);

        int padding = DensityUtils.dip2px(context, 16);
        mTitleTv = new TextView(context);
        mTitleTv.setGravity(Gravity.CENTER);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleTv.setTextColor(Color.BLACK);
        mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleTv.setPadding(padding, padding, padding, 0);
        mTitleTv.setVisibility(View.GONE);
        root.addView(mTitleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMessageTv = new TextView(context);
        mMessageTv.setGravity(Gravity.CENTER);
        mMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageTv.setTextColor(Color.parseColor("#333333"));
        mMessageTv.setPadding(padding, padding / 2, padding, padding);
        root.addView(mMessageTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = DensityUtils.dip2px(context, 44);
        mNegativeTv = button(context);
        mButtonDivider = new View(context);
        mButtonDivider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        mPositiveTv = button(context);
        buttons.addView(mNegativeTv, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        buttons.addView(mButtonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mPositiveTv, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mNegativeTv.setVisibility(View.GONE);
        mPositiveTv.setVisibility(View.GONE);
        mButtonDivider.setVisibility(View.GONE);

        setContentView(root, new ViewGroup.LayoutParams(DensityUtils.dip2px(context, 270), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView button(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#007AFF"));
        return textView;
    }

    public IphoneStyle1Dialog setTitle(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(View.VISIBLE);
        return this;
    }

    public IphoneStyle1Dialog setMessage(String message) {
        mMessageTv.setText(message);
        return this;
    }

    /**
     * Whether the back key and a touch outside close the dialog.
     */
    public IphoneStyle1Dialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public IphoneStyle1Dialog setNegativeButton(String text, OnMyDialogButtonClickListener listener) {
        setButton(mNegativeTv, text, listener);
        return this;
    }

    public IphoneStyle1Dialog setPositiveButton(String text, OnMyDialogButtonClickListener listener) {
        setButton(mPositiveTv, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, OnMyDialogButtonClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
        boolean both = mNegativeTv.getVisibility() == View.VISIBLE && mPositiveTv.getVisibility() == View.VISIBLE;
        mButtonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    /**
     * Called after a button has closed the dialog.
     */
    public interface OnMyDialogButtonClickListener {
        void onClick();
    }
}
