/*
 * Builds a loading dialog with a transparent window and a settable message line.
 */
package com.solsavo.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.solsavo.com.R;

public class LoadDialog extends Dialog {
    private TextView mTvText;

    public LoadDialog(Context context) {
        super(context);
        try {
            Context localContext = this.getContext();
            // Looks up the platform's title divider by name and clears its colour if found; any
            // failure here is printed and skipped so the dialog still builds.
            int id = localContext.getResources().getIdentifier("android:id/titleDivider", null, null);
            View localView = this.findViewById(id);
            if (localView != null) {
                localView.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.dialog_loading);
        // setMessage relies on the layout containing tv_text.
        mTvText = (TextView) findViewById(R.id.tv_text);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * 设置提示消息
     */
    public LoadDialog setMessage(String message) {
        mTvText.setText(message);
        // Returns the dialog so the call can be chained, for example with show().
        return this;
    }
}
