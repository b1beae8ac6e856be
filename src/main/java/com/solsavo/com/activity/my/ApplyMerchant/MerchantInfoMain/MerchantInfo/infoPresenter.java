/*
 * Drives the merchant-application flow: it fetches merchant type and status, uploads local image
 * files, then saves the full application with one signed request. upLoadLogImg creates one upload
 * manager per image group, marks images that already match the URL pattern as done, and starts
 * uploads for the rest. Each upload reports back through success, which writes the returned URL
 * into the shared bean under its key. Once every manager's flag is true, getUpdateMerchantStatus
 * sends all fields to the server. The bean must be set, by setBean or getMerchantStatus, before
 * uploading or saving.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgListener;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgManager;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.MerchantTypeBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.Arrays;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the UpLoadImgListener for all six managers, so one success method receives every
 * finished upload and tells them apart by key.
 */
class infoPresenter extends BasePresenter<InfoView> implements UpLoadImgListener {
    private ApplyMerchantBean bean;
    private static String pattern = "^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+$";

    public ApplyMerchantBean getBean() {
        return bean;
    }

    public void setBean(ApplyMerchantBean bean) {
        this.bean = bean;
    }

    public infoPresenter(InfoView baseView) {
        super(baseView);
    }

    //获取商家类型
    public void getMerchantType(boolean isShow) {
        // A TreeMap keeps keys sorted, so the map is passed to getMacData and serialized by Gson
        // in key order; "sign" is added last so it is computed over the other entries only.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getBusinessType(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getErrcode() == 0) {
                    baseView.getMerchantType(false, (MerchantTypeBean) baseModel.getData());
                } else {
                    baseView.showError("获取数据失败");
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    //获取商家状态
    public void getMerchantStatus() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getMerchantStatus(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getErrcode() == 0) {
                    // Replaces the presenter's bean with the server copy before the view is told
                    // about it.
                    bean = (ApplyMerchantBean) baseModel.getData();
                    baseView.setApplyMerchantData((ApplyMerchantBean) baseModel.getData());

                } else {
                    baseView.showError("获取数据失败");
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Reads every application field from the bean, so getRequestBean must be non-null here.
     * Success shows "修改成功" (updated successfully) through showError and locks the submit button
     * through changeButton.
     */
    public void getUpdateMerchantStatus() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("businessHoursEnd", bean.getRequestBean().getBusinessHoursEnd());
        map.put("businessHoursStart", bean.getRequestBean().getBusinessHoursStart());
        map.put("businessIntroduction", bean.getRequestBean().getBusinessIntroduction());
        map.put("businessLatitude", bean.getRequestBean().getBusinessLatitude());
        map.put("businessLicense", bean.getRequestBean().getBusinessLicense());
        map.put("businessLicenseNumber", bean.getRequestBean().getBusinessLicenseNo());
        map.put("businessLongitude", bean.getRequestBean().getBusinessLongitude());
        map.put("businessName", bean.getRequestBean().getBusinessName());
        map.put("consumptionPerPerson", bean.getRequestBean().getConsumptionPerPerson());
        map.put("frontPhotos", bean.getRequestBean().getFrontPhotos());
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("link_person", bean.getRequestBean().getLinkPerson());
        map.put("logo", bean.getRequestBean().getLogo());
        map.put("merchantAddress", bean.getRequestBean().getMerchantAddress());
        map.put("merchantPhone", bean.getRequestBean().getMerchantPhone());
        map.put("merchantType", bean.getRequestBean().getMerchantType());
        map.put("reversePageOfIdCard", bean.getRequestBean().getReversePageOfIdCard());
        map.put("theFrontOfIDCard", bean.getRequestBean().getTheFrontOfIDCard());
        map.put("theStore", bean.getRequestBean().getTheStore());
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.updateStatus(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getErrcode() == 0) {
                    baseView.showError("修改成功");
                    baseView.changeButton();
                } else {
                    baseView.showError("获取数据失败");
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Each manager tracks one image group through its success flag, and the submit condition in
     * success and upLoadLogImg requires all six flags to be true.
     */
    private UpLoadImgManager logo;//logo
    private UpLoadImgManager door;//门头照
    private UpLoadImgManager inside;//内部图片
    private UpLoadImgManager idcardzm;//身份证正面
    private UpLoadImgManager idcardfm;//身份证反面
    private UpLoadImgManager yyzz;//营业执照


    /**
     * Holds up to five store-interior images by index; an entry is a local path until its upload
     * returns a URL, and "" means unused.
     */
    String[] path = {"", "", "", "", ""};//图片链接

    @Override
    public void success(String url, String key) {
        LogUtil.e("key:" + key);
        // Keys are the strings passed to UpLoadImg2 in upLoadLogImg; interior images use
        // "TheStore[i]" so the URL lands in slot i.
        if (key.equals("logo")) {
            bean.getRequestBean().setLogo(url);
        } else if (key.equals("FrontPhotos")) {
            bean.getRequestBean().setFrontPhotos(url);
        } else if (key.equals("TheStore[0]")) {
            path[0] = url;
        } else if (key.equals("TheStore[1]")) {
            path[1] = url;
        } else if (key.equals("TheStore[2]")) {
            path[2] = url;
        } else if (key.equals("TheStore[3]")) {
            path[3] = url;
        } else if (key.equals("TheStore[4]")) {
            path[4] = url;
        } else if (key.equals("TheFrontOfIDCard")) {
            bean.getRequestBean().setTheFrontOfIDCard(url);
        } else if (key.equals("ReversePageOfIdCard")) {
            bean.getRequestBean().setReversePageOfIdCard(url);
        } else if (key.equals("BusinessLicense")) {
            bean.getRequestBean().setBusinessLicense(url);
        }
        String mypath = "";
        for (int i = 0; i < path.length; i++) {
            if (i == 0) {
                if (!path[i].equals("")) {
                    mypath = path[i];
                }
            } else {
                if (!path[i].equals("")) {
                    mypath = mypath + "," + path[i];
                }
            }
        }
        // Re-derives the interior flag on every callback: it stays true only if every joined entry
        // matches the URL pattern, and one remaining local path resets it to false.
        inside.setIsUpLoadSuccess(true);
        String store_urls = mypath;
        String[] store_url = store_urls.split(",");
        for (int i = 0; i < store_url.length; i++) {
            path[i] = store_url[i];
            if (!isUrl(store_url[i])) {
                inside.setIsUpLoadSuccess(false);
            }
        }
        // The store field is overwritten only when all interior images are URLs, so a partial list
        // is never saved into it.
        if (inside.getIsUpLoadSuccess()) {
            bean.getRequestBean().setTheStore(mypath);
        }


        LogUtil.e("LOGO:" + logo.getIsUpLoadSuccess());
        LogUtil.e("door:" + door.getIsUpLoadSuccess());
        LogUtil.e("inside:" + inside.getIsUpLoadSuccess());
        LogUtil.e("idcardzm:" + idcardzm.getIsUpLoadSuccess());
        LogUtil.e("idcardfm:" + idcardfm.getIsUpLoadSuccess());
        LogUtil.e("yyzz:" + yyzz.getIsUpLoadSuccess());
        // Reached after each upload callback; the save request goes out only from the callback
        // that finds all six managers' flags set.
        if (logo.getIsUpLoadSuccess() &&
                door.getIsUpLoadSuccess() &&
                inside.getIsUpLoadSuccess() &&
                idcardzm.getIsUpLoadSuccess() &&
                idcardfm.getIsUpLoadSuccess() &&
                yyzz.getIsUpLoadSuccess()) {
            getUpdateMerchantStatus();
        }


    }

    @Override
    public void failed(String message) {

    }


    //这里是上传图片需要两步，第一步上传图片到resource服务器上传成功返回链接，第二步将链接保存到自己服务器上
    public void upLoadLogImg() {
        // Fresh managers on each submit discard flags from earlier attempts, and all six are
        // created before any upload starts so that an early callback does not find them missing.
        logo = new UpLoadImgManager(baseView);
        door = new UpLoadImgManager(baseView);
        inside = new UpLoadImgManager(baseView);
        idcardzm = new UpLoadImgManager(baseView);
        idcardfm = new UpLoadImgManager(baseView);
        yyzz = new UpLoadImgManager(baseView);
        logo.setListener(this);
        door.setListener(this);
        inside.setListener(this);
        idcardzm.setListener(this);
        idcardfm.setListener(this);
        yyzz.setListener(this);
        // A value that already matches the URL pattern was uploaded before and is marked done
        // without a new upload; anything else is treated as a local file path.
        if (isUrl(bean.getRequestBean().getBusinessLicense())) {
            yyzz.setIsUpLoadSuccess(true);
        } else {
            yyzz.UpLoadImg2(bean.getRequestBean().getBusinessLicense(), "BusinessLicense");
        }

        if (isUrl(bean.getRequestBean().getFrontPhotos())) {
            door.setIsUpLoadSuccess(true);
        } else {
            door.UpLoadImg2(bean.getRequestBean().getFrontPhotos(), "FrontPhotos");
        }
        if (isUrl(bean.getRequestBean().getLogo())) {
            logo.setIsUpLoadSuccess(true);
        } else {
            logo.UpLoadImg2(bean.getRequestBean().getLogo(), "logo");
        }
        String store_urls = bean.getRequestBean().getTheStore();
        inside.setIsUpLoadSuccess(true);
        // Clears slots left over from an earlier submit so that stale entries are not joined into
        // the new list.
        Arrays.fill(path, "");
        String[] store_url = store_urls.split(",");
        for (int i = 0; i < store_url.length; i++) {
            path[i] = store_url[i];
            LogUtil.e("store_url[" + i + "]:" + store_url[i]);
            if (!isUrl(store_url[i])) {
                inside.setIsUpLoadSuccess(false);
                inside.UpLoadImg2(store_url[i], "TheStore[" + i + "]");
            }
        }
        if (inside.getIsUpLoadSuccess()) {
            bean.getRequestBean().setTheStore(store_urls);
        }

        if (isUrl(bean.getRequestBean().getTheFrontOfIDCard())) {
            idcardzm.setIsUpLoadSuccess(true);
        } else {
            idcardzm.UpLoadImg2(bean.getRequestBean().getTheFrontOfIDCard(), "TheFrontOfIDCard");
        }

        if (isUrl(bean.getRequestBean().getReversePageOfIdCard())) {
            idcardfm.setIsUpLoadSuccess(true);
        } else {
            idcardfm.UpLoadImg2(bean.getRequestBean().getReversePageOfIdCard(), "ReversePageOfIdCard");
        }

        LogUtil.e("LOGO:" + logo.getIsUpLoadSuccess());
        LogUtil.e("door:" + door.getIsUpLoadSuccess());
        LogUtil.e("inside:" + inside.getIsUpLoadSuccess());
        LogUtil.e("idcardzm:" + idcardzm.getIsUpLoadSuccess());
        LogUtil.e("idcardfm:" + idcardfm.getIsUpLoadSuccess());
        LogUtil.e("yyzz:" + yyzz.getIsUpLoadSuccess());
        // Covers the case where every image is already a URL: no upload callback will fire, so the
        // save request is sent from here.
        if (bean != null) {
            if (logo.getIsUpLoadSuccess() &&
                    door.getIsUpLoadSuccess() &&
                    inside.getIsUpLoadSuccess() &&
                    idcardzm.getIsUpLoadSuccess() &&
                    idcardfm.getIsUpLoadSuccess() &&
                    yyzz.getIsUpLoadSuccess()) {
                LogUtil.e("直接发送请求");
                getUpdateMerchantStatus();
            }
        }

    }

    //判断url地址是否正确
    public static boolean isUrl(String url) {
        // The argument must be non-null, since Pattern.matcher throws NullPointerException for
        // null input.
        Pattern httpPattern = Pattern.compile(pattern);
        Matcher matcher = httpPattern.matcher(url);
        return matcher.matches();
    }
}
