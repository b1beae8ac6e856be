/*
 * Updates the user's profile on the server and keeps the cached copy in MyApplication.myInfoBean
 * in step. modifyInfo sends one field chosen by a numeric type code. Only after the server accepts
 * it does it write the same value into the cache and tell the view. UploadImg hands image data to
 * UpLoadImgManager, whose success callback feeds the returned URL into modifyInfo as the avatar;
 * shangChuanTouxiang is a separate upload that stores the returned URL directly.
 */
package com.solsavo.com.activity.my.set;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgListener;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgManager;
import com.solsavo.com.activity.sendpacket.UploadImgBean;
import com.solsavo.com.api.ApiRetrofit;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SetPresenter extends BasePresenter<SetView> implements UpLoadImgListener{
    /**
     * Created with the view and with this presenter as its listener, so finished uploads come back
     * through success and failed.
     */
    private UpLoadImgManager upLoadImgManager;
    public SetPresenter(SetView baseView) {
        super(baseView);
        upLoadImgManager = new UpLoadImgManager(baseView);
        upLoadImgManager.setListener(this);

    }

    /**
     * type picks the field: 1 address, 2 avatar URL, 3 nickname, 4 sex, 5 signature, 6 birthday.
     * For modifyInfo(3, "abc") the body holds id, sign, type "3", userNickname "abc" and version.
     * Any other type sends no field, and on success it changes no cache entry but still calls the
     * view.
     */
    public void modifyInfo(final int type, final String value) {
        TreeMap<String, String> map = new TreeMap<>();
        switch (type){
            case 1:
                //商家详细地址
                map.put("merchantDetailAddress",value);
                break;
            case 2:
                //用户头像地址
                map.put("imageUrl",value);
                break;
            case 3:
                //昵称
                map.put("userNickname",value);
                break;
            case 4:
                //性别
                map.put("sex",value);
                break;
            case 5:
                //个性签名
                map.put("content",value);
                break;
            case 6:
                //生日
                map.put("birthDay",value);
                break;
        }
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        //修改指定参数类型
        map.put("type", String.valueOf(type));
        map.put("version", Constant1.VERSION);
        // Added last so the sign covers every other entry, including the changed field and the
        // type code.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(ApiRetrofit.getInstance().getApiService().modifyInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel o) {
                // Types 1 to 4 write into getUserInfo, and types 5 and 6 write into
                // getUserInfoSub; type 2 is sent as imageUrl but cached as the head portrait.
                switch (type){
                    case 1:
                        //商家详细地址
                        MyApplication.myInfoBean.getUserInfo().setMerchantDetailAddress(value);
                        break;
                    case 2:
                        //用户头像地址
                        MyApplication.myInfoBean.getUserInfo().setHeadPortrait(value);
                        break;
                    case 3:
                        //昵称
                        MyApplication.myInfoBean.getUserInfo().setUserNickname(value);
                        break;
                    case 4:
                        //性别
                        MyApplication.myInfoBean.getUserInfo().setSex(value);
                        break;
                    case 5:
                        //个性签名
                        MyApplication.myInfoBean.getUserInfoSub().setContent(value);
                        break;
                    case 6:
                        //生日
                        MyApplication.myInfoBean.getUserInfoSub().setBirthDay(value);
                        break;
                }
                // Called after the cache update, so the view can read the new value from
                // myInfoBean.
                baseView.modifyInfo(o);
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
     * Sends the image data with the merchant number instead of the user id, and the result does
     * not go through modifyInfo.
     */
    public void shangChuanTouxiang(String imageData) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("imageData",imageData);
        //商户编号
        map.put("merchantNo", MySharedPreferences.getKeyMerchantNo(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(ApiRetrofit.getInstance().getApiService().uploadImg(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<UploadImgBean>>(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel<UploadImgBean> o) {
                // The view is told before the cached head portrait is replaced, so inside that
                // callback myInfoBean still holds the previous URL.
                baseView.shangChuanTouxiang(o);
                MyApplication.myInfoBean.getUserInfo().setHeadPortrait(o.getData().getUrl());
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
     * Clears the manager's loading flag and starts the upload; on success the manager calls
     * success below with a URL and a key.
     */
    public void UploadImg(String data,String key){
        upLoadImgManager.setIsloading(false);
        upLoadImgManager.UpLoadImg(data,key);
    }

    @Override
    public void success(String imageUrl, String key) {
        LogUtil.e("上传图片");
        // The key is ignored, so every successful upload through this presenter is saved as the
        // avatar, type 2.
        modifyInfo(2,imageUrl);
    }

    @Override
    public void failed(String msg) {

    }
}
