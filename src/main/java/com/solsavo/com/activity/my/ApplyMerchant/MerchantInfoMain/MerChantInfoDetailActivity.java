/*
 * Hosts three fragments in the fl_content container and switches between them with a radio group:
 * info, qualification and project. Fragments are added on first use, then hidden and shown rather
 * than replaced, so each keeps its state while another is visible. Through ZzIntance, JumpToZzPag
 * stores a bean handed in and moves to the qualification tab. fm is set in showInfo() from
 * initView(), so that must run before any tab switch.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo.InfoFragment;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo.ProgectFragment;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo.ZzInfoFragment;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

/**
 * description: 商家管理
 */
public class MerChantInfoDetailActivity extends BaseActivity<MerChantInfoPresenter> implements MerChantInfoManagerView ,ZzIntance {

    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;



    /**
     * Each stays null until its fragment is created or recovered from the fragment manager.
     * hideFragments and the tab listener treat null as not yet added.
     */
    private ZzInfoFragment zzInfoFragment;
    private InfoFragment infoFragment;
    private  ProgectFragment progectFragment;
    private FragmentManager fm;

    public  ApplyMerchantBean getBean() {
        return bean;
    }

    public void setBean(ApplyMerchantBean bean) {
        this.bean = bean;
    }

    /**
     * Starts as an empty bean and is replaced through setBean, which JumpToZzPag calls. getBean
     * returns whichever bean was set last.
     */
    ApplyMerchantBean bean=new ApplyMerchantBean();



    @Override
    protected MerChantInfoPresenter createPresenter() {
        return new MerChantInfoPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_detail_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The button is checked before the listener is registered, so no transaction runs here.
        // showInfo() adds the info fragment directly, or takes over the fragments restored from saved state.
        radioButton1.setChecked(true);
        showInfo();
        tvTitleDesc.setText("商家管理");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab change builds one transaction: it hides every fragment that exists,
                // then adds the chosen one on first selection or shows it otherwise. For example,
                // on the first tap on the third button, info is hidden, ProgectFragment is created
                // and added, and after the commit it is the only one visible.
                FragmentTransaction ft = fm.beginTransaction();
                hideFragments(ft);
                switch (checkedId) {
                    case R.id.radioButton1:
                        if (infoFragment == null) {
                            infoFragment = InfoFragment.getInstance(MerChantInfoDetailActivity.this);
                            ft.add(R.id.fl_content, infoFragment);
                        } else {
                            ft.show(infoFragment);
                        }
                        break;
                    case R.id.radioButton2:
                        if (zzInfoFragment == null) {
                            zzInfoFragment = ZzInfoFragment.getInstance();
                            ft.add(R.id.fl_content, zzInfoFragment);
                        } else {
                            ft.show(zzInfoFragment);
                        }
                        break;
                    case R.id.radioButton3:
                        if (progectFragment == null) {
                            progectFragment = ProgectFragment.getInstance("");
                            ft.add(R.id.fl_content, progectFragment);
                        } else {
                            ft.show(progectFragment);
                        }
                        break;
                }
                ft.commit();
            }
        });
    }

    /**
     * Skips any fragment that has not been created yet.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (infoFragment != null) {
            ft.hide(infoFragment);
        }
        if (zzInfoFragment != null) {
            ft.hide(zzInfoFragment);
        }
        if (progectFragment != null) {
            ft.hide(progectFragment);
        }
    }

    @OnClick({R.id.llBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }


    private void showInfo() {
        //基础资料
        fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager already holds the restored
        // fragments. Picking them up by type keeps the fields pointing at those instances, so
        // later tab switches show them instead of adding copies.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof InfoFragment) {
                infoFragment = (InfoFragment) f;
            } else if (f instanceof ZzInfoFragment) {
                zzInfoFragment = (ZzInfoFragment) f;
            } else if (f instanceof ProgectFragment) {
                progectFragment = (ProgectFragment) f;
            }
        }
        // A recovered info fragment means the container is already populated, so nothing is added.
        if (infoFragment != null) {
            return;
        }
        infoFragment = InfoFragment.getInstance(this);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_content, infoFragment);
        transaction.commit();
    }

    private void showZz() {
        //资质认证
        zzInfoFragment = ZzInfoFragment.getInstance();
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_content, zzInfoFragment);
        transaction.commit();
    }

    private void showProject() {
        progectFragment = ProgectFragment.getInstance("");
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_content, progectFragment);
        transaction.commit();
    }


    /**
     * Left empty: this screen handles neither the QR code nor the status response.
     */
    @Override
    public void getCodeInfo(CodeBean codeBean) {

    }


    @Override
    public void setApplyMerchantData(ApplyMerchantBean bean) {

    }

    /**
     * description: 跳转至資質認證
     */

    @Override
    public void JumpToZzPag(ApplyMerchantBean bean) {
        // Checking the second button also runs the group listener, which creates and adds
        // zzInfoFragment on first use. The transaction below then finds it set, so it only hides
        // the others and shows it.
        radioButton2.setChecked(true);
        // Commits run later on the main thread, so this bean is stored before the transactions
        // take effect.
        setBean(bean);
        LogUtil.e("bean:"+bean);
        FragmentTransaction ft = fm.beginTransaction();
        hideFragments(ft);
        if (zzInfoFragment == null) {
            zzInfoFragment = ZzInfoFragment.getInstance();
            ft.add(R.id.fl_content, zzInfoFragment);

        } else {
            ft.show(zzInfoFragment);
        }
        ft.commit();
    }


}
