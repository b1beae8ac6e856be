/*
 * Shows a paged list of nearby users for fixed coordinates. It asks the presenter for each page
 * and gets the rows back through the PersonalHomePageView callbacks. onCreateView reads the
 * coordinates from the arguments, requests page 1 and wires pull-to-refresh and load-more, each of
 * which switches off the other gesture until onGetNearByUserList or showError settles the page.
 * The shared page counter decides whether a result starts the list over or extends it. The inner
 * adapter turns each row into a portrait, sex icon, signature, name and distance label, and
 * tapping a row opens that user's home page.
 */
package com.solsavo.com.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.PersonalHomePage.AllSocialDynamucLList;
import com.solsavo.com.activity.my.PersonalHomePage.AttentionUserListResult;
import com.solsavo.com.activity.my.PersonalHomePage.NearByUserList;
import com.solsavo.com.activity.my.PersonalHomePage.OtherPersonalHomePageActivity;
import com.solsavo.com.activity.my.PersonalHomePage.PersonPagerResult;
import com.solsavo.com.activity.my.PersonalHomePage.PersonalHomePagePresenter;
import com.solsavo.com.activity.my.PersonalHomePage.PersonalHomePageView;
import com.solsavo.com.activity.my.PersonalHomePage.SocialDynamicDetailResult;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.view.PaddingRecycleViewDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SocialDynamicFragment")
public class NearByUserFragment extends BaseFragment<PersonalHomePagePresenter> implements PersonalHomePageView {

