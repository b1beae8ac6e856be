/*
 * Uploads images and videos for callers and reports each result through an UpLoadImgListener.
 * Images go out as Base64 inside a signed JSON body, and video goes as a multipart form, both
 * through ApiServer. Every request passes through addDisposable, which runs the network call on an
 * IO thread, delivers the result on the main thread and keeps the subscription in a shared
 * CompositeDisposable. setListener must be called before any upload finishes, because the
 * callbacks call the listener without a null check. isUpLoadSuccess is shared across uploads and
 * only setIsUpLoadSuccess lowers it again.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.sendpacket.UploadImgBean;
import com.solsavo.com.api.ApiRetrofit;
import com.solsavo.com.api.ApiServer;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.utils.BitmapUtils;
import com.solsavo.com.utils.CommonUtils;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpLoadImgManager {

    /**
     * Fetched once from the ApiRetrofit singleton when the manager is built.
     */
    private ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    /**
     * Created on the first addDisposable call and reused by every later upload.
     */
    private CompositeDisposable compositeDisposable;

    private BaseView baseView;

    private UpLoadImgListener listener;
    /**
     * Set true by any successful upload and never cleared here. Callers reset it through
     * setIsUpLoadSuccess before checking a new upload.
     */
    private boolean isUpLoadSuccess=false;

    /**
     * Passed as BaseObserver's second argument for image uploads. The video upload always passes
     * true instead.
     */
    private boolean isloading=true;

    public UpLoadImgManager(BaseView baseView) {
        this.baseView = baseView;
    }

    public void setListener(UpLoadImgListener listener) {
        this.listener = listener;
    }

    public void setIsloading(boolean isloading) {
        this.isloading = isloading;
    }

    /**
     * 开始上传图片,子线程方式
     */
    public void UpLoadImg2(String imageData,String key){
        // Compression runs on the calling thread before the task starts. AnsyTry then decodes the
        // returned value as a file path.
        AnsyTry ansyTry=new  AnsyTry(
                BitmapUtils.compressImageUpload(imageData),key);
        // doInBackground runs on a worker thread, and onPostExecute then calls UpLoadImg3 on the
        // main thread.
        ansyTry.execute();
    }

    /**
     * 开始上传图片
     */
    public void UpLoadImg3(String imageData,String key){

        // A TreeMap keeps keys sorted, so getMacData and Gson see id, imageData, merchantNo,
        // version in that fixed order.
        TreeMap<String,String > hashMap=new TreeMap();
        hashMap.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        hashMap.put("merchantNo", MyApplication.myInfoBean.getUserInfo().getMerchantNo());
        hashMap.put("imageData", imageData);
        hashMap.put("version", Constant1.VERSION);
        // The sign is computed from the four fields before it is inserted, so it never covers
        // itself.
        hashMap.put("sign", Constant1.getMacData(hashMap));
        RequestBody reqBody= RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        // The token goes as the first argument of uploadImg, with the JSON body as the second.
        addDisposable(apiServer.uploadImg(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqBody),
                new BaseObserver<BaseModel<UploadImgBean>>(baseView,isloading) {
                    @Override
                    public void onSuccess(BaseModel<UploadImgBean> beanBaseModel) {
                        UpLoadImgManager.this.isUpLoadSuccess=true;
                        listener.success(beanBaseModel.getData().getUrl(),key);
                        // Unlike UpLoadImg, this variant deletes the cache file after success,
                        // matching the compression step in UpLoadImg2.
                        BitmapUtils. deleteCacheFile();
                    }

                    @Override
                    public void onError(String msg) {
                        // The observer's msg is not passed on to the listener.
                        listener.failed("");
                    }
                });
    }


    /**
     * 开始上传图片
     */
    public void UpLoadImg(String imageData,String key){

        // Takes data that is already Base64 and leaves any cache files in place.
        TreeMap<String,String > hashMap=new TreeMap();
        hashMap.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        hashMap.put("merchantNo", MyApplication.myInfoBean.getUserInfo().getMerchantNo());
        hashMap.put("imageData", imageData);
        hashMap.put("version", Constant1.VERSION);
        hashMap.put("sign", Constant1.getMacData(hashMap));
        RequestBody reqBody= RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        addDisposable(apiServer.uploadImg(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqBody),
                new BaseObserver<BaseModel<UploadImgBean>>(baseView,isloading) {
                    @Override
                    public void onSuccess(BaseModel<UploadImgBean> beanBaseModel) {
                        UpLoadImgManager.this.isUpLoadSuccess=true;
                        listener.success(beanBaseModel.getData().getUrl(),key);
                    }

                    @Override
                    public void onError(String msg) {
                        listener.failed("");
                    }
                });
    }

    public void setIsUpLoadSuccess(boolean isUpLoadSuccess) {
        this.isUpLoadSuccess = isUpLoadSuccess;
    }

    public void UpLoadVedio(String uri){

    }
