/*
 * Invitation screen: on create it asks InvitePresenter for the share link, and getH5 stores the
 * returned link, title and content and shows the link as a QR code. The invite button opens a
 * bottom popup with four share targets; each calls share with the stored title and content plus
 * that target's ShareSDK platform name, then closes the popup. ShareSDK reports the outcome
 * through the PlatformActionListener methods, and only onError acts, by logging. Until getH5
 * succeeds, H5Url, title and content stay null, so a share sent earlier carries the text
 * "null\nnull".
 */
package com.solsavo.com.activity.my.invite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.model.H5Bean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import java.util.HashMap;

import zxing.encoding.EncodingUtils;

/**
 * 邀请
 */
public class InviteActivity extends BaseActivity<InvitePresenter> implements InviteView, PlatformActionListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.btInvite)
    Button btInvite;
    @BindView(R.id.rlShareBg)
    RelativeLayout rlShareBg;
    /**
     * Link, title and content are filled only by a successful getH5 and read by share and the QR
     * code.
     */
    String H5Url;
    /**
     * Rebuilt on every invite click and set back to null after any popup row closes it.
     */
    CommonPopupWindow popupWindow;
    String title;
    String content;

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        mPresenter.getSharingLinks();
    }

    @OnClick({R.id.btInvite, R.id.llBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btInvite:
                showSharePopWindow();
                break;
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }

    private void showSharePopWindow() {

        // Popup spans the full width with content height and dismisses on an outside touch; its
        // rows are wired in getChildView once the layout is inflated.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popupwindow_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimHorizontal)
                .setBackGroundLevel(0.3f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        // Row to platform mapping: ll_qq_kj shares to QZone, ll_wechat to Wechat,
                        // ll_QQ to QQ, ll_wechat_friends to WechatMoments; esc_ll only closes the
                        // popup.
                        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
                        LinearLayout llQQ = view.findViewById(R.id.ll_QQ);
                        LinearLayout llWechatFriend = view.findViewById(R.id.ll_wechat_friends);
                        LinearLayout llQQKJ = view.findViewById(R.id.ll_qq_kj);
                        LinearLayout esc_ll = view.findViewById(R.id.esc_ll);

                        esc_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                popupWindow = null;
                            }
                        });
                        llQQKJ.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each row shares first and then dismisses and clears the field,
                                // so the next invite click builds a new popup.
                                share(title, content, QZone.NAME);

                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                popupWindow = null;
                            }
                        });
                        llWechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                share(title, content, Wechat.NAME);
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                popupWindow = null;
                            }
                        });
                        llQQ.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                share(title, content, QQ.NAME);

                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                popupWindow = null;
                            }
                        });
                        llWechatFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                share(title, content, WechatMoments.NAME);
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                popupWindow = null;
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Shown along the bottom edge of rlShareBg with no offset.
        popupWindow.showAtLocation(rlShareBg, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Builds one ShareParams per call: the text is content, a newline and the link; the title URL,
     * site URL and comment all hold the link; the image is the launcher icon bitmap. The SDK is
     * initialised on every call before the platform is looked up by name.
     */
    private void share(String title, String content, String name) {
        //1、初始化sharesdk
        ShareSDK.initSDK(this);
        // 2、设置分享内容
        Platform.ShareParams sp = new Platform.ShareParams();
        //2.1 设置分享的标题
        sp.setTitle(title);
        //2.2 设置分享的文本内容
        sp.setText(content + "\n" + H5Url);
        //2.3 设置分享跳转的url
        sp.setTitleUrl(H5Url);
        //2.5 设置分享图片
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        sp.setImageData(b);
        sp.setSiteUrl(H5Url);
        sp.setComment(H5Url);

        sp.setShareType(1);

        // 3.设置分享的平台
        //分享方式
        /** 微信 : {@link Wechat#NAME}
         *  QQ : {@link QQ#NAME}
         *  微信好友圈：{@link WechatMoments#NAME}
         *  qqkj:{@link QZone#NAME}
         * */
        Platform shareFriends = ShareSDK.getPlatform(name);
        // Registers this activity so onComplete, onError and onCancel receive the result of this
        // share.
        shareFriends.setPlatformActionListener(this);
        //执行分享
        shareFriends.share(sp);

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // String.valueOf turns a null message into the text "null" instead of passing null to the
        // logger.
        LogUtil.e(String.valueOf(throwable.getMessage()));
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }


    @Override
    public void getH5(BaseModel<H5Bean> baseModel) {
        // Only errcode 0 updates the fields and the QR image; any other reply leaves them as they
        // were.
        if (baseModel.getErrcode() == 0) {
            H5Url = baseModel.getData().getH5Url();
            title = baseModel.getData().getTitle();
            content = baseModel.getData().getContent();
            //生成二维码
            Bitmap bitmapqc = EncodingUtils.createQRCode(H5Url, 500, 500, null);
            ivQrCode.setImageBitmap(bitmapqc);
        }
    }
}
