package com.solsavo.com.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.com.utils.DensityUtils;

/**
 * A number pad for amounts: keys 1 to 9, ".", 0 and a delete key. A key types into (or deletes
 * from) the text field that has the focus in the same window, at its cursor.
 */
public class NumberKeyboardView extends LinearLayout {

    private static final String DELETE = "⌫";
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {".", "0", DELETE}
    };

    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        int gap = Math.max(1, DensityUtils.dip2px(context, 1));
        int keyHeight = DensityUtils.dip2px(context, 50);
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                keyView.setTextColor(Color.parseColor("#333333"));
                keyView.setBackgroundColor(Color.WHITE);
                keyView.setOnClickListener(v -> press(key));
                LayoutParams params = new LayoutParams(0, keyHeight, 1);
                params.setMargins(0, gap, key.equals(row[row.length - 1]) ? 0 : gap, 0);
                rowLayout.addView(keyView, params);
            }
            addView(rowLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void press(String key) {
        View focused = getRootView().findFocus();
        if (!(focused instanceof EditText)) {
            return;
        }
        EditText editText = (EditText) focused;
        Editable text = editText.getText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        if (DELETE.equals(key)) {
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.replace(start, end, key);
        }
    }
}
