/*
 * Builds the whole dialog in code, with no layout file: a header of close mark and title, a
 * divider, the payee and amount lines, then a PasswordView. The listener passed to the constructor
 * is never called directly by the view; a wrapper forwards the view's callbacks to it, and
 * dismisses the dialog first on outfo. The number pad starts hidden, so a caller shows the dialog
 * and then calls showInput to empty the boxes and bring up the pad; setData can be called at any
 * time to fill the payee and amount.
 */
package com.solsavo.com.view.pwdview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.com.utils.DensityUtils;

/**
 * The pay dialog at the bottom of the screen: whom the payment goes to, the amount, and a
 * PasswordView for the pay password. The listener hears the entered password; the close mark and
 * the pad's 取消 close the dialog and tell the listener outfo.
 */
public class PasswordDialog extends Dialog {

    private final TextView mNameTv;
    private final TextView mMoneyTv;
    private final PasswordView mPasswordView;

    public PasswordDialog(Context context, OnPasswordInputFinish listener) {
        super(context);
        // Must come before setContentView further down, since Android refuses window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // The 15dp value pads the close mark's sides and the two text lines; the amount gets half
        // of it above.
        int padding = DensityUtils.dip2px(context, 15);
        FrameLayout header = new FrameLayout(context);
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        close.setTextColor(Color.parseColor("#999999"));
        close.setGravity(Gravity.CENTER);
        close.setPadding(padding, 0, padding, 0);
        // The close mark fills the header's full 48dp height at the start edge, so its tap area is
        // the whole header height; the title is centred over the same FrameLayout.
        header.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 48)));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // This divider is one pixel tall, not one dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mNameTv = new TextView(context);
        mNameTv.setGravity(Gravity.CENTER);
        mNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mNameTv.setTextColor(Color.parseColor("#666666"));
        mNameTv.setPadding(padding, padding, padding, 0);
        root.addView(mNameTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMoneyTv = new TextView(context);
        mMoneyTv.setGravity(Gravity.CENTER);
        mMoneyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mMoneyTv.setTextColor(Color.BLACK);
        mMoneyTv.setPadding(padding, padding / 2, padding, padding);
        root.addView(mMoneyTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPasswordView = new PasswordView(context);
        // The pad stays hidden until showInput, so at first the dialog shows only the boxes and
        // the forget link.
        mPasswordView.setKeyboardVisible(false);
        // inputFinish and forgetPwd are passed on unchanged and leave the dialog open; with a null
        // listener every callback is dropped.
        mPasswordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String pwd) {
                if (listener != null) {
                    listener.inputFinish(pwd);
                }
            }

            @Override
            public void outfo() {
                // The dialog is dismissed before the listener hears outfo.
                dismiss();
                if (listener != null) {
                    listener.outfo();
                }
            }

            @Override
            public void forgetPwd() {
                if (listener != null) {
                    listener.forgetPwd();
                }
            }
        });
        root.addView(mPasswordView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The close mark behaves exactly like the pad's 取消 key.
        close.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.outfo();
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame; bottom gravity
            // with full width and wrapped height makes the dialog a sheet along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows whom the payment goes to and the amount.
     */
    public void setData(String name, String money) {
        // Plain string joining is used, so a null name shows as the text null.
        mNameTv.setText("付款给 " + name);
        mMoneyTv.setText(money);
    }

    /**
     * Empties the entry and brings up the number pad.
     */
    public void showInput() {
        // Clearing first keeps dots from an earlier attempt from showing when the pad reappears.
        mPasswordView.cleardata();
        mPasswordView.setKeyboardVisible(true);
    }
}
