/*
 * Builds the password boxes, the forget link and the number pad in code. Every key tap goes
 * through press, which edits mPassword and then calls showDots to redraw the boxes from its
 * length. The listener is told of cancel, of forget, and of a full entry. The entry holds at most
 * six digits; once full, further digits are ignored until delete or cleardata shortens it.
 */
package com.solsavo.com.view.pwdview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.com.utils.DensityUtils;

/**
 * Entry of the six-digit pay password with its own number pad: six boxes that show a dot per
 * digit entered, a 忘记密码？ link, and the pad (digits, 取消 and a delete key). The listener hears
 * the password as soon as the sixth digit is entered.
 */
public class PasswordView extends LinearLayout {

    /**
     * Sets the number of boxes, caps the entry, and is the length that triggers inputFinish.
     */
    private static final int LENGTH = 6;
    /**
     * Each of these two strings is both the label of a key and the value press compares against,
     * so changing a label changes the matching too.
     */
    private static final String CANCEL = "取消";
    private static final String DELETE = "⌫";
    /**
     * Each string becomes one key; a key's place in its row decides its right margin.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {CANCEL, "0", DELETE}
    };

    /**
     * Every slot is filled in the constructor; showDots relies on all six being present.
     */
    private final TextView[] mBoxes = new TextView[LENGTH];
    private final LinearLayout mKeyboard;
    /**
     * Only press and cleardata change this buffer.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private OnPasswordInputFinish mListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        int margin = DensityUtils.dip2px(context, 20);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        // Math.max keeps the border at least one pixel wide even if the dp conversion gives 0.
        border.setStroke(Math.max(1, DensityUtils.dip2px(context, 1)), Color.parseColor("#CCCCCC"));
        boxes.setBackground(border);
        int boxHeight = DensityUtils.dip2px(context, 48);
        // A divider goes before every box but the first, giving five lines between six boxes; the
        // boxes have width 0 and weight 1, so they share the row equally.
        for (int i = 0; i < LENGTH; i++) {
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#CCCCCC"));
                boxes.addView(line, new LayoutParams(Math.max(1, DensityUtils.dip2px(context, 1)), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            mBoxes[i] = box;
            boxes.addView(box, new LayoutParams(0, boxHeight, 1));
        }
        LayoutParams boxesParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxesParams.setMargins(margin, 0, margin, 0);
        addView(boxes, boxesParams);

        TextView forget = new TextView(context);
        forget.setText("忘记密码？");
        forget.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        forget.setTextColor(Color.parseColor("#3A7BE8"));
        forget.setPadding(0, margin / 2, 0, margin / 2);
        forget.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.forgetPwd();
            }
        });
        LayoutParams forgetParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        forgetParams.gravity = Gravity.END;
        forgetParams.setMargins(margin, 0, margin, margin / 2);
        addView(forget, forgetParams);

        mKeyboard = new LinearLayout(context);
        mKeyboard.setOrientation(VERTICAL);
        mKeyboard.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The key margins let the grey pad background show through as grid lines between keys.
        int gap = Math.max(1, DensityUtils.dip2px(context, 1));
        int keyHeight = DensityUtils.dip2px(context, 52);
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (int i = 0; i < row.length; i++) {
                String key = row[i];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                // Only keys starting with a digit count as digits, so 取消 and ⌫ get smaller text
                // and a grey background.
                boolean digit = Character.isDigit(key.charAt(0));
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, digit ? 22 : 16);
                keyView.setTextColor(Color.parseColor("#333333"));
                keyView.setBackgroundColor(digit ? Color.WHITE : Color.parseColor("#F5F5F5"));
                keyView.setOnClickListener(v -> press(key));
                LayoutParams params = new LayoutParams(0, keyHeight, 1);
                // Every key gets a top gap and all but the last in a row get a right gap; in a row
                // of three, the right margins are gap, gap and 0.
                params.setMargins(0, gap, i < row.length - 1 ? gap : 0, 0);
                rowLayout.addView(keyView, params);
            }
            mKeyboard.addView(rowLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(mKeyboard, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off.
     */
    public void setOnFinishInput(OnPasswordInputFinish listener) {
        mListener = listener;
    }

    /**
     * Empties the entry.
     */
    public void cleardata() {
        mPassword.setLength(0);
        showDots();
    }

    /**
     * Shows or hides the number pad.
     */
    void setKeyboardVisible(boolean visible) {
        mKeyboard.setVisibility(visible ? VISIBLE : GONE);
    }

    private void press(String key) {
        // Cancel leaves the digits entered so far in place.
        if (CANCEL.equals(key)) {
            if (mListener != null) {
                mListener.outfo();
            }
            return;
        }
        if (DELETE.equals(key)) {
            // Delete on an empty entry does nothing.
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
                showDots();
            }
            return;
        }
        // With six digits already in, more digit taps are ignored, so inputFinish fires once per
        // filling; deleting one digit and typing another fires it again with the new password.
        if (mPassword.length() >= LENGTH) {
            return;
        }
        mPassword.append(key);
        showDots();
        // For example, with five digits entered, a tap on 3 makes the length 6 and the listener
        // gets all six digits.
        if (mPassword.length() == LENGTH && mListener != null) {
            mListener.inputFinish(mPassword.toString());
        }
    }

    private void showDots() {
        for (int i = 0; i < LENGTH; i++) {
            // With two digits entered, boxes 0 and 1 show a dot and boxes 2 to 5 are blank.
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
    }
}
