package com.solsavo.com.view;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsavo.com.utils.DensityUtils;
import com.solsavo.com.wheelview.adapter.WheelViewAdapter;

import java.util.List;

/**
 * Rows of a WheelView made from a list of texts: one centred line of text per item.
 */
class StringWheelAdapter implements WheelViewAdapter {

    private final Context context;
    private final List<String> items;
    private final DataSetObservable observable = new DataSetObservable();

    StringWheelAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newRow();
        textView.setText(items.get(index));
        return textView;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newRow();
        textView.setText("");
        return textView;
    }

    private TextView newRow() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // One line, but not setSingleLine: a single-line TextView scrolls its text into view only
        // while attached to a window, and wheel rows are drawn without one.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#333333"));
        int padding = DensityUtils.dip2px(context, 10);
        textView.setPadding(padding / 2, padding, padding / 2, padding);
        return textView;
    }
}
