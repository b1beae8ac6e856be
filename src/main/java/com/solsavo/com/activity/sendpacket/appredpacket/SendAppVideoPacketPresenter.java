/*
 * Sends an app red packet: sendRedPacket validates the inputs, then makes sure the app icon is
 * uploaded before the request is built. An icon path containing "http:" is treated as already
 * uploaded and sent at once; otherwise it is uploaded, and success() writes the returned URL into
 * the view's bean and then sends. startSendRedPacket merges the view's amounts, range and location
 * with the app fields and the schedule fields held here into a fresh bean. SendPacket then turns
 * the server reply into a toast, a finish or an insufficient-funds dialog.
 */
package com.solsavo.com.activity.sendpacket.appredpacket;

import com.solsavo.com.activity.sendpacket.SendPacketBean;
import com.solsavo.com.activity.sendpacket.base.SendPacketView;
import com.solsavo.com.activity.sendpacket.base.SendRedPacketPresenter;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.LogUtil;

public class SendAppVideoPacketPresenter<V extends SendPacketView> extends SendRedPacketPresenter<SendPacketView> {

    private int mIndex = 0;


    public SendAppVideoPacketPresenter(SendPacketView baseView) {
        super(baseView);
    }

    public void startSendRedPacket() {
        SendPacketBean.requestBean bean = new SendPacketBean.requestBean();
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
        bean.setAppId("");
        bean.setAppImageUrl(baseView.getBean().getAppImageUrl());
        bean.setAppUrl(baseView.getBean().getAppUrl());
        bean.setAppName(baseView.getBean().getAppName());
        bean.setContext(baseView.getBean().getContext());
        bean.setTarget(baseView.getBean().getTarget());
        // Every request from this presenter carries service id "3".
        bean.setServiceId("3");
        bean.setShopId(shopId);
        bean.setRoleId(roleId);
        bean.setTaskName(taskName);
        bean.setYmd(ymd);
        bean.setJsonstr(jsonstr);
        bean.setRepeatCount(repeatCount);
        SendRedPacket(bean);
    }

    public void sendRedPacket() {
        if (checkRedPacketInfo() &&checkDSRedPacketInfo()) {
            // Emptied before each attempt so a retry starts from nothing.
            imgArryStr.delete(0, imgArryStr.length());
            mIndex = 0;
            LogUtil.e("位置：" + baseView.getBean().getAppImageUrl());
            // A null or empty icon path stops the send with a toast asking to complete the app
            // info.
            if (!"".equals(baseView.getBean().getAppImageUrl()) && baseView.getBean().getAppImageUrl() != null) {
                if (baseView.getBean().getAppImageUrl().indexOf("http:") >= 0) {
                    LogUtil.e("图片已经上传，不用再上传");
                    baseView.getBean().setAppImageUrl(baseView.getBean().getAppImageUrl());
                    startSendRedPacket();
                } else {
                    // The local icon is uploaded first; sending continues in success() or stops in
                    // failed().
                    upLoadImg(baseView.getBean().getAppImageUrl(), "");
                }
            } else {
                baseView.ShowToast("请完善APP信息");
            }

        }
    }


    @Override
    public void SendPacket(BaseModel o) {
        // Cleared on every reply, whatever the outcome.
        imgArryStr.delete(0, imgArryStr.length());
        // 0 shows success and closes the screen, 213 opens the insufficient-funds dialog, and any
        // other code shows the server message.
        if (o.getErrcode() == 0) {
            baseView.ShowToast("发送成功");
            baseView.setfinish();
        } else if (o.getErrcode() == 213) {
            baseView.showInsufficientFundsDialog();
        } else {
            baseView.ShowToast(o.getErrmsg());
        }
    }

    @Override
    public void upLoadImg(String data, String key) {
        upLoadImgManager.UpLoadImg2(data, key);
    }





    public void upLoadVido(String data) {
        LogUtil.e("上传视频：" + data);
    }


    @Override
    public void success(String imageUrl, String key) {
        LogUtil.e("图片上传完毕，开始发红包");
        // Writing the URL back means a later retry finds "http:" in the path and skips a second
        // upload.
        baseView.getBean().setAppImageUrl(imageUrl);
        startSendRedPacket();
    }

    @Override
    public void failed(String message) {
        // UpLoadImgManager always passes "" here, so a fixed text is shown.
        baseView.ShowToast("图片上传失败");

    }
}
