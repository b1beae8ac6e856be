/*
 * Drives sending a normal red packet and three related server requests for this screen.
 * send(serviceType) stores the type, runs the base form checks, requires at least one image,
 * resets the URL buffer and counter, and asks the view to upload each image. Each success callback
 * appends the returned URL to a comma-joined buffer. Once the count reaches the view's image
 * count, startSendRedPacket builds the request from view values and presenter state and dispatches
 * it by service type. SendPacket then handles the reply, and the rule, unlock and unlock-info
 * calls send signed JSON bodies built from sorted maps.
 */
package com.solsavo.com.activity.sendpacket.normalredpacket;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.sendpacket.AllCountryRule;
import com.solsavo.com.activity.sendpacket.OpenAllCountryActivirt;
import com.solsavo.com.activity.sendpacket.SendPacketBean;
import com.solsavo.com.activity.sendpacket.UnlockNationwideInfo;
import com.solsavo.com.activity.sendpacket.base.SendPacketView;
import com.solsavo.com.activity.sendpacket.base.SendRedPacketPresenter;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 普通红包控制类
 */
public class SendPacketPresenter<V extends SendPacketView> extends SendRedPacketPresenter<SendPacketView> {

    /**
     * Set by send; it picks the dispatch in startSendRedPacket and is also sent as the service id.
     */
    private String mServiceType = "";
    /**
     * Counts the uploads that have succeeded in the current round; send resets it to 0.
     */
    private int mIndex = 0;

    public SendPacketPresenter(SendPacketView baseView) {
        super(baseView);
    }

    public void startSendRedPacket() {
        SendPacketBean.requestBean bean = new SendPacketBean.requestBean();

        // imgArryStr holds every uploaded URL, comma-joined, and feeds both timeImage and
        // appImageUrl.
        bean.setTimeImage(String.valueOf(imgArryStr));

        bean.setRpTotalCount(baseView.getRedPacketNum());
        bean.setRpTotalMoney(baseView.getRedPacketTotalAmount());
        bean.setContent(baseView.getShare());
        bean.setRpSendRange(baseView.getSendRPRange());
        bean.setLatitude(baseView.getLat());
        bean.setLongitude(baseView.getLng());
        bean.setProvice(baseView.getProvice());
        bean.setCity(baseView.getmCity());
        bean.setDis(baseView.getDis());
        bean.setCoupon(baseView.getCouponsJson());

        bean.setAppId("");
        Log.i("imgArryStr", "" + imgArryStr);
        bean.setAppImageUrl("" + imgArryStr);
        bean.setAppUrl("");
        bean.setAppName("");
        bean.setContext("");
        bean.setTarget("");
        bean.setServiceId(mServiceType);

        //  商家id 和 角色id
        bean.setShopId(shopId);
        bean.setRoleId(roleId);
        bean.setTaskName(taskName);
        bean.setYmd(ymd);
        bean.setJsonstr(jsonstr);
        bean.setRepeatCount(repeatCount);
        // "1" sends a normal red packet and "4" a coupon one; any other type builds the bean but
        // sends nothing.
        if (mServiceType.equals("1")) {
            SendRedPacket(bean);
        } else if (mServiceType.equals("4")) {
            sendCouponsRedBao(bean);
        }
    }

    /**
     * 发红包前对于数据的判断
     *
     * @param serviceType
     */
    public void send(String serviceType) {
        this.mServiceType = serviceType;
        // Either check returning false ends the attempt before any upload starts.
        if (!checkRedPacketInfo())
            return;
        if (!checkDSRedPacketInfo())
            return;
        if (baseView.getImageNums() <= 0) {
            baseView.ShowToast("请选择照片");
            return;
        } else {
            // Clearing the buffer and counter lets a retry start fresh. With 3 images,
            // uploadImg(0), (1) and (2) are called, and the packet goes out after the third
            // success.
            imgArryStr.delete(0, imgArryStr.length());
            mIndex = 0;
            for (int i = 0; i < baseView.getImageNums(); i++) {
                baseView.uploadImg(i);
            }
        }
    }

