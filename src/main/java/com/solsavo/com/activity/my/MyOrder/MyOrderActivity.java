/*
 * Shows the user's orders in four tabs: all, awaiting payment, awaiting shipment and awaiting
 * receipt. Each tab is a fragment page in a ViewPager. The fragments and tab titles are kept in
 * two parallel lists with matching indices and handed to one adapter. The screen has no presenter,
 * and its only click action is back.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.R;
import com.solsavo.com.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tvTitleDesc)
    TextView mTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * The fragment at index i pairs with the title at the same index in tabNameList. The two lists
     * must stay the same length and in the same order.
     */
    private List<Fragment> mFragmentList;
    private List<String> tabNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initViewPager();
        mTitle.setText("我的订单");
        mTitle.getPaint().setFakeBoldText(true);
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        mFragmentList = new ArrayList<>();
        tabNameList = new ArrayList<>();
        mFragmentList.add(new AllMyOrderFragment());
        mFragmentList.add(new OrderToBePaidFragment());
        mFragmentList.add(new OrderToBeShippedFragment());
        mFragmentList.add(new OrderToBeReceivedFragment());
        tabNameList.add("全部");
        tabNameList.add("待付款");
        tabNameList.add("待发货");
        tabNameList.add("待收货");
        MyOrderViewPagerAdapter myOrderViewPagerAdapter = new MyOrderViewPagerAdapter(getSupportFragmentManager());
        myOrderViewPagerAdapter.setFragments(mFragmentList);
        myOrderViewPagerAdapter.setTabNameList(tabNameList);
        mViewPager.setAdapter(myOrderViewPagerAdapter);

        // The bound 4 is tied to the list sizes, so adding a page means changing it and the
        // offscreen limit too. setupWithViewPager then rebuilds the tabs from the adapter, so the
        // titles shown come from the adapter's page titles.
        for (int i = 0; i < 4; i++) {
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(tabNameList.get(i));
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 3 keeps the other three pages alive beside the current one. Switching tabs
        // then does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.llBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            default:
                break;
        }
    }

    /**
     * Returning null means this screen makes no presenter-driven requests. The order data is
     * loaded by the individual tab fragments.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
