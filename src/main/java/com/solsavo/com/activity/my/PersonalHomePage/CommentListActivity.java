package com.solsavo.com.activity.my.PersonalHomePage;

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
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.KeyBoardUtils;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.view.PaddingRecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity<PersonalHomePagePresenter> implements PersonalHomePageView {
    @BindView(R.id.iv_user_list_back)
    ImageView mBackIv;
    @BindView(R.id.smart_refresh_comment)
    SmartRefreshLayout mSmartRefreshLayout;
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
    @BindView(R.id.tv_zan)
    CheckBox tv_zan;
    @BindView(R.id.tv_comment_btn)
    TextView tv_comment_btn;

    private CommentAdapter mCommentAdapter;
    private ArrayList<CommentListResult.DatePage.RecordsBean> mCommentList;
    private int mPager = 1;
    private String mCardId;
    private SocialDynamicDetailResult.CommentListBean.RecordsBean recordsBean;
    private String userId;

    @Override
    protected PersonalHomePagePresenter createPresenter() {
        return new PersonalHomePagePresenter(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list_acitivity);
        ButterKnife.bind(this);
        mBackIv.setOnClickListener(view -> finish());
        Bundle bundle = getIntent().getBundleExtra("EXTRA_KEY_COMMENT");
        recordsBean = (SocialDynamicDetailResult.CommentListBean.RecordsBean) bundle.getSerializable("EXTRA_KEY_COMMENT_BEAN");
        userId = (String) bundle.getSerializable("EXTRA_KEY_LOU_ZHU_ID");
        if (recordsBean != null) {
            mCardId = recordsBean.getId();
            tvNickName.setText(recordsBean.getName());
            tv_comment_content.setText(recordsBean.getContent());
            if (recordsBean.getCreateTime() != 0) {
                String date = DateUtil.longToDate(recordsBean.getCreateTime());
                tv_comment_time.setText(DateUtil.timeLogic(date));
            }
            if (recordsBean.getMyselfNumOfLike() != null) {
                if (recordsBean.getMyselfNumOfLike().equals("1")) {
                    tv_zan.setChecked(true);
                } else {
                    tv_zan.setChecked(false);
                }
            }
            Glide.with(MyApplication.getContext())
                    .load(recordsBean.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_touxiang_default))
                    .into(ivHeadImage);
            tv_zan.setText(recordsBean.getNumOfLike());
            mPresenter.requestSubCommentsList(mCardId, mPager);
            tv_zan.setOnClickListener(view -> {
                if ("1".equals(recordsBean.getMyselfNumOfLike())) {
                    mPresenter.requestDynamicZan(recordsBean.getId(), "1");
                    int numberInt = Integer.parseInt(recordsBean.getNumOfLike()) - 1;
                    recordsBean.setNumOfLike(String.valueOf(numberInt));
                    tv_zan.setText(String.valueOf(numberInt));
                    recordsBean.setMyselfNumOfLike("0");
                } else {
                    mPresenter.requestDynamicZan(recordsBean.getId(), "1");
                    int numberInt = Integer.parseInt(recordsBean.getNumOfLike()) + 1;
                    recordsBean.setNumOfLike(String.valueOf(numberInt));
                    tv_zan.setText(String.valueOf(numberInt));
                    recordsBean.setMyselfNumOfLike("1");
                }

            });
        }
        mCommentList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mSocialCommentRv.setLayoutManager(layoutManager);
        mSocialCommentRv.setHasFixedSize(true);
        mSocialCommentRv.setNestedScrollingEnabled(false);
        mSocialCommentRv.addItemDecoration(new PaddingRecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(MyApplication.getContext(), R.color.black)));
        mCommentAdapter = new CommentAdapter(R.layout.recycle_item_social_comment_list, mCommentList);
        mCommentAdapter.bindToRecyclerView(mSocialCommentRv);
        tv_comment_btn.setOnClickListener(view -> {
            showAttentionDialog(mCardId, "");
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPager++;
            mPresenter.requestSubCommentsList(mCardId, mPager);
        });
        mCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            showAttentionDialog(mCommentList.get(position).getId(),
                    mCommentList.get(position).getName());
        });
    }

    @Override
    public void onGetPersonPageInfo(PersonPagerResult result) {
        mCommentList.clear();
        mCommentAdapter.notifyDataSetChanged();
        mPager = 1;
        mPresenter.requestSubCommentsList(mCardId, mPager);
    }

    @Override
    public void onGetMessageQueue(BaseModel result) {
        BaseModel<CommentListResult> mDataList = result;
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.setEnableLoadMore(true);
        if (mPager > 1 && mDataList.getData().getPage().getRecords().size() == 0) {
            mSmartRefreshLayout.finishRefreshWithNoMoreData();
        }
        mCommentList.addAll(mDataList.getData().getPage().getRecords());
        mCommentAdapter.notifyDataSetChanged();
        int commentSize = mDataList.getData().getTotal();
        mCommentSizeTv.setText(commentSize + " 条回复");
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

    @Override
    public void uploadImg(int index) {

    }

    class CommentAdapter extends BaseQuickAdapter<CommentListResult.DatePage.RecordsBean, BaseViewHolder> {
        public CommentAdapter(int layoutResId, @Nullable List<CommentListResult.DatePage.RecordsBean> data) {
            super(layoutResId, data);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void convert(BaseViewHolder helper, CommentListResult.DatePage.RecordsBean item) {
            CircleImageView headIV = helper.getView(R.id.ivHeadImage);
            ImageView louZhuIv = helper.getView(R.id.iv_comment_user_louzhu);
            if (item.getUserId() != null) {
                if (item.getUserId().equals(userId)) {
                    louZhuIv.setVisibility(View.VISIBLE);
                } else {
                    louZhuIv.setVisibility(View.GONE);
                }
            }
            Glide.with(MyApplication.getContext())
                    .load(item.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_touxiang_default))
                    .into(headIV);
            helper.setText(R.id.tv_comment_user_name, item.getName())
                    .setText(R.id.tv_comment_content, item.getContent())
                    .setText(R.id.tv_zan_comment_item, item.getNumOfLike())
                    .setText(R.id.tv_comment_huifu, " 回复 ")
                    .setText(R.id.tv_comment_huifu_name, item.getToName() + "：");
            CheckBox zan = helper.getView(R.id.tv_zan_comment_item);
            zan.setText(item.getNumOfLike());
            if (mCommentList.get(helper.getAdapterPosition()).getMyNumberOfLike() != null) {
                int likeNum = Integer.parseInt(mCommentList.get(helper.getAdapterPosition()).getMyNumberOfLike());
                if (likeNum > 0) {
                    zan.setChecked(true);
                    mCommentList.get(helper.getAdapterPosition()).setLike(true);
                } else {
                    zan.setChecked(false);
                    mCommentList.get(helper.getAdapterPosition()).setLike(false);
                }
            }
            zan.setOnClickListener(view -> {
                String numberLike = mCommentList.get(helper.getAdapterPosition()).getNumOfLike();
                if (!mCommentList.get(helper.getAdapterPosition()).isLike()) {
                    mPresenter.requestDynamicZan(mCommentList.get(helper.getAdapterPosition()).getId(), "1");
                    int numberInt = Integer.parseInt(numberLike) + 1;
                    mCommentList.get(helper.getAdapterPosition()).setNumOfLike(String.valueOf(numberInt));
                    helper.setText(R.id.tv_zan_comment_item, String.valueOf(numberInt));
                    mCommentList.get(helper.getAdapterPosition()).setLike(true);
                    mCommentList.get(helper.getAdapterPosition()).setMyNumberOfLike("1");
                } else {
                    mPresenter.requestDynamicZan(mCommentList.get(helper.getAdapterPosition()).getId(), "1");
                    int numberInt = Integer.parseInt(numberLike) - 1;
                    mCommentList.get(helper.getAdapterPosition()).setNumOfLike(String.valueOf(numberInt));
                    helper.setText(R.id.tv_zan_comment_item, String.valueOf(numberInt));
                    mCommentList.get(helper.getAdapterPosition()).setLike(false);
                    mCommentList.get(helper.getAdapterPosition()).setMyNumberOfLike("0");
                }
                notifyDataSetChanged();
            });
        }
    }

    private void showAttentionDialog(String commentId, String hint) {
        //获取到评论Dialog容器View
        View viewContent = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.dialog_comment_social_container, null);
        EditText ed_comment_btn = viewContent.findViewById(R.id.ed_comment_btn);
        ed_comment_btn.setFocusable(true);
        ed_comment_btn.setFocusableInTouchMode(true);
        ed_comment_btn.requestFocus();
        if (!StringUtil.isEmpty(hint)) {
            ed_comment_btn.setHint("回复 " + hint);
        }
        KeyBoardUtils.showInput(ed_comment_btn, MyApplication.getContext());
        DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.shape_delete_social)
                .setContentHolder(new ViewHolder(viewContent))
                .setOnClickListener((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.tv_close_dialog:
                            dialog.dismiss();
                            KeyBoardUtils.closeKeybord(ed_comment_btn);
                            break;
                        case R.id.tv_comment_dialog:
                            String comment = ed_comment_btn.getText().toString();
                            if (!StringUtil.isEmpty(comment)) {
                                mPresenter.requestCommentOperate(commentId, comment, "1");
                                dialog.dismiss();
                                KeyBoardUtils.closeKeybord(ed_comment_btn);
                            }
                            break;
                    }
                })
                .create()
                .show();
    }
}
