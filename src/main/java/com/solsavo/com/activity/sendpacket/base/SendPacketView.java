package com.solsavo.com.activity.sendpacket.base;

import com.solsavo.com.activity.sendpacket.AllCountryRule;
import com.solsavo.com.activity.sendpacket.SendPacketBean;
import com.solsavo.com.activity.sendpacket.UnlockNationwideInfo;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.ApplyMerchantBean;

/**
 * View side of the red-packet send presenters. The getters supply what a send request carries;
 * the other methods receive results. Screens that only use part of it (the nationwide unlock and
 * the app screens) still implement every method.
 */
public interface SendPacketView extends BaseView {

    /**
     * The packet to send, when the screen builds it itself.
     */
    SendPacketBean.requestBean getBean();

    /**
     * Share text of the packet.
     */
    String getShare();

    /**
     * Total amount of the packet in coins, as typed.
     */
    String getRedPacketTotalAmount();

    /**
     * Number of packets, as typed.
     */
    String getRedPacketNum();

    /**
     * Total of the packet in whole coins, checked against the upper limit before sending.
     */
    String getTotalMnoey();

    /**
     * The chosen place as shown, "省—市—区" while none is chosen.
     */
    String getAddress();

    /**
     * Send range: "1" radius, "2" district, "3" city, "4" nationwide.
     */
    String getSendRPRange();

    String getLat();

    String getLng();

    /**
     * Province name, sent as nameCode.
     */
    String getProvice();

    /**
     * City code, sent as cityCode.
     */
    String getmCity();

    /**
     * District code, sent as adCode.
     */
    String getDis();

    /**
     * Number of pictures chosen for the packet.
     */
    int getImageNums();

    /**
     * Media mode of the packet; 0 while it carries pictures.
     */
    int getMedailType();

    /**
     * Starts the upload of the picture at this index.
     */
    void uploadImg(int index);

    /**
     * The chosen video, "" while none is chosen.
     */
    String getVideo();

    /**
     * Local path of the chosen video.
     */
    String getVideoPath();

    /**
     * JSON of the coupons of a coupon packet.
     */
    String getCouponsJson();

    void ShowToast(String msg);

    /**
     * Called after a successful send.
     */
    void setfinish();

    /**
     * Called when the send fails for lack of coins (errcode 213).
     */
    void showInsufficientFundsDialog();

    void setApplyMerchantData(ApplyMerchantBean data);

    void getAllCountryRule(AllCountryRule data);

    void getAllCountryInfo(UnlockNationwideInfo data);
}
