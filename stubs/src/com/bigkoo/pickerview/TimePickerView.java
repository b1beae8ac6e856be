/*
 * Replacement for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView), which no registry serves: a
 * working replacement written from the app's calls. A dialog at the bottom of the screen with a cancel button,
 * a title and a submit button above one wheel (NumberPicker) per shown field of year, month, day, hour, minute
 * and second. The wheels start at the current time and stay within the range date; submit hands the chosen
 * time to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** The Calendar field of each wheel, in the order of setType's flags. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private Dialog dialog;

    /**
     * Called with the chosen time when the submit button is tapped. The view is the one the picker was
     * shown for; show() has none, so it is null.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        this.builder = builder;
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (builder.startDate != null) {
            start.setTimeInMillis(builder.startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (builder.endDate != null) {
            end.setTimeInMillis(builder.endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        clampSelected();
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        Context context = builder.context;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(context, builder.cancelText, builder.cancelColor, 16);
        TextView title = barText(context, builder.titleText, 0xFF000000, builder.titleSize);
        TextView submit = barText(context, builder.submitText, builder.submitColor, 16);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        wheelRow.setPadding(0, dp(8), 0, dp(8));
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (builder.centerLabel) {
                TextView label = new TextView(context);
                label.setText(LABELS[i]);
                label.setTextColor(0xFF333333);
                wheelRow.addView(label);
            }
        }
        root.addView(wheelRow);
        refreshWheels();

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onTimeSelect(selected.getTime(), null);
            }
            dialog.dismiss();
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
        return dialog;
    }

    private TextView barText(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    /**
     * Reads the wheels into the selected time, keeps it inside the range and redraws the wheels, whose
     * bounds depend on the other fields (the days of the month, the range's ends).
     */
    private void onWheelChanged() {
        int year = valueOf(0, selected.get(Calendar.YEAR));
        int month = valueOf(1, selected.get(Calendar.MONTH) + 1) - 1;
        int day = valueOf(2, selected.get(Calendar.DAY_OF_MONTH));
        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year, month, 1);
        day = Math.min(day, probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        selected.set(year, month, day, valueOf(3, selected.get(Calendar.HOUR_OF_DAY)),
                valueOf(4, selected.get(Calendar.MINUTE)), valueOf(5, selected.get(Calendar.SECOND)));
        clampSelected();
        refreshWheels();
    }

    private int valueOf(int index, int fallback) {
        return wheels[index] != null ? wheels[index].getValue() : fallback;
    }

    private void clampSelected() {
        selected.set(Calendar.MILLISECOND, 0);
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int min;
            int max;
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                min = selected.getActualMinimum(FIELDS[i]);
                max = selected.getActualMaximum(FIELDS[i]);
                // At the range's first (last) year, month, ... the next field cannot go below (above) the
                // range's own value.
                if (sameUpTo(selected, start, i)) {
                    min = Math.max(min, start.get(FIELDS[i]));
                }
                if (sameUpTo(selected, end, i)) {
                    max = Math.min(max, end.get(FIELDS[i]));
                }
            }
            int shift = i == 1 ? 1 : 0;
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min + shift);
            wheel.setMaxValue(max + shift);
            if (!builder.centerLabel) {
                String[] shown = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    shown[v - min] = String.format(i == 0 ? "%d%s" : "%02d%s", v + shift, LABELS[i]);
                }
                wheel.setDisplayedValues(shown);
            }
            wheel.setValue(selected.get(FIELDS[i]) + shift);
        }
    }

    /** Whether the two times agree on every field before the one at this index. */
    private static boolean sameUpTo(Calendar a, Calendar b, int index) {
        for (int i = 0; i < index; i++) {
            if (a.get(FIELDS[i]) != b.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                builder.context.getResources().getDisplayMetrics());
    }

    /**
     * Collects the picker's settings; build() makes the picker.
     */
    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private String titleText = "";
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int titleSize = 18;
        private boolean centerLabel = true;
        private boolean outSideCancelable = true;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which of year, month, day, hour, minute and second get a wheel.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /**
         * true: each wheel's unit (年, 月, ...) is shown once beside it; false: after every value.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            this.centerLabel = isCenterLabel;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** The title's text size in sp. */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * The earliest and latest time that can be picked.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
