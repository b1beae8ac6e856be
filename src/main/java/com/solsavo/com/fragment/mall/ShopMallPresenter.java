/*
 * Presenter for the mall screens that turns each user action into a signed network request and
 * passes the result to the bound view. Each request builds a TreeMap of parameters, adds the
 * version, then signs the map and adds the sign. The map is sent as a JSON body together with the
 * stored token, and the subscription is registered through addDisposable. Four of the five success
 * handlers forward data only when errcode is 0; the shipping list is forwarded whatever its
 * errcode. Errors go to showError when a view is attached.
 */
package com.solsavo.com.fragment.mall;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressListBean;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopMallPresenter extends BasePresenter<ShopMallView> {
    public ShopMallPresenter(ShopMallView baseView) {
        super(baseView);
    }

    public void requestTradingAreaData(int page) {
        // The TreeMap keeps keys sorted, so getMacData sees them in a fixed order. Because sign is
        // put last, it is computed over currentPage, size and version only. The JSON then lists
        // keys in sorted order: currentPage, sign, size, version.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentPage", String.valueOf(page));
        // The page size is fixed at 10, and the fragment treats an empty page as the end of the
        // list.
        map.put("size", "10");
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("商圈首页", map.toString());
        addDisposable(apiServer.getShopMallList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel result) {
                // A non-zero errcode produces no view callback at all, so the view never hears
                // that the request finished.
                if (result.getErrcode() == 0) {
                    // This raw-to-generic assignment is unchecked; the real payload type comes
                    // from how the API call parses its response.
                    BaseModel<MerchantData> dataBaseModel = result;
                    baseView.onGetShopMallListData(dataBaseModel.getData().getList());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    @NonNull
    private RequestBody getRequestBody(TreeMap<String, String> map) {
        // Gson writes the map as a flat JSON object of strings, and the body is sent as UTF-8
        // JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    public void getShopMerchantDetail(String merchantId) {
        TreeMap<String, String> map = new TreeMap<>();
        // The detail, rule and info requests all send the same id/version/sign shape and differ
        // only in the endpoint and in the bean passed to the view.
        map.put("id", merchantId);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("商品详情", map.toString());
        addDisposable(apiServer.getShopMerchantDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    LogUtil.e(result.toString());
                    BaseModel<MerchantDetailBean> dataBaseModel = result;
                    baseView.onGetMerchantDetail(dataBaseModel.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getShopMerchantRuleDetail(String merchantId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", merchantId);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("商品规格信息", map.toString());
        addDisposable(apiServer.getShopMerchantRuleDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    BaseModel<MerchantRuleBean> dataBaseModel = result;
                    baseView.onGetMerchantRule(dataBaseModel.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getShopMerchantInfoDetail(String merchantId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", merchantId);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("商品参数信息", map.toString());
        addDisposable(apiServer.getShopMerchantInfoDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    BaseModel<MerchantInfoBean> dataBaseModel = result;
                    // Unlike the detail and rule calls, this one passes only the inner list to the
                    // view.
                    baseView.onGetMerchantInfo(dataBaseModel.getData().getList());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getShippingList() {
        TreeMap<String, String> map = new TreeMap<>();
        // The id comes from the saved login state rather than from a parameter, so this request
        // depends on a stored user id.
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        // This builds the same JSON body as getRequestBody, just inline.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getShippingList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtil.e("获取地址列表数据成功");
                BaseModel<MyShippingAddressListBean> listResult = result;
                Log.i("asdad",listResult.toString());
                MyShippingAddressListBean data = listResult.getData();
                baseView.getShippingList(data);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
