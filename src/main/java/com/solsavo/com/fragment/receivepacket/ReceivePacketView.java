/*
 * Combines the screen callbacks and the location getters the presenter uses. The presenter reads
 * the getters to fill its requests and calls the result methods when responses arrive.
 */
package com.solsavo.com.fragment.receivepacket;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;
import com.solsavo.com.model.LocationRedPacketBean;
import com.solsavo.com.model.ResultBean;

public interface ReceivePacketView extends BaseView {
    void getSign(BaseModel<SignBean> o);
    void signIn(BaseModel<SignBean> str);
    void  getCurrentLocationRedPacket(BaseModel<LocationRedPacketBean> str);

    void setCurrentLocation(BaseModel msg);

    String getmCity();

    String getProvice();

    double getLng();

    double getLat();

    /**
     * The value returned here is sent as adCode in the location red-packet request.
     */
    String getDis();

    /**
     * The presenter calls this for both normal packets and coupons.
     */
    void receiveRedpacke(TjhbSendRedBaoBean redBaoBean,String rpId, BaseModel<ResultBean> str);
    void showTimeRedPacketResultDialog(String title, String amount);
    void getTimeRedPacketResult();

    void onGetAwardTime(AwardTimeBean awardTime);

    /**
     * result is the integer parsed from the lottery response.
     */
    void receiveAward(String rpId, int result);

    void onGetAwardRedPackage(AwardRedDetail awardRedDetail);

}