    @BindView(R.id.rv_social_dynamic)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_social_dynamic_list)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Backing rows for the adapter; click positions index into this list, so it must hold exactly
     * the rows on screen.
     */
    private List<NearByUserList.DynamicContentListBean> mDynamicContentList;
    private NearByUserAdapter mSocialDynamicAdapter;
    /**
     * Page number of the last request, starting at 1; load-more raises it before requesting and
     * showError lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Set from the arguments; stays 0.0 when the fragment was created without arguments.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * Only the coordinates are carried, in the argument bundle.
     */
    public static NearByUserFragment newInstance(double lat, double lng) {
        Bundle args = new Bundle();
        NearByUserFragment fragment = new NearByUserFragment();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PersonalHomePagePresenter createPresenter() {
        return new PersonalHomePagePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, v);
        // Builds the presenter here when none has been set yet, so the requests below have one to
        // call.
        if (mPresenter == null) {
            mPresenter = new PersonalHomePagePresenter(this);
        }
        if (getArguments() != null) {
            mLatitude = getArguments().getDouble("lat");
            mLongitude = getArguments().getDouble("lng");
        }
        mPresenter.requestNearByPeople(String.valueOf(mLatitude), String.valueOf(mLongitude), page);
        mDynamicContentList = new ArrayList<>();
        mSocialDynamicAdapter = new NearByUserAdapter(R.layout.recycle_item_social_near_by_user_list, mDynamicContentList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.addItemDecoration(new PaddingRecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(getContext(), R.color.divide_color2)));
        mSocialDynamicAdapter.bindToRecyclerView(mRecyclerView);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more is switched off during a refresh so the two gestures cannot both move the
            // page counter; onGetNearByUserList switches it back on.
            refreshLayout.setEnableLoadMore(false);
            // Old rows are dropped before the request, so the list stays empty until page 1
            // arrives.
            mDynamicContentList.clear();
            mSocialDynamicAdapter.notifyDataSetChanged();
            page = 1;
            mPresenter.requestNearByPeople(String.valueOf(mLatitude), String.valueOf(mLongitude), page);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Refresh stays off while a further page loads; either onGetNearByUserList or
            // showError switches it back on.
            refreshLayout.setEnableRefresh(false);
            page++;
            mPresenter.requestNearByPeople(String.valueOf(mLatitude), String.valueOf(mLongitude), page);
        });


        mSocialDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(getContext(), OtherPersonalHomePageActivity.class);
            // The user id is taken from the row at the tapped position and passed under the key
            // EXTRA_KEY_USER_ID.
            intent.putExtra("EXTRA_KEY_USER_ID", mDynamicContentList.get(position).getUserId());
            startActivity(intent);


        });
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_dynamic;
    }

    @Override
    protected String getFragmentName() {
        return getClass().getName();
    }

    @Override
    public void uploadImg(int index) {

    }

    @Override
    public void onGetPersonPageInfo(PersonPagerResult result) {

    }

    @Override
    public void onGetAttentionUserList(List<AttentionUserListResult.InfoListBean> listResults) {

    }

    @Override
    public void onGetAllSocialSynamic(List<AllSocialDynamucLList.DynamicContentListBean> listResults) {

    }

    @Override
    public void onSocialSynamicDetail(SocialDynamicDetailResult listResults) {

    }

    @Override
    public void onGetNearByUserList(List<NearByUserList.DynamicContentListBean> listResults) {

        // A page above 1 means this result answers a load-more; an empty page tells the layout
        // there is no more data, which ends further loading.
        if (page > 1) {
            if (listResults.size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
        // Rows are appended in both cases; for page 1 the refresh has already emptied the list, so
        // the new rows take the place of the old ones.
        mDynamicContentList.addAll(listResults);
        mSocialDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMessageQueue(BaseModel result) {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Only a failed load-more rolls back: if page 3 fails, page returns to 2, so the next
        // load-more asks for page 3 again.
        if (page > 1) {
            page--;
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.setEnableRefresh(true);
        }
    }

    /**
     * Fills one row per nearby user from the rows in mDynamicContentList.
     */
    class NearByUserAdapter extends BaseQuickAdapter<NearByUserList.DynamicContentListBean, BaseViewHolder> {

        public NearByUserAdapter(int layoutResId, @Nullable List<NearByUserList.DynamicContentListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NearByUserList.DynamicContentListBean item) {
            ImageView headIV = helper.getView(R.id.iv_item_user_portrait);
            ImageView sexIv = helper.getView(R.id.user_sex);
            // Only the value "1" shows the man icon; any other sex value shows the woman icon.
            if (item.getSex().equals("1")) {
                sexIv.setBackground(NearByUserFragment.this.getResources().getDrawable(R.mipmap.man_icon));
            } else {
                sexIv.setBackground(ContextCompat.getDrawable(NearByUserFragment.this.getContext(), R.mipmap.woman));
            }
            // The signature text is written when non-empty, otherwise cleared.
            if (!StringUtil.isEmpty(item.getSign())) {
                helper.setText(R.id.tv_user_list_signature, item.getSign());
            } else {
                helper.setText(R.id.tv_user_list_signature, "");
            }
            Glide.with(NearByUserFragment.this.getContext()).load(item.getHeadImage()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                    .into(headIV);
            // Distance is parsed as a whole number of meters; when it is empty no label is set, so
            // a recycled row keeps its previous text.
            if (!StringUtil.isEmpty(item.getDistance())) {
                // Distances of 100000 and above get the fixed over-100 km label, and those under
                // 100 get the fixed within-100 m label.
                if(Integer.parseInt(item.getDistance())>=100000){
                    helper.setText(R.id.tv_near_by_user_distance, "大于100km");
                }else if(Integer.parseInt(item.getDistance())<100){
                    helper.setText(R.id.tv_near_by_user_distance, "100米以内");
                }else {
                    // Between those bounds, meters become kilometers rounded half-up to two
                    // decimals: 1500 gives 1.5, shown as "1.5km", and 2468 gives 2.47, shown as
                    // "2.47km".
                    double f1 = new BigDecimal(Integer.parseInt(item.getDistance()) / 1000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    helper.setText(R.id.tv_near_by_user_distance, f1 + "km");
                }
            }
            helper.setText(R.id.tv_user_list_name, item.getName());
        }
    }

}
