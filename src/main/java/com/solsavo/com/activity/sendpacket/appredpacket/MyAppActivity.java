/*
 * Loads the merchant's apps from the server, shows them in a list or an empty-state layout, and
 * hands a tapped app back to the calling screen as an activity result. onCreate binds the views
 * and starts the fetch; getMyAppData posts a signed request whose success or error callback runs
 * initView, which stops the spinners and picks which layout to show. Pull-to-refresh, uploadImg
 * and the adapter's ReFreshData all call getMyAppData again. A row tap reaches setOnItemListener,
 * which packs the app's fields into an Intent and finishes. Network subscriptions are pooled in
 * compositeDisposable and cancelled in onDestroy.
 */
package com.solsavo.com.activity.sendpacket.appredpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.AllCountryRule;
import com.solsavo.com.activity.sendpacket.SendPacketBean;
import com.solsavo.com.activity.sendpacket.UnlockNationwideInfo;
import com.solsavo.com.activity.sendpacket.base.SendPacketView;
import com.solsavo.com.api.ApiRetrofit;
import com.solsavo.com.api.ApiServer;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyAppActivity extends BaseActivity<SendAppVideoPacketPresenter> implements SendPacketView, SwipeRefreshLayout.OnRefreshListener, DeleListener {

    /**
     * Result code passed to setResult when an app is picked; it is 6 rather than RESULT_OK, so the
     * caller has to compare against this value.
     */
    private static final int GET_APP_RESULT = 6;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    /**
     * Holds the app list; initView shows it only when the fetched list has entries.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Empty-state layout, shown instead of the list when the fetch returns no apps; it also
     * triggers onRefresh so the user can retry.
     */
    @BindView(R.id.swipe_refresh_layout2)
    SwipeRefreshLayout swipe_refresh_layout2;
    @BindView(R.id.list_qianbao)
    ListView list_qianbao;
    private MyAppAdapter myAppAdapter;
    private CompositeDisposable compositeDisposable;
    private Unbinder unbinder;

    private ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    /**
     * Replaced as a whole on each successful fetch, and the adapter is given this same reference,
     * so setOnItemListener's position lookup matches the rows on screen.
     */
    private List<MyAppBean> list = new ArrayList<>();

    @Override
    protected SendAppVideoPacketPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myapp2);
        // Binding has to run before any of the bound fields below are touched, or they would still
        // be null.
        ButterKnife.bind(this);
        tvTitleDesc.setText("我的应用");
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout2.setOnRefreshListener(this);
        // The list layout starts visible so its refresh spinner, turned on in getMyAppData, is
        // seen during the first load.
        swipe_refresh_layout.setVisibility(View.VISIBLE);
        swipe_refresh_layout2.setVisibility(View.GONE);
        getMyAppData();
        linTitle.setVisibility(View.GONE);
    }

    @OnClick({R.id.llBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                LogUtil.e("R.id.llBack");
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }

    /**
     * Builds a fresh adapter for each result, passing this activity as both SendPacketView and
     * DeleListener. With 3 apps the list layout is shown; with 0 the empty layout replaces it.
     */
    private void initView() {
        swipe_refresh_layout.setRefreshing(false);
        swipe_refresh_layout2.setRefreshing(false);
        if(list.size()>0){
            myAppAdapter = new MyAppAdapter(this, list, this,this);
            list_qianbao.setAdapter(myAppAdapter);
            swipe_refresh_layout.setVisibility(View.VISIBLE);
            swipe_refresh_layout2.setVisibility(View.GONE);
        }else {
            swipe_refresh_layout.setVisibility(View.GONE);
            swipe_refresh_layout2.setVisibility(View.VISIBLE);
        }

    }


    private void getMyAppData() {
        swipe_refresh_layout.setRefreshing(true);
        // A TreeMap keeps keys sorted, so the signature is computed over merchantNo then version;
        // sign is added after getMacData runs and is not part of its own input.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("merchantNo", MyApplication.myInfoBean.getUserInfo().getMerchantNo());
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // Both callbacks end in initView, so the refresh spinner stops whether the request
        // succeeds or fails.
        addDisposable(apiServer.getApplicationmMerchantt(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(this, true) {
            @Override
            public void onSuccess(BaseModel o) {
                BaseModel<MyAPPData> myAPPDataBaseModel = o;
                list = myAPPDataBaseModel.getData().getApplist();
                // A missing applist becomes an empty list so initView's size check cannot throw
                // and the empty layout is shown instead.
                if (list == null) {
                    list = new ArrayList<>();
                }
                initView();
            }

            @Override
            public void onError(String msg) {
                initView();
            }
        });
    }
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Work runs on the io scheduler and results arrive on the main thread, where initView may
        // touch views.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            // Disposing before super.onDestroy cancels pending requests so no callback reaches
            // views of a destroyed activity.
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The SendPacketView getters here return zero or null; this screen uses the interface for its
     * observer and refresh hooks rather than for packet data.
     */
    @Override
    public int getImageNums() {
        return 0;
    }

    @Override
    public String getVideo() {
        return null;
    }

    @Override
    public String getShare() {
        return null;
    }

    @Override
    public void uploadImg(int type) {
        // Any upload callback simply reloads the app list.
        getMyAppData();
    }

    @Override
    public String getProvice() {
        return null;
    }

    @Override
    public String getmCity() {
        return null;
    }

    @Override
    public String getDis() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getTotalMnoey() {
        return null;
    }

    @Override
    public String getRedPacketNum() {
        return null;
    }

    @Override
    public String getSendRPRange() {
        return null;
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showInsufficientFundsDialog() {

    }

    @Override
    public void setfinish() {

    }

    @Override
    public int getMedailType() {
        return 0;
    }

    @Override
    public SendPacketBean.requestBean getBean() {
        return null;
    }

    @Override
    public String getRedPacketTotalAmount() {
        return null;
    }

    @Override
    public String getVideoPath() {
        return null;
    }

    @Override
    public String getCouponsJson() {
        return null;
    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean data) {

    }

    @Override
    public void getAllCountryRule(AllCountryRule allCountryRule) {

    }

    @Override
    public void getAllCountryInfo(UnlockNationwideInfo data) {

    }

    @Override
    public void onRefresh() {
        getMyAppData();
    }

    @Override
    public void ReFreshData() {
        // Called by the adapter after a delete succeeds; the reload rebuilds the adapter so the
        // removed app disappears.
        getMyAppData();
    }

    @Override
    public void setOnItemListener(int position) {
        // Five fields of the tapped app are copied into a request bean and returned under the
        // extra key "data" with code GET_APP_RESULT before the screen closes.
        MyAppBean bean = list.get(position);
        SendPacketBean.requestBean requestBean = new SendPacketBean.requestBean();
        requestBean.setAppName(bean.getAppName());
        requestBean.setContext(bean.getContext());
        requestBean.setAppImageUrl(bean.getAppImageUrl());
        requestBean.setAppUrl(bean.getAppUrl());
        requestBean.setTarget(bean.getTarget());
        Intent intent = new Intent();
        intent.putExtra("data", requestBean);
        setResult(GET_APP_RESULT, intent);
        finish();
    }

    @Override
    public String getLat() {
        return null;
    }

    @Override
    public String getLng() {
        return null;
    }
}
