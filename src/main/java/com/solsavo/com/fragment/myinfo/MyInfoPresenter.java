/*
 * Fetches three server records and hands each result to MyInfoView. Each public method builds the
 * same request body: a TreeMap holding the stored user id and the app version, a sign computed
 * from those two entries, and then the map serialised by Gson into a JSON body sent with the
 * stored token. Each call is registered through addDisposable with a BaseObserver. Its onSuccess
 * passes data to the view, and its onError hides loading where needed and shows the message. The
 * class declares no fields of its own, so the three methods can be called in any order.
 */
package com.solsavo.com.fragment.myinfo;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgListener;
import com.solsavo.com.activity.my.largemerchants.rolelist.RoleListBean;
import com.solsavo.com.api.ApiRetrofit;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyInfoPresenter extends BasePresenter<MyInfoView> implements UpLoadImgListener {


    public MyInfoPresenter(MyInfoView baseView) {
        super(baseView);
    }


    public void getMyInfo() {
        // A TreeMap keeps its keys sorted, and Gson writes a map in iteration order. The body
        // therefore always lists id, sign and version in that order, whatever the insertion order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        // The sign is computed before it is inserted, so getMacData sees only id and version. Any
        // parameter put into the map after this line stays outside the signature input.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        // This method reaches the service through ApiRetrofit.getInstance().getApiService(), while
        // the other two use the inherited apiServer field.
        addDisposable(ApiRetrofit.getInstance().getApiService().getMyInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
//                数据返回成功后隐藏一起事物的进度条
                baseView.hideLoading();
                baseView.onMyInfo(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
//                    隐藏进度对话框
                    baseView.hideLoading();
//                    显示一个错误弹出框
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getMerchantStatus() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        addDisposable(apiServer.getMerchantStatus(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<ApplyMerchantBean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<ApplyMerchantBean> applyMerchantBeanBaseModel) {
                LogUtil.e("11111111111");
                LogUtil.e("2222222222");

                // Only the data part of the wrapper is passed on. Whatever getData returns,
                // including null, reaches the view unchecked.
                baseView.setApplyMerchantData(applyMerchantBeanBaseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
//                    隐藏进度对话框
                    baseView.hideLoading();
//                    显示一个错误弹出框
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getRoleList() {
        // Creates the CompositeDisposable on demand before addDisposable runs. The other two
        // methods make no such check.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        addDisposable(apiServer.getRolelist(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<RoleListBean>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<RoleListBean> roleListBean) {
                // The unwrapped RoleListBean is handed on as it is, with no null check on the data
                // section.
                RoleListBean data = roleListBean.getData();
                baseView.getMerchantsDataShowOrHide(data);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
//                    显示一个错误弹出框
                    baseView.showError(msg);
                }
            }
        });
    }

    @Override
    public void success(String result, String key) {

    }

    @Override
    public void failed(String reason) {

    }
}
