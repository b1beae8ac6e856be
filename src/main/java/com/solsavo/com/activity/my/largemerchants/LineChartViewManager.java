/*
 * Wraps an MPAndroidChart LineChart and feeds it merchant statistics. The constructor only stores
 * the chart. initLineChartViewManager must run first to set up axes, gestures and one placeholder
 * point. initData later replaces the data with one point per statistics item, using the item's
 * index as x and its total as y. The x-axis labels come from a formatter that maps an index back
 * to that item's day string, reformatted for the time granularity.
 */
package com.solsavo.com.activity.my.largemerchants;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantStatisticsBean;
import com.solsavo.com.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class LineChartViewManager {

    Context context;
    LineChart mLineChart;

    public LineChartViewManager(Context context, LineChart lineChartView) {
        this.context = context;
        this.mLineChart = lineChartView;
    }

    public void initLineChartViewManager() {
        mLineChart.setDrawBorders(false);//折线统计图是否显示边框线
        mLineChart.getAxisLeft().setDrawGridLines(false);//是否绘制左侧Y轴上的网格线（背景里面的网格线）
        mLineChart.getAxisRight().setDrawGridLines(false);
        mLineChart.getXAxis().setDrawGridLines(false);
        // Forces the left Y axis to begin at 0 rather than at the lowest total.
        mLineChart.getAxisLeft().setStartAtZero(true);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getLegend().setEnabled(false); //不显示图例（底部那行）
        mLineChart.getDescription().setEnabled(false); //不显示描述
        mLineChart.setTouchEnabled(true);//设置是否可以触摸，如为false，不能拖动，缩放等，false去掉点的放大，true允许点击点的放大缩小
        mLineChart.setDragEnabled(true);//是否可以拖拽
        mLineChart.setScaleEnabled(false);//是否可以缩放，为false表示不能向左或者右放大
        mLineChart.setScaleXEnabled(true); //是否可以缩放 X轴
        mLineChart.setScaleYEnabled(true); //是否可以缩放 Y轴
        mLineChart.setPinchZoom(true);
        mLineChart.getXAxis().setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘
        // The X range starts at 0..7, so there are eight slots. initData widens it for longer lists.
        mLineChart.getXAxis().setAxisMaximum(7); //设置x轴的最大值
        mLineChart.getXAxis().setAxisMinimum(0);  //设置x轴的最小值
        mLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);   //设置X轴在底部
        // A single point at (0, 0) gives the chart something to draw before any statistics arrive,
        // so it shows empty axes instead of MPAndroidChart's no-data text.
        final List<Entry> entries = new ArrayList<>();
        Float yALue = Float.valueOf(0);
        entries.add(new Entry(0, yALue));
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        LineData lineData = new LineData(lineDataSet);
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    /**
     * Expects timeType to be "DD", "MM" or "YY"; any other value leaves the raw day string as the
     * label. Each total must parse as a float, or Float.valueOf throws before setData and the
     * chart keeps its old data.
     */
    public void initData(final List<MerchantStatisticsBean> list, final String timeType) {
        final List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String money = list.get(i).getTotal();
            Float aFloat = Float.valueOf(money);
            entries.add(new Entry(i, aFloat));
            String da = list.get(i).getDays();


        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        LineData lineData = new LineData(lineDataSet);
        mLineChart.setData(lineData);
        // With 3 items the maximum stays 7, which leaves empty slots on the right; with 12 items
        // it becomes 11, the last index.
        mLineChart.getXAxis().setAxisMaximum(Math.max(7, list.size() - 1));

        //用来定义X轴上在当前位置上显示数据或文字的逻辑
        IAxisValueFormatter valueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions outside the list give "". Example: with 3 items and value 1.0, the
                // loop matches i = 1 and, under "DD", returns DateUtil.timesDay of that item's day
                // followed by 日. A value of 1.5 matches no index and stays "". A value equal to
                // list.size() passes the range check but also matches no index, so its label is
                // blank too.
                String tim1 = "";
                int va = (int) value;
                if (va > list.size()||va<0) {
                    tim1="";
                    return tim1;
                } else {

                    for (int i = 0; i < list.size(); i++) {
                        if (value == i) {
                            tim1 = list.get(i).getDays();
                            if (timeType.equals("DD")) {
                                tim1 = DateUtil.timesDay(tim1) + "日";
                            } else if (timeType.equals("MM")) {
                                tim1 = DateUtil.timesMon(tim1) + "月";
                            } else if (timeType.equals("YY")) {
                                tim1 = DateUtil.timesYear(tim1);
                            }
                        }

                    }
                    return tim1;
                }
            }
        };
        // The formatter captures list and timeType, so each initData call installs a new formatter
        // bound to the latest data.
        mLineChart.getXAxis().setValueFormatter(valueFormatter);
        mLineChart.invalidate();

    }
}
