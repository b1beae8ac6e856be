/*
 * Shows the signed-in user's promotion screen: a header with name and avatar, yesterday, today and
 * total invite counts, and a list of recommended users. onCreate hands the intent's "url" and
 * "name" extras to the presenter and starts the first load. The presenter calls back
 * initHeadImgInfo for the header and refreshView with the fetched data. A pull-to-refresh or a
 * change of radio button turns the spinner on and runs initPresenter again, and a radio change
 * first sets the list type on the presenter.
 */
package com.solsavo.com.activity.my.MySpreadMerchant;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MySpreadMerchantActivity extends BaseActivity<MySpreadMerchantPresenter> implements SwipeRefreshLayout.OnRefreshListener, MySpreadMerchantView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tv_yesterday_invite_count)
    TextView tvYesterdayInviteCount;
    @BindView(R.id.tv_today_invite_count)
    TextView tvTodayInviteCount;
    @BindView(R.id.tvSpreadCount)
    TextView tvSpreadCount;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    @BindView(R.id.rlNoData)
    RelativeLayout rlNoData;
    /**
     * Replaced by a new adapter on every non-empty refreshView; stays null until the first
     * non-empty response.
     */
    MySpreadAdapter adapter;
    @BindView(R.id.rbActive)
    RadioButton rbActive;
    @BindView(R.id.rbInvite)
    RadioButton rbInvite;

    @Override
    protected MySpreadMerchantPresenter createPresenter() {
        return new MySpreadMerchantPresenter(MySpreadMerchantActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spread_merchant);
        ButterKnife.bind(this);
        // The extras must reach the presenter before initPresenter, because initPresenter reads
        // name and url at once to fill the header.
        mPresenter.setUrl(getIntent().getStringExtra("url"));
        mPresenter.setName(getIntent().getStringExtra("name"));
        tvTitleDesc.setText("我的推广");
        // The spinner is turned on before the request; in this class only refreshView turns it
        // off.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.initPresenter();
        // The listeners are attached after the first load has started, so the first data request
        // does not come from a listener.
        swipeRefreshLayout.setOnRefreshListener(this);
        radioGroup.setOnCheckedChangeListener(this);

    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.initPresenter();
    }

    @OnClick(R.id.llBack)
    public void onViewClicked() {
        ViewUtils.overridePendingTransitionBack(this);
    }

    @Override
    public void initHeadImgInfo(String name, String url) {
        // 加载头像
        Glide.with(this).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                .into(ivHeadImage);
        tvUserName.setText(name);

    }

    @Override
    public void refreshView(SpreadMerchantBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        // Each count gets the suffix 人, so a count of 3 shows as "3人".
        tvYesterdayInviteCount.setText(bean.getRecommendNumber().getZrtjs() + "人");
        tvTodayInviteCount.setText(bean.getRecommendNumber().getJrtjs() + "人");
        tvSpreadCount.setText(bean.getRecommendNumber().getTotalNumber() + "人");
        // A non-empty list builds a new adapter and layout manager and shows the list. An empty
        // list hides the list and shows the no-data layout instead, so exactly one of the two is
        // visible.
        if (bean.getRecommendList().size()>0){
            rlNoData.setVisibility(View.GONE);
            recyclerCard.setVisibility(View.VISIBLE);
            adapter = new MySpreadAdapter(MySpreadMerchantActivity.this, bean.getRecommendList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
            recyclerCard.setLayoutManager(linearLayoutManager);
            recyclerCard.setAdapter(adapter);
        }else{
            recyclerCard.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rbActive selects type 1 and rbInvite type 2. The presenter keeps the type, so later
        // pull-to-refresh loads use the last type chosen. Any other id does nothing.
        switch (checkedId){
            case R.id.rbActive:
                swipeRefreshLayout.setRefreshing(true);
               mPresenter.setType(1);
                mPresenter.initPresenter();
                break;
            case R.id.rbInvite:
                swipeRefreshLayout.setRefreshing(true);
                mPresenter.setType(2);
                mPresenter.initPresenter();
                break;
        }

    }
}