/**
 * 上传视频
 */
    public void UpLoadVedio1(String uri){

        // Sent as the value of the "imagetype" form field.
        String imageType = "multipart/form-data";

        File file = new File(uri);

        String type = "video/mp4";

        // The file body is labelled video/mp4 whatever the file's real format.
        RequestBody image = RequestBody.create(MediaType.parse(type), file);

        MediaType.parse("multipart/form-data; charset=utf-8");

        // The form holds the video under "upload" with the fixed filename "xxx.mp4", plus the
        // "imagetype" field.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//设置请求内容整体的类型
                .addFormDataPart("upload", "xxx.mp4", image)
                .addFormDataPart("imagetype", imageType)
                .build();



        addDisposable(apiServer.uploadMv(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody),
                new BaseObserver<BaseModel<UploadImgBean>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseModel<UploadImgBean> beanBaseModel) {
                        UpLoadImgManager.this.isUpLoadSuccess=true;
                        // Video results carry no key, so the listener gets an empty path.
                        listener.success(beanBaseModel.getData().getUrl(),"");
                    }

                    @Override
                    public void onError(String msg) {
                        listener.failed("");
                    }
                });

    }

    public boolean getIsUpLoadSuccess(){
        return isUpLoadSuccess;
    }



    /**
     * subscribeOn moves the request to the IO scheduler, and observeOn sends the callbacks to the
     * main thread so listeners may touch views. subscribeWith returns the observer itself, which
     * is what the CompositeDisposable stores.
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        //SUBSCRIBE ON指定的是上游发送事件的线程
        //observeOn指定的是下游接收事件的线程.多次指定上游的线程只有第一次指定的有效, 多次指定下游的线程是可以有效的, 也就是说每调用一次observeOn , 下游的线程就会变化一次.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(observer));
    }

    /**
     * Decodes the file on a worker thread and uploads it from the main thread. It uses the
     * constructor fields, not execute's arguments.
     */
    class  AnsyTry extends AsyncTask<String,String,String> {

        private String url;

        private String key;
        public AnsyTry(String url,String key){
            this.url=url;
           this.key=key;
        }

        @Override
        protected String doInBackground(String... parms) {

            // Decodes the whole image into memory before encoding it to Base64.
            Bitmap bitmap= BitmapFactory.decodeFile(url);
            String imageData= CommonUtils.bitmapToBase64(bitmap);
            return imageData;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread, so the Rx subscription starts from there.
            UpLoadImg3(  result,key);
        }

        @Override
        protected void onPreExecute() {
            System.out.println("pretExecute------");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

    }

    /**
     * Performs the same decode-then-UpLoadImg3 steps as AnsyTry.
     */
    class  AnsyTry2 extends AsyncTask<String,String,String> {

        private String url;

        private String key;
        public AnsyTry2(String url,String key){
            this.url=url;
            this.key=key;
        }

        @Override
        protected String doInBackground(String... parms) {

            Bitmap bitmap= BitmapFactory.decodeFile(url);
            String imageData= CommonUtils.bitmapToBase64(bitmap);
            return imageData;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UpLoadImg3(  result,key);
        }

        @Override
        protected void onPreExecute() {
            System.out.println("pretExecute------");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

    }





}
