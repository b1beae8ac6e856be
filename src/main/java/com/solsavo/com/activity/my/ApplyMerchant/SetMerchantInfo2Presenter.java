/*
 * Uploads every local image path in the merchant request bean and submits the signed request once
 * each upload group reports success. Each of six UpLoadImgManager instances covers one image field
 * and calls back into success with the uploaded value and a key. That key routes the value into
 * the bean, or into the five-slot path array for the comma-separated store photos. After each
 * callback the store list is rebuilt and checked. The recruitment call is made only when all six
 * managers report success. Its result goes to the view, which hides the loading indicator.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class SetMerchantInfo2Presenter extends BasePresenter<SetMerchantInfo2View> implements UpLoadImgListener {
    /**
     * The same bean object the activity passes in, so uploads overwrite its local paths with
     * remote values in place.
     */
    ApplyMerchantBean.requestBean bean;
    private String img_vid_f;
    private String img_vid_r;
    private String img_bis;
    UpLoadImgManager logo;
    UpLoadImgManager door;
    UpLoadImgManager inside;
    UpLoadImgManager idcardzm;
    UpLoadImgManager idcardfm;
    UpLoadImgManager yyzz;
    /**
     * One slot per store photo, matching keys TheStore[0] to TheStore[4]. Empty strings mark
     * unused slots.
     */
    String[]path={"","","","",""};
    private static String pattern = "^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)"
            + "(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+$";
    public SetMerchantInfo2Presenter(SetMerchantInfo2View baseView) {
        super(baseView);
    }

    public void initPresenter(ApplyMerchantBean.requestBean bean) {
        this.bean = bean;
    }

    /**
     * Creates fresh managers on each call, so earlier success flags are not carried over. Values
     * that are already URLs are marked done without uploading. Any other value is uploaded under a
     * key that success uses to route the result.
     */
    public void upLoadLogImg(){
        logo= new UpLoadImgManager(baseView);
        door=new UpLoadImgManager(baseView);
        inside=new UpLoadImgManager(baseView);
        idcardzm=new UpLoadImgManager(baseView);
        idcardfm=new UpLoadImgManager(baseView);
        yyzz=new UpLoadImgManager(baseView);
        logo.setListener(this);
        door.setListener(this);
        inside.setListener(this);
        idcardzm.setListener(this);
        idcardfm.setListener(this);
        yyzz.setListener(this);
        //营业执照
        if (isUrl(bean.getBusinessLicense())){
            yyzz.setIsUpLoadSuccess(true);
        }else {
            yyzz.UpLoadImg2(bean.getBusinessLicense(),"BusinessLicense");
        }
        //正面照片
        if (isUrl(bean.getFrontPhotos())){
            door.setIsUpLoadSuccess(true);
        }else {
            door.UpLoadImg2(bean.getFrontPhotos(),"FrontPhotos");
        }
        //LOGO
        if (isUrl(bean.getLogo())){
            logo.setIsUpLoadSuccess(true);
        }else {
            logo.UpLoadImg2(bean.getLogo(),"logo");
        }
        //店内环境照片
        String store_urls=bean.getTheStore();
        // Resets the store slots, then copies each comma-separated entry into its slot. Only
        // entries that are not URLs are uploaded, each with its index in the key.
        path=new String[]{"","","","",""};
        String[]store_url=store_urls.split(",");
        for (int i=0;i<store_url.length;i++){
            path[i]=store_url[i];
            if (!isUrl(store_url[i])){
                inside.setIsUpLoadSuccess(false);
                inside.UpLoadImg2(store_url[i],"TheStore["+i+"]");
            }
        }
        // If the store manager already reports success, the original comma string is kept as
        // theStore.
        if(inside.getIsUpLoadSuccess()){
            bean.setTheStore(store_urls);
        }
        //身份证正面照片
        if (isUrl(bean.getTheFrontOfIDCard())){
            idcardzm.setIsUpLoadSuccess(true);
        }else {
            idcardzm.UpLoadImg2(bean.getTheFrontOfIDCard(),"TheFrontOfIDCard");
        }
        //身份证反面照片
        if (isUrl(bean.getReversePageOfIdCard())){
            idcardfm.setIsUpLoadSuccess(true);
        }else {
            idcardfm.UpLoadImg2(bean.getReversePageOfIdCard(),"ReversePageOfIdCard");
        }
        LogUtil.e("logo.setIsUpLoadSuccess:"+logo.getIsUpLoadSuccess());
    }

    /**
     * The TreeMap keeps keys sorted. sign is computed from every other entry before it is itself
     * added, so it is not part of its own input. The map is sent as JSON, with the saved token
     * passed to recruitment.
     */
    public void businessmenStationed() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("businessHoursEnd",bean.getBusinessHoursEnd());
        map.put("businessHoursStart",bean.getBusinessHoursStart());
        map.put("businessIntroduction",bean.getBusinessIntroduction());
        map.put("businessLatitude",bean.getBusinessLatitude());
        map.put("businessLicense",bean.getBusinessLicense());
        map.put("businessLicenseNumber",bean.getBusinessLicenseNo());
        map.put("businessLongitude",bean.getBusinessLongitude());
        map.put("businessName",bean.getBusinessName());
        map.put("consumptionPerPerson",bean.getConsumptionPerPerson());
        map.put("frontPhotos",bean.getFrontPhotos());
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("link_person",bean.getLinkPerson());
        map.put("logo",bean.getLogo());
        map.put("merchantAddress",bean.getMerchantAddress());
        map.put("merchantPhone",bean.getMerchantPhone());
        map.put("merchantType",bean.getMerchantType());
        map.put("reversePageOfIdCard",bean.getReversePageOfIdCard());
        map.put("theFrontOfIDCard",bean.getTheFrontOfIDCard());
        map.put("theStore",bean.getTheStore());
        map.put("version", Constant1.VERSION);
        map.put("sign",Constant1.getMacData(map));
        LogUtil.e("商家入驻",map.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.recruitment(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel o) {
                if (baseView != null) {
                    baseView.businessmenStationed(o);
                    LogUtil.e("businessmenStationed",o.getData().toString());
                    baseView.hideLoading();
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.hideLoading();
                }
            }
        });
    }

    @Override
    public void success(String value,String key) {
        LogUtil.e("key:"+key);
        if (key.equals("logo")){
            bean.setLogo(value);
        }else if (key.equals("FrontPhotos")){
            bean.setFrontPhotos(value);
        }else if (key.equals("TheStore[0]")){
            path[0]=value;
        }else if (key.equals("TheStore[1]")){
            path[1]=value;
        }else if (key.equals("TheStore[2]")){
            path[2]=value;
        }else if (key.equals("TheStore[3]")){
            path[3]=value;
        }else if (key.equals("TheStore[4]")){
            path[4]=value;
        }else if (key.equals("TheFrontOfIDCard")){
            bean.setTheFrontOfIDCard(value);
        }else if (key.equals("ReversePageOfIdCard")){
            bean.setReversePageOfIdCard(value);
        }else if (key.equals("BusinessLicense")){
            bean.setBusinessLicense(value);
        }
        LogUtil.e("1111111111111111");
        String mypath="";
        for (int i=0;i<path.length;i++){
            if (i==0){
                if (!path[i].equals("")){
                    mypath=path[i];
                }
            }else {
                if (!path[i].equals("")){
                    mypath=mypath+","+path[i];
                }
            }
        }
        LogUtil.e("22222222222222");
        // Store success is reset to true, then cleared if any entry in the rebuilt list is still
        // not a URL. So theStore is replaced only once every store photo is uploaded.
        inside.setIsUpLoadSuccess(true);
        String[]store_url=mypath.split(",");
        for (int i=0;i<store_url.length;i++){
            path[i]=store_url[i];
            if (!isUrl(store_url[i])){
                inside.setIsUpLoadSuccess(false);
            }
        }
        LogUtil.e("3333333333");
        if(inside.getIsUpLoadSuccess()){
            bean.setTheStore(mypath);
        }
        LogUtil.e("LOGO:"+logo.getIsUpLoadSuccess());
        LogUtil.e("door:"+door.getIsUpLoadSuccess());
        LogUtil.e("inside:"+inside.getIsUpLoadSuccess());
        LogUtil.e("idcardzm:"+idcardzm.getIsUpLoadSuccess());
        LogUtil.e("idcardfm:"+idcardfm.getIsUpLoadSuccess());
        LogUtil.e("yyzz:"+yyzz.getIsUpLoadSuccess());
        // Submission happens only when all six groups report success. Because this is checked
        // after every callback, the last upload to finish triggers it.
        if (logo.getIsUpLoadSuccess()&&door.getIsUpLoadSuccess()&&inside.getIsUpLoadSuccess()&&idcardzm.getIsUpLoadSuccess()&&idcardfm.getIsUpLoadSuccess()&&yyzz.getIsUpLoadSuccess()){
            businessmenStationed();
        }
    }

    @Override
    public void failed(String msg) {

    }

    public String getImg_vid_f() {
        return img_vid_f;
    }

    public void setImg_vid_f(String img_vid_f) {
        this.img_vid_f = img_vid_f;
    }

    public String getImg_vid_r() {
        return img_vid_r;
    }

    public void setImg_vid_r(String img_vid_r) {
        this.img_vid_r = img_vid_r;
    }

    public String getImg_bis() {
        return img_bis;
    }

    public void setImg_bis(String img_bis) {
        this.img_bis = img_bis;
    }

    /**
     * The pattern is compiled on each call. The whole string must match, so a URL with surrounding
     * text returns false.
     */
    public static boolean isUrl(String url) {
        Pattern httpPattern = Pattern.compile(pattern);
        return httpPattern.matcher(url).matches();
    }
}
