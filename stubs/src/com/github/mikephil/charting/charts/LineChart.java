/*
 * Stand-in for MPAndroidChart's LineChart (a chart renderer): a plain view that keeps the data and
 * settings it is given, draws each line as a simple polyline (no axes, labels or grid) and, while
 * touch is enabled, reports a tap to the OnChartValueSelectedListener as the point of the first
 * line whose x is nearest to the tap.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * The setters for borders, dragging, scaling and pinch zoom only store their flags, and nothing in
 * this view reads them. So unlike MPAndroidChart's LineChart, this chart never draws a border and
 * never drags or zooms.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData data;
    private OnChartValueSelectedListener selectedListener;
    private boolean drawBorders;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;

    private float downX;
    private float downY;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.rgb(140, 234, 255));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Turns scaling on or off for both axes. */
    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, where MPAndroidChart draws its no-data text instead.
        if (data == null) {
            return;
        }
        float[] range = valueRange();
        if (range == null) {
            return;
        }
        // Only the points and the straight segments between them are drawn, all in one fixed
        // colour. MPAndroidChart also draws axes, labels, grid lines, the legend and the
        // description, and takes each line's colour from its data set.
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                float px = toPixelX(values.get(i).getX(), range);
                float py = toPixelY(values.get(i).getY(), range);
                canvas.drawCircle(px, py, linePaint.getStrokeWidth(), linePaint);
                if (i > 0) {
                    canvas.drawLine(toPixelX(values.get(i - 1).getX(), range),
                            toPixelY(values.get(i - 1).getY(), range), px, py, linePaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    selectAt(event.getX());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the point of the first line whose x lies nearest to the pixel column. */
    private void selectAt(float pixelX) {
        if (selectedListener == null) {
            return;
        }
        float[] range = valueRange();
        if (range == null || data.getDataSets().isEmpty() || data.getDataSetByIndex(0).getValues().isEmpty()) {
            selectedListener.onNothingSelected();
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float value = range[0] + (pixelX - getPaddingLeft()) / Math.max(1f, width) * (range[1] - range[0]);
        Entry nearest = null;
        // Only the first data set is searched, and only by x. MPAndroidChart weighs the points of
        // every shown data set and also draws a highlight marker at the selected point.
        for (Entry entry : data.getDataSetByIndex(0).getValues()) {
            if (nearest == null || Math.abs(entry.getX() - value) < Math.abs(nearest.getX() - value)) {
                nearest = entry;
            }
        }
        selectedListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), 0));
    }

    /**
     * {xMin, xMax, yMin, yMax} of the shown area: the x axis limits where set, otherwise the data's;
     * the left axis minimum where set. Null without points.
     */
    private float[] valueRange() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        boolean any = false;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                any = true;
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (!any) {
            return null;
        }
        if (xAxis.isAxisMinCustom()) {
            xMin = xAxis.getAxisMinimum();
        }
        if (xAxis.isAxisMaxCustom()) {
            xMax = xAxis.getAxisMaximum();
        }
        if (axisLeft.isAxisMinCustom()) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (axisLeft.isAxisMaxCustom()) {
            yMax = axisLeft.getAxisMaximum();
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        return new float[]{xMin, xMax, yMin, yMax};
    }

    private float toPixelX(float x, float[] range) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (x - range[0]) / (range[1] - range[0]) * width;
    }

    private float toPixelY(float y, float[] range) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + height - (y - range[2]) / (range[3] - range[2]) * height;
    }
}
