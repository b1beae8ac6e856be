/*
 * Shows the merchant's product list in a pull-to-refresh ListView, with an add button and per-row
 * open and delete actions. A refresh posts the signed merchant id to the product list endpoint
 * and, on success, builds a new ProduAdapter and switches between the list and the empty-state
 * view. Adding or opening a product starts MerChantDetailAddActivity for a result, and a RESULT_OK
 * return with data triggers another refresh. A confirmed delete posts the product id and refreshes
 * on success. Requests are tracked in the fragment's own CompositeDisposable, which is cleared in
 * onDestroyView.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect.MerChantDetailAddActivity;
import com.solsavo.com.api.ApiRetrofit;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.MerchantTypeBean;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressLint("SocialContactFragment")
public class ProgectFragment extends BaseFragment<infoPresenter> implements InfoView, SwipeRefreshLayout.OnRefreshListener,DeleteIntance {
    @BindView(R.id.list_qianbao)
    ListView list_qianbao;
    /**
     * Rebuilt on every successful list load; it stays null until the first load succeeds, which is
     * why the add button checks it before reading its count.
     */
    ProduAdapter adapter;
    @BindView(R.id.nodata_ll)
    RelativeLayout nodata_ll;
    /**
     * Bottom popup that offers the two add choices; it is kept in a field so its own buttons can
     * dismiss it.
     */
    private CommonPopupWindow popupWindowTouxiang;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.btPay)
    Button btPay;
    private String mTitle;
    /**
     * The fragment's own disposable set, created lazily by addDisposable and cleared in
     * onDestroyView.
     */
    protected CompositeDisposable compositeDisposable;
    @BindView(R.id.llSetting)
    RelativeLayout llSetting;
    /**
     * Creates the fragment and sets its title field directly on the new instance.
     */
    public static ProgectFragment getInstance(String title) {
        ProgectFragment sf = new ProgectFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected infoPresenter createPresenter() {
        return new infoPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before onRefresh runs, because onRefresh uses swipe_refresh_layout,
        // which ButterKnife fills in here; this also starts the first load as soon as the view is
        // created.
        View v = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, v);
        swipe_refresh_layout.setOnRefreshListener(this);
        onRefresh();
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.merchant_manager_layout;
    }

    @Override
    protected String getFragmentName() {
        return this.getClass().getName();
    }

    @OnClick(R.id.btPay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btPay:
                // Adding is refused when the current adapter holds exactly 5 products. Before any
                // list has loaded the adapter is null, and the popup opens.
                if(adapter!=null&&adapter.getCount()==5)
                    showError("产品数不能超过5个");
                else
                    changeHeadUrl();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add and detail screens are both started with request code 1, and the code is not
        // checked, so any RESULT_OK return that carries an intent reloads the list.
        if (resultCode == Activity.RESULT_OK && data != null) {
            onRefresh();
        }
    }
    /**
     * Shows the add choices at the bottom of the screen; each choice dismisses the popup and
     * starts the detail screen in add mode.
     */
    private void changeHeadUrl() {
        popupWindowTouxiang = new CommonPopupWindow.Builder(getActivity())
                .setView(R.layout.change_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimBottom)
                .setBackGroundLevel(0.3f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tv_take_photo = view.findViewById(R.id.tv_take_photo);
                        TextView tv_choose_from_alblum = view.findViewById(R.id.tv_choose_from_alblum);
                        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                        tv_take_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindowTouxiang != null) {
                                    popupWindowTouxiang.dismiss();
                                }
                                Intent intent  = new Intent(getActivity(), MerChantDetailAddActivity.class);
                                // type "0" marks a new product, unlike the "1" that jumpToDetail
                                // sends for an existing one. datatype "0" here and "1" in the
                                // other option tell the screen which choice was tapped.
                                intent.putExtra("type","0");//直接添加
                                intent.putExtra("datatype","0");
                                startActivityForResult(intent,1);
                            }
                        });

                        tv_choose_from_alblum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindowTouxiang != null) {
                                    popupWindowTouxiang.dismiss();
                                }

                                Intent intent  = new Intent(getActivity(), MerChantDetailAddActivity.class);
                                intent.putExtra("type","0");
                                intent.putExtra("datatype","1");
                                startActivityForResult(intent,1);

                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindowTouxiang != null) {
                                    popupWindowTouxiang.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Anchored to llSetting at the bottom with no offset.
        popupWindowTouxiang.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean bean) {

    }

    @Override
    public void getList(ListDetailBean bean) {
        swipe_refresh_layout.setRefreshing(false);
        // An empty list shows the no-data view and hides the ListView; otherwise the reverse.
        if (bean.getList().size() == 0) {
            nodata_ll.setVisibility(View.VISIBLE);
            list_qianbao.setVisibility(View.GONE);
        } else {
            nodata_ll.setVisibility(View.GONE);
            list_qianbao.setVisibility(View.VISIBLE);
        }
        // A fresh adapter is built on each load instead of updating the old one, so its record of
        // swipe rows starts empty after every load.
        adapter = new ProduAdapter(getActivity(), bean.getList(),this);
        list_qianbao.setAdapter(adapter);

    }

    @Override
    public void getMerchantType(boolean isShowLine, MerchantTypeBean bean) {

    }

    @Override
    public void changeButton() {

    }

    @Override
    public void onRefresh() {
        // Sets the spinner itself, so refreshes started in code (the first load, a return from the
        // detail screen, a finished delete) look the same as a pull.
        swipe_refresh_layout.setRefreshing(true);
        getProductList();
    }


    public void getProductList() {
        // Same signing scheme as the presenter's requests: sorted keys merchantId and version, a
        // sign computed over those two, then sent as JSON with the stored token.
        TreeMap<String, String> map = new TreeMap();
        map.put("merchantId", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(ApiRetrofit.getInstance().getApiService().getProductList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<ListDetailBean>>(this, false) {
            @Override
            public void onSuccess(BaseModel<ListDetailBean> o) {
                swipe_refresh_layout.setRefreshing(false);
                // The spinner stops on every outcome. A non-zero errcode shows the server's errmsg
                // and leaves the current list in place.
                if (o.getErrcode() == 0)
                    getList(o.getData());
                else
                    showError(o.getErrmsg());
            }

            @Override
            public void onError(String msg) {
                swipe_refresh_layout.setRefreshing(false);
                showError(msg);
            }
        });

    }
    /**
     * Deletes one product by id and, on errcode 0, reloads the whole list rather than removing the
     * row locally.
     */
    public void getdeleById(String id) {
        TreeMap<String, String> map = new TreeMap();
        map.put("id", id);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(ApiRetrofit.getInstance().getApiService().deleProductById(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(this, false) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getErrcode() == 0)
                    onRefresh();
                else
                    showError(o.getErrmsg());
            }

            @Override
            public void onError(String msg) {
                showError(msg);
            }
        });

    }
    /**
     * Requests subscribe on the io scheduler and deliver results on the main thread, which lets
     * the observers above touch views directly.
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void onDestroyView() {
        // Clearing before super disposes pending requests, so their callbacks stop reaching views
        // that are being torn down; clear() keeps the set usable if the view is created again.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void jumpToDetail(String id,String type) {
        Intent intent = new Intent(getActivity(), MerChantDetailAddActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("datatype",type);
        intent.putExtra("id",id);
        startActivityForResult(intent, 1);
    }

    @Override
    public void deleById(String detailId) {
        getdeleById(detailId);
    }
}
