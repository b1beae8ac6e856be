/*
 * Builds signed JSON requests for the trading-area screens, sends them through the inherited
 * apiServer, and hands the results to a TradingAreaView. Each public method fills a TreeMap with
 * its parameters, then adds version, then a sign computed from the map as filled so far. It
 * serializes the map with getRequestBody and passes the call and a BaseObserver to addDisposable.
 * Responses with errcode 0 go to the view: the home, category and search requests reach
 * onGetTradingData, history reaches onGetTradingHistoryData, and shop detail reaches
 * onGetRequestResult. Failures go to showError. Paged requests take currentPage from the caller
 * and always ask for ten rows.
 */
package com.solsavo.com.fragment;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.TradingAreaHomeData;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <p>@Description: 商圈主页</p>
 */
public class TradingAreaPresenter extends BasePresenter<TradingAreaView> {

    public TradingAreaPresenter(TradingAreaView baseView) {
        super(baseView);
    }

    /** 获取商圈首页数据 */
    public void requestTradingAreaData(String longitude, String latitude, String merchantAddress, int page) {
        // A TreeMap keeps its keys sorted, so both the sign input and the JSON body list fields in
        // key order, for example currentPage, latitude, longitude, merchantAddress, size, version.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("currentPage", String.valueOf(page));
        map.put("size", "10");
        map.put("merchantAddress",merchantAddress);
        map.put("version", Constant1.VERSION);
        // sign is put after every other field, so it is computed from them and not from itself; a
        // field added after this line would be sent but not covered by the sign.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        // The whole map, sign included, is logged under a tag per request type.
        LogUtil.e("商圈首页",map.toString());
        // The session token from MySharedPreferences goes as a separate argument to the API call,
        // outside the signed body.
        addDisposable(apiServer.requestTradingAreaData(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<TradingAreaHomeData>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<TradingAreaHomeData> result) {
                // A response with a non-zero errcode reaches no view callback at all.
                if (result.getErrcode() == 0) {
                    baseView.onGetTradingData(result.getData());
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

    /** 根据商圈分类获取商圈列表 */
    public void requestTradingTypeList(String longitude, String latitude, String typeId, String merchantAddress,int page) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // typeId filters the list, but the result still goes to onGetTradingData, so the view
        // cannot tell which of the paged requests produced it.
        map.put("typeId", typeId);
        map.put("currentPage", String.valueOf(page));
        map.put("size", "10");
        map.put("merchantAddress",merchantAddress);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("商圈分类",map.toString());
        addDisposable(apiServer.requestTradingTypeList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<TradingAreaHomeData>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<TradingAreaHomeData> result) {
                if (result.getErrcode() == 0) {
                    baseView.onGetTradingData(result.getData());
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

    /** 商圈搜索 */
    public void requestTradingSearchData(String keyWord, String typeId, String longitude, String latitude, String merchantAddress,int page) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("keyword", keyWord);
        map.put("typeId", typeId);
        map.put("currentPage", String.valueOf(page));
        // Unlike the two list requests, search also sends the stored user id alongside keyword and
        // typeId.
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("size", "10");
        map.put("merchantAddress",merchantAddress);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("商圈搜索",map.toString());
        addDisposable(apiServer.requestTradingSearch(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<TradingAreaHomeData>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<TradingAreaHomeData> result) {
                if (result.getErrcode() == 0) {
                    baseView.onGetTradingData(result.getData());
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

    /** 获取商圈的搜索历史记录 */
    public void requestTradingSearchHistoryData(){
        // History needs only the stored user id; no paging or location fields are sent.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("商圈搜索历史记录",map.toString());
        addDisposable(apiServer.requestTradingSearchHistory(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<TradingAreaHomeData>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<TradingAreaHomeData> result) {
                if (result.getErrcode() == 0) {
                    baseView.onGetTradingHistoryData(result.getData());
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

    /** 上传商圈搜索记录 */
    public void uploadSearchKeyWord(String keyWords){
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("keyword",keyWords);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("上传搜索记录",map.toString());
        // Only the failure path reports to the view; a successful upload produces no callback.
        addDisposable(apiServer.uploadSearchKeyWord(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel result) {

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /** 获取商家详情 */
    public void requestTradingAreaDetail(String shopID){
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id",shopID);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("商家详情",map.toString());
        // Detail is parsed as a plain BaseModel, and the whole response, not just its data, goes
        // to onGetRequestResult.
        addDisposable(apiServer.requestTradingAreaDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    baseView.onGetRequestResult(result);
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
        Gson gson = new Gson();
        String route = gson.toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
    }
}
