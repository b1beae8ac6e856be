/*
 * Presenter for the send-red-packet screens: it reads the user's inputs from the SendPacketView,
 * checks them, builds a signed JSON request and posts it through apiServer. Ordinary packets are
 * validated by checkRedPacketInfo and scheduled ones by checkDSRedPacketInfo; startSendRedPacket
 * then joins the view's values with the shop, role and schedule fields held here. Both send calls
 * route the server reply through SendPacket, which reports the result back to the view. For video
 * packets, sendIVideoRedPacket checks the chosen file and passes it to UpLoadImgManager, whose
 * callbacks return to this presenter. getMerchantStatus separately fetches the merchant record and
 * hands it to the view.
 */
package com.solsavo.com.activity.sendpacket.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgListener;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgManager;
import com.solsavo.com.activity.sendpacket.SendPacketBean;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.FileSizeUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The declared V is not used: the base class and every view call work on SendPacketView directly.
 */
public class SendRedPacketPresenter<V extends SendPacketView> extends BasePresenter<SendPacketView> implements UpLoadImgListener {
    /**
     * Sent as the timeImage field by startSendRedPacket. It is emptied on every server reply and
     * before each video upload, so nothing carries over from one attempt to the next.
     */
    protected StringBuffer imgArryStr = new StringBuffer();
    /**
     * shopId and roleId are copied into the request unchanged. They stay empty strings unless a
     * setter is called first.
     */
    protected String shopId = "";
    protected String roleId = "";
    /**
     * The schedule fields jsonstr, ymd, repeatCount and taskName are sent with every packet. An
     * empty ymd means the packet is not scheduled, and checkDSRedPacketInfo then skips all of its
     * checks.
     */
    protected String jsonstr = "";
    protected String ymd = "";
    protected String repeatCount = "1";
    protected String taskName = "";


    protected int nums = 1;//红包个数
    protected UpLoadImgManager upLoadImgManager;
    private int mIndex = 0;

    /**
     * The upload manager reports back through this presenter's success and failed methods.
     */
    public SendRedPacketPresenter(SendPacketView baseView) {
        super(baseView);
        upLoadImgManager = new UpLoadImgManager(baseView);
        upLoadImgManager.setListener(this);
    }


