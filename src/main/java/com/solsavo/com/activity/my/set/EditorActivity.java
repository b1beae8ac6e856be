/*
 * Fills a read-only profile screen. onCreate inflates the layout, binds the views, sets the title
 * and then calls initView, which copies nickname, sex, signature and birthday out of the shared
 * MyApplication.myInfoBean. The data is read once at creation, so later changes to that shared
 * bean do not show until the activity is created again.
 */
package com.solsavo.com.activity.my.set;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.fragment.myinfo.MyInfoBean;

/**
 * 个人资料: shows the signed-in user's nickname, signature, sex and birthday from
 * MyApplication.myInfoBean, as SettingActivity shows them. It has no presenter and returns
 * nothing.
 */
public class EditorActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvIndividualitySignature)
    TextView tvIndividualitySignature;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.llEditor)
    LinearLayout llEditor;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it; the text
        // calls after bind rely on those fields being filled.
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        tvTitleDesc.setText("个人资料");
        initView();
    }

    private void initView() {
        // With no shared profile bean, every field keeps its layout text.
        if (MyApplication.myInfoBean == null) {
            return;
        }
        MyInfoBean.UserInfoBean userInfo = MyApplication.myInfoBean.getUserInfo();
        // userInfo and userInfoSub are checked separately, so either may be null while the other
        // still fills its views.
        if (userInfo != null) {
            tvNickName.setText(userInfo.getUserNickname());
            // Sex code "1" is 男 and "2" is 女, as in SettingActivity.
            if ("1".equals(userInfo.getSex())) {
                tvSex.setText("男");
            } else if ("2".equals(userInfo.getSex())) {
                tvSex.setText("女");
            }
        }
        MyInfoBean.UserInfoSubBean userInfoSub = MyApplication.myInfoBean.getUserInfoSub();
        if (userInfoSub != null) {
            tvIndividualitySignature.setText(userInfoSub.getContent());
            tvBirthday.setText(userInfoSub.getBirthDay());
        }
    }
}
