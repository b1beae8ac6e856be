/*
 * Lays out choice chips left to right, starting a new row when the next chip would pass the
 * available width, and keeps at most one of them checked. addAll builds one CheckBox per text,
 * stores it in viewList and adds it as a child; each chip's click handler then unchecks the
 * others, repaints the borders and reports the change. onMeasure and onLayout walk the children
 * with the same wrapping rule, so the positions set in onLayout fit the height measured before.
 * Positions given to the listener and taken by setItemEnable and setItemChecked are indexes into
 * viewList.
 */
package com.solsavo.com.fragment.mall;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.solsavo.com.R;
import com.solsavo.com.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of choice chips laid out in rows that wrap to the next line. At most one chip is checked;
 * tapping the checked chip unchecks it. A tap tells the listener which chip changed and whether it
 * is now checked. Callers may restyle the chips through viewList.
 */
public class MultiLineRadioGroup extends ViewGroup {

    /** The chips, in the order they were added. */
    public final List<CheckBox> viewList = new ArrayList<>();

    /**
     * Null until setOnCheckChangedListener is called; taps still check and repaint chips without
     * it.
     */
    private OnCheckedChangedListener mListener;
    /**
     * 8dp in pixels, used as the right and bottom margin of each chip; a row's last chip keeps its
     * right margin, and it counts when deciding whether that chip fits.
     */
    private final int mGap;

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = DensityUtils.dip2px(context, 8);
    }

    /**
     * Adds one chip per text.
     */
    public void addAll(List<String> texts) {
        for (String text : texts) {
            addChip(text);
        }
    }

    private void addChip(String text) {
        Context context = getContext();
        CheckBox chip = new CheckBox(context);
        chip.setButtonDrawable(null);
        chip.setText(text);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chip.setGravity(Gravity.CENTER);
        int padH = DensityUtils.dip2px(context, 12);
        int padV = DensityUtils.dip2px(context, 6);
        chip.setPadding(padH, padV, padH, padV);
        // CheckBox toggles its own state before the click listener runs, so isChecked here is
        // already the state after the tap: true means the chip was just checked, false that the
        // tap unchecked it.
        chip.setOnClickListener(v -> {
            int position = viewList.indexOf(chip);
            boolean checked = chip.isChecked();
            if (checked) {
                // Others are cleared with setChecked, which runs no click listener, so the
                // listener hears only about the tapped chip.
                for (CheckBox other : viewList) {
                    if (other != chip && other.isChecked()) {
                        other.setChecked(false);
                        paint(other);
                    }
                }
            }
            paint(chip);
            if (mListener != null) {
                mListener.onItemChecked(this, position, checked);
            }
        });
        paint(chip);
        viewList.add(chip);
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = mGap;
        params.bottomMargin = mGap;
        addView(chip, params);
    }

    /**
     * Makes the chip tappable or not.
     */
    public void setItemEnable(int position, boolean enable) {
        // ArrayList.get throws for a position outside viewList. A disabled chip gets no taps,
        // though setItemChecked can still check it.
        viewList.get(position).setEnabled(enable);
    }

    /**
     * Checks this chip (and unchecks the others) without telling the listener.
     */
    public void setItemChecked(int position) {
        // A position matching no chip, such as -1, leaves every chip unchecked.
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setChecked(i == position);
            paint(viewList.get(i));
        }
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        mListener = listener;
    }

    /**
     * A red border for the checked chip, a grey one for the others.
     */
    private void paint(CheckBox chip) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtils.dip2px(getContext(), 4));
        background.setColor(Color.WHITE);
        // Never thinner than one pixel, whatever the conversion returns.
        int stroke = Math.max(1, DensityUtils.dip2px(getContext(), 1));
        background.setStroke(stroke, chip.isChecked()
                ? getResources().getColor(R.color.red) : Color.parseColor("#DDDDDD"));
        chip.setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit, so all chips stay on one row.
        int maxLine = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 puts a chip wider than the whole line on a row of its own instead of opening
            // an empty row first. Example with maxLine 300 and chips 120 wide with margins: x goes
            // 120, then 240, then 240 + 120 = 360 > 300, so the third chip starts a new row at x 0
            // and y equal to the first row's height.
            if (x > 0 && x + w > maxLine) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
            // In that example widest is 240; padding is added, and resolveSize keeps the size
            // within what the spec allows.
            widest = Math.max(widest, x);
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually given, using the sizes measured in onMeasure.
        int maxLine = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxLine) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // addView replaces params that fail this check through generateLayoutParams(LayoutParams),
        // so the MarginLayoutParams casts in onMeasure and onLayout hold for every child.
        return p instanceof MarginLayoutParams;
    }

    /**
     * Told when a tap checks or unchecks a chip.
     */
    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, int position, boolean checked);
    }
}
