/*
 * Shows the signed-in user's profile page and acts as the view for MyInfoPresenter. Profile data
 * lives in the shared MyApplication.myInfoBean, and initView reads it to fill in the avatar,
 * nickname, VIP and promoter icons, coin balance and working text. When the data is missing, or
 * the fragment is shown again, it asks the presenter for it. The presenter replies through
 * onMyInfo, which stores the data and redraws the page, and through getMerchantsDataShowOrHide,
 * which shows or hides the large-merchant entry. Click handlers open feature screens. Returning
 * from settings with data logs the user out to the login screen.
 */
package com.solsavo.com.fragment.myinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.SocialDynamicActivity;
import com.solsavo.com.activity.login.LoginActivity;
import com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantInfo.MerchantInfoActivity;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerChantInfoActivity;
import com.solsavo.com.activity.my.CardVoucherCenter.CardVoucherCenterActivity;
import com.solsavo.com.activity.my.MyOrder.MyOrderActivity;
import com.solsavo.com.activity.my.MyRedPacket.MyRedPacketActivity;
import com.solsavo.com.activity.my.MySpreadMerchant.MySpreadMerchantActivity;
import com.solsavo.com.activity.my.NotAgentActivity;
import com.solsavo.com.activity.my.OpenSpreadMerchant.OpenSpreadMerchantActivity;
import com.solsavo.com.activity.my.PersonalHomePage.PersonalHomePageActivity;
import com.solsavo.com.activity.my.invite.InviteActivity;
import com.solsavo.com.activity.my.largemerchants.rolelist.RoleListActivity;
import com.solsavo.com.activity.my.largemerchants.rolelist.RoleListBean;
import com.solsavo.com.activity.my.moneyrecord.MyRedMoneyActivity;
import com.solsavo.com.activity.my.openVip.OpenVIPActivity;
import com.solsavo.com.activity.my.set.SettingActivity;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressLint("MyFragmentt")
public class MyFragmentt extends BaseFragment<MyInfoPresenter> implements MyInfoView {
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView, so the bound views are
     * valid only between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.ivWxHeadImage)
    CircleImageView ivWxHeadImage;
    @BindView(R.id.ivVipIcon)
    ImageView ivVipIcon;
    @BindView(R.id.tvWxNickName)
    TextView tvWxNickName;
    @BindView(R.id.ivtgsIcon)
    ImageView ivtgsIcon;
    @BindView(R.id.ll_tuiguangshang)
    LinearLayout llTuiguangshang;
    @BindView(R.id.llAgentCommunity)
    LinearLayout llAgentCommunity;
    @BindView(R.id.ll_fenxiangzhuanquan)
    LinearLayout llFenxiangzhuanquan;
    @BindView(R.id.ll_hongbao)
    LinearLayout llHongbao;
    @BindView(R.id.llJoinMerchant)
    LinearLayout llJoinMerchant;
    @BindView(R.id.llMyRedMoney)
    LinearLayout llMyRedMoney;
    @BindView(R.id.llMySpread)
    LinearLayout llMySpread;
    @BindView(R.id.llOnlineCustomerService)
    LinearLayout llOnlineCustomerService;
    @BindView(R.id.ll_social_entrance)
    LinearLayout llSocialEntrance;
    @BindView(R.id.llSystemSetting)
    LinearLayout llSystemSetting;
    @BindView(R.id.ll_vip_huiyuan)
    LinearLayout llVipHuiyuan;


    /**
     * Filled only by onMyInfo from the fetched profile; initView reads the shared
     * MyApplication.myInfoBean instead of this field.
     */
    MyInfoBean.UserInfoBean userInfo;   //会员主要信息 （nickname，无忧服务 ，返现收益 等）
    /**
     * Updated only when the response carries sub info, so an older value stays when a later
     * response has none.
     */
    MyInfoBean.UserInfoSubBean userInfoSubBean;

    /**
     * Assigned only through getInstance; the no-argument constructor leaves it null.
     */
    private String mTitle;

    @BindView(R.id.image_share)
    ImageView share;
    @BindView(R.id.back_sj)
    TextView sj;
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.lllargemerc)
    LinearLayout lllargemerc; //入驻大商家


    /**
     * Factory used instead of a constructor so the title is set before the fragment is attached.
     */
    public static MyFragmentt getInstance(String title) {
        MyFragmentt sf = new MyFragmentt();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are inflated and bound here, before onResume calls initView, which writes into
        // those bound views.
        View v = inflater.inflate(getLayoutId(), null);
        v.setAlpha(1);
        unbinder = ButterKnife.bind(this, v);
        // Makes sure a presenter exists, because onHiddenChanged and initView call it without a
        // null check.
        if (mPresenter == null) {
            mPresenter = new MyInfoPresenter(this);
        }
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("MyFragmnt      hidden:" + hidden);
        // Fires when the host switches fragments with show/hide; the refetched profile arrives in
        // onMyInfo, which redraws the page.
        if (!hidden) {         //判断当前页面的fragment是哪一个，再进行请求
            mPresenter.getMyInfo();   // 登陆状态初始化

        }
    }

    /**
     * Does nothing while no profile has been cached. If the profile exists but has no user info,
     * it fetches it instead of drawing.
     */
    private void initView() {
        if (MyApplication.myInfoBean != null) {
            if (MyApplication.myInfoBean.getUserInfo() != null) {
                LogUtil.e("身份信息类型:" + MyApplication.myInfoBean.getUserInfo().getType());
                // The user type is a string of role digits checked by substring. For example "34"
                // shows both the VIP icon and the active promoter icon, while "1" shows the plain
                // icons for both.
                if (MyApplication.myInfoBean.getUserInfo().getType().indexOf("3") >= 0) {
                    LogUtil.e("会员身份");
                    ivVipIcon.setBackground(getResources().getDrawable(R.mipmap.vip_img));   //会员图标
                } else {
                    ivVipIcon.setBackground(getResources().getDrawable(R.mipmap.putong_img));  //普通用户图标
                }

                if (MyApplication.myInfoBean.getUserInfo().getType().indexOf("4") >= 0) {
                    ivtgsIcon.setBackground(getResources().getDrawable(R.mipmap.icon_tks_ok));   //开通推广商图标
                } else {
                    ivtgsIcon.setBackground(getResources().getDrawable(R.mipmap.icon_tks));  //未开通推广商图标
                }

                // The default avatar is used while loading and when the URL is empty or fails to
                // load.
                Glide.with(this).load(MyApplication.myInfoBean.getUserInfo().getHeadPortrait())
                        .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                        .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                        .into(ivWxHeadImage);
                tvWxNickName.setText(MyApplication.myInfoBean.getUserInfo().getUserNickname());
                MySharedPreferences.getKeyWallerSum(getContext());
                // The balance is shown with a coin suffix, so a sum of 12 displays as "12金币".
                money.setText(MyApplication.myInfoBean.getWallertSum() + "金币");
                time.setText(MyApplication.myInfoBean.getWorking());
                // The role list result comes back in getMerchantsDataShowOrHide, which sets the
                // visibility of the large-merchant entry.
                mPresenter.getRoleList();   //获取角色 入驻商家
            } else {
                // The response reaches onMyInfo, which replaces the cached profile and calls
                // initView again.
                mPresenter.getMyInfo();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on other screens, such as a new VIP status or
        // balance, show up on return.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_my;
    }

    @Override
    protected String getFragmentName() {
        return this.getClass().getName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings so views are not used after the view hierarchy is
        // destroyed.
        unbinder.unbind();
    }

    /**
     * Request code for the settings screen; onActivityResult compares against it.
     */
    private int SettingCode = 1;


    @OnClick({R.id.llOnlineCustomerService, R.id.llSystemSetting,
            R.id.card_voucher_center, R.id.image_share,
            R.id.ll_vip_huiyuan, R.id.llMyOrder, R.id.llJoinMerchant, R.id.llMySpread, R.id.llMyRedMoney, R.id.ll_hongbao, R.id.ll_fenxiangzhuanquan, R.id.llAgentCommunity, R.id.share_save_money, R.id.ll_tuiguangshang
            , R.id.ll_social_entrance, R.id.lllargemerc, R.id.llPersonalHomePage})
    public void onViewClicked(View view) {
        // Each bound click id opens one screen. Most use the application context, while the
        // large-merchant, share and settings entries use the host activity.
        switch (view.getId()) {
            case R.id.lllargemerc:  //大商家入驻
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), RoleListActivity.class);
                startActivity(intent1);
                break;
            //社交动态入口,发表动态
            case R.id.ll_social_entrance:
                startActivity(new Intent(MyApplication.getContext(), SocialDynamicActivity.class));
                break;

            //推广商
            case R.id.ll_tuiguangshang:
                Intent merchantIntent = new Intent(MyApplication.getContext(), OpenSpreadMerchantActivity.class);
                startActivity(merchantIntent);
                break;

            //成为会员
            case R.id.ll_vip_huiyuan:
                Intent vipIntent;
                vipIntent = new Intent(MyApplication.getContext(), OpenVIPActivity.class);
                startActivity(vipIntent);
                break;

            case R.id.ll_fenxiangzhuanquan:   //分享赚钱（邀请有礼页）
                startActivity(new Intent(MyApplication.getContext(), InviteActivity.class));
                break;

            case R.id.ll_hongbao: //我的红包（我的奖励）
                startActivity(new Intent(MyApplication.getContext(), MyRedPacketActivity.class));
                break;

            case R.id.card_voucher_center:    //券码列表
                startActivity(new Intent(MyApplication.getContext(), CardVoucherCenterActivity.class));
                break;

            // The share icon and the save-money entry both open the same invite page as
            // ll_fenxiangzhuanquan.
            case R.id.image_share:    //邂逅分享有礼页面
            case R.id.share_save_money:
                Intent intentSecond = new Intent(getActivity(), InviteActivity.class);
                startActivity(intentSecond);
                break;

            case R.id.llAgentCommunity:  //加入代理商
                startActivity(new Intent(MyApplication.getContext(), NotAgentActivity.class));
                break;

            case R.id.llJoinMerchant:  //申请商家
                Intent shopinent = new Intent(MyApplication.getContext(), MerChantInfoActivity.class);
                startActivity(shopinent);
                break;

            case R.id.llMySpread:  //我的推广商
                Intent intent_spread = new Intent(MyApplication.getContext(), MySpreadMerchantActivity.class);
                // Empty strings are passed when no profile is cached, so the next screen always
                // gets both extras.
                String name = "";
                String url = "";
                if (MyApplication.myInfoBean != null && MyApplication.myInfoBean.getUserInfo() != null) {
                    name = MyApplication.myInfoBean.getUserInfo().getUserNickname();
                    url = MyApplication.myInfoBean.getUserInfo().getHeadPortrait();
                }
                intent_spread.putExtra("name", name);
                intent_spread.putExtra("url", url);
                startActivity(intent_spread);
                break;

            case R.id.llMyOrder: //我的订单
                startActivity(new Intent(MyApplication.getContext(), MyOrderActivity.class));
                break;

            case R.id.llMyRedMoney: //我的返现
                startActivity(new Intent(MyApplication.getContext(), MyRedMoneyActivity.class));
                break;

            case R.id.llPersonalHomePage: //个人主页
                startActivity(new Intent(MyApplication.getContext(), PersonalHomePageActivity.class));
                break;

            case R.id.llSystemSetting: //系统设置
                Intent intent = new Intent();
                intent.setClass(getActivity(), SettingActivity.class);
                // Started for a result so onActivityResult can react when the user logs out in
                // settings.
                startActivityForResult(intent, SettingCode);
                break;


            case R.id.llOnlineCustomerService:
                // #1 检查此权限是否发生过改变
                final int hasWriteStoragePermission = ContextCompat.checkSelfPermission(MyApplication.getContext(),
                        Manifest.permission.CALL_PHONE);
                // If the call permission is already granted, the customer service dialog opens at
                // once. Otherwise the permission is requested with code 1.
                if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    // #2 已经允许该权限
                    ViewUtils.showCallServerDialog(getActivity(), "拨打客服", getString(R.string.service_number));
                } else {
                    // #3 没有允许该权限，申请该权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 1 matches the code used when requesting CALL_PHONE in onViewClicked.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted: opens the same customer service dialog as the
                // already-granted path, but with the application context.
                ViewUtils.showCallServerDialog(MyApplication.getContext(), "拨打客服", getString(R.string.service_number));

            } else {
                // Denied or cancelled: a toast tells the user that calling needs the permission.
                ViewUtils.makeToast(MyApplication.getContext(), "您拒绝了打电话权限,授权后才能打电话哦...", 1000);
            }
            return;
        }
    }


    /**
     *我的信息
     */

    @Override
    public void onMyInfo(BaseModel<MyInfoBean> data) {
        // Only errcode 0 updates the page; any other code leaves the cached profile and views
        // unchanged.
        if (data.getErrcode() == 0) {  //确认访问成功
            if (data.getErrcode() == 0) {
                // Replacing the shared profile here also changes what other screens read from
                // MyApplication.
                MyApplication.myInfoBean = data.getData();
                userInfo = data.getData().getUserInfo();
                if (data.getData().getUserInfoSub() != null) {
                    userInfoSubBean = data.getData().getUserInfoSub();

                }
                // Redraws from the newly cached profile. Because user info is now set, initView
                // also requests the role list.
                initView();
            }


        }
    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean bean) {
        // Acts only when the merchant request status is "1". The bean is then passed on to
        // MerchantInfoActivity under the "data" extra.
        LogUtil.e("bean:" + bean.getRequestBean().getMerchantStatus());
        if (bean.getRequestBean().getMerchantStatus().equals("1")) {
            String sss = MyApplication.myInfoBean.getUserInfo().getMerchantStatus();
            // Adds the merchant role digit "2" once, so "1" becomes "12" and "12" stays "12".
            if (sss.indexOf("2") < 0) {
                sss = sss + "2";
            }
            MyApplication.myInfoBean.getUserInfo().setMerchantStatus(sss);
            Intent intent = new Intent(getActivity(), MerchantInfoActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
        }

    }

    @Override
    public void getMerchantsDataShowOrHide(RoleListBean roleListBean) {
        // The large-merchant entry is shown when at least one role is returned and hidden
        // otherwise.
        if (roleListBean.getRoleList().size() > 0) {
            lllargemerc.setVisibility(View.VISIBLE);
        } else {
            lllargemerc.setVisibility(View.GONE);
        }
    }

    /**
     * Only delegates to BaseFragment.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result from settings counts as a logout: stored preferences are cleared,
        // the login screen opens and the host activity finishes. The result code is not checked,
        // and null data leaves the page as it is.
        if (requestCode == SettingCode) {
            if (data != null) {
                MySharedPreferences.clearData(getContext());
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        }
    }
}
