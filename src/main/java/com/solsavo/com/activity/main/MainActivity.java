package com.solsavo.com.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.systemmessage.SystemMessageActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.TradingAreaFragment;
import com.solsavo.com.fragment.mall.ShoppingMallFragment;
import com.solsavo.com.fragment.myinfo.MyFragmentt;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.fragment.receivepacket.ReceivePacketFragment;
import com.solsavo.com.jpush.EventMessage;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.PushMessageBean;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.view.ChangeAddressPopupWindow;
import com.solsavo.com.view.IphoneStyle1Dialog;

import io.rong.eventbus.EventBus;

/**
 * 主页: started after every login. It hosts the four tabs 首页 (ReceivePacketFragment), 商圈, 商城
 * and 我的 in one container, showing one and hiding the others, and loads the user's info that
 * the other screens read from MyApplication.myInfoBean.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    private static final String[] TAB_TAGS = {"home", "tradingArea", "mall", "my"};
    private static final int HOME_TAB = 0;

    private final Fragment[] fragments = new Fragment[TAB_TAGS.length];
    private RadioGroup rgMainTab;
    private int currentTab = -1;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTabs(savedInstanceState);
        EventBus.getDefault().register(this);

        mPresenter.getMyInfo();
        mPresenter.jpushReigsterId();
        mPresenter.pushInformation();
        mPresenter.getProvincialAndUrbanAreas();
    }

    /**
     * All four tabs are added once and then only shown or hidden, so MyFragmentt's
     * onHiddenChanged refreshes it each time it comes back. After a restart the fragment
     * manager's own copies are taken up again.
     */
    private void initTabs(Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            for (int i = 0; i < TAB_TAGS.length; i++) {
                fragments[i] = manager.findFragmentByTag(TAB_TAGS[i]);
            }
        }
        if (fragments[HOME_TAB] == null) {
            fragments[0] = new ReceivePacketFragment();
            fragments[1] = TradingAreaFragment.getInstance("商圈");
            fragments[2] = ShoppingMallFragment.getInstance("商城");
            fragments[3] = MyFragmentt.getInstance("我的");
            FragmentTransaction transaction = manager.beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                transaction.add(R.id.fl_main_content, fragments[i], TAB_TAGS[i]);
                transaction.hide(fragments[i]);
            }
            transaction.commitNow();
        }

        rgMainTab = (RadioGroup) findViewById(R.id.rg_main_tab);
        rgMainTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_main_home:
                    showTab(0);
                    break;
                case R.id.rb_main_trading:
                    showTab(1);
                    break;
                case R.id.rb_main_mall:
                    showTab(2);
                    break;
                case R.id.rb_main_my:
                    showTab(3);
                    break;
                default:
                    break;
            }
        });
        int checked = rgMainTab.getCheckedRadioButtonId();
        showTab(checked == R.id.rb_main_trading ? 1 : checked == R.id.rb_main_mall ? 2 : checked == R.id.rb_main_my ? 3 : HOME_TAB);
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    /**
     * NewRpTaskActivity posts EventMessage 1 and 2 for the tasks done on this screen (task
     * attributes 1 and 7) and closes itself: the user is brought back to the home tab, where the
     * red packets are.
     */
    public void onEventMainThread(EventMessage message) {
        if (message.getObj() == 1 || message.getObj() == 2) {
            rgMainTab.check(R.id.rb_main_home);
        }
    }

    /**
     * MyFragmentt asks the CALL_PHONE permission on this activity (code 1), so the answer is
     * passed on to the tabs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Back on this screen (after opening VIP or becoming a promoter, say), the user's info is
     * taken again, so the screens opened next read what the server now holds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getUserInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /* ---------------- MainView ---------------- */

    /**
     * Keeps the user's info for the other screens, and the profile values they read from the
     * stored preferences.
     */
    @Override
    public void onMyInfo(BaseModel<MyInfoBean> beanBaseModel) {
        if (beanBaseModel.getErrcode() != 0 || beanBaseModel.getData() == null) {
            return;
        }
        MyApplication.myInfoBean = beanBaseModel.getData();
        MyInfoBean.UserInfoBean userInfo = beanBaseModel.getData().getUserInfo();
        if (userInfo != null) {
            MySharedPreferences.setKeyNickname(userInfo.getUserNickname(), this);
            MySharedPreferences.setKeyAgentId(userInfo.getAgentId(), this);
            MySharedPreferences.setKeyMerchantNo(userInfo.getMerchantNo(), this);
        }
    }

    /**
     * Shows the newest message of the push list; 查看 opens the whole list.
     */
    @Override
    public void pushInformation(BaseModel<PushMessageBean> beanBaseModel) {
        if (beanBaseModel.getErrcode() != 0 || beanBaseModel.getData() == null
                || beanBaseModel.getData().getList() == null || beanBaseModel.getData().getList().isEmpty()) {
            return;
        }
        PushMessageBean.ListBean message = beanBaseModel.getData().getList().get(0);
        new IphoneStyle1Dialog(this)
                .setTitle(message.getTitle())
                .setMessage(message.getContent())
                .setDialogCancelable(true)
                .setNegativeButton("关闭", null)
                .setPositiveButton("查看", () -> startActivity(new Intent(this, SystemMessageActivity.class)))
                .show();
    }

    /**
     * The scan screen asks for the pay info itself (CaptureActivity2); this screen never does.
     */
    @Override
    public void withdraw(String id) {

    }

    /**
     * The scan screen asks for the pay info itself (CaptureActivity2); this screen never does.
     */
    @Override
    public void withCoupons(String id, String NubmerOfCoupon) {

    }

    /**
     * The server's province and area list goes to the address pickers.
     */
    @Override
    public void getProvincialAndUrbanAreas(BaseModel<ProvincialAndUrbanAreasBean> beanBaseModel) {
        if (beanBaseModel.getData() != null) {
            ChangeAddressPopupWindow.setAreas(beanBaseModel.getData());
        }
    }

    /**
     * Not asked for here: no send chooser lives on this screen.
     */
    @Override
    public void setApplyMerchantData(ApplyMerchantBean data) {

    }
}
