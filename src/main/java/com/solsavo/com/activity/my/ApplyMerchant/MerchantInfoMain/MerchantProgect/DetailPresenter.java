/*
 * Holds one product record in a DetailBean and drives three signed JSON calls: load by id, create
 * and update. The activity fills that shared bean before each submit. A submit for a goods entry
 * goes through upLoadImg, which uploads the logo first when it is not yet a URL; the upload
 * manager then calls success, which stores the returned logo and picks create or update. Each
 * request map is signed and sent with the stored token, and results go back through the DetailView
 * callbacks.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgListener;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgManager;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DetailPresenter extends BasePresenter<DetailView> implements UpLoadImgListener {
    /**
     * Created anew for each upload that needs one, with this presenter set as its listener.
     */
    UpLoadImgManager upLoadImgManager;
    UpLoadImgListener loadImgListener;
    /**
     * Shared with the activity, which writes form values here through getDetailBean; getDetail
     * replaces it with the loaded record.
     */
    private DetailBean detail = new DetailBean();

    public DetailPresenter(DetailView baseView) {
        super(baseView);

    }
    public DetailBean getDetailBean() {
        return detail;
    }
    public void setDetailBean(DetailBean detailBean){
        this.detail=detailBean;
    }
    /**
     * type is the activity's operation code, "0" for create and anything else for update, not the
     * product kind. A logo that is already a URL, such as one loaded by getDetail, is sent as is.
     * Any other value, such as a local path from the photo picker, is uploaded first, and the
     * submit continues in success.
     */
    public void upLoadImg(String type){
        if(!StringUtil.isUrl(detail.getLogo())) {
            upLoadImgManager = new UpLoadImgManager(baseView);
            upLoadImgManager.setListener(this);
            upLoadImgManager.UpLoadImg2(detail.getLogo(), type);
        }else {
            if(type.equals("0")){
                LogUtil.e("新增数据");
                setDetail();
            }else{
                LogUtil.e("更新数据");
                updateDetail();
            }
        }
    }
    public void setDetail(){
        // Made on demand so that addDisposable below has a container to track the subscription in.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // TreeMap keeps the keys sorted, so the map handed to getMacData has a fixed order
        // whatever the order of the puts.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("merchantId", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("type", detail.getType());
        map.put("name", detail.getName());
        map.put("money", detail.getPrice());
        map.put("description", detail.getIntro());
        map.put("url", detail.getLink());
        map.put("imageUrl", detail.getLogo());
        map.put("version", Constant1.VERSION);
        // The sign is computed after every other field is in, so it covers them but not itself; a
        // field put after this line is not seen by getMacData.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The token goes as a separate argument, outside the signed body.
        addDisposable(apiServer.setDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody),
                new BaseObserver<BaseModel>(getBaseView(), true) {
                    @Override
                    public void onSuccess(BaseModel o) {
                        // Only errcode 0 counts as saved, and the view then closes with RESULT_OK;
                        // any other code shows a generic message.
                        if (o.getErrcode() == 0) {
                            baseView.setDetailInfo();
                        } else {
                            baseView.showError("获取数据失败");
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
    public void updateDetail(){
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<String, String>();
        // Same body as setDetail plus id, which the activity copies from its intent extra.
        map.put("id",detail.getId());
        map.put("merchantId", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("type", detail.getType());
        map.put("name", detail.getName());
        map.put("money", detail.getPrice());
        map.put("description", detail.getIntro());
        map.put("url", detail.getLink());
        // A null logo, possible when a loaded record has none, is sent as an empty string, so
        // imageUrl goes out as an empty value rather than null.
        if(detail.getLogo()==null){
            map.put("imageUrl", "");
        }else {
            map.put("imageUrl", detail.getLogo());
        }
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.upDateDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody),
                new BaseObserver<BaseModel>(getBaseView(), true) {
                    @Override
                    public void onSuccess(BaseModel o) {
                        if (o.getErrcode() == 0) {
                            baseView.updateDetailInfo();
                        } else {
                            baseView.showError("获取数据失败");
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
    public void getDetail(String id){
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<String, String>();
        // Only id, version and sign are sent; id comes from the activity's intent extra.
        map.put("id", id);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody),
                new BaseObserver<BaseModel>(getBaseView(), true) {
                    @Override
                    public void onSuccess(BaseModel o) {
                            // Only errcode 0 carries data; it is cast straight to the wrapper.
                            // The bean is replaced, so the view's later setters write into the
                            // loaded record.
                            if (o.getErrcode() == 0) {
                                DetailsBean detailsBean= (DetailsBean) o.getData();
                                detail=detailsBean.getDetails();
                                baseView.getDetailInfo(detail);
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
    @Override
    public void success(String logo,String type) {
        // The uploaded logo replaces the local path in the bean before the request reads it, so
        // the server receives the uploaded value.
        detail.setLogo(logo);
        // type is the operation code passed through upLoadImg and UpLoadImg2: "0" creates,
        // anything else updates.
        if(type.equals("0")){
            LogUtil.e("新增数据");
            setDetail();
        }else{
            LogUtil.e("更新数据");
            updateDetail();
        }
    }

    @Override
    public void failed(String msg) {
        // An upload failure ends the submit here, and no create or update is sent.
        baseView.showError(msg);
    }
}
