/*
 * Shows one of three paged notification lists (comments, new fans or likes), chosen by an int
 * extra read in onCreate. onCreate sets the title, asks the presenter for page 1 and binds the
 * matching adapter, and each adapter is given the one shared mRecordsList. Pull-to-refresh resets
 * the page to 1 and empties the list before asking again, while load-more asks for the next page.
 * Each reply reaches onGetMessageQueue, which either appends the records and notifies the current
 * adapter, or stops paging when the reply's message says there is no data. Tapping a row opens
 * SocialDynamicDetailActivity with an id extra.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.view.PaddingRecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：评论消息、粉丝通知、点赞通知
 */
public class MessageQueueListActivity extends BaseActivity<PersonalHomePagePresenter> implements PersonalHomePageView{
    @BindView(R.id.iv_user_list_back)
    ImageView mBackIv;
    @BindView(R.id.tv_user_list_title_text)
    TextView mTitleTv;
    @BindView(R.id.rv_message_queue_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_message_queue)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Intent extra key for the list type. A value of 1, 2 or 3 picks comments, fans or likes; any
     * other value, including a missing extra, matches no case, so no title, adapter or request is
     * set up.
     */
    static public String MESSAGE_TYPE = "MESSAGE_TYPE";
    public int mMessageType;

    private final int COMMENT_TYPE = 1;
    private final int FANS_TYPE = 2;
    private final int ZAN_TYPE = 3;

    /**
     * One-based page number sent to the presenter. Refresh sets it to 1 and load-more increments
     * it, and onGetMessageQueue checks it to tell an empty first page from an exhausted later one.
     */
    private int page = 1;

    @Override
    protected PersonalHomePagePresenter createPresenter() {
        return new PersonalHomePagePresenter(this);
    }

    /**
     * Holds the most recent successful reply; only its records are read, once, when they are
     * appended.
     */
    private BaseModel<MessageQueueCommentResult> mDataList;
    private ComemntMessageAdapter mComemntMessageAdapter;
    private FansMessageAdapter mFansMessageAdapter;
    private ZanMessageAdapter mZanMessageAdapter;
    /**
     * Records from every loaded page collect here. The same instance is passed to whichever
     * adapter onCreate builds, and onGetMessageQueue appends to it before calling
     * notifyDataSetChanged.
     */
    private List<MessageQueueCommentResult.RecordsBean> mRecordsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_queue_list);
        // A missing extra yields 0, which falls through every switch in this class.
        mMessageType = getIntent().getIntExtra(MESSAGE_TYPE, 0);
        // Binding has to follow setContentView and come before mBackIv and the other bound fields
        // are touched below, or they would still be null.
        ButterKnife.bind(this);
        mBackIv.setOnClickListener(v -> finish());
        mRecyclerView.addItemDecoration(new PaddingRecycleViewDivider(this, LinearLayoutManager.VERTICAL, 5, ContextCompat.getColor(MyApplication.getContext(), R.color.divide_color)));
        switch (mMessageType) {
            case COMMENT_TYPE:
                mTitleTv.setText("评论消息");
                mPresenter.requestCommentMessageQueue(page);
                mComemntMessageAdapter = new ComemntMessageAdapter(R.layout.recycle_item_message_comment_list, mRecordsList);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mComemntMessageAdapter.bindToRecyclerView(mRecyclerView);
                break;
            case FANS_TYPE:
                mTitleTv.setText("粉丝通知");
                mPresenter.requestFansMessageQueue(page);
                mFansMessageAdapter = new FansMessageAdapter(R.layout.recycle_item_message_queue_list, mRecordsList);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mFansMessageAdapter.bindToRecyclerView(mRecyclerView);
                break;
            case ZAN_TYPE:
                mTitleTv.setText("点赞通知");
                mPresenter.requestZanMessageQueue(page);
                mZanMessageAdapter = new ZanMessageAdapter(R.layout.recycle_item_zan_message_queue_list, mRecordsList);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mZanMessageAdapter.bindToRecyclerView(mRecyclerView);
                break;
        }
        // Refresh turns off load-more while it runs, so the page counter is not moved by both
        // gestures at once; onGetMessageQueue turns it back on.
        mSmartRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            refreshLayout.setEnableLoadMore(false);
            page = 1;
            // The old rows are cleared and the view notified before page 1 is requested, so stale
            // items are not shown or duplicated when the reply is appended. The null check covers
            // an unknown type, where no adapter was bound.
            mRecordsList.clear();
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
            switch (mMessageType) {
                case COMMENT_TYPE:
                    mPresenter.requestCommentMessageQueue(page);
                    break;
                case FANS_TYPE:
                    mPresenter.requestFansMessageQueue(page);
                    break;
                case ZAN_TYPE:
                    mPresenter.requestZanMessageQueue(page);
                    break;
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // Load-more turns off refresh in the same way. Because page is incremented before the
            // request, after page 1 the first pull asks for page 2.
            refreshLayout.setEnableRefresh(false);
            page++;
            switch (mMessageType) {
                case COMMENT_TYPE:
                    mPresenter.requestCommentMessageQueue(page);
                    break;
                case FANS_TYPE:
                    mPresenter.requestFansMessageQueue(page);
                    break;
                case ZAN_TYPE:
                    mPresenter.requestZanMessageQueue(page);
                    break;
            }
        });
    }