    @Override
    public void SendPacket(BaseModel model) {
        // The buffer is cleared on every reply, so the next send does not append to old URLs.
        imgArryStr.delete(0, imgArryStr.length());
        if (model.getErrcode() == 0) {
            baseView.ShowToast("发送成功");
            baseView.setfinish();
        } else if (model.getErrcode() == 213) {
            //充值
            baseView.showInsufficientFundsDialog();
        } else {
            baseView.ShowToast(model.getErrmsg());

        }

    }

    /**
     * 获取红包规则(需要支付的钱数)
     */
    public void requestRedRule() {
        // A TreeMap keeps the keys sorted. The sign is computed from the map before the "sign" key
        // is added, so only version is signed here.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("解锁红包规则", map.toString());
        addDisposable(apiServer.requestRedRule(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody),
                new BaseObserver(getBaseView(), false) {
                    @Override
                    public void onSuccess(BaseModel result1) {
                        // The raw model is taken as carrying AllCountryRule data, with no check on
                        // the type.
                        BaseModel<AllCountryRule> result = result1;
                        baseView.getAllCountryRule(result.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.hideLoading();
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 解锁全国红包
     * 213 金币不足
     * 0 解锁成功
     */
    public void requestUnlockNationwide(Context context) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("解锁全国红包", map.toString());
        addDisposable(apiServer.requestUnlockNationwide(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody),
                new BaseObserver(getBaseView(), false) {
                    @Override
                    public void onSuccess(BaseModel result) {
                        if (result.getErrcode() == 213) {
                            //金币不足
                            baseView.getVideo();
                        } else if (result.getErrcode() == 0) {
                            // On code 0 the address is refreshed, the all-country preference is
                            // set to "0" and OpenAllCountryActivirt is started with the passed
                            // context.
                            baseView.getAddress();
                            MySharedPreferences.setAllCountry("0", context);
                            Intent intent = new Intent(context, OpenAllCountryActivirt.class);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.hideLoading();
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 获取解锁信息
     */
    public void requestUnlockInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = getRequestBody(map);
        LogUtil.e("解锁全国红包信息接口", map.toString());
        addDisposable(apiServer.requestUnlockInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody),
                new BaseObserver(getBaseView(), false) {
                    @Override
                    public void onSuccess(BaseModel result) {
                        BaseModel<UnlockNationwideInfo> result1 = result;
                        baseView.getAllCountryInfo(result1.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.hideLoading();
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    @NonNull
    private RequestBody getRequestBody(TreeMap<String, String> map) {
        // The body is the map as JSON, with keys in sorted order, sent as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * 上传图片失败
     */
    @Override
    public void failed(String msg) {
        if (baseView != null) {
            // failed does not advance mIndex, so after any failed upload the count never reaches
            // the image count and the packet is not sent in that round.
            baseView.hideLoading();
            // UpLoadImgManager always passes "" here, so a fixed text is shown.
            baseView.showError("图片上传失败");
        }
    }


    @Override
    public void upLoadImg(String data, String key) {
        // The manager reports back through success or failed on this presenter.
        upLoadImgManager.UpLoadImg3(data, key);
    }


    @Override
    public void success(String imageUrl, String key) {  //上传一张图片成功
        // The comma goes only between URLs: the first success gives "a" and the second gives
        // "a,b".
        if (imgArryStr.length() > 0) {

            imgArryStr.append(",");
        }
        imgArryStr.append(imageUrl);
        mIndex++;
        // The count is compared with the view's current image count, so the send fires only once
        // every image has reported success.
        if (mIndex == baseView.getImageNums()) {
            LogUtil.e("图片上传完毕，开始发红包");
            startSendRedPacket();
        }
    }
}
