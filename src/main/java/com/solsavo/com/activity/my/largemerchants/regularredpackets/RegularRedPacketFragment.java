/*
 * Drives a form for a repeating red-packet push: activity name, start date, a repeat count of one
 * to seven days, and a base start/end time pair plus up to four extra pairs in swipeable rows.
 * Edits are not kept here but pushed to a RegularListener: the name on each text change, the date
 * and repeat count when picked, and, after a time pick or row deletion, all visible pairs
 * re-serialized as one JSON array string. Rows are revealed one at a time through a chain of add
 * buttons and only the newest row can be swiped, so rows are added and removed in stack order.
 */
package com.solsavo.com.activity.my.largemerchants.regularredpackets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.largemerchants.rolelist.RoleListBean;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.fragment.myinfo.MyInfoPresenter;
import com.solsavo.com.fragment.myinfo.MyInfoView;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.view.SwipeLinearLayout;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Requires API 24 because the android.icu Calendar used to seed the date and time pickers exists
 * only from that level.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
@SuppressLint("ValidFragment")
public class RegularRedPacketFragment extends BaseFragment<MyInfoPresenter> implements MyInfoView {
    private String mTitle;
    Unbinder unbinder;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.date_ll)
    LinearLayout date_ll;

    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.startTime1)
    TextView startTime1;
    @BindView(R.id.startTime2)
    TextView startTime2;
    @BindView(R.id.startTime3)
    TextView startTime3;
    @BindView(R.id.startTime4)
    TextView startTime4;

    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.end1)
    TextView end1;
    @BindView(R.id.end2)
    TextView end2;
    @BindView(R.id.end3)
    TextView end3;
    @BindView(R.id.end4)
    TextView end4;

    @BindView(R.id.sll1)
    SwipeLinearLayout swipeLinearLayout1;
    @BindView(R.id.sll2)
    SwipeLinearLayout swipeLinearLayout2;
    @BindView(R.id.sll3)
    SwipeLinearLayout swipeLinearLayout3;
    @BindView(R.id.sll4)
    SwipeLinearLayout swipeLinearLayout4;


    @BindView(R.id.tv_delete1)
    TextView tv_delete1;
    @BindView(R.id.tv_delete2)
    TextView tv_delete2;
    @BindView(R.id.tv_delete3)
    TextView tv_delete3;
    @BindView(R.id.tv_delete4)
    TextView tv_delete4;


    @BindView(R.id.add1)
    ImageView add1;
    @BindView(R.id.add2)
    ImageView add2;
    @BindView(R.id.add3)
    ImageView add3;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.add4)
    ImageView add4;


    @BindView(R.id.re_days)
    TextView re_days;
    @BindView(R.id.re_days_ll)
    LinearLayout re_days_ll;
    @BindView(R.id.activity_name)
    EditText activity_name;


    private int SettingCode = 1;
    List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();

    DateFormat format = DateFormat.getDateTimeInstance();
    /**
     * Created once with the fragment and never advanced, so the pickers open at the moment this
     * instance was built, not at the moment of the click; picking a value does not write back into
     * it.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    MyInfoBean.UserInfoBean userInfo;
    MyInfoBean.UserInfoSubBean userInfoSubBean;
    RegularListener listener;

    /**
     * Used when the system re-creates the fragment. The listener is then taken from the host in
     * onAttach if the host implements it.
     */
    public RegularRedPacketFragment() {
    }

    /**
     * The listener is set here, or from the host in onAttach after re-creation. Callbacks that
     * check for null just skip reporting when it is absent.
     */
    public RegularRedPacketFragment(RegularListener listener) {
        this.listener = listener;
    }

    /**
     * Only fills a missing listener, preferring a parent fragment that implements RegularListener
     * over the host activity, so a listener given to the constructor is kept; if neither
     * implements it the field stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            if (getParentFragment() instanceof RegularListener) {
                listener = (RegularListener) getParentFragment();
            } else if (context instanceof RegularListener) {
                listener = (RegularListener) context;
            }
        }
    }

    public static RegularRedPacketFragment getInstance(RegularListener listener) {
        RegularRedPacketFragment sf = new RegularRedPacketFragment(listener);
        return sf;


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("onDestroy");
    }

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(this);
    }

    /**
     * Binds views, then seeds the date label with today's date and reports it at once, so the
     * listener has a start date even if the picker is never opened.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e("onCreateView");
        View v = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, v);
        // Creates the presenter here only if it is still null at this point.
        if (mPresenter == null) {
            mPresenter = new MyInfoPresenter(this);
        }
        String dates = DateUtil.getNowDate();

        date.setText(dates);
        if (listener != null)
            listener.setDataTime(date.getText().toString().trim());
        // Every change reports the whole trimmed name, so the listener always holds the latest
        // text rather than a delta.
        activity_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void afterTextChanged(Editable editable) {
                if (listener != null)
                    listener.setActivityName(activity_name.getText().toString().trim());
            }
        });

        swipeLinearLayouts.add(swipeLinearLayout1);
        swipeLinearLayouts.add(swipeLinearLayout2);
        swipeLinearLayouts.add(swipeLinearLayout3);
        swipeLinearLayouts.add(swipeLinearLayout4);
        return v;
    }


    private void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("onResume");
        initView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ds_red_packet;
    }

    @Override
    protected String getFragmentName() {
        return this.getClass().getName();
    }

    /**
     * Views are unbound first and then the listener is told to clearData, so the collected values
     * are dropped whenever the view goes away, even if the fragment instance survives, as on the
     * back stack.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.e("onDestroyView");
        unbinder.unbind();
        if(listener!=null){
            listener.clearData();
        }
    }


    /**
     * Turns swiping off on all four extra rows and back on for the given one; after row 3 is
     * deleted, passing row 2 leaves row 2 as the only row whose delete can be reached.
     */
    private void setScrollLinear(SwipeLinearLayout view) {
            swipeLinearLayout1.setIsScroll(false);
            swipeLinearLayout2.setIsScroll(false);
            swipeLinearLayout3.setIsScroll(false);
            swipeLinearLayout4.setIsScroll(false);
        view.setIsScroll(true);
    }

    /**
     * Hides all five add buttons and shows the given one, so the next add click reveals exactly
     * the row after the last visible one.
     */
    private void setAddButton(ImageView view) {
        add.setVisibility(View.GONE);
        add1.setVisibility(View.GONE);
        add2.setVisibility(View.GONE);
        add3.setVisibility(View.GONE);
        add4.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Each picker writes into the TextView it was opened for. Add clicks report "add" but do not
     * rebuild the JSON, so a newly shown row joins the time data only at the next time pick or
     * deletion. The add, delete and repeat-days branches call the listener without a null check,
     * so they expect it to be set.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.add, R.id.date_ll, R.id.end, R.id.re_days_ll, R.id.startTime, R.id.startTime1,
            R.id.startTime2, R.id.startTime3,R.id.startTime4, R.id.end1, R.id.end2, R.id.end3,R.id.end4, R.id.tv_delete1,
            R.id.tv_delete2, R.id.tv_delete3, R.id.tv_delete4, R.id.add1,
            R.id.add2, R.id.add3})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.date_ll:
                showDatePickerDialog(getActivity(), 4, date, calendar);
                break;
            case R.id.startTime:
                showTimePickerDialog(getActivity(), 4, startTime, calendar);
                break;
            case R.id.startTime1:
                showTimePickerDialog(getActivity(), 4, startTime1, calendar);
                break;

            case R.id.startTime2:
                showTimePickerDialog(getActivity(), 4, startTime2, calendar);
                break;

            case R.id.startTime3:
                showTimePickerDialog(getActivity(), 4, startTime3, calendar);
                break;


            case R.id.startTime4:
                showTimePickerDialog(getActivity(), 4, startTime4, calendar);
                break;

            case R.id.end1:
                showTimePickerDialog(getActivity(), 4, end1, calendar);
                break;

            case R.id.end:
                showTimePickerDialog(getActivity(), 4, end, calendar);
                break;

            case R.id.end2:
                showTimePickerDialog(getActivity(), 4, end2, calendar);
                break;

            case R.id.end3:
                showTimePickerDialog(getActivity(), 4, end3, calendar);
                break;

            case R.id.end4:
                showTimePickerDialog(getActivity(), 4, end4, calendar);
                break;


            // Reveals row 1 and hands the add role to add1; after add then add1, rows 1 and 2 are
            // shown, add2 is the only add button and only row 2 swipes.
            case R.id.add:
                setAddButton(add1);
                swipeLinearLayout1.setVisibility(View.VISIBLE);
                setScrollLinear(swipeLinearLayout1);
                listener.setNums("add");
                break;

            case R.id.add1:
                listener.setNums("add");
                setScrollLinear(swipeLinearLayout2);
                setAddButton(add2);
                swipeLinearLayout2.setVisibility(View.VISIBLE);
                break;

            case R.id.add2:
                listener.setNums("add");
                setScrollLinear(swipeLinearLayout3);
                setAddButton(add3);
                swipeLinearLayout3.setVisibility(View.VISIBLE);
                break;

            // Reveals the last row; add4 then becomes the visible add button, but it is not among
            // the click ids above, which caps the form at four extra rows.
            case R.id.add3:
                setScrollLinear(swipeLinearLayout4);
                listener.setNums("add");
                setAddButton(add4);
                swipeLinearLayout4.setVisibility(View.VISIBLE);
                break;

            case R.id.re_days_ll:
                showListDialog();
                break;

            // Deleting row 1 leaves only the base pair, so the first add button returns and no
            // other row is made swipeable.
            case R.id.tv_delete1:
                listener.setNums("remove");
                setAddButton(add);
                swipeLinearLayout1.scrollAuto(1);
                swipeLinearLayout1.setVisibility(View.GONE);
                setTimes();
                break;

            // Each later delete steps back one: the previous add button returns and the previous
            // row becomes swipeable. The row is hidden before setTimes so its pair is left out of
            // the rebuilt JSON; its texts stay in the views and reappear if the row is added
            // again.
            case R.id.tv_delete2:
                listener.setNums("remove");
                setAddButton(add1);
                setScrollLinear(swipeLinearLayout1);
                swipeLinearLayout2.scrollAuto(1);
                swipeLinearLayout2.setVisibility(View.GONE);
                setTimes();

                break;

            case R.id.tv_delete3:
                listener.setNums("remove");
                setAddButton(add2);
                setScrollLinear(swipeLinearLayout2);
                swipeLinearLayout3.scrollAuto(1);
                swipeLinearLayout3.setVisibility(View.GONE);
                setTimes();

                break;

            case R.id.tv_delete4:
                listener.setNums("remove");
                setAddButton(add3);
                setScrollLinear(swipeLinearLayout3);
                swipeLinearLayout4.scrollAuto(1);
                swipeLinearLayout4.setVisibility(View.GONE);
                setTimes();

                break;
        }
    }

    /**
     * Only a zero error code is applied: the data is stored on MyApplication and in the fields,
     * and the sub-profile is replaced only when the response carries one, otherwise the earlier
     * value is kept.
     */
    @Override
    public void onMyInfo(BaseModel<MyInfoBean> data) {
        if (data.getErrcode() == 0) {
            if (data.getErrcode() == 0) {
                MyApplication.myInfoBean = data.getData();
                userInfo = data.getData().getUserInfo();
                if (data.getData().getUserInfoSub() != null) {
                    userInfoSubBean = data.getData().getUserInfoSub();
                }
                initView();

            }
        }
    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean bean) {

    }

    @Override
    public void getMerchantsDataShowOrHide(RoleListBean o) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * The picker's month is zero-based, hence the plus one; parts are not zero-padded, so month
     * index 2 and day 5 give text ending in "-3-5". That trimmed text is what the listener
     * receives as the start date.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                tv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                if (listener != null)
                    listener.setDataTime(tv.getText().toString().trim());
            }
        }
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Repeat-day labels; the tapped index is reported one higher, so index 2, "3天", is sent to the
     * listener as "3".
     */
    private final String[] items = {"1天", "2天", "3天", "4天", "5天", "6天", "7天"};

    private void showListDialog() {
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(getActivity());
        listDialog.setTitle("请选择重复天数");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                LogUtil.e("which:" + which);

                re_days.setText(items[which]);
                listener.setReDays(which + 1 + "");
            }
        });
        listDialog.show();
    }

    /**
     * Opens a 24-hour picker and writes the choice as HH:mm:00 with single digits padded, so hour
     * 9 and minute 5 become "09:05:00" and seconds are always zero. After every pick the whole
     * time JSON is rebuilt, not just the edited pair.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void showTimePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                activity, themeResId, new TimePickerDialog.OnTimeSetListener() {

            //设置TextView显示最终选择的时间
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hour, min;
                if (hourOfDay < 10) {
                    hour = "0" + hourOfDay;
                } else {
                    hour = "" + hourOfDay;
                }
                if (minute < 10) {
                    min = "0" + minute;
                } else {
                    min = "" + minute;
                }
                tv.setText(hour + ":" + min + ":00");
                setTimes();
            }

        }
                , calendar.get(Calendar.HOUR_OF_DAY)
                , calendar.get(Calendar.MINUTE)
                , true);       //true表示采用24小时制
        timePickerDialog.show();
    }

    /**
     * Rebuilds the full time list from the views: the base pair always comes first, then rows 1 to
     * 4 in order, each only while visible. Texts go in verbatim between quotes, so whatever a view
     * currently shows is sent as is. With the base pair and row 1 shown the result looks like
     * [{"startTime":"08:00:00","endTime":"09:00:00"},{"startTime":…,"endTime":…}].
     */
    private void setTimes() {

        String statr = "[";
        String text_end = "]";
        String json = ("{\"startTime\":\"" + startTime.getText().toString() + "\",\"endTime\":\"" + end.getText().toString() + "\"}");
        if (swipeLinearLayout1.getVisibility() == View.VISIBLE) {
            String json1 = ("{\"startTime\":\"" + startTime1.getText().toString() + "\",\"endTime\":\"" + end1.getText().toString() + "\"}");
            json = json + "," + json1;

        }
        if (swipeLinearLayout2.getVisibility() == View.VISIBLE) {
            String json2 = ("{\"startTime\":\"" + startTime2.getText().toString() + "\",\"endTime\":\"" + end2.getText().toString() + "\"}");
            json = json + "," + json2;
        }
        if (swipeLinearLayout3.getVisibility() == View.VISIBLE) {
            String json3 = ("{\"startTime\":\"" + startTime3.getText().toString() + "\",\"endTime\":\"" + end3.getText().toString() + "\"}");
            json = json + "," + json3;
        }
        if (swipeLinearLayout4.getVisibility() == View.VISIBLE) {
            String json4 = ("{\"startTime\":\"" + startTime4.getText().toString() + "\",\"endTime\":\"" + end4.getText().toString() + "\"}");
            json = json + "," + json4;
        }

        // Brackets are added only after all the pieces are joined, so the base entry needs no
        // leading comma and each visible row adds exactly one.
        json = statr + json + text_end;
        if (listener != null)
            listener.setJsonData(json);
    }
}