//    获取消息列表
    @Override
    public void onGetMessageQueue(BaseModel result) {
        // Every reply ends both spinners and re-enables both gestures before deciding what the
        // reply means.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // The server's "暂无数据" (no data) message on a later page marks the end: for example, an
        // empty page 3 makes the footer show no more data, and further load-more is blocked. page
        // stays at the value that came back empty.
        if (page > 1 && result.getErrmsg().equals("暂无数据")) {
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (result.getErrmsg().equals("暂无数据")) {
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mDataList = result;
            // New records are appended rather than replacing the list, which is how pages
            // accumulate; refresh is the only place the list is emptied.
            mRecordsList.addAll(mDataList.getData().getRecords());
            switch (mMessageType) {
                case COMMENT_TYPE:
                    mComemntMessageAdapter.notifyDataSetChanged();
                    break;
                case FANS_TYPE:
                    mFansMessageAdapter.notifyDataSetChanged();
                    break;
                case ZAN_TYPE:
                    mZanMessageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * This screen only uses onGetMessageQueue from PersonalHomePageView; this callback and the
     * others below are left empty.
     */
    @Override
    public void uploadImg(int model) {

    }

    //    评论列表适配器
    class ComemntMessageAdapter extends BaseQuickAdapter<MessageQueueCommentResult.RecordsBean, BaseViewHolder> {

        public ComemntMessageAdapter(int layoutResId, @Nullable List<MessageQueueCommentResult.RecordsBean> data) {
            super(layoutResId, data);
        }

        /**
         * Fills a comment row with the commenter's avatar (a default portrait while loading or on
         * error), the post's picture, a relative time, the name and the comment text.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void convert(BaseViewHolder helper, MessageQueueCommentResult.RecordsBean item) {
            CircleImageView headIV = helper.getView(R.id.iv_item_user_portrait);
            ImageView iv_user_social = helper.getView(R.id.iv_user_social);
            Glide.with(MyApplication.getContext()).load(item.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(headIV);
            Glide.with(MyApplication.getContext()).load(item.getDynamicPictures()).into(iv_user_social);
            // createTime goes through DateUtil twice, first to a date string and then to relative
            // text. Any result that starts with "0" is replaced by "刚刚" (just now).
            String date = DateUtil.longToDate(item.getCreateTime());
            String time = DateUtil.timeLogic(date);
            if (time.startsWith("0")) {
                time = "刚刚";
            }
            helper.setText(R.id.tv_user_list_name, item.getName())
                    .setText(R.id.tv_user_list_time, time)
                    .setText(R.id.tv_user_list_content, item.getContent());
            helper.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(MyApplication.getContext(),SocialDynamicDetailActivity.class);
                // The row passes the commented post's id under "EXTRA_KEY_ID" to the detail
                // screen.
                intent.putExtra("EXTRA_KEY_ID",item.getDynamicId());
                startActivity(intent);
            });
        }
    }
///    粉丝通知列表适配器
    class FansMessageAdapter extends BaseQuickAdapter<MessageQueueCommentResult.RecordsBean, BaseViewHolder> {

        public FansMessageAdapter(int layoutResId, @Nullable List<MessageQueueCommentResult.RecordsBean> data) {
            super(layoutResId, data);
        }

        /**
         * Same layout steps as the comment row, but without a post picture or content text.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void convert(BaseViewHolder helper, MessageQueueCommentResult.RecordsBean item) {
            CircleImageView headIV = helper.getView(R.id.iv_item_user_portrait);
            Glide.with(MyApplication.getContext()).load(item.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(headIV);
            String date = DateUtil.longToDate(item.getCreateTime());
            String time = DateUtil.timeLogic(date);
            if (time.startsWith("0")) {
                time = "刚刚";
            }
            helper.setText(R.id.tv_user_list_name, item.getName())
                    .setText(R.id.tv_user_list_time, time);
            helper.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(MyApplication.getContext(),SocialDynamicDetailActivity.class);
                // This row sends item.getId() rather than getDynamicId() under the same
                // "EXTRA_KEY_ID" key.
                intent.putExtra("EXTRA_KEY_ID",item.getId());
                startActivity(intent);
            });
        }
    }
///    点赞通知列表适配器
    class ZanMessageAdapter extends BaseQuickAdapter<MessageQueueCommentResult.RecordsBean, BaseViewHolder> {

        public ZanMessageAdapter(int layoutResId, @Nullable List<MessageQueueCommentResult.RecordsBean> data) {
            super(layoutResId, data);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void convert(BaseViewHolder helper, MessageQueueCommentResult.RecordsBean item) {
            CircleImageView headIV = helper.getView(R.id.iv_item_user_portrait);
            // A like row shows the liked post's picture in iv_cover, beside the liker's avatar.
            ImageView coverIv = helper.getView(R.id.iv_cover);
            Glide.with(MyApplication.getContext()).load(item.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(headIV);
            Glide.with(MyApplication.getContext()).load(item.getDynamicPictures()).into(coverIv);
            String date = DateUtil.longToDate(item.getCreateTime());
            String time = DateUtil.timeLogic(date);
            if (time.startsWith("0")) {
                time = "刚刚";
            }
            helper.setText(R.id.tv_user_list_name, item.getName())
                    .setText(R.id.tv_user_list_time, time);
            TextView tv_user_list_content = helper.getView(R.id.tv_user_list_content);
            // A type of "0" is shown as a like on a post, and any other value, including null, as
            // a like on a comment. Calling equals on the literal keeps a null type from throwing.
            if ("0".equals(item.getType())) {
                tv_user_list_content.setText("点赞了你的动态");
            } else {
                tv_user_list_content.setText("点赞了你的评论");
            }
            helper.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(MyApplication.getContext(),SocialDynamicDetailActivity.class);
                // Like the comment row, this opens the detail screen for the post's id whichever
                // kind of like it was.
                intent.putExtra("EXTRA_KEY_ID",item.getDynamicId());
                startActivity(intent);
            });
        }
    }

    /**
     * Callbacks for the person page, followed users, posts, post detail and nearby users have no
     * role on this screen.
     */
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

    }
}
