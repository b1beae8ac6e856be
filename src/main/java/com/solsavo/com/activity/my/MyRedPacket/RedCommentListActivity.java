/*
 * Shows one comment passed in through the intent, lets the user like it, and lists its replies
 * page by page with a like button on each and a bottom dialog for posting a reply. onCreate fills
 * the header from the passed bean and asks the presenter for page 1. The presenter answers through
 * onGetMessageQueue, which appends the records to mCommentList and refreshes the count.
 * mCommentList is the adapter's own data list, so every change to it is followed by a notify call.
 * Load-more raises mPager and requests the next page, while onGetPersonPageInfo clears the list
 * and reloads from page 1.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.PersonalHomePage.CommentListResult;
import com.solsavo.com.activity.my.PersonalHomePage.PersonPagerResult;
import com.solsavo.com.activity.my.PersonalHomePage.SocialDynamicDetailResult;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.model.H5Bean;
import com.solsavo.com.model.RedPacketDetailBean;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.KeyBoardUtils;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.view.PaddingRecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view callbacks; only the reply-list and reload callbacks do work
 * here.
 */
public class RedCommentListActivity extends BaseActivity<RedPacketDetailPresenter> implements RedPacketDetailView {

    @BindView(R.id.smart_refresh_comment)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_user_list_back)
    ImageView mBackIv;
    /**
     * One-based page of replies; load-more raises it before each request, and a reload sets it
     * back to 1.
     */
    private int mPager = 1;

    @BindView(R.id.tv_zan)
    CheckBox tv_zan;

    @BindView(R.id.ivHeadImage)
    ImageView ivHeadImage;

    @BindView(R.id.tv_comment_user_name)
    TextView tvNickName;

    @BindView(R.id.tv_comment_size)
    TextView mCommentSizeTv;

    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;

    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;

    @BindView(R.id.rv_social_dynamic_comment_child)
    RecyclerView mSocialCommentRv;

    @BindView(R.id.tv_comment_btn)
    TextView tv_comment_btn;

    /**
     * Compared with each reply's user id in the adapter to decide whether the marker icon is
     * shown.
     */
    private String userId;
    /**
     * The same list instance is handed to the adapter, so adding or clearing here changes what the
     * rows show once the adapter is notified.
     */
    private ArrayList<CommentListResult.DatePage.RecordsBean> mCommentList;
    private CommentAdapter mCommentAdapter;
    /**
     * The parent comment read from the intent; its like count and liked flag are changed in place
     * when the header like box is tapped.
     */
    private SocialDynamicDetailResult.CommentListBean.RecordsBean recordsBean;

    /**
     * Id of the parent comment, used both to page its replies and as the target of a top-level
     * reply.
     */
    private String mCardId;


    @Override
    protected RedPacketDetailPresenter createPresenter() {
        return new RedPacketDetailPresenter(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_comment_list_acitivity);
        ButterKnife.bind(this);

        mBackIv.setOnClickListener(v -> {
            finish();
        });

        // The caller must put a Bundle under "EXTRA_KEY_COMMENT"; without it getBundleExtra
        // returns null and this chain throws.
        recordsBean = (SocialDynamicDetailResult.CommentListBean.RecordsBean)
                getIntent().getBundleExtra("EXTRA_KEY_COMMENT").getSerializable("EXTRA_KEY_COMMENT_BEAN");
        // With no bean the header stays blank, no page is requested and mCardId stays null.
        if (recordsBean != null) {
            mCardId = recordsBean.getId();
            tvNickName.setText(recordsBean.getName());
            tv_comment_content.setText(recordsBean.getContent());

            // A create time of 0 is treated as absent and leaves the time text as the layout has
            // it.
            if (recordsBean.getCreateTime() != 0) {
                String date = DateUtil.longToDate(recordsBean.getCreateTime());
                tv_comment_time.setText(DateUtil.timeLogic(date));
            }


            // Only the exact string "1" checks the box; any other value unchecks it, and null
            // leaves the layout's state.
            if (recordsBean.getMyselfNumOfLike() != null) {
                if (recordsBean.getMyselfNumOfLike().equals("1")) {
                    tv_zan.setChecked(true);
                } else {
                    tv_zan.setChecked(false);
                }
            }

            Glide.with(MyApplication.getContext())
                    .load(recordsBean.getAvatar())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                    .into(ivHeadImage);

            // The like count is kept as a string and parsed on each tap, so a non-numeric value
            // there makes the tap throw NumberFormatException.
            tv_zan.setText(recordsBean.getNumOfLike());
            mPresenter.requestRedSubCommentsList(mCardId, mPager);
            // The count and flag change locally without waiting for a response; for example liked
            // with "5", a tap shows "4" and sets the flag to "0". The same request is sent in both
            // branches.
            tv_zan.setOnClickListener(v -> {

                if ("1".equals(recordsBean.getMyselfNumOfLike())) {
                    mPresenter.redBaopraiseZan(recordsBean.getId(), "1");
                    int numberInt = Integer.parseInt(recordsBean.getNumOfLike()) - 1;//普通点赞数
                    recordsBean.setNumOfLike(String.valueOf(numberInt) );
                    tv_zan.setText(String.valueOf(numberInt));
                    recordsBean.setMyselfNumOfLike( "0");
                } else {
                    mPresenter.redBaopraiseZan(recordsBean.getId(), "1");
                    int numberInt = Integer.parseInt(recordsBean.getNumOfLike()) + 1;//普通点赞数
                    recordsBean.setNumOfLike(String.valueOf(numberInt));
                    tv_zan.setText(String.valueOf(numberInt));
                    recordsBean.setMyselfNumOfLike("1");
                }
            });
        }


        mCommentList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);//平滑
        layoutManager.setAutoMeasureEnabled(true);//自适应
        mSocialCommentRv.setLayoutManager(layoutManager);
        mSocialCommentRv.setHasFixedSize(true);
        // Turns off the list's own nested scrolling so it scrolls with the surrounding layout.
        mSocialCommentRv.setNestedScrollingEnabled(false);
        mSocialCommentRv.addItemDecoration(new PaddingRecycleViewDivider(RedCommentListActivity.this,
                LinearLayoutManager.VERTICAL,
                2,
                ContextCompat.getColor(MyApplication.getContext(), R.color.black)));
        //创建适配器时  添加数据
        mCommentAdapter = new CommentAdapter(R.layout.recycle_item_social_comment_list, mCommentList);
        // Attaches the adapter and lets it keep a reference to its RecyclerView.
        mCommentAdapter.bindToRecyclerView(mSocialCommentRv);
        //发布回复
        tv_comment_btn.setOnClickListener(v -> {
            // An empty hint keeps the dialog's default hint; the reply targets the parent comment.
            showAttentionDialog(mCardId, "");
        });

        //上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, and whatever comes back is appended.
            mPager++;
            mPresenter.requestRedSubCommentsList(mCardId, mPager);
        });
        //点击回复
        mCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a row replies to that reply, and the hint shows its author's name.
            showAttentionDialog(mCommentList.get(position)
                    .getId(), mCommentList.get(position).getName());
        });
    }

    @Override
    public void onGetMessageQueue(BaseModel result) {
        // Unchecked cast; the presenter must deliver a CommentListResult in this callback.
        BaseModel<CommentListResult> mDataList = (BaseModel<CommentListResult>) result;
        mSmartRefreshLayout.finishLoadMore();//加载完成
        mSmartRefreshLayout.setEnableLoadMore(true);//启用加载
        // An empty first page does not turn on the no-more-data state; only an empty later page
        // does.
        if (mPager > 1) {
            if (mDataList.getData().getPage().getRecords().size() == 0) {
                mSmartRefreshLayout.finishRefreshWithNoMoreData();
            }
        }
        // The count shown is the number of replies loaded so far: two pages of 10 show 20,
        // whatever the server total.
        mCommentList.addAll(mDataList.getData().getPage().getRecords());
        mCommentAdapter.notifyDataSetChanged();
        int commentSize = mCommentList.size();
        mCommentSizeTv.setText(commentSize + " 条回复");
    }

    /**
     * Builds and shows the reply dialog; commentId is what the reply is attached to, and hint is
     * the name shown in the empty text box.
     */
    private void showAttentionDialog(String commentId, String hint) {
        View viewContent = LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.dialog_comment_social_container, null);
        EditText ed_comment_btn = viewContent.findViewById(R.id.ed_comment_btn);
        // Focus is requested before showInput so the keyboard opens on this field as the dialog
        // appears.
        ed_comment_btn.setFocusable(true);
        ed_comment_btn.setFocusableInTouchMode(true);
        ed_comment_btn.requestFocus();
        if (!StringUtil.isEmpty(hint)) {
            ed_comment_btn.setHint("回复 " + hint);
        }
        KeyBoardUtils.showInput(ed_comment_btn, MyApplication.getContext());
        // The click listener receives taps on views inside the content layout and tells them apart
        // by id.
        DialogPlus atDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.shape_delete_social)//背景,有边角
                .setContentHolder(new ViewHolder(viewContent))
                .setOnClickListener((dialog, view) -> {
                    // Only closing, or sending a non-blank comment, dismisses the dialog; a tap on
                    // the text box or on 发送 with a blank comment leaves it open.
                    switch (view.getId()) {
                        case R.id.tv_close_dialog:
                            dialog.dismiss();
                            KeyBoardUtils.closeKeybord(ed_comment_btn);
                            break;
                        case R.id.tv_comment_dialog:
                            String comment = ed_comment_btn.getText().toString();
                            if (!StringUtil.isEmpty(comment)) {
                                mPresenter.redBaoCommentOperate(commentId, comment, "1");
                                dialog.dismiss();
                                KeyBoardUtils.closeKeybord(ed_comment_btn);
                            }
                            break;
                        default:
                            break;
                    }
                })
                .create();
        atDialog.show();

    }

    /**
     * 评论列表
     */
    class CommentAdapter extends BaseQuickAdapter<CommentListResult.DatePage.RecordsBean, BaseViewHolder> {

        /**
         * Receives mCommentList, so the adapter and the activity work on one list.
         */
        public CommentAdapter(int layoutResId, @Nullable List<CommentListResult.DatePage.RecordsBean> data) {
            super(layoutResId, data);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void convert(BaseViewHolder helper, CommentListResult.DatePage.RecordsBean item) {

            //评论人
            CircleImageView headIV = helper.getView(R.id.ivHeadImage);
            ImageView louZhuIv = helper.getView(R.id.iv_comment_user_louzhu);
            // The marker shows only when the reply's user id equals userId.
            if (item.getUserId().equals(userId)) {
                louZhuIv.setVisibility(View.VISIBLE);
            } else {
                louZhuIv.setVisibility(View.GONE);
            }
            Glide.with(MyApplication.getContext())
                    .load(item.getAvatar())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                    .into(headIV);

            helper.setText(R.id.tv_comment_user_name, item.getName())
                    .setText(R.id.tv_comment_content, item.getContent())
                    .setText(R.id.tv_zan_comment_item, item.getNumOfLike());

            //点赞
            CheckBox zan = helper.getView(R.id.tv_zan_comment_item);
            zan.setText(item.getNumOfLike());
            // A stored like number above 0 means liked; the result is copied into the entry's like
            // flag, which the click handler reads. A null number leaves both the box and the flag
            // unchanged.
            if (mCommentList.get(helper.getAdapterPosition()).getMyNumberOfLike()!=null) {
                int likeNum = Integer.parseInt(mCommentList.get(helper.getAdapterPosition()).getMyNumberOfLike());
                if (likeNum > 0) {
                    zan.setChecked(true);
                    mCommentList.get(helper.getAdapterPosition()).setLike(true);
                } else {
                    zan.setChecked(false);
                    mCommentList.get(helper.getAdapterPosition()).setLike(false);
                }
            }

            // The position is read at tap time, so the handler acts on whatever entry the row
            // shows then. Example: not liked with "3", a tap shows "4", sets the flag to true and
            // the stored number to "1".
            zan.setOnClickListener(v -> {//点赞数
                String numberLike = mCommentList.get(helper.getAdapterPosition()).getNumOfLike();
                if (!mCommentList.get(helper.getAdapterPosition()).isLike()) {//未点赞
                    mPresenter.redBaopraiseZan(mCommentList.get(helper.getAdapterPosition()).getId(), "1");
                    int numberInt = Integer.parseInt(numberLike) + 1;//普通点赞数
                    mCommentList.get(helper.getAdapterPosition()).setNumOfLike(String.valueOf(numberInt));
                    helper.setText(R.id.tv_zan_comment_item, String.valueOf(numberInt));
                    mCommentList.get(helper.getAdapterPosition()).setLike(true);
                    mCommentList.get(helper.getAdapterPosition()).setMyNumberOfLike("1");
                } else {//已点赞
                    mPresenter.redBaopraiseZan(mCommentList.get(helper.getAdapterPosition()).getId(), "1");
                    int numberInt = Integer.parseInt(numberLike) - 1;//普通点赞数
                    mCommentList.get(helper.getAdapterPosition()).setNumOfLike(String.valueOf(numberInt));
                    helper.setText(R.id.tv_zan_comment_item, String.valueOf(numberInt));
                    mCommentList.get(helper.getAdapterPosition()).setLike(false);
                    mCommentList.get(helper.getAdapterPosition()).setMyNumberOfLike("0");
                }
                // A full rebind runs convert again, so the box is re-checked from the like number
                // just stored.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * The result is not read; this callback only triggers a reload of the reply list.
     */
    @Override
    public void onGetPersonPageInfo(PersonPagerResult result) {
        // The list is emptied first so the reload does not append duplicates. It restarts from
        // page 1.
        mCommentList.clear();
        mCommentAdapter.notifyDataSetChanged();
        mPager = 1;
        mPresenter.requestRedSubCommentsList(mCardId, mPager);
    }

    /**
     * These view callbacks have empty bodies here.
     */
    @Override
    public void couponRedPackageDetails(CouponRedPacketDetailListBean couponRedPacketDetailListBeans) {

    }

    @Override
    public void getRedPacketDetail(BaseModel<RedPacketDetailBean> result) {}

    @Override
    public void getInfoUrl(BaseModel<H5Bean> result) {

    }

    @Override
    public void onSocialSynamicDetail(SocialDynamicDetailResult listResults) {

    }
}
