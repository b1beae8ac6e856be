/*
 * Backs the personal home page and social screens: each public request method builds a sorted
 * parameter map, signs it, posts it as JSON with the saved login token, and hands the parsed
 * result to the view. Most requests are independent, but publishing a post with images is spread
 * over several calls. requestPublishSocial stores the content and image paths and asks the view to
 * upload each image by index. upLoadImg hands a file to UpLoadImgManager, which reports back
 * through success or failed, and success sends the post once the number of collected URLs equals
 * the number of paths. The mImagePath, mImageUrl and mContent fields carry that state between the
 * calls.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgListener;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgManager;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalHomePagePresenter extends BasePresenter<PersonalHomePageView> implements UpLoadImgListener {
    /**
     * Built in the constructor with this presenter as its listener, so every upload started
     * through upLoadImg reports to success or failed below.
     */
    private UpLoadImgManager upLoadImgManager;
    /**
     * URLs returned by finished uploads, in the order success receives them. The list is created
     * once and cleared at the start of each publish, so its size counts only uploads for the
     * current post.
     */
    private List<String> mImageUrl;
    /**
     * The caller's list is stored by reference. Its size is the target that mImageUrl must reach
     * before success publishes.
     */
    private List<String> mImagePath;
    /**
     * Post text kept from requestPublishSocial until the publish request is sent, which may happen
     * later in success.
     */
    private String mContent;

    public PersonalHomePagePresenter(PersonalHomePageView baseView) {
        super(baseView);
        // The manager is given the view as well as this listener. Without setListener the success
        // and failed callbacks would never run, and a post with images would never be sent.
        upLoadImgManager=new UpLoadImgManager(baseView);
        upLoadImgManager.setListener(this);
        mImageUrl=new ArrayList<>();
    }
    // 发布社交动态
    public void requestPublishSocial(String content,List<String> imageUrls){
        // imageUrls must not be null because size() is called on it next. It also must not change
        // while uploads are running, since success compares against its current size.
        mImagePath=imageUrls;
        mContent=content;
        // Clearing here drops URLs left from an earlier post. Otherwise a leftover count could
        // reach the path count too early and attach old images.
        mImageUrl.clear();



        //判断是否有添加图片
        if (mImagePath.size() >0){
            //循环上传图片
            for (int i=0;i<mImagePath.size();i++){
                Log.e("上传图片的Path",mImagePath.get(i));
                // Only the index is passed, and no request is sent from this loop. The post goes
                // out later from success, when the URL count catches up; for three paths, that is
                // the third success call.
                baseView.uploadImg(i);
            }
        }else {

            // No images were given, so the post is sent at once with only id, content and version,
            // and no imageUrl key.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
            map.put("content", mContent);
            map.put("version", Constant1.VERSION);
            // The sign is computed after every other entry is in place, so it covers id, content
            // and version. Any key added after this line would be sent but not covered.
            map.put("sign", Constant1.getMacData(map));

            // The signed map itself becomes the JSON body, so the sign entry travels next to the
            // fields it was computed from.
            RequestBody requestBody = getRequestBody(map);
            LogUtil.e("发布动态", map.toString());
            // The stored token goes as a separate argument to the API call rather than inside the
            // signed body.
            addDisposable(apiServer.requestDynamicSocial(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                    , requestBody), new BaseObserver(getBaseView(), true) {

                @Override
                public void onSuccess(BaseModel result) {
                    // hideLoading comes first, and showError is then used only to display the
                    // success text.
                    baseView.hideLoading();
                    baseView.showError("发布成功");
                }

                @Override
                public void onError(String msg) {
                    if(baseView != null){
                        baseView.showError(msg);
                    }
                }
            });
        }

    }

    // 个人或者商家主页信息
    public void requestHomepageRecord( int page) {
        // Both id and loginId are the saved user's id, so this always loads the current user's own
        // page.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("loginId", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        // The page number is sent as a decimal string, for example page 3 becomes "3". The page
        // size is fixed at "10" on the next line.
        map.put("currentPage", String.valueOf(page));
        map.put("size", "10");
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("个人主页", map.toString());
        addDisposable(apiServer.requestHomepageRecord(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(),false) {

            @Override
            public void onSuccess(BaseModel result) {
                // BaseModel is raw here, so this generic assignment is unchecked. If the payload
                // is not a PersonPagerResult, the ClassCastException only appears when getData()
                // is handed to the view.
                BaseModel<PersonPagerResult> pageResult = result;
                baseView.onGetPersonPageInfo(pageResult.getData());
                // Loading is hidden after the data has been delivered to the view.
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The loading indicator is also cleared on error, but only when the view is
                    // still attached.
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    // 获取我的关注列表
    public void requestAttentionList(String userId) {
        // id is the user whose list is wanted and can be someone else, while loginId is always the
        // saved user.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", userId);
        map.put("loginId", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("我的关注列表", map.toString());
        addDisposable(apiServer.requestAttentionList(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                // Only the inner info list reaches the view; the rest of the result object is
                // dropped.
                BaseModel<AttentionUserListResult> userListResult = result;
                ((PersonalHomePageView) baseView).onGetAttentionUserList(userListResult.getData().getInfoList());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    // 获取我的粉丝列表
    public void requestFansList(String userId) {
        // Builds the same parameters as the attention list and delivers the fans through the same
        // view callback, onGetAttentionUserList.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", userId);
        map.put("loginId", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("我的粉丝列表", map.toString());
        addDisposable(apiServer.requestFansList(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                BaseModel<AttentionUserListResult> userListResult = result;
                ((PersonalHomePageView) baseView).onGetAttentionUserList(userListResult.getData().getInfoList());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    // 获取我的访客列表
    public void requestVisibleList(String userId) {
        // Same parameters as the attention and fans requests. Visitors also arrive through
        // onGetAttentionUserList, taken from getVisitorList instead of getInfoList.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", userId);
        map.put("loginId", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("我的访客", map.toString());
        addDisposable(apiServer.requestVisibleList(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                BaseModel<VisibleUserListResult> visitorResult = result;
                ((PersonalHomePageView) baseView).onGetAttentionUserList(visitorResult.getData().getVisitorList());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }


    // 关注/取关某人
    public void requestAttentionStatus(String followedId, boolean isFollowed) {
        // The server receives only id and followedId. isFollowed is never put into the map and is
        // read only inside the success callback.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("followedId", followedId);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("关注/取关某人", map.toString());
        addDisposable(apiServer.requestAttentionStatus(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), false) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    if (isFollowed) {
                    }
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

    // 获取所有社区动态列表
    public void requestAllSocialDynamic(String lat, String lng, int page) {
        // Latitude and longitude are passed through as the caller's strings without checks. The
        // TreeMap orders keys alphabetically whatever the put order, so the body and the sign
        // input follow the same key order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentPage",String.valueOf(page));
        map.put("size", "10");
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("longitude",lng);
        map.put("latitude", lat);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("社区动态列表", map.toString());
        addDisposable(apiServer.requestAllSocialDynamic(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                // Records reach the view only when errcode is 0. Any other code that still reaches
                // onSuccess is ignored without a message.
                if (result.getErrcode() == 0) {
                    BaseModel<AllSocialDynamucLList> dynamicResult = result;
                    ((PersonalHomePageView) baseView).onGetAllSocialSynamic(dynamicResult.getData().getRecords());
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

    // 附近的人
    public void requestNearByPeople(String lat, String lng, int page) {
        // Same parameters and signing order as the community feed request, sent to the
        // nearby-people endpoint.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentPage", String.valueOf(page));
        map.put("size", "10");
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("附近的人", map.toString());
        addDisposable(apiServer.requestNearByPeople(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                // As with the feed, the list is passed on only for errcode 0.
                if (result.getErrcode() == 0) {
                    BaseModel<NearByUserList> nearByResult = result;
                    ((PersonalHomePageView) baseView).onGetNearByUserList(nearByResult.getData().getRecords());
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

    // 社交圈动态详情
    public void requestDynamicDetails(String lat, String lng, int page,String id) {
        // Here id is the post being viewed, not the user, and the saved user's id goes in loginId.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentPage", String.valueOf(page));
        map.put("size", "10");
        map.put("id", id);
        map.put("loginId",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("社交圈动态详情", map.toString());
        addDisposable(apiServer.requestDynamicDetails(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    BaseModel<SocialDynamicDetailResult> detailResult = result;
                    // The whole detail object is passed to the view, not only a list from it.
                    baseView.onSocialSynamicDetail(detailResult.getData());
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

    //公共方法
    @NonNull
    private RequestBody getRequestBody(TreeMap<String, String> map) {
        // Gson writes the TreeMap in key order. For example, id "7" and content "hi" become
        // {"content":"hi","id":"7",...}, and it is sent with a UTF-8 JSON media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(map));
    }

    @Override
    public void success(String url, String key) {
        // Called by UpLoadImgManager for each finished upload. It relies on requestPublishSocial
        // having set mImagePath first, since the size check below reads it.
        Log.e("上传图片SUCCESS",url);
        // URLs are added in the order the callbacks arrive, which need not match the order of
        // mImagePath.
        mImageUrl.add(url);
        Log.e("mImagePath.SIZE",mImagePath.size()+"");
        Log.e("mImageUrl.Size",mImageUrl.size()+"");


        // 所有图片上传完成后再发布动态
        if (mImagePath.size() == mImageUrl.size()) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
            map.put("content", mContent);
            // URLs are joined with commas and no spaces, so the URLs a and b become "a,b".
            map.put("imageUrl", TextUtils.join(",", mImageUrl));
            map.put("version", Constant1.VERSION);
            // imageUrl is in the map before signing, so the image list is covered by the sign
            // together with id, content and version.
            map.put("sign", Constant1.getMacData(map));

            RequestBody requestBody = getRequestBody(map);
            LogUtil.e("发布动态", map.toString());
            addDisposable(apiServer.requestDynamicSocial(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                    , requestBody), new BaseObserver(getBaseView(), true) {

                @Override
                public void onSuccess(BaseModel result) {
                    // Unlike the no-image branch, this success path does not call hideLoading
                    // before showing the text.
                    baseView.showError("发布成功");
                }

                @Override
                public void onError(String msg) {
                    if(baseView != null){
                        baseView.showError(msg);
                    }
                }
            });

        }

    }

    @Override
    public void failed(String msg) {
        // UpLoadImgManager always passes "" here, so a fixed text is shown. Nothing is published.
        if (baseView != null) {
            baseView.showError("图片上传失败");
        }
    }

    public void upLoadImg(String path,String time) {
        // Starts one upload through the manager. The outcome is reported later through success or
        // failed, not returned from this call.
        upLoadImgManager.UpLoadImg(path,time);
    }

    // 他的个人主页信息
    public void requestOtherHomepageRecord(String userId, String lat, String lng, int page) {
        // id is the saved user, and the profile being viewed is sent as followedId, together with
        // location and paging.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("currentPage", String.valueOf(page));
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("size", "10");
        map.put("followedId", userId);
        map.put("sign", Constant1.getMacData(map));
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("他的个人主页", map.toString());
        addDisposable(apiServer.requestOtherHomepageRecord(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    BaseModel<PersonPagerResult> pageResult = result;
                    // Uses the same view callback as the user's own home page, but only when
                    // errcode is 0.
                    baseView.onGetPersonPageInfo(pageResult.getData());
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

    // 上传访客
    public void requestOtherVisitorRecord(String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // Records that the saved user (id) viewed visitedId. The view is told nothing on success.
        map.put("visitedId", userId);
        map.put("sign", Constant1.getMacData(map));
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("上传访客", map.toString());
        addDisposable(apiServer.requestOtherVisitorRecord(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), false) {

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

    // 点赞帖子
    public void requestDynamicZan(String praiseId, String type) {
        // praiseId and type are forwarded unchanged, and the server decides what type means.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("praiseId", praiseId);
        map.put("type", type);
        map.put("sign", Constant1.getMacData(map));
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("点赞帖子", map.toString());
        // This observer gets false as its second argument, like the follow and visitor requests,
        // while the list requests pass true.
        addDisposable(apiServer.requestDynamicZan(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), false) {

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

    // 消息列表
    public void requestMessageQueue() {
        // The body carries only id, the sign and version.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("sign", Constant1.getMacData(map));
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("消息列表", map.toString());
        addDisposable(apiServer.requestMessageQueue(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(),true) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    // The whole BaseModel is passed on without being narrowed to a data type. The
                    // view receives it only when errcode is 0.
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

    // 评论消息列表
    public void requestCommentMessageQueue(int page) {
        // currentPage, size and version are added after the sign is computed.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("sign", Constant1.getMacData(map));
        map.put("currentPage", String.valueOf(page));
        map.put("size", "10");
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("评论消息列表", map.toString());
        addDisposable(apiServer.requestCommentMessageQueue(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    // Comment messages reach the view through the same onGetMessageQueue callback
                    // as the general message list.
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

    // 点赞消息列表
    public void requestZanMessageQueue(int page) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("sign", Constant1.getMacData(map));
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // Paging as in the other lists: currentPage is the caller's number as a string, and size
        // is fixed at "10".
        map.put("currentPage",  String.valueOf(page));
        map.put("size", "10");
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("点赞消息列表", map.toString());
        addDisposable(apiServer.requestZanMessageQueue(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(),true) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    // Like messages are also delivered through onGetMessageQueue, only when
                    // errcode is 0.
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

    // 粉丝关注消息列表
    public void requestFansMessageQueue( int page) {
        // Builds the same parameters in the same order as the comment message list, but sends them
        // to the fans endpoint.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("sign", Constant1.getMacData(map));
        map.put("currentPage", String.valueOf(page));
        map.put("size", "10");
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("粉丝关注消息列表", map.toString());
        addDisposable(apiServer.requestFansMessageQueue(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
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

    // 删除动态
    public void deleteSocialDynamic( String socialId) {
        TreeMap<String, String> map = new TreeMap<>();
        // id holds the post to delete, and the saved user's id goes under the merchantId key.
        map.put("id", socialId );
        map.put("merchantId", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("sign", Constant1.getMacData(map));
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("粉丝关注消息列表", map.toString());
        addDisposable(apiServer.deleteSocialDynamic(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    // The delete result is passed through onGetMessageQueue as a raw BaseModel.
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

    // 评论操作
    public void requestCommentOperate( String commentId,String content,String type) {
        // commentId, content and type are forwarded as given, together with the saved user's id.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("type", type);
        map.put("commentId", commentId);
        map.put("content", content);
        map.put("sign", Constant1.getMacData(map));
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("粉丝关注消息列表", map.toString());
        addDisposable(apiServer.requestCommentOperate(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    // On success the view receives a new, empty PersonPagerResult, which only
                    // marks that the operation finished. It carries no data from the response.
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

    // 获取子评论列表
    public void requestSubCommentsList( String commentId, int page) {
        TreeMap<String, String> map = new TreeMap<>();
        // id is the parent comment here, and the saved user's id is not sent.
        map.put("id", commentId);
        map.put("currentPage",String.valueOf(page));
        map.put("size", "10");
        map.put("sign", Constant1.getMacData(map));
        map.put("version", Constant1.VERSION);
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("获取子评论列表", map.toString());
        addDisposable(apiServer.requestSubCommentsList(MySharedPreferences.getKEY_Token(MyApplication.getContext())
                , requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result.getErrcode() == 0) {
                    // Sub-comments also reach the view through onGetMessageQueue as the untyped
                    // BaseModel.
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