    /**
     * Copies the bean into a sorted TreeMap, so the keys reach Constant1.getMacData and Gson in a
     * fixed alphabetical order. version is added before sign and sign is added last, so the MAC
     * covers every other field; an entry put after the sign line would not be covered.
     */
    public void SendRedPacket(SendPacketBean.requestBean bean) {

        TreeMap<String, String> map = new TreeMap<>();
        map.put("adCode", bean.getDis());
        map.put("appImageUrl", bean.getAppImageUrl());
        map.put("appName", bean.getAppName());
        map.put("appUrl", bean.getAppUrl());
        map.put("cityCode", bean.getCity());
        map.put("content", bean.getContent());
        map.put("context", bean.getContext());
        map.put("id", MyApplication.myInfoBean.getUserInfo().getId());
        map.put("latitude", bean.getLatitude());
        map.put("longitude", bean.getLongitude());
        map.put("moveUrl", bean.getMoveUrl());
        map.put("nameCode", bean.getProvice());
        map.put("rpSendRange", bean.getRpSendRange());
        map.put("rpTotalCount", bean.getRpTotalCount());
        map.put("rpTotalMoney", bean.getRpTotalMoney());
        map.put("serviceId", bean.getServiceId());
        map.put("target", bean.getTarget());
        map.put("timeImage", bean.getTimeImage());
        map.put("shopId", bean.getShopId());
        map.put("roleId", bean.getRoleId());
        //定时红包增加参数
        map.put("taskName", bean.getTaskName());
        map.put("jsonstr", bean.getJsonstr());
        map.put("ymd", bean.getYmd());
        map.put("repeatCount", bean.getRepeatCount());

        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        LogUtil.e("发红包", map.toString());
        // The token is read from shared preferences on each call. A reply that arrives goes to
        // SendPacket, and a failed request goes to the view's showError.
        addDisposable(apiServer.sendRedBao(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel o) {
                SendPacket(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }




    //优惠券红包
    public void sendCouponsRedBao(SendPacketBean.requestBean bean) {
        Log.i("bean.getAppImageUrl()",bean.getAppImageUrl());
        TreeMap<String, String> map = new TreeMap<>();
        map.put("adCode", bean.getDis());
        map.put("appImageUrl", bean.getAppImageUrl());
        map.put("appName", bean.getAppName());
        map.put("appUrl", bean.getAppUrl());
        map.put("cityCode", bean.getCity());
        map.put("content", bean.getContent());
        map.put("context", bean.getContext());
        map.put("id", MyApplication.myInfoBean.getUserInfo().getId());
        map.put("latitude", bean.getLatitude());
        map.put("longitude", bean.getLongitude());
        map.put("coupon", bean.getCoupon());
        map.put("moveUrl", bean.getMoveUrl());
        map.put("nameCode", bean.getProvice());
        map.put("rpSendRange", bean.getRpSendRange());
        map.put("rpTotalCount", bean.getRpTotalCount());
        map.put("rpTotalMoney", bean.getRpTotalMoney());
        map.put("serviceId","4");
        map.put("target", bean.getTarget());
        map.put("timeImage", bean.getTimeImage());
        map.put("shopId", bean.getShopId());
        map.put("roleId", bean.getRoleId());
        //定时红包增加参数
        map.put("taskName", bean.getTaskName());
        map.put("jsonstr", bean.getJsonstr());
        map.put("ymd", bean.getYmd());
        map.put("repeatCount", bean.getRepeatCount());

        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        LogUtil.e("发优惠券红包", map.toString());
        addDisposable(apiServer.sendCouponsRedBao(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel o) {
                SendPacket(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

    //上传文件成功
    @Override
    public void success(String data, String key) {
    }

    //文件上传失败
    @Override
    public void failed(String msg) {

    }


    //开始发红包
    public void startSendRedPacket(String moveUrl) {

        SendPacketBean.requestBean sendPacketBean = new SendPacketBean.requestBean();
        sendPacketBean.setTimeImage(String.valueOf(imgArryStr));
        sendPacketBean.setRpTotalCount(baseView.getRedPacketNum());
        sendPacketBean.setRpTotalMoney(baseView.getRedPacketTotalAmount());
        sendPacketBean.setContent(baseView.getShare());
        sendPacketBean.setRpSendRange(baseView.getSendRPRange());
        sendPacketBean.setLatitude(baseView.getLat());
        sendPacketBean.setLongitude(baseView.getLng());
        sendPacketBean.setProvice(baseView.getProvice());
        sendPacketBean.setCity(baseView.getmCity());
        sendPacketBean.setDis(baseView.getDis());
        sendPacketBean.setMoveUrl(moveUrl);
        sendPacketBean.setAppId("");
        sendPacketBean.setAppImageUrl("");
        sendPacketBean.setAppUrl("");
        sendPacketBean.setAppName("");
        sendPacketBean.setContext("");
        sendPacketBean.setTarget("");
        sendPacketBean.setServiceId("2");
        sendPacketBean.setShopId(shopId);
        sendPacketBean.setRoleId(roleId);
        //添加定时任务参数
        sendPacketBean.setTaskName(taskName);
        sendPacketBean.setYmd(ymd);
        sendPacketBean.setJsonstr(jsonstr);
        sendPacketBean.setRepeatCount(repeatCount);
        SendRedPacket(sendPacketBean);
    }

    //验证输入条件是否正确
    protected boolean checkRedPacketInfo() {
        if (TextUtils.isEmpty(baseView.getShare())) {
            baseView.ShowToast("请输入分享内容");
            return false;
        } else {
            LogUtil.e("分享:" + baseView.getShare());
        }

        if (TextUtils.isEmpty(baseView.getRedPacketTotalAmount())) {
            baseView.ShowToast("请输入红包总金额");
            return false;
        } else {
            LogUtil.e("红包总金额:" + baseView.getRedPacketTotalAmount());

        }

        if (TextUtils.isEmpty(baseView.getRedPacketNum())) {
            baseView.ShowToast("请输入红包个数");
            return false;
        } else {
            LogUtil.e("红包个数:" + baseView.getRedPacketNum());
        }

        if (TextUtils.isEmpty(baseView.getAddress()) || baseView.getAddress().equals("省—市—区")) {
            baseView.ShowToast("请设置位置和范围");
            return false;
        }

        // Any amount or count that cannot be parsed lands in the catch. A count of 0 makes divide
        // throw ArithmeticException, and a count like "5.5" passes BigDecimal but fails
        // Integer.parseInt; both end up with the same toast.
        try {
            BigDecimal a = new BigDecimal(baseView.getRedPacketTotalAmount());
            // The per-packet share is the total divided by the count, rounded down to a whole
            // number. For example, 9 divided among 5 gives 1 and passes, while 4 divided among 5
            // gives 0 and is rejected.
            if (a.divide(new BigDecimal(baseView.getRedPacketNum()), 0, BigDecimal.ROUND_DOWN).intValue() < 1) {
                baseView.ShowToast("单个红包金额不能低于1金币");
                return false;
            }
            LogUtil.e("钱包总金额：" + baseView.getTotalMnoey());
            // Both the packet amount and the total over all rounds and days (getTotalMnoey) must
            // stay within 100000. The total is parsed as a long, so a total beyond int range gets
            // this message instead of the catch's.
            if(a.compareTo(new BigDecimal(100000))>0 || Long.parseLong(baseView.getTotalMnoey())>100000){
                baseView.ShowToast("红包金额不能大于100000");
                return false;
            }

            int num = Integer.parseInt(baseView.getRedPacketNum());
            LogUtil.e("nums：" + num);
            // The count must be between 5 and 1000 inclusive.
            if (num < 5 || num > 1000) {
                baseView.ShowToast("红包个数最小5个,最多1000个");
                return false;
            }
        } catch (Exception e) {
            baseView.ShowToast("请输入正确红包总金额");
            return false;
        }

        return true;
    }

    //验证定时红包验证是否正确
    protected boolean checkDSRedPacketInfo() {
        // Both times of a round are parsed against the same base day, so subtracting them gives
        // just the time-of-day difference.
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss");

        // Milliseconds per day, per hour and per minute, used to split the difference between two
        // times.
        final long nd = 1000 * 24 * 60 * 60;
        final long nh = 1000 * 60 * 60;
        final long nm = 1000 * 60;

        //设置了定时红包日期时才校验
        if (!TextUtils.isEmpty(ymd)) {
            if (TextUtils.isEmpty(taskName)) {
                baseView.ShowToast("请输入定时红包任务名称");
                return false;
            }

            // DateUtil.dateCompare result codes are used as they come: any result below 2 rejects
            // the date.
            if (DateUtil.dateCompare(DateUtil.getNowDate(), ymd) < 2) {
                baseView.ShowToast("活动日期不能小于当前日期");
                return false;
            }

            if (!TextUtils.isEmpty(jsonstr)) {
                if (TextUtils.isEmpty(taskName)) {
                    baseView.ShowToast("输入任务名称");
                    return false;
                }
            }

            List<Map<String, String>> list = new ArrayList<>();
            // An empty or malformed jsonstr makes the JSONArray constructor throw, so a set date
            // without readable rounds is rejected by the catch below.
            try {
                JSONArray jsonArray = new JSONArray(jsonstr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject cell = jsonArray.getJSONObject(i);
                    String startTime = cell.getString("startTime");
                    String endTime = cell.getString("endTime");

                    if (!DateUtil.isValidDate(startTime)) {
                        baseView.ShowToast("第" + (i + 1) + "轮开始时间不正确");
                        return false;
                    }

                    if (!DateUtil.isValidDate(endTime)) {
                        baseView.ShowToast("第" + (i + 1) + "轮结束时间不正确");
                        return false;
                    }

                    // Any timeCompare2 result below 3 rejects the round.
                    if (DateUtil.timeCompare2(startTime, endTime) < 3) {
                        baseView.ShowToast("第" + (i + 1) + "轮结束时间不能小于开始时间");
                        return false;
                    }

                    try {
                        Date d1 = sd.parse(endTime);
                        Date d2 = sd.parse(startTime);
                        long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
                        // minutes is only the minute part of the gap after whole hours are
                        // removed, so the check also requires the hour part to be zero. For
                        // example, 10:00:00 to 10:09:00 gives 9 minutes and 0 hours and is
                        // rejected, while 10:00:00 to 11:05:00 gives 5 minutes and 1 hour and
                        // passes.
                        long minutes = diff % nd % nh / nm;  //计算差多少分钟

                        if (minutes < 10 && (diff % nd / nh <= 0)) {
                            baseView.ShowToast("第" + (i + 1) + "轮时间间隔必须大于等于10分钟");
                            return false;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //只重复1天时，开始时间必须晚于当前时间
                    if (repeatCount.equals("1")) {
                        // The start is built as ymd plus a space plus the round's start time. A
                        // timeCompare result below 3, or equal to 2, rejects it.
                        if (DateUtil.timeCompare(DateUtil.getNowTime(), ymd + " " + startTime) < 3 || DateUtil.timeCompare(DateUtil.getNowTime(), ymd + " " + startTime) == 2) {
                            baseView.ShowToast("第1天开始时间不能小于等于当前时间");
                            return false;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                baseView.ShowToast("定时红包时间参数设置不正确");
                return false;
            }
        }
        return true;
    }

    /*
     * 发送红包
     * */
    protected void SendPacket(BaseModel o) {
        imgArryStr.delete(0, imgArryStr.length());
        if (o.getErrcode() == 0) {
            baseView.ShowToast("发送成功");
            baseView.setfinish();
        } else if (o.getErrcode() == 213) {
            baseView.showInsufficientFundsDialog();
        } else {
            baseView.ShowToast(o.getErrmsg());
        }
    }


    /**
     * 上传图片
     */
    public void upLoadImg(String data, String key) {
        upLoadImgManager.UpLoadImg(data, key);
    }

    /**
     * 上传视频
     */
    public void upLoadVido() {
        LogUtil.e("上传视频：" + baseView.getVideoPath());
        upLoadImgManager.UpLoadVedio(baseView.getVideoPath());
    }

    /**
     * 检验视频文件
     */
    public void sendIVideoRedPacket() {
        if (baseView.getVideo().equals("")) {
            baseView.ShowToast("请选择视频");
        } else {
            if (FileSizeUtil.getFileOrFilesSize(baseView.getVideoPath(), 3) > 10) {
                baseView.ShowToast("视频不能大于10MB");
            } else {
                imgArryStr.delete(0, imgArryStr.length());
                mIndex = 0;
                upLoadVido();
            }
        }
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getJsonstr() {
        return jsonstr;
    }

    public void setJsonstr(String jsonstr) {
        this.jsonstr = jsonstr;
    }

    public String getYmd() {
        return ymd;
    }

    public void setYmd(String ymd) {
        this.ymd = ymd;
    }

    public String getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(String repeatCount) {
        this.repeatCount = repeatCount;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    /**
     * Identifies the user by the id in shared preferences rather than by myInfoBean.
     */
    public void getMerchantStatus() {   //获取商家状态
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        LogUtil.e("获取商家数据", map.toString());
        // The observer is a raw type, so onSuccess gets an untyped BaseModel. Assigning it to
        // BaseModel<ApplyMerchantBean> is unchecked and relies on the server sending that shape.
        addDisposable(apiServer.getMerchantStatus(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel o) {
                LogUtil.e("11111111111");
                BaseModel<ApplyMerchantBean> beanBaseModel = o;
                LogUtil.e("2222222222");
                baseView.setApplyMerchantData(beanBaseModel.getData());
            }

            @Override
            public void onError(String msg) {
                // The view may be null by the time an error arrives, so the loading indicator and
                // the error are shown only when it is still there.
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }
}
