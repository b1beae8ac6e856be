/*
 * Replacement for CityPicker 2.x (com.zaaach.citypicker.CityPickerDialogFragment), which no registry serves: a
 * working replacement written from the app's calls. The full-screen picker dialog: a bar with a cancel button,
 * then one list with the located city, the hot cities and a built-in list of major Chinese cities grouped by
 * the first letter of their pinyin. Tapping a city closes the dialog and passes the city to onPick.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {

    private static final int LOCATING = 123;
    private static final int SUCCESS = 132;
    private static final int FAILURE = 321;

    /** Built-in cities: name, province, pinyin, weather station code; kept in pinyin order. */
    private static final String[][] CITIES = {
            {"澳门", "澳门", "aomen", "101330101"},
            {"北京", "北京", "beijing", "101010100"},
            {"长春", "吉林", "changchun", "101060101"},
            {"长沙", "湖南", "changsha", "101250101"},
            {"成都", "四川", "chengdu", "101270101"},
            {"重庆", "重庆", "chongqing", "101040100"},
            {"大连", "辽宁", "dalian", "101070201"},
            {"东莞", "广东", "dongguan", "101281601"},
            {"佛山", "广东", "foshan", "101280800"},
            {"福州", "福建", "fuzhou", "101230101"},
            {"广州", "广东", "guangzhou", "101280101"},
            {"贵阳", "贵州", "guiyang", "101260101"},
            {"哈尔滨", "黑龙江", "haerbin", "101050101"},
            {"海口", "海南", "haikou", "101310101"},
            {"杭州", "浙江", "hangzhou", "101210101"},
            {"合肥", "安徽", "hefei", "101220101"},
            {"呼和浩特", "内蒙古", "huhehaote", "101080101"},
            {"济南", "山东", "jinan", "101120101"},
            {"昆明", "云南", "kunming", "101290101"},
            {"拉萨", "西藏", "lasa", "101140101"},
            {"兰州", "甘肃", "lanzhou", "101160101"},
            {"南昌", "江西", "nanchang", "101240101"},
            {"南京", "江苏", "nanjing", "101190101"},
            {"南宁", "广西", "nanning", "101300101"},
            {"宁波", "浙江", "ningbo", "101210401"},
            {"青岛", "山东", "qingdao", "101120201"},
            {"三亚", "海南", "sanya", "101310201"},
            {"上海", "上海", "shanghai", "101020100"},
            {"沈阳", "辽宁", "shenyang", "101070101"},
            {"深圳", "广东", "shenzhen", "101280601"},
            {"石家庄", "河北", "shijiazhuang", "101090101"},
            {"苏州", "江苏", "suzhou", "101190401"},
            {"太原", "山西", "taiyuan", "101100101"},
            {"天津", "天津", "tianjin", "101030100"},
            {"温州", "浙江", "wenzhou", "101210701"},
            {"乌鲁木齐", "新疆", "wulumuqi", "101130101"},
            {"无锡", "江苏", "wuxi", "101190201"},
            {"武汉", "湖北", "wuhan", "101200101"},
            {"厦门", "福建", "xiamen", "101230201"},
            {"西安", "陕西", "xian", "101110101"},
            {"西宁", "青海", "xining", "101150101"},
            {"香港", "香港", "xianggang", "101320101"},
            {"银川", "宁夏", "yinchuan", "101170101"},
            {"郑州", "河南", "zhengzhou", "101180101"},
            {"珠海", "广东", "zhuhai", "101280701"},
    };

    private int animationStyle;
    private LocatedCity locatedCity;
    private int locateState;
    private List<HotCity> hotCities;
    private OnPickListener listener;

    /**
     * The list's rows: a String is a section title, a City a city; the row at locatedRow stands for the
     * located city, whose text follows the locate state.
     */
    private final List<Object> rows = new ArrayList<>();
    private int locatedRow;
    private RowAdapter adapter;

    void setup(int animationStyle, LocatedCity locatedCity, List<HotCity> hotCities, OnPickListener listener) {
        this.animationStyle = animationStyle;
        this.hotCities = hotCities;
        this.listener = listener;
        boolean located = locatedCity != null && !TextUtils.isEmpty(locatedCity.getName());
        this.locatedCity = located ? locatedCity : null;
        this.locateState = located ? SUCCESS : LOCATING;
    }

    /**
     * Shows the outcome of a location attempt in the located-city row.
     */
    void locationChanged(LocatedCity location, int state) {
        if (state == SUCCESS && location != null && !TextUtils.isEmpty(location.getName())) {
            locatedCity = location;
            locateState = SUCCESS;
        } else {
            locateState = state == SUCCESS ? FAILURE : state;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = text("取消", 16, 0xFF333333);
        cancel.setPadding(dp(16), 0, dp(16), 0);
        cancel.setOnClickListener(v -> getDialog().cancel());
        TextView title = text("选择城市", 17, 0xFF000000);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(new View(getContext()), new LinearLayout.LayoutParams(dp(64), dp(48)));
        root.addView(bar);

        buildRows();
        ListView list = new ListView(getContext());
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.white);
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
        }
        if (locateState == LOCATING && listener != null) {
            listener.onLocate();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Lists only the short built-in city table, with no search box or letter index bar; the
     * CityPicker library loads its full city list from a bundled database and offers search and a
     * letter index.
     */
    private void buildRows() {
        rows.clear();
        rows.add("当前定位城市");
        locatedRow = rows.size();
        rows.add(locatedRow);
        if (hotCities != null && !hotCities.isEmpty()) {
            rows.add("热门城市");
            rows.addAll(hotCities);
        }
        String section = null;
        for (String[] city : CITIES) {
            String letter = city[2].substring(0, 1).toUpperCase();
            if (!letter.equals(section)) {
                section = letter;
                rows.add(letter);
            }
            rows.add(new City(city[0], city[1], city[2], city[3]));
        }
    }

    private void onRowClick(int position) {
        if (position == locatedRow) {
            if (locateState == SUCCESS) {
                pick(position, locatedCity);
            } else if (locateState == FAILURE) {
                locateState = LOCATING;
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onLocate();
                }
            }
            return;
        }
        Object row = rows.get(position);
        if (row instanceof City) {
            pick(position, (City) row);
        }
    }

    private void pick(int position, City city) {
        dismiss();
        if (listener != null) {
            listener.onPick(position, city);
        }
    }

    private TextView text(String value, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            return !(rows.get(position) instanceof String);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            boolean title = rows.get(position) instanceof String;
            TextView view = (TextView) convertView;
            if (view == null) {
                view = text("", title ? 13 : 15, title ? 0xFF999999 : 0xFF333333);
                view.setPadding(dp(16), 0, dp(16), 0);
                view.setMinHeight(dp(title ? 32 : 48));
                if (title) {
                    view.setBackgroundColor(0xFFF0F0F0);
                }
            }
            if (position == locatedRow) {
                view.setText(locateState == SUCCESS ? locatedCity.getName()
                        : locateState == FAILURE ? "定位失败，点击重新定位" : "正在定位…");
            } else if (title) {
                view.setText((String) rows.get(position));
            } else {
                view.setText(((City) rows.get(position)).getName());
            }
            return view;
        }
    }
}
