/*
 * Builds signed JSON requests for the red-packet screen, sends each through apiServer with
 * addDisposable, and routes the responses back to the ReceivePacketView. Every request method
 * follows the same order: fill a TreeMap with fields such as the user id from MySharedPreferences
 * and Constant1.VERSION, compute a sign over that map with Constant1.getMacData, add the sign,
 * serialize the whole map with Gson, and send it along with the stored token. A successful
 * location red-packet fetch chains into getAwardRedTime, using coordinates read from the view. Two
 * bitmap helpers draw text onto a new bitmap without changing the source image.
 */
package com.solsavo.com.fragment.receivepacket;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.Log;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;
import com.solsavo.com.model.ResultBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The presenter declares no fields beyond TAG, so each request reads the view, shared preferences
 * and MyApplication at the moment it is called.
 */
public class ReceivePacketPresenter extends BasePresenter<ReceivePacketView> {
    public static final String TAG = "ReceivePacketPresenter";

    public ReceivePacketPresenter(ReceivePacketView baseView) {
        super(baseView);
    }

    /**
     * 获取签到信息
     */
    public void getSign() {
        //需要签名的数据
        TreeMap<String, String> map = new TreeMap<>();
        // A TreeMap iterates in key order, so getMacData sees the fields in the same order however
        // the puts are arranged.
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        //由需要签名的数据生成的sign
        String sign = Constant1.getMacData(map);
        // The sign is added only after getMacData has run, so it covers every other field but not
        // itself, while the JSON body carries all of the fields plus sign.
        map.put("sign", sign);
        // Logs the complete request map, sign included.
        Log.e(TAG, map.toString());
        //最终提交的JSON数据
        RequestBody reqbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)
        );
        // The token is passed separately from the signed body. Every request in this presenter
        // passes false as the observer's second argument except receiveTimeRedpacke, which passes
        // true.
        addDisposable(apiServer.getSign(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqbody), new BaseObserver(getBaseView(),false) {
            @Override
            public void onNext(BaseModel o) {
                // Each emitted model is forwarded straight to onSuccess, so BaseObserver's own
                // onNext logic does not run for this request.
                onSuccess(o);
            }

            @Override
            public void onSuccess(BaseModel o) {
                // The model goes to the view without any errcode check.
                baseView.getSign(o);
                LogUtil.e("获取七天福利数据onSuccess");
            }

            @Override
            public void onError(String msg) {
                // Errors are only logged here and the view is not told about them.
                Log.e(TAG,"msg:"+msg);
                Log.e(TAG,"新用户福利onError");
            }
        });
    }
    /**
     * 发起签到
     */
    public void signIn(String SignId,SignBean.SignListBean bean) {
        //需要签名的数据
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("signId",SignId);
        map.put("version", Constant1.VERSION);
        //由需要签名的数据生成的sign
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        Log.e(TAG, map.toString());
        //最终提交的JSON数据
        RequestBody reqbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)
        );
        addDisposable(apiServer.signIn(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqbody), new BaseObserver(getBaseView(),false) {

            @Override
            public void onSuccess(BaseModel o) {
                // An errcode of 0 counts as success, and both outcomes go through showError, so
                // the user sees a message either way.
                if (o.getErrcode() ==0){
                    baseView.showError("签到成功");
                }else {
                    baseView.showError(o.getErrmsg());
                }
            }

            @Override
            public void onError(String msg) {
                // The error is shown only while a view is set.
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }


    /**
     * 拉取当前位置红包
     *
     */
    public void getCurrentLocationRedPacket() {

        // The default radius "3" stays in place when reading the user info throws, for example
        // when myInfoBean or its user info is null.
        String couldReceiveRadius =  "3";
        try {
            couldReceiveRadius = MyApplication.myInfoBean.getUserInfo().getCouldReceiveRadius();
        }catch (Exception e){
            // 用户信息不可用时保留默认半径
        }

        //需要签名的数据
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));
        // adCode comes from getDis, cityCode from getmCity and nameCode from getProvice. Because
        // of the concatenation, a null district is sent as the text "null".
        map.put("adCode",baseView.getDis()+"");
        map.put("cityCode",baseView.getmCity());
        map.put("nameCode",baseView.getProvice());
        // Coordinates are sent as Java double text, so 120 becomes "120.0".
        map.put("longitude",baseView.getLng()+"");
        map.put("latitude",baseView.getLat()+"");
        // A user info that exists but has a null radius also falls back to "3" here.
        map.put("couldReceiveRadius",couldReceiveRadius != null ? couldReceiveRadius : "3");
        map.put("appSystemName","Android");
        map.put("version", Constant1.VERSION);
        //由需要签名的数据生成的sign
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        Log.e(TAG, map.toString());
        //最终提交的JSON数据
        RequestBody reqbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)
        );
        addDisposable(apiServer.getCurrentLocationRedPacket(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqbody), new BaseObserver(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel o) {
                // The view gets the packet list first. The coordinates are then read from the view
                // again to fetch the lottery countdown for the same spot.
                baseView.getCurrentLocationRedPacket(o);
                LogUtil.e("lat:"+baseView.getLat());
                LogUtil.e("lng:"+baseView.getLng());

                getAwardRedTime(baseView.getLat(),baseView.getLng());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 上报当前位置
     *
     */
    public void setCurrentLocation(String longitude, String latitude) {

        //需要签名的数据
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));

        // The coordinates arrive as strings from the caller, whereas getCurrentLocationRedPacket
        // reads them from the view.
        map.put("longitude",longitude);
        map.put("latitude",latitude);
        map.put("version", Constant1.VERSION);
        //由需要签名的数据生成的sign
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        Log.e("当前位置", map.toString());
        //最终提交的JSON数据
        RequestBody reqbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)
        );
        addDisposable(apiServer.setCurrentLocation(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqbody), new BaseObserver(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel o) {
                // Success is only logged, and the response is not passed to the view.
                Log.e("当前位置成功","当前位置成功");

            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * 领取定时红包
     *
     */
    public void receiveTimeRedpacke(String rpId,String redName) {

        //需要签名的数据
        TreeMap<String, String> map = new TreeMap<>();
        // tsrId carries the packet id, and the user id is sent twice, as both id and
        // receiverMerchantNo.
        map.put("tsrId",rpId);
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("receiverMerchantNo",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("appSystemName","Android");
        map.put("version", Constant1.VERSION);
        //由需要签名的数据生成的sign
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        //最终提交的JSON数据
        RequestBody reqbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)
        );
        addDisposable(apiServer.getTimeRedPacket(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqbody), new BaseObserver(getBaseView(),true) {
            @Override
            public void onSuccess(BaseModel o) {
                LogUtil.e("定时红包领取成功");
                // The raw model is assigned to a BaseModel<TimeRedPacketBean> so that getAmount
                // can be read. The amount is shown together with the redName the caller supplied.
                BaseModel<TimeRedPacketBean> bean = o;
                baseView.showTimeRedPacketResultDialog(redName,bean.getData().getAmount());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 领取普通红包
     *
     */
    public void receiveRedpacke(TjhbSendRedBaoBean redBaolistBean,String rpId) {

        //需要签名的数据
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("tsrId",rpId);
        map.put("receiverMerchantNo",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("appSystemName","Android");
        map.put("version", Constant1.VERSION);
        //由需要签名的数据生成的sign
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        //最终提交的JSON数据
        RequestBody reqbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)
        );
        addDisposable(apiServer.receiveRedpacke(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqbody), new BaseObserver(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel o) {
                // The caller's bean and rpId are handed back alongside the response so the view
                // can match the result to the packet that was opened.
                baseView.receiveRedpacke(redBaolistBean,rpId,o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }


    /**
     * 领取优惠券
     *
     */
    public void receiveCoupon(TjhbSendRedBaoBean redBaolistBean,String rpId) {

        //需要签名的数据
        TreeMap<String, String> map = new TreeMap<>();
        // This request carries the same fields as receiveRedpacke except id, and its result goes
        // to the same view callback, receiveRedpacke.
        map.put("tsrId",rpId);
        map.put("receiverMerchantNo",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("appSystemName","Android");
        map.put("version", Constant1.VERSION);
        //由需要签名的数据生成的sign
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        //最终提交的JSON数据
        RequestBody reqbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)
        );
        addDisposable(apiServer.receiveCoupon(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqbody), new BaseObserver(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.receiveRedpacke(redBaolistBean,rpId,o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }


    /**
     * 开启抽奖红包
     *
     */
    public void getAwardRed(String rpId) {

        //需要签名的数据
        TreeMap<String, String> map = new TreeMap<>();
        // This request uses the same field set as receiveCoupon, but it goes to the lottery
        // endpoint.
        map.put("tsrId",rpId);
        map.put("receiverMerchantNo",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("appSystemName","Android");
        map.put("version", Constant1.VERSION);
        //由需要签名的数据生成的sign
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        //最终提交的JSON数据
        RequestBody reqbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)
        );
        Log.e("开启抽奖红包","开启抽奖红包");
        addDisposable(apiServer.getAwardRed(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqbody), new BaseObserver(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel o) {
                // Only an errcode of 0 reaches the view, and any other code is dropped without a
                // message.
                if (o.getErrcode() == 0) {
                    BaseModel<ResultBean> o1 = o;
                    ResultBean resultBean = o1.getData();
                    // The result string is parsed to an int, so "2" becomes 2, and a non-numeric
                    // value makes Integer.parseInt throw NumberFormatException.
                    baseView.receiveAward(rpId, Integer.parseInt(resultBean.getResult()));
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取抽奖倒计时红包时间
     *
     */
    public void getAwardRedTime(double lat,double lng) {

        //需要签名的数据
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));
        // The parameters arrive in the order lat, lng. Each one is stored under its own key, so
        // the TreeMap's ordering is unaffected.
        map.put("longitude",lng+"");
        map.put("latitude",lat+"");
        map.put("version", Constant1.VERSION);
        //由需要签名的数据生成的sign
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        Log.e("获取抽奖倒计时红包", map.toString());
        //最终提交的JSON数据
        RequestBody reqbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)
        );
        addDisposable(apiServer.getAwardRedTime(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqbody), new BaseObserver(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getErrcode() == 0) {
                    // The response data is cast to AwardTimeBean and passed on only when errcode
                    // is 0.
                    baseView.onGetAwardTime((AwardTimeBean)o.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }


    /**
     * 获取抽奖红包详情
     *
     */
    public void getAwardRedPackage() {

        //需要签名的数据
        TreeMap<String, String> map = new TreeMap<>();
        // Only the version is signed and sent here, with no user id in the body.
        map.put("version", Constant1.VERSION);
        //由需要签名的数据生成的sign
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        //最终提交的JSON数据
        RequestBody reqbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)
        );
        addDisposable(apiServer.getAwardRedPackage(MySharedPreferences.getKEY_Token(MyApplication.getContext()),reqbody), new BaseObserver(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getErrcode() == 0) {
                    // The model is cast to carry an AwardRedDetail, and its data is handed to the
                    // view.
                    BaseModel<AwardRedDetail> resutBean = (BaseModel<AwardRedDetail>)o;
                    AwardRedDetail awardRedDetail = resutBean.getData();
                    baseView.onGetAwardRedPackage(awardRedDetail);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }

    protected Bitmap getMyBitmap(Context context, String pm_val, Bitmap bitmap) {
        // The copy is mutable and uses ARGB_8888, so the canvas can draw on it while the caller's
        // bitmap stays unchanged.
        Bitmap bm = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bm);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // The text size is set in raw pixels.
        textPaint.setTextSize(22);
        textPaint.setColor(context.getResources().getColor(R.color.common_blue));
        // Using minus the ascent as the baseline puts the top of the glyphs at y=0. For example,
        // if ascent() returns -20, the text is drawn on a baseline at y=20.
        canvas.drawText(pm_val, 0, -textPaint.ascent(), textPaint);

        return bm;
    }

    //图片上绘制文字
    public static Bitmap AddTimeWatermark(Bitmap mBitmap, String mFormat) {
        //获取原始图片的宽与高
        int mBitmapWidth = mBitmap.getWidth();
        // The new bitmap has the source's dimensions, and the source is drawn first so the text
        // lies on top of it.
        int mBitmapHeight = mBitmap.getHeight();
        //创建新的图片
        Bitmap mNewBitmap = Bitmap.createBitmap(mBitmapWidth, mBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mNewBitmap);
        // The watermark baseline sits one tenth of the width from the left and fourteen fifteenths
        // of the height down, using integer math, so a 300x150 image gives x=30 and y=140.
        mCanvas.drawBitmap(mBitmap, 0, 0, null);
        //创建画笔
        Paint mPaint = new Paint();
        //水印颜色
        mPaint.setColor(Color.BLUE);
        //水印文字大小
        mPaint.setTextSize(15);
        //水印绘制的坐标
        mCanvas.drawText(mFormat, mBitmapWidth * 1 / 10, mBitmapHeight * 14 / 15, mPaint);
        mCanvas.save();
        mCanvas.restore();
        return mNewBitmap;
    }

}
