/*
 * Sends a video red packet in two stages. sendRedPacket runs the inherited checks, requires a
 * chosen video of at most 10 MB and starts the upload. When the upload manager calls success with
 * the remote URL, startSendRedPacket builds the request from the view's form values plus the
 * stored ids and schedule, and SendRedPacket submits it. SendPacket handles the server reply, and
 * failed reports an upload error.
 */
package com.solsavo.com.activity.sendpacket.videoredpacket;

import com.solsavo.com.activity.sendpacket.SendPacketBean;
import com.solsavo.com.activity.sendpacket.base.SendPacketView;
import com.solsavo.com.activity.sendpacket.base.SendRedPacketPresenter;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.FileSizeUtil;
import com.solsavo.com.utils.LogUtil;

public class SendVideoPacketPresenter<V extends SendPacketView> extends SendRedPacketPresenter<SendPacketView> {

    private int mIndex = 0;

    public SendVideoPacketPresenter(SendPacketView baseView) {
        super(baseView);
    }

    @Override
    public void  startSendRedPacket(String moveUrl) {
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
        bean.setMoveUrl(moveUrl);
        bean.setAppId("");
        bean.setAppImageUrl("");
        bean.setAppUrl("");
        bean.setAppName("");
        bean.setContext("");
        bean.setTarget("");
        bean.setServiceId("2");
        // shopId, roleId and the schedule fields hold whatever the activity set through the
        // presenter's setters; ids that were never set are sent as stored.
        bean.setShopId(shopId);
        bean.setRoleId(roleId);
        bean.setTaskName(taskName);
        bean.setYmd(ymd);
        bean.setJsonstr(jsonstr);
        bean.setRepeatCount(repeatCount);
        SendRedPacket(bean);
    }

    public void sendRedPacket() {
        // Both inherited checks must pass before any video check, so a form error is reported
        // before a missing video.
        if(!checkRedPacketInfo()){
            return;
        }
        if(!checkDSRedPacketInfo()){
            return;
        }
        // Clears the inherited image buffer and index before each new send attempt.
        imgArryStr.delete(0,imgArryStr.length());
        mIndex = 0;
        if(baseView.getVideo().equals("")){
            baseView.ShowToast("请选择视频");
        }else{
            // 3 表示以MB为单位
            if(FileSizeUtil.getFileOrFilesSize(baseView.getVideoPath(),3)>10){
                baseView.ShowToast("视频不能大于10MB");
            }else{
                upLoadVido();
            }


        }
    }
    @Override
    public void SendPacket(BaseModel baseModel) {
        // The image buffer is cleared whatever the reply is.
        imgArryStr.delete(0,imgArryStr.length());
        if(baseModel.getErrcode()==0){
            baseView.ShowToast("发送成功");
            baseView.setfinish();
        }else if(baseModel.getErrcode()==213){
            baseView.showInsufficientFundsDialog();
        }else{
            baseView.ShowToast(baseModel.getErrmsg());
        }
    }
    @Override
    public void upLoadImg(String data,String key) {
        upLoadImgManager.UpLoadImg(data,key);
    }

    @Override
    public void upLoadVido() {
        //上传视频

        LogUtil.e("上传视频："+baseView.getVideoPath());
        // The upload reports back through success or failed.
        upLoadImgManager.UpLoadVedio1(baseView.getVideoPath());
    }

    @Override
    public void success(String url,String key) {
       LogUtil.e("上传视频success："+url);
       startSendRedPacket(url);
    }

    @Override
    public void failed(String message) {
        // A failed upload is logged and reported to the user. No packet is sent.
        LogUtil.e("上传视频failed："+message);
        baseView.ShowToast("视频上传失败");
    }


}
