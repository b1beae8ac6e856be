/*
 * Builds signed JSON requests for the red packet detail screen and delivers each server response
 * to a RedPacketDetailView. Every public method follows the same path. It fills a TreeMap with an
 * id, the keys for that request and the version, and adds a sign value that Constant1.getMacData
 * computes from the map as filled so far. Gson then turns the map into a UTF-8 JSON body, and an
 * apiServer endpoint is called with the stored token. Each call is registered through
 * addDisposable with a BaseObserver: onError shows the message only while a view is attached, and
 * onSuccess forwards data to a view callback.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.PersonalHomePage.PersonPagerResult;
import com.solsavo.com.activity.my.PersonalHomePage.SocialDynamicDetailResult;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.H5Bean;
import com.solsavo.com.model.RedPacketDetailBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Package-private presenter. The view passed to the constructor becomes the baseView that every
 * callback reports to.
 */
class RedPacketDetailPresenter extends BasePresenter<RedPacketDetailView> {


    RedPacketDetailBean redPacketDetailBean;

    public RedPacketDetailPresenter(RedPacketDetailView baseView) {
        super(baseView);

    }

    /**
     * 获取红包详情
     */
    public void getRedPacketDetail(String reBaoId, String type) {
        // A TreeMap keeps its keys sorted, so the map handed to getMacData and the JSON body built
        // from it always share one fixed key order, no matter the order of the put calls.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("reBaoId", reBaoId);
        map.put("type", type);
        map.put("version", Constant1.VERSION);
        // sign is put after id, reBaoId, type and version, so all four are already in the map that
        // getMacData receives.
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e(map.toString());


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The first argument is the saved login token. On success the whole response, wrapper
        // included, goes to getRedPacketDetail.
        addDisposable(apiServer.redBaoInfoDetails(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<RedPacketDetailBean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<RedPacketDetailBean> o) {
                ((RedPacketDetailView) baseView).getRedPacketDetail(o);
            }

            @Override
            public void onError(String msg) {
                // baseView may already be null when the response arrives, so the error is shown
                // only while a view is still attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });

    }

    /**
     * 获取优惠劵红包详情
     */
    public void couponRedPackageDetails(String redPocketId, String type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // This request names the packet with the key redPocketId, where getRedPacketDetail uses
        // reBaoId.
        map.put("redPocketId", redPocketId);
        map.put("type", type);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e(map.toString());


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // Unlike getRedPacketDetail, only the unwrapped data of the response reaches the view
        // here.
        addDisposable(apiServer.couponRedPackageDetails(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody),new BaseObserver<BaseModel<CouponRedPacketDetailListBean>>(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel<CouponRedPacketDetailListBean> result1) {
                baseView.couponRedPackageDetails(result1.getData());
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
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * 红包评论操作
     */
    public void redBaoCommentOperate(String commentId, String content, String type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("type", type);
        map.put("commentId", commentId);
        map.put("content", content);
        map.put("sign", Constant1.getMacData(map));
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("红包评论", map.toString());
        addDisposable(apiServer.redBaoCommentOperate(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel result) {

                // When errcode is 0, the view is told through onGetPersonPageInfo, with a newly
                // constructed PersonPagerResult as the argument. Any other errcode reaches no view
                // callback.
                if (result.getErrcode() == 0) {
                    baseView.onGetPersonPageInfo(new PersonPagerResult());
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


    /**
     * 获取分享信息
     */
    public void getInfoUrl(String reBaoId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // Only the user id, packet id and version are signed and sent. The response, wrapper
        // included, is forwarded to getInfoUrl.
        map.put("reBaoId", reBaoId);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));

        LogUtil.e(map.toString());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.shareInfoUrl(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<H5Bean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<H5Bean> result) {
                ((RedPacketDetailView) baseView).getInfoUrl(result);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }


    /**
     * 点赞红包
     */
    public void redBaopraiseZan(String praiseId, String type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("praiseId", praiseId);
        map.put("type", type);
        map.put("sign", Constant1.getMacData(map));
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("点赞红包评论", map.toString());
        addDisposable(apiServer.redBaopraiseOperate(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {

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


    /**
     * Requests one page of comments for redBaoId, at a fixed ten per page. page goes out as a
     * decimal string in currentPage, so page 2 becomes "2". When errcode is 0, the unwrapped
     * SocialDynamicDetailResult goes to onSocialSynamicDetail.
     */
    public void getRedBaoCommentList(String redBaoId, int page) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("redBaoId", redBaoId);
        map.put("currentPage", String.valueOf(page));
        map.put("size", "10");
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("红包评论列表", map.toString());
        addDisposable(apiServer.getRedBaoCommentList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<SocialDynamicDetailResult>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<SocialDynamicDetailResult> result) {
                if (result.getErrcode() == 0) {
                    baseView.onSocialSynamicDetail(result.getData());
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


    public void requestRedSubCommentsList(String commentId, int page) {
        TreeMap<String, String> map = new TreeMap<>();
        // Here id holds the parent comment's id rather than the stored user id, so this request
        // sends no user id at all.
        map.put("id", commentId);
        map.put("currentPage", String.valueOf(page));
        map.put("size", "10");
        map.put("sign", Constant1.getMacData(map));
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("获取子评论列表", map.toString());
        addDisposable(apiServer.requestRedSubCommentsList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    // The raw BaseModel, without typed data, is passed to onGetMessageQueue only
                    // when errcode is 0.
                    baseView.onGetMessageQueue(result);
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


}
