/*
 * Shows the claim list of one red packet. The packet id arrives as the "id" extra,
 * CollectionListPresenter fetches pages of awards, and getAwardList is the callback that paints
 * the header and appends rows. The header reports the viewer's own result (win or loss, prize
 * grade, amount, claim count, avatar). On a win not reached through the "isFrom" path, it also
 * plays a one-shot overlay animation. Rows pile up in mListBean, the same list
 * CollectionListAdapter renders. page moves forward on load-more and moves back in showError, so
 * it tracks the last page that actually arrived.
 */
package com.solsavo.com.activity.sendpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CollectionListActivity extends BaseActivity<CollectionListPresenter> implements CollectionListView {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_prize_info)
    TextView tvPrizeInfo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_red_pack_list)
    RecyclerView recyclerRedPackList;
    @BindView(R.id.prize)
    ImageView prize;
    @BindView(R.id.first_prize)
    ImageView first_prize;
    @BindView(R.id.animation_bg)
    ImageView animationBg;
    @BindView(R.id.animation_prize)
    ImageView animationPrize;
    @BindView(R.id.animation_first_prize)
    ImageView animationFirstPrize;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    @BindView(R.id.animation_circle_image_view)
    CircleImageView animationCircleImageView;
    @BindView(R.id.animation_fl)
    FrameLayout animationFl;
    @BindView(R.id.fl_collection_list)
    FrameLayout flCollectionList;
    private CollectionListAdapter mCollectionListAdapter;

    /**
     * Shared with the adapter: initAdapter hands over this exact list, so addAll followed by
     * notifyDataSetChanged is how new rows appear.
     */
    private List<CollectionListBean.ListBean> mListBean = new ArrayList<>();
    /**
     * 1-based number of the most recently requested page.
     */
    private int page = 1;
    private String id = "";
    /**
     * Holds whichever animation was loaded last. OnSet overwrites it, so it does not keep pointing
     * at the entry animation.
     */
    private Animation animation;
    /**
     * True when the "isFrom" extra asks to skip the winning animation. getAwardList also flips it
     * to true after playing the animation once.
     */
    private boolean isFromMyRed = false;
    @Override
    protected CollectionListPresenter createPresenter() {
        // onCreate assigns mPresenter itself after binding views, so no presenter is supplied from
        // here.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);

        ButterKnife.bind(this);

        mTitle.setText("领取列表");
        mTitle.getPaint().setFakeBoldText(true);
        // If the extra is missing, id stays null and is passed to the presenter and to
        // WinNameListActivity as is.
        id = getIntent().getStringExtra("id");
        isFromMyRed = getIntent().getBooleanExtra("isFrom",false);
        // The first page is requested before initAdapter runs; its rows still show because the
        // adapter and getAwardList share mListBean.
        mPresenter = new CollectionListPresenter(this);
        mPresenter.getAwardList(id, page);

        initAdapter();

        // Pull-to-refresh stays off. Load-more is switched on in getAwardList once page 1 arrives,
        // and each load-more asks for the next page, e.g. 1 becomes 2.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            mPresenter.getAwardList(id, page);
        });
        //通过AnimationUtils.loadAnimation()加载
        animation = AnimationUtils.loadAnimation(CollectionListActivity.this, R.anim.collection_list_active);
        // Entry animation for the whole list container.
        flCollectionList.startAnimation(animation);
    }


    private void initAdapter() {
        mCollectionListAdapter = new CollectionListAdapter(R.layout.item_collection_list, mListBean);
        recyclerRedPackList.setLayoutManager(new LinearLayoutManager(CollectionListActivity.this));
        recyclerRedPackList.setAdapter(mCollectionListAdapter);

    }

    @OnClick({R.id.back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.title_right://中奖名单
                // Opens the winners list for the same packet id.
                Intent intent = new Intent(CollectionListActivity.this,WinNameListActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getAwardList(CollectionListBean collectionListBean) {
        // A null reply changes nothing, not even the load-more indicator.
        if (collectionListBean != null) {
            if (collectionListBean.getInfo() != null) {

                // Only state "0" or "1" changes the result views; any other value leaves them as
                // they were. The grade is read only on the winning branch.
                if (!TextUtils.isEmpty(collectionListBean.getInfo().getState())) {//0: 未中奖, 1: 中奖
                    if ("0".equals(collectionListBean.getInfo().getState())) {
                        tvPrizeInfo.setText("很遗憾您未中奖");
                        prize.setBackgroundResource(R.drawable.icon_no_prize);
                        first_prize.setVisibility(View.INVISIBLE);
                        animationFl.setVisibility(View.GONE);
                    } else if ("1".equals(collectionListBean.getInfo().getState())) {
                        tvPrizeInfo.setText("恭喜您已中奖");
                        // The overlay plays at most once per screen. After it runs, isFromMyRed
                        // becomes true, so later pages that carry info again just keep the overlay
                        // hidden.
                        if (isFromMyRed){
                            animationFl.setVisibility(View.GONE);
                        }else {
                            animationFl.setVisibility(View.VISIBLE);
                            // Each OnSet call animates one overlay piece and hides it when its own
                            // animation ends.
                            OnSet(animationBg, R.anim.collection_list_bg);
                            OnSet(animationCircleImageView, R.anim.collection_list_head);
                            OnSet(animationPrize, R.anim.collection_list_head);
                            OnSet(animationFirstPrize, R.anim.collection_list_head);
                            OnSet(animationFl, R.anim.collection_list_fl_bg);
                            isFromMyRed = !isFromMyRed;
                        }

                        if (!TextUtils.isEmpty(collectionListBean.getInfo().getGrade())) {//奖项等级: 0: 特等奖,1: 一等奖 2: 二等奖
                            // Grade "0" shows the extra first_prize badge in both the header and
                            // the overlay. Grades 1 to 8 hide that badge and swap the prize icon
                            // instead. Unrecognised grades keep the current icon.
                            if ("0".equals(collectionListBean.getInfo().getGrade())) {
                                first_prize.setVisibility(View.VISIBLE);
                                first_prize.setBackgroundResource(R.drawable.icon_first_prize);
                                animationFirstPrize.setBackgroundResource(R.drawable.icon_first_prize);
                                animationFirstPrize.setVisibility(View.VISIBLE);
                            } else {
                                first_prize.setVisibility(View.INVISIBLE);
                                animationFirstPrize.setVisibility(View.INVISIBLE);
                                if ("1".equals(collectionListBean.getInfo().getGrade())) {
                                    prize.setBackgroundResource(R.drawable.icon_one_prize);
                                    animationPrize.setBackgroundResource(R.drawable.icon_one_prize);
                                } else if ("2".equals(collectionListBean.getInfo().getGrade())) {
                                    prize.setBackgroundResource(R.drawable.icon_second_prize);
                                    animationPrize.setBackgroundResource(R.drawable.icon_second_prize);
                                } else if ("3".equals(collectionListBean.getInfo().getGrade())) {
                                    prize.setBackgroundResource(R.drawable.icon_third_prize);
                                    animationPrize.setBackgroundResource(R.drawable.icon_third_prize);
                                } else if ("4".equals(collectionListBean.getInfo().getGrade())) {
                                    prize.setBackgroundResource(R.drawable.icon_four_prize);
                                    animationPrize.setBackgroundResource(R.drawable.icon_four_prize);
                                } else if ("5".equals(collectionListBean.getInfo().getGrade())) {
                                    prize.setBackgroundResource(R.drawable.icon_five_prize);
                                    animationPrize.setBackgroundResource(R.drawable.icon_five_prize);
                                } else if ("6".equals(collectionListBean.getInfo().getGrade())) {
                                    prize.setBackgroundResource(R.drawable.icon_six_prize);
                                    animationPrize.setBackgroundResource(R.drawable.icon_six_prize);
                                } else if ("7".equals(collectionListBean.getInfo().getGrade())) {
                                    prize.setBackgroundResource(R.drawable.icon_seven_prize);
                                    animationPrize.setBackgroundResource(R.drawable.icon_seven_prize);
                                } else if ("8".equals(collectionListBean.getInfo().getGrade())) {
                                    prize.setBackgroundResource(R.drawable.icon_eight_prize);
                                    animationPrize.setBackgroundResource(R.drawable.icon_eight_prize);
                                }
                            }
                        }
                    }
                }


                // An empty amount leaves whatever tvMoney already shows.
                if (!TextUtils.isEmpty(collectionListBean.getInfo().getAmount())) {
                    tvMoney.setText(collectionListBean.getInfo().getAmount());
                }

                // E.g. current 12 renders as 已领取12份.
                tvNum.setText("已领取"+collectionListBean.getInfo().getCurrent()+"份");
                // The same image URL fills both the header avatar and the overlay avatar.
                Glide.with(CollectionListActivity.this).load(collectionListBean.getInfo().getImageUrl()).into(headimg);
                Glide.with(CollectionListActivity.this).load(collectionListBean.getInfo().getImageUrl()).into(animationCircleImageView);
            }

            // On later pages, an empty list marks the end and stops load-more; a null list does
            // not. Page 1 instead ends the refresh state and enables load-more.
            if (page > 1) {
                mSmartRefreshLayout.finishLoadMore();
                if (collectionListBean.getList() != null && collectionListBean.getList().size() == 0)
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.setEnableLoadMore(true);
            }
            // Rows are only appended; this callback never clears the list.
            if (collectionListBean.getList() != null)
            mListBean.addAll(collectionListBean.getList());
            mCollectionListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the animation resource, starts it on the view, and sets the view to GONE when it ends.
     * Attaching the listener right after startAnimation still catches the end, because the
     * animation only advances on later draw passes.
     */
    public void OnSet(View view, @AnimRes int id) {
        animation = AnimationUtils.loadAnimation(CollectionListActivity.this, id);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //动画开始时
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束时
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //动画重复
            }
        });
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Always stops the load-more spinner so it does not hang after a failure.
        mSmartRefreshLayout.finishLoadMore();
        // Stepping back lets the next load-more request the failed page again. E.g. a failure on
        // page 3 resets page to 2, and the retry asks for 3.
        if (page > 1) page = page - 1;
    }


}
