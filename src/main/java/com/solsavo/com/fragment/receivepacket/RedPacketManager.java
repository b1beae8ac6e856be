/*
 * Keeps the red packets found around the user's position, draws them on an AMap map, shows the
 * dialogs for opening them, and passes open taps to the presenter. getDataList stores the fetched
 * lists and pulls out the VIP entries, and setLocation stores the user's position.
 * initOpenRedPacket then draws a position marker, the receive-radius circle and the packet
 * markers. The dialog methods take positions into the lists kept here, so getDataList must run
 * before them, and setPresenter must run before an open button is tapped. receiverRedPacket and
 * showTimeRedPacketResultDialog handle the outcome of a receive: the first closes the open dialog
 * and starts the detail screen, and the second replaces that dialog with a result dialog.
 */
package com.solsavo.com.fragment.receivepacket;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyRedPacket.RedPacketDetailActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.openedredpacketfragment.TimingRedPacket;
import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;
import com.solsavo.com.model.LocationRedPacketBean;
import com.solsavo.com.model.ResultBean;
import com.solsavo.com.utils.CommonUtils;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RedPacketManager {
    /**
     * A latitude of -1 means no position has been set yet. initCurrentPos checks only the
     * latitude, so setLocation must always set both values together.
     */
    private double mCurrentPosLatitude = -1;
    private double mCurrentPosLongitude = -1;
    /**
     * Receive radius as a string in kilometres. drawCircle parses it and multiplies by 1000, so
     * "3" draws a circle of 3000 metres.
     */
    private String couldReceiveRadius = "3";
    private AMap aMap;
    /**
     * Packets at the current location. getDataList replaces the whole list, and the marker and
     * dialog code reads entries by position.
     */
    private List<TjhbSendRedBaoBean> list = new ArrayList<>();
    private List<TimingRedPacket> timingList = new ArrayList<>();
    /**
     * Entries of list whose rpType is "2", appended by getDataList.
     */
    private List<TjhbSendRedBaoBean> vipCardList = new ArrayList<>();

    private ReceivePacketPresenter mPresenter;

    /**
     * Shared by showTimeRedPacketDialog and the "0" case of showGetRedPacketDialog. It is created
     * once and its content view is reset on every show, so only one open dialog exists at a time.
     */
    private Dialog redPacketDialog;
    /**
     * Created on first use by showTimeRedPacketResultDialog and reused after that.
     */
    private Dialog timeRedPacketDialog;
    /**
     * Used for resources, dialogs, Glide loads and starting the detail activity.
     */
    private Context mContext;

    public RedPacketManager(Context context, AMap aMap) {
        this.aMap = aMap;
        this.mContext = context;

    }

    /**
     * The open buttons in both dialogs call the presenter without a null check, so it must be set
     * before a dialog is shown.
     */
    public void setPresenter(ReceivePacketPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Runs in a fixed order: position marker and camera first, then the radius circle, then the
     * packet markers. The button is shown or hidden according to timingList, so getDataList should
     * have run first.
     */
    public void initOpenRedPacket(TextView tvDingShiHongBao) {
        initCurrentPos();
        drawCircle();
        drawMark(tvDingShiHongBao);
    }

    /**
     * Each packet's latitude and longitude strings go through Double.parseDouble, so a malformed
     * coordinate throws and stops the loop. selfstatus "0" gets the timing icon at 110×110, added
     * at once. selfstatus "1" with rpType "2" gets an avatar marker that Glide adds later. Any
     * other combination gets no marker.
     */
    private void drawMark(TextView tvDingShiHongBao) {
        if (timingList.size() > 0) {
//            如果存在定时红包则显示定时红包按钮
            tvDingShiHongBao.setVisibility(View.VISIBLE);
        }
        if (timingList.size() == 0) {
//            如果不存在定时红包则隐藏定时红包按钮
            tvDingShiHongBao.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            String status = list.get(i).getStatus();
            double currentLatitude = Double.parseDouble(list.get(i).getLatitude());
            double currentLongitude = Double.parseDouble(list.get(i).getLongitude());
            MarkerOptions markerOption = new MarkerOptions();
            LogUtil.e("设置下标", String.valueOf(i));
            // The "location" prefix plus the id tells these markers apart from the "time" markers
            // added by showTimingRedPacket.
            markerOption.title("location" + list.get(i).getId());
            markerOption.infoWindowEnable(false);
            markerOption.position(new LatLng(currentLatitude, currentLongitude));
            markerOption.visible(true);
            LogUtil.e("加载红包点：" + i);
            String rptype = list.get(i).getRpType();
            String selestatus = list.get(i).getSelfstatus();
            boolean isVip = false;
            LogUtil.e("VIP：" + list.get(i).getRpType());
            // This is the same rpType "2" test that getDataList uses to fill vipCardList.
            if (list.get(i).getRpType().equals("2")) {
                isVip = true;
            }
            if (selestatus.equals("0")) {
                Bitmap icres = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_redpacket_timing);
                icres = BitmapUtil.getNewBitmap(icres, 110, 110);
                BitmapDescriptor bitmapDescriptor = null;
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(icres);
                markerOption.icon(bitmapDescriptor);
                aMap.addMarker(markerOption);
            } else if (selestatus.equals("1") && isVip) {
                setBitmapToMarker(i, markerOption, status, isVip);
            }
        }

    }

    /**
     * Loads the sender's head image for list entry i and builds the icon asynchronously. The
     * marker is added only when Glide calls back, so it appears after drawMark has returned, and
     * markers can arrive in any order. The VIP badge is decoded and scaled to 150×150 up front so
     * both callbacks can draw onto it.
     */
    private void setBitmapToMarker(final int i, final MarkerOptions markerOption, final String status,
                                   final boolean
                                           isVip) {

        final Bitmap vip = BitmapUtil.getNewBitmap(BitmapFactory.decodeResource(mContext
                .getResources(), R.mipmap.icon_vip_img), 150, 150);
        RequestBuilder<Bitmap> bitmapTypeRequest = Glide.with(mContext)
                .asBitmap()
                .load(list.get(i).getSenderHeadImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default));
        SimpleTarget locationTarget = new SimpleTarget<Bitmap>() {
            private BitmapDescriptor bitmapDescriptor;

            // On failure the default avatar resource is decoded again here and scaled to 100×100.
            // For VIP it is then drawn onto the 150×150 badge. This path does not pass through
            // CommonUtils.toRoundBitmap.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                LogUtil.e("onLoadFailed：");
                Bitmap location = BitmapFactory.decodeResource(mContext.getResources(), R.drawable
                        .icon_touxiang_default);
                if (isVip) {
                    LogUtil.e("isVip：" + isVip);
                    location = BitmapUtil.getNewBitmap(location, 100, 100);
                    location = BitmapUtil.addbackground4onlyicon(vip, location);
                } else {
                    LogUtil.e("isVip：" + isVip);
                    location = BitmapUtil.getNewBitmap(location, 100, 100);
                }
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(location);
                markerOption.icon(bitmapDescriptor);
                aMap.addMarker(markerOption);

            }

            // The loaded image is scaled to 100×100. For VIP it is also rounded with
            // makeRoundCorner and placed on the badge. The result is rounded once more by
            // toRoundBitmap before it becomes the icon.
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                LogUtil.e("onResourceReady：");
                Bitmap location = resource;
                if (isVip) {
                    location = BitmapUtil.addbackground4onlyicon(vip, BitmapUtil.makeRoundCorner(BitmapUtil
                            .getNewBitmap(location, 100, 100)));
                } else {
                    location = BitmapUtil.getNewBitmap(location, 100, 100);
                }
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(CommonUtils.toRoundBitmap(location));
                markerOption.icon(bitmapDescriptor);
                aMap.addMarker(markerOption);
            }
        };
        // This call returns at once. drawMark builds a new MarkerOptions for each packet, so each
        // callback adds its own marker.
        bitmapTypeRequest.into(locationTarget);
    }

    /**
     * Skipped while the latitude is still the -1 value. Otherwise it drops a plain marker at the
     * user's position and moves the camera there at zoom 20.
     */
    private void initCurrentPos() {
        if (mCurrentPosLatitude != -1) {
            LatLng latLng = new LatLng(mCurrentPosLatitude, mCurrentPosLongitude);
            aMap.addMarker(new MarkerOptions().position(latLng));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
        }
    }


    /**
     * Centred on the stored position. The 0x55 top byte of both colours makes the fill and stroke
     * partly transparent.
     */
    private void drawCircle() {
        aMap.addCircle(new CircleOptions()
                .center(new LatLng(mCurrentPosLatitude, mCurrentPosLongitude))
                .radius(Integer.parseInt(couldReceiveRadius) * 1000)
                .fillColor(0x55888888)
                .visible(true)
                .strokeColor(0x55333333)
                .strokeWidth(4));
    }


    /**
     * Dismisses the open-packet dialog first so the result takes its place. Both the close icon
     * and the ll container dismiss it, and moneyType and money are shown exactly as passed.
     */
    public void showTimeRedPacketResultDialog(String moneyType, String money) {
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
        if (timeRedPacketDialog == null) {
            timeRedPacketDialog = new Dialog(mContext, R.style.MyProgressDialog);
        }

        timeRedPacketDialog.setContentView(R.layout.dialog_time_redpacket);
        ImageView ivClose = (ImageView) timeRedPacketDialog.findViewById(R.id.iv_open_rp_dialog_close);
        TextView type_tx = (TextView) timeRedPacketDialog.findViewById(R.id.type);
        TextView money_tx = (TextView) timeRedPacketDialog.findViewById(R.id.money);
        LinearLayout ll = (LinearLayout) timeRedPacketDialog.findViewById(R.id.ll);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeRedPacketDialog.dismiss();
            }
        });

        type_tx.setText(moneyType);
        money_tx.setText(money);


        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeRedPacketDialog.dismiss();
            }
        });

        timeRedPacketDialog.show();

    }


    /**
     * position indexes timingList, so it must be in range once getDataList has run. The dialog
     * shows the activity name and an empty content line. The open tap checks the activity window
     * against the current time before it calls the presenter.
     */
    public void showTimeRedPacketDialog(int position) {

        final TimingRedPacket redBaolistBean = timingList.get(position);

        if (redPacketDialog == null) {
            redPacketDialog = new Dialog(mContext, R.style.MyProgressDialog);
        }
        redPacketDialog.setContentView(R.layout.dialog_open_redpacket);
        ImageView ivClose = (ImageView) redPacketDialog.findViewById(R.id.iv_open_rp_dialog_close);
        ImageView ivOpen = (ImageView) redPacketDialog.findViewById(R.id.ivOpenRP);
        CircleImageView circleImageView = (CircleImageView) redPacketDialog.findViewById(R.id.ivSenderHeadImage);
        TextView tvName = (TextView) redPacketDialog.findViewById(R.id.tvSenderRPName);
        TextView tvContent = (TextView) redPacketDialog.findViewById(R.id.tvRPContent);

        tvName.setText(redBaolistBean.getActivityName());
        tvContent.setText("");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redPacketDialog.dismiss();
            }
        });

        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击到开的位置判断时间是否符合开始与结束时间

                String startTime = DateUtil.timesOne(redBaolistBean.getStartActivityTime());
                String endTime = DateUtil.timesOne(redBaolistBean.getEndActivityTime());

                // Start, end and now are all strings produced by DateUtil. timeCompare takes them
                // in earlier-then-later order: start against now, then now against end.
                String nowTime = DateUtil.getNowTime();
                LogUtil.e("startTime:" + startTime);
                LogUtil.e("endTime:" + endTime);
                LogUtil.e("nowTime:" + nowTime);
                LogUtil.e("与开始时间比较:" + DateUtil.timeCompare(startTime, nowTime));
                LogUtil.e("与结束时间比较:" + DateUtil.timeCompare(nowTime, endTime));


                // Opening goes ahead only when both comparisons return 3. After the start time an
                // ended toast is shown, otherwise the not-started toast.
                if (DateUtil.timeCompare(startTime, nowTime) == 3 && DateUtil.timeCompare(nowTime, endTime) == 3) {
                    LogUtil.e("22222222");
                    // Only the id and activity name go to the presenter. The dialog is not
                    // dismissed here; showTimeRedPacketResultDialog closes it when it shows the
                    // result.
                    mPresenter.receiveTimeRedpacke(redBaolistBean.getId(), redBaolistBean.getActivityName());


                } else if (DateUtil.timeCompare(startTime, nowTime) == 3) {
                    Toast.makeText(mContext, "定时红包已结束！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "定时红包尚未开始请耐心等待！", Toast.LENGTH_LONG).show();


                }
                LogUtil.e("33333333333");

            }
        });


        redPacketDialog.show();
    }

    /**
     * position indexes list, and the action depends on that entry's selfstatus. "0" fills and
     * shows the open dialog, "1" toggles rvVipCard, and any other value does nothing.
     */
    public void showGetRedPacketDialog(int position, RecyclerView rvVipCard) {
        final TjhbSendRedBaoBean redBaolistBean = list.get(position);
        switch (redBaolistBean.getSelfstatus()) {
            case "0"://定时可领
                if (redPacketDialog == null) {
                    redPacketDialog = new Dialog(mContext, R.style.MyProgressDialog);
                }
                redPacketDialog.setContentView(R.layout.dialog_open_redpacket);
                ImageView ivClose = (ImageView) redPacketDialog.findViewById(R.id.iv_open_rp_dialog_close);
                ImageView ivOpen = (ImageView) redPacketDialog.findViewById(R.id.ivOpenRP);
                CircleImageView circleImageView = (CircleImageView) redPacketDialog.findViewById(R.id.ivSenderHeadImage);
                TextView tvName = (TextView) redPacketDialog.findViewById(R.id.tvSenderRPName);
                TextView tvContent = (TextView) redPacketDialog.findViewById(R.id.tvRPContent);
                // The avatar view shows the default head image both while the image loads and if
                // the load fails.
                Glide.with(mContext)
                        .load(redBaolistBean.getSenderHeadImage())
                        .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                        .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                        .into(circleImageView);
                tvName.setText(redBaolistBean.getSenderName());
                tvContent.setText(redBaolistBean.getContent());

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        redPacketDialog.dismiss();
                    }
                });

                ivOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //                        点击红包调用领取接口
                        LogUtil.e("id:" + redBaolistBean.getId());
                        LogUtil.e("allmoney:" + redBaolistBean.getRpTotalMoney());
                        // serviceId "4" goes to receiveCoupon and every other value to
                        // receiveRedpacke. Both calls get the whole bean and its id.
                        if ("4".equals(redBaolistBean.getServiceId())) {
                            mPresenter.receiveCoupon(redBaolistBean, redBaolistBean.getId());
                        } else {
                            mPresenter.receiveRedpacke(redBaolistBean, redBaolistBean.getId());
                        }
                    }
                });


                redPacketDialog.show();
                break;
            case "1"://VIP会员红包
                // Only GONE and VISIBLE are toggled; an INVISIBLE list is left as it is.
                switch (rvVipCard.getVisibility()) {
                    case View.GONE:
                        rvVipCard.setVisibility(View.VISIBLE);
                        break;
                    case View.VISIBLE:
                        rvVipCard.setVisibility(View.GONE);
                        break;


                }
                break;
        }
    }


    public void showTimingRedPacket() {
        // The flag starts out false, so the first call shows the markers. Each call removes the
        // previous set of markers and adds a fresh set. Hiding is done by adding copies with
        // alpha 0.
        isShowTimingRedPacket = !isShowTimingRedPacket;
        for (Marker marker : timingMarkers) {
            marker.remove();
        }
        timingMarkers.clear();
        LogUtil.e("timingList:" + timingList.size());
        // Every timing marker is placed at the user's stored position rather than at a position of
        // its own. The "time" prefix plus the id marks it as a timing marker.
        for (int i = 0; i < timingList.size(); i++) {
            String status = timingList.get(i).getRedBaoStatus();
            String selfstatus = timingList.get(i).getSelfstatus();
            double currentLatitude = mCurrentPosLatitude;
            double currentLongitude = mCurrentPosLongitude;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title("time" + timingList.get(i).getId());
            markerOptions.infoWindowEnable(false);
            markerOptions.position(new LatLng(currentLatitude, currentLongitude));

            if (isShowTimingRedPacket) {
                // 透明度
                markerOptions.alpha(1);
            } else {
                markerOptions.alpha(0);
            }
            markerOptions.visible(true);

            String date1 = DateUtil.timesOne(timingList.get(i).getStartActivityTime());
            String date2 = DateUtil.timesOne(timingList.get(i).getEndActivityTime());

            // The snippet holds the packet's formatted start and end joined by "--". The watermark
            // drawn on the 104×120 icon is a fixed string.
            markerOptions.snippet(date1 + "--" + date2);
            Bitmap location = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.social_redpacket_icon);
            location = BitmapUtil.getNewBitmap(location, 104, 120);
            location = ReceivePacketPresenter.AddTimeWatermark(location, "00:00-18:00");
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(location);
            markerOptions.icon(bitmapDescriptor);
            // Keeping the returned Marker lets the next call remove it before drawing again.
            timingMarkers.add(aMap.addMarker(markerOptions));
        }
    }

    /**
     * Package-private and declared after its use; showTimingRedPacket flips it on every call.
     */
    boolean isShowTimingRedPacket;
    private List<Marker> timingMarkers = new ArrayList<>();


    /**
     * Does nothing unless errcode is 0. It then closes the open dialog if it is showing. For
     * result "0" or "1" it starts RedPacketDetailActivity with the bean, its id, money "0" and the
     * total count, passing type "new" for "0" and "record" for "1". Any other result only closes
     * the dialog.
     */
    public void receiverRedPacket(final TjhbSendRedBaoBean redBaolistBean, String id, BaseModel<ResultBean> model) {
        if (model.getErrcode() == 0) {
            if (redPacketDialog != null && redPacketDialog.isShowing()) {
                redPacketDialog.dismiss();
            }
            switch (model.getData().getResult()) {
                case "0":
                case "1":
                    //                        跳转到红包详情页，存在发红包人详细信息，需要将实体类传过去
                    Intent intent = new Intent();
                    LogUtil.e("id:" + redBaolistBean.getId());
                    LogUtil.e("allmoney:" + redBaolistBean.getRpTotalMoney());
                    intent.putExtra("id", redBaolistBean.getId());
                    intent.putExtra("money", "0");
                    intent.putExtra("data", redBaolistBean);
                    intent.putExtra("type", "0".equals(model.getData().getResult()) ? "new" : "record");

                    //红包类型：1普通 2定时
                    if (redBaolistBean.getStartTime().equals("") || redBaolistBean.getEndTime().equals("")) {
                        intent.putExtra("redtype", "1");

                    } else {
                        intent.putExtra("redtype", "2");

                    }
                    intent.putExtra("count", redBaolistBean.getRpTotalCount());
                    intent.setClass(mContext, RedPacketDetailActivity.class);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * initOpenRedPacket and showTimingRedPacket read these fields, so call this before them. A
     * latitude of -1 makes initCurrentPos skip the position marker and the camera move.
     */
    public void setLocation(double currentLatitude, double currentLongitude) {
        this.mCurrentPosLatitude = currentLatitude;
        this.mCurrentPosLongitude = currentLongitude;
    }

    /**
     * Replaces list and timingList with the lists from the response; a null list throws at the
     * size calls. Entries with rpType "2" are appended to the existing vipCardList without
     * clearing it first.
     */
    public void getDataList(BaseModel<LocationRedPacketBean> model) {
        this.list = model.getData().getRedBaolist();
        this.timingList = model.getData().getTimingRedBaoList();
        LogUtil.e("timingList:" + timingList.size());
        LogUtil.e("获取当前位置红包成功");
        //            把VIP抽出来，方便使用
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRpType().equals("2")) {
                vipCardList.add(list.get(i));
            }
        }
    }

    /**
     * These getters return the lists held here, so a caller's changes affect later markers and
     * dialogs.
     */
    public List<TjhbSendRedBaoBean> getList() {
        return list;
    }

    public List<TimingRedPacket> getTimingList() {
        return timingList;
    }

    public List<TjhbSendRedBaoBean> getVipCardList() {
        return vipCardList;
    }
}
