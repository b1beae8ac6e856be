/*
 * Hosts the coupon center screen: a title plus three tabbed fragment pages in a ViewPager. The tab
 * names and fragments are built as parallel lists in matching order and handed to one pager
 * adapter. The tab strip is then linked to the pager so that swiping and tab taps stay in step.
 */
package com.solsavo.com.activity.my.CardVoucherCenter;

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

public class CardVoucherCenterActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvTitleDesc)
    TextView mTitle;

    private List<Fragment> mFragmentList;
    private List<String> tabNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_voucher_center);
        ButterKnife.bind(this);
        initViewPager();
        mTitle.setText("卡券中心");
        mTitle.getPaint().setFakeBoldText(true);
    }

    private void initViewPager() {
        mFragmentList = new ArrayList<>();
        tabNameList = new ArrayList<>();

        // Fragment i pairs with tab name i, so both lists must be kept in the same order.
        mFragmentList.add(new AllCardVouchersFragment());
        mFragmentList.add(new CouponsAvailableFragment());
        mFragmentList.add(new ExpiredCardFragment());
        tabNameList.add("全部");
        tabNameList.add("可使用");
        tabNameList.add("已失效");

        CardVoucherAdapter cardVoucherAdapter = new CardVoucherAdapter(getSupportFragmentManager());
        cardVoucherAdapter.setFragments(mFragmentList);
        cardVoucherAdapter.setTabNameList(tabNameList);
        mViewPager.setAdapter(cardVoucherAdapter);
        // The count of 3 matches the three fragments and names added above. Adding a page means
        // changing this bound too.
        for (int i = 0; i < 3; i++) {
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(tabNameList.get(i));
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        //设置缓存个数，当前设置为全部，则fragment不会被销毁
        mViewPager.setOffscreenPageLimit(3);

        //关联TabLayout与ViewPager
        tabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({ R.id.llBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack://返回
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used here; each fragment creates its own.
        return null;
    }
}
