/*
 * Shows the signed-in user's avatar and nickname, asks the presenter for the merchant status when
 * created, and routes the user by that status. setApplyMerchantData stores the status and response
 * that the presenter delivers; a status of "1" opens MerchantInfoActivity at once. Any other
 * status waits for a tap on the button, whose target depends on the stored status. Each navigation
 * also finishes this screen. The share-platform callbacks are implemented with empty bodies.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantInfo.MerchantInfoActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class ApplyMerchantActivity extends BaseActivity<ApplyMerchantPresenter> implements PlatformActionListener, ApplyMerchantView {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.llShareBg)
    LinearLayout llShareBg;
    @BindView(R.id.btBecomeMerchant)
    ImageView btBecomeMerchant;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ll_apply_merchant_bg)
    LinearLayout llApplyMerchantBg;
    /**
     * Last status reported by the server. It starts as "0", so a tap before the response arrives
     * falls through to ApplyTipActivity.
     */
    private String myStatus="0";


    @Override
    protected ApplyMerchantPresenter createPresenter() {
        return new ApplyMerchantPresenter(this);
    }

    /**
     * Response saved by setApplyMerchantData and passed on as the "data" extra; it stays null
     * until the status request succeeds.
     */
    private ApplyMerchantBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_merchant);
        ButterKnife.bind(this);
        tvTitleDesc.setText("商家入驻");
        // The head_icon image serves both as placeholder while loading and as the result on error.
        // MyApplication.myInfoBean and its user info must be set before this screen opens.
        Glide.with(ApplyMerchantActivity.this).load(MyApplication.myInfoBean.getUserInfo().getHeadPortrait())
                .apply(new RequestOptions().placeholder(R.mipmap.head_icon))
                .apply(new RequestOptions().error(R.mipmap.head_icon))
                .into(ivHead);
        // The nickname comes from shared preferences, not from myInfoBean.
        String shopName = MySharedPreferences.getKeyNickname(ApplyMerchantActivity.this);
        tvNickname.setText(shopName);
        // The request is asynchronous; its result arrives later in setApplyMerchantData.
        mPresenter.getMerchantStatus();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @OnClick({R.id.llBack, R.id.btBecomeMerchant})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(ApplyMerchantActivity.this);
                break;
            case R.id.btBecomeMerchant:
                // Example routing: "3" opens MerchantInfoActivity with the saved bean, "2" opens
                // SetMerchantInfo1Activity with it, and any other value, including the initial
                // "0", opens ApplyTipActivity with no extras. myStatus must be non-null here,
                // because equals is called on it.
                if (myStatus.equals("3")) {
                    intent = new Intent(this, MerchantInfoActivity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                    // Finishing here means Back on the next screen does not return to this one.
                    finish();
                } else if (myStatus.equals("2")) {
                    intent = new Intent(ApplyMerchantActivity.this, SetMerchantInfo1Activity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                    finish();

                } else {
                    intent = new Intent(ApplyMerchantActivity.this, ApplyTipActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }


    @Override
    public void setApplyMerchantData(ApplyMerchantBean bean) {


        // getRequestBean() must be non-null, since it is dereferenced before anything else.
        LogUtil.e("bean:" + bean.getRequestBean().getMerchantStatus());

        Intent intent = null;
        // The status is saved before the check, so a later button tap uses it even when it is not
        // "1".
        myStatus = bean.getRequestBean().getMerchantStatus();
        this.bean = bean;
        if (myStatus.equals("1")) {
            //已经是商家
            showToast("您已经是商家");
            // The user's merchant status is a string of codes, and "2" is appended only when
            // absent. For example, "1" becomes "12", while "12" stays unchanged. The string must
            // be non-null.
            String sss = MyApplication.myInfoBean.getUserInfo().getMerchantStatus();
            if(sss.indexOf("2")<0){
                sss=sss+"2";
            }
            MyApplication.myInfoBean.getUserInfo().setMerchantStatus(sss);
            intent = new Intent(ApplyMerchantActivity.this, MerchantInfoActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
            finish();
        }
    }

}
