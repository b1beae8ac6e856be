/*
 * Shows a user's profile page: a header with name, sex, avatar, signature and counts, a horizontal
 * strip of recent visitors, and a paged list of posts with like, delete and photo preview.
 * onResume and pull-to-refresh reset to page 1, empty both lists and ask the presenter for the
 * record. onGetPersonPageInfo then fills the header, stores sex and headImage, and appends the
 * page to the two lists the adapters display. Post rows reuse the header's nickname, sex and
 * avatar, so they depend on that callback running first. Deleting goes through a bottom sheet,
 * then a confirm dialog, linked by the showDialog flag.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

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
import com.solsavo.com.utils.DensityUtils;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.PaddingRecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own BGANinePhotoLayout delegate, so photo taps in any post row come back here; the
 * RecyclerView item click callbacks do nothing and the long-click one returns false, leaving the
 * event unconsumed.
 */
public class PersonalHomePageActivity extends BaseActivity<PersonalHomePagePresenter> implements PersonalHomePageView, BGANinePhotoLayout.Delegate, BGAOnRVItemClickListener, BGAOnRVItemLongClickListener {

    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvDynamicCount)
    TextView tvDynamicCount;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvVisitors)
    TextView tvVisitors;
    @BindView(R.id.tvRecentVisitors)
    TextView tvRecentVisitors;
    @BindView(R.id.rvRecentVisitorsHead)
    RecyclerView rvRecentVisitorsHead;
    @BindView(R.id.iv_more_visible)
    ImageView mMoreVisibleIv;
    @BindView(R.id.rvPersonalDynamic)
    RecyclerView rvPersonalDynamic;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.smart_person_home_page)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rlVisitors)
    RelativeLayout rlVisitors;
    @BindView(R.id.rlDynamic)
    RelativeLayout rlDynamic;
    @BindView(R.id.rlFans)
    RelativeLayout rlFans;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvIndividualitySignature)
    TextView tvIndividualitySignature;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;

    /**
     * Backing list for the posts adapter; after initView the adapter reads this same list, so
     * every clear or addAll on it elsewhere is followed by a notify.
     */
    private List<PersonPagerResult.DynamicContentListBean> mDynamicContentList = new ArrayList<>();
    private SocialDynamicAdapter mSocialDynamicAdapter;
    private DialogPlus centerDialog, bottomDialog;
    private List<PersonPagerResult.VisitorListBean> mVisitorListBeans = new ArrayList<>(5);
    private VisitorListAdapter mVisitorListAdapter;
    /**
     * Page number for the posts request: 1 after refresh or resume, raised by each load-more, and
     * compared in onGetPersonPageInfo to tell a first page from a later one.
     */
    private int page = 1;
    /**
     * Grid used by photoPreviewWrapper; convert overwrites it with each bound row's grid, so a
     * photo tap must reset it to the tapped grid before previewing.
     */
    private BGANinePhotoLayout dynamicIv;
    /**
     * Header values from the last onGetPersonPageInfo, reused by every post row; sex stays null
     * until that callback has run.
     */
    private String sex, headImage;
    // 发布页跳转码
    private static int PUBLISH_REQUEST_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home_page);
        // Binding must follow setContentView and come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        tvTitleText.setText("个人主页");
        tvTitleText.setTextColor(getResources().getColor(R.color.white));

        // The adapter is built on this new instance, so later changes to mDynamicContentList
        // change what it shows.
        mDynamicContentList = new ArrayList<>();
        mSocialDynamicAdapter = new SocialDynamicAdapter(R.layout.recycle_item_social_dynamic, mDynamicContentList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvPersonalDynamic.setLayoutManager(layoutManager);
        rvPersonalDynamic.setHasFixedSize(true);
        rvPersonalDynamic.addItemDecoration(new PaddingRecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 5, ContextCompat.getColor(MyApplication.getContext(), R.color.divide_color)));
        // Nested scrolling is off so this list does not scroll on its own inside the refresh
        // layout.
        rvPersonalDynamic.setNestedScrollingEnabled(false);
        rvPersonalDynamic.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvPersonalDynamic.setLayoutManager(layoutManager);
        mSocialDynamicAdapter.bindToRecyclerView(rvPersonalDynamic);
        // Shown when there are no posts, with a fixed height of 200dp converted to pixels.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_my_person, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(this,200)));
        mSocialDynamicAdapter.setEmptyView(emptyView);

        mVisitorListBeans = new ArrayList<>();
        mVisitorListAdapter = new VisitorListAdapter(R.layout.recycle_item_person_home_page_visitor, mVisitorListBeans);
        rvRecentVisitorsHead.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayout.HORIZONTAL, false));
        mVisitorListAdapter.bindToRecyclerView(rvRecentVisitorsHead);

        // The arrow beside recent visitors opens the user list with type 3; the fans and visitors
        // rows in onViewClicked pass 2 and 1.
        mMoreVisibleIv.setOnClickListener(v -> {
            Intent visibleIntent = new Intent(this, PersonSocialUserListActivity.class);
            visibleIntent.putExtra("EXTRA_KEY_TYPE", 3);
            startActivity(visibleIntent);
        });

        // The position indexes mDynamicContentList directly, which lines up with the rows because
        // the adapter shows that list and no header is added.
        mSocialDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, SocialDynamicDetailActivity.class);
            intent.putExtra("EXTRA_KEY_ID", mDynamicContentList.get(position).getId());
            startActivity(intent);
        });

        mVisitorListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyApplication.getContext(), OtherPersonalHomePageActivity.class);
            intent.putExtra("EXTRA_KEY_USER_ID", mVisitorListBeans.get(position).getId());
            startActivity(intent);
        });


        // A pull-down restarts from page 1; both lists are emptied and redrawn first, so the
        // response is appended to empty lists rather than after old rows.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mVisitorListBeans.clear();
            mDynamicContentList.clear();
            mVisitorListAdapter.notifyDataSetChanged();
            mSocialDynamicAdapter.notifyDataSetChanged();
            mPresenter.requestHomepageRecord(page);
        });
        // Load-more keeps the posts and appends the next page, but empties the visitors so the
        // strip shows only those sent with the newest page.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mVisitorListBeans.clear();
            mPresenter.requestHomepageRecord(page);
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void uploadImg(int position) {

    }


    /**
     * Binds one post row; nickname, avatar and sex come from the page header, not from the item,
     * so every row shows the header's user.
     */
    class SocialDynamicAdapter extends BaseQuickAdapter<PersonPagerResult.DynamicContentListBean, BaseViewHolder> {

        public SocialDynamicAdapter(int layoutResId, @Nullable List<PersonPagerResult.DynamicContentListBean> data) {
            super(layoutResId, data);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void convert(BaseViewHolder helper, PersonPagerResult.DynamicContentListBean item) {

            dynamicIv = helper.getView(R.id.grid_nine_social);
            ImageView iv_delete_social_dynamic = helper.getView(R.id.iv_delete_social_dynamic);
            ImageView ivSex = helper.getView(R.id.ivSex);
            // The delete icon is made visible on every row of this list.
            iv_delete_social_dynamic.setVisibility(View.VISIBLE);
            dynamicIv.setVisibility(StringUtil.isEmpty(item.getImageUrl()) ? View.GONE : View.VISIBLE);

            if (!StringUtil.isEmpty(item.getImageUrl())) {
                // Spaces are stripped before splitting on commas, e.g. "a.jpg, b.jpg" becomes
                // [a.jpg, b.jpg]; the fixed-size Arrays.asList result is copied into the ArrayList
                // that setData takes.
                String str = item.getImageUrl().replace(" ", "");
                dynamicIv.setDelegate(PersonalHomePageActivity.this);
                List<String> imgs = Arrays.asList(str.split(","));
                ArrayList<String> imgUrls = new ArrayList<>();
                imgUrls.addAll(imgs);
                dynamicIv.setData(imgUrls);
            }
            // sex is assigned in onGetPersonPageInfo before the posts are appended, so rows filled
            // from that callback can read it; "1" picks man_icon, any other value woman.
            if (sex.equals("1")) {
                ivSex.setBackgroundResource(R.mipmap.man_icon);
            } else {
                ivSex.setBackgroundResource(R.mipmap.woman);
            }
            helper.setText(R.id.tvNickName, tvNickName.getText());
            CircleImageView headIV = helper.getView(R.id.ivHeadImage);

            Glide.with(MyApplication.getContext()).load(headImage)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(headIV);

            // createDate is parsed as a long and turned into a relative time by DateUtil; a
            // non-numeric value throws NumberFormatException.
            helper.setText(R.id.tv_date, DateUtil.timeLogic(DateUtil.longToDate(Long.parseLong(item.getCreateDate()))))
                    .setText(R.id.tv_zan, item.getPraiseNum())
                    .setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_comment, item.getCommentNum());

            CheckBox zan = ((CheckBox) helper.getView(R.id.tv_zan));

            // A MyselfNumOfLike of "1" marks a post this user has liked; the checkbox and the
            // model's isLick flag are synced from it, and a null value leaves both as they were.
            if ((mDynamicContentList.get(helper.getAdapterPosition()).getMyselfNumOfLike()) != null) {
                if ((mDynamicContentList.get(helper.getAdapterPosition())).getMyselfNumOfLike().equals("1")) {
                    zan.setChecked(true);
                    (mDynamicContentList.get(helper.getAdapterPosition())).setLick(true);
                } else {
                    zan.setChecked(false);
                    (mDynamicContentList.get(helper.getAdapterPosition())).setLick(false);
                }

            }
            // Toggles the like: isLick picks the direction, the presenter is called, and the
            // model's count changes locally by one. E.g. praise "4", not liked, becomes "5" with
            // isLick true and MyselfNumOfLike "1"; tapping again undoes it. Integer.parseInt
            // throws if the count is not numeric.
            zan.setOnClickListener(v -> {
                String numberLike = (mDynamicContentList.get(helper.getAdapterPosition())).getPraiseNum();

                if (!(mDynamicContentList.get(helper.getAdapterPosition())).isLick()) {
                    mPresenter.requestDynamicZan(mDynamicContentList.get(helper.getAdapterPosition()).getId(), "0");
                    int numberInt = Integer.parseInt(numberLike) + 1;
                    (mDynamicContentList.get(helper.getAdapterPosition())).setPraiseNum(String.valueOf(numberInt));
                    (mDynamicContentList.get(helper.getAdapterPosition())).setLick(true);
                    (mDynamicContentList.get(helper.getAdapterPosition())).setMyselfNumOfLike("1");
                    zan.setText(String.valueOf(numberInt));
                } else {
                    mPresenter.requestDynamicZan(mDynamicContentList.get(helper.getAdapterPosition()).getId(), "0");
                    int numberInt = Integer.parseInt(numberLike) - 1;
                    (mDynamicContentList.get(helper.getAdapterPosition())).setPraiseNum(String.valueOf(numberInt));
                    (mDynamicContentList.get(helper.getAdapterPosition())).setLick(false);
                    (mDynamicContentList.get(helper.getAdapterPosition())).setMyselfNumOfLike("0");
                    helper.setText(R.id.tv_zan, String.valueOf(numberInt));
                    zan.setText(String.valueOf(numberInt));
                }
                // Rebinding every row makes convert redraw each one from its updated model.
                notifyDataSetChanged();
            });
            // The adapter position is read at click time and carried through both dialogs to the
            // removal.
            iv_delete_social_dynamic.setOnClickListener(
                    v -> showBottomDialog(helper.getAdapterPosition(), item.getId()));
        }
    }

    @Override
    public void onGetPersonPageInfo(PersonPagerResult listResults) {
        // An empty signature leaves the view's existing text in place.
        if (!StringUtil.isEmpty(listResults.getSign())) {
            tvIndividualitySignature.setText(listResults.getSign());
        }
        tvNickName.setText(listResults.getName());
        // Stored for post rows and set before the posts are appended below, so their convert calls
        // can read it.
        sex = listResults.getSex();
        if (listResults.getSex().equals("1")) {
            ivSex.setBackgroundResource(R.mipmap.man_icon);
        } else {
            ivSex.setBackgroundResource(R.mipmap.woman);
        }
        headImage = listResults.getHeadImage();
        Glide.with(this)
                .load(listResults.getHeadImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                .into(ivHeadImage);
        tvDynamicCount.setText(listResults.getDtNum());
        tvVisitors.setText(listResults.getGzNum());
        tvFans.setText(listResults.getFxNum());

        // An empty page after the first ends paging, e.g. page 3 with no posts turns off further
        // load-more; otherwise both the refresh and load-more spinners are stopped, whichever one
        // was running.
        if (page > 1 && listResults.getDtList().size() == 0) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        // Posts are appended because load-more keeps earlier pages, while visitors were already
        // emptied before the request.
        mDynamicContentList.addAll(listResults.getDtList());
        mSocialDynamicAdapter.notifyDataSetChanged();
        mVisitorListBeans.addAll(listResults.getVisitorList());
        mVisitorListAdapter.notifyDataSetChanged();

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
    protected PersonalHomePagePresenter createPresenter() {
        // Supplies the presenter, passing this activity as the view that receives its callbacks.
        return new PersonalHomePagePresenter(this);
    }

    /**
     * Shows only each visitor's avatar in the horizontal strip, with the default avatar as
     * placeholder and on error.
     */
    class VisitorListAdapter extends BaseQuickAdapter<PersonPagerResult.VisitorListBean, BaseViewHolder> {

        public VisitorListAdapter(int layoutResId, @Nullable List<PersonPagerResult.VisitorListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonPagerResult.VisitorListBean item) {

            ImageView headIV = helper.getView(R.id.ivHeadImage);

            Glide.with(MyApplication.getContext()).load(item.getHeadImage())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(headIV);
        }
    }

    /**
     * Runs on first show and on every return to this screen, e.g. back from the publish or detail
     * page, reloading page 1 into empty lists so changes made there appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        mVisitorListBeans.clear();
        mDynamicContentList.clear();
        mVisitorListAdapter.notifyDataSetChanged();
        mSocialDynamicAdapter.notifyDataSetChanged();
        mPresenter.requestHomepageRecord(page);
    }

    @OnClick({R.id.iv_back, R.id.rlFans, R.id.rlDynamic, R.id.rlVisitors, R.id.iv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                // Started for a result under PUBLISH_REQUEST_CODE, which onActivityResult checks.
                startActivityForResult(new Intent(this, PublishSocialActivity.class), PUBLISH_REQUEST_CODE);
                break;
            case R.id.iv_back:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.rlFans:
                Intent fansIntent = new Intent(this, PersonSocialUserListActivity.class);
                fansIntent.putExtra("IS_MINE_USER", true);
                fansIntent.putExtra("EXTRA_KEY_TYPE", 2);
                startActivity(fansIntent);
                break;
            case R.id.rlDynamic:

                Intent intent = new Intent(MyApplication.getContext(), OtherPersonalHomePageActivity.class);
                // The posts-count row opens the other-user page with this user's own id, read from
                // preferences.
                intent.putExtra("EXTRA_KEY_USER_ID", MySharedPreferences.getKeyId(MyApplication.getContext()));
                startActivity(intent);

                break;
            case R.id.rlVisitors:
                Intent attentionIntent = new Intent(this, PersonSocialUserListActivity.class);
                attentionIntent.putExtra("IS_MINE_USER", true);
                attentionIntent.putExtra("EXTRA_KEY_TYPE", 1);
                startActivity(attentionIntent);
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        return false;
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position,
                                     String model, List<String> models) {
        // The tapped grid replaces the one left by the last convert call, so the preview shows
        // this post's photos.
        dynamicIv = ninePhotoLayout;
        photoPreviewWrapper();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理发布页返回的状态码
        if (requestCode == PUBLISH_REQUEST_CODE && null != data) {
            if (data.getBooleanExtra("EXTRA_KEY_IS_PUBLISH", false)) {

            }
        }
    }

    /**
     * Set by the bottom sheet's delete item and read once in its dismiss listener, which then
     * clears it; cancel clears it too.
     */
    boolean showDialog = false;
    @Override
    public void onGetMessageQueue(BaseModel result) {

    }

    /**
     * On confirm, the post is removed from the list at the given position and redrawn at once,
     * then the presenter is asked to delete it by id; cancel only dismisses.
     */
    private void showAttentionDialog(int position, String socialUUID) {
        centerDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setMargin(140, 0, 140, 0)
                .setContentBackgroundResource(R.drawable.shape_delete_social)
                .setContentHolder(new ViewHolder(R.layout.dialog_delete_social))
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.tv_delete_sure) {
                        centerDialog.dismiss();

                        mDynamicContentList.remove(position);
                        mSocialDynamicAdapter.notifyDataSetChanged();
                        mPresenter.deleteSocialDynamic(socialUUID);
                    }
                    if (view.getId() == R.id.tv_delete_cancel) {
                        centerDialog.dismiss();
                    }
                }).create();
        centerDialog.show();
    }

    /**
     * The confirm dialog opens from the dismiss listener, only after this sheet has closed, so the
     * two dialogs are never shown together.
     */
    private void showBottomDialog(int position, String socialUUID) {
        bottomDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.shape_delete_social_bottom)
                .setContentHolder(new ViewHolder(R.layout.dialog_delete_social_list))
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.tv_delete) {
                        showDialog = true;
                        bottomDialog.dismiss();
                    }
                    if (view.getId() == R.id.tv_cancel) {
                        showDialog = false;
                        bottomDialog.dismiss();
                    }
                })
                .setOnDismissListener(dialog -> {
                    if (showDialog) {
                        showDialog = false;
                        showAttentionDialog(position, socialUUID);
                    }
                })
                .create();
        bottomDialog.show();
    }


    /**
     * Opens the preview only when write-storage permission is already held; otherwise nothing
     * happens here.
     */
    private void photoPreviewWrapper() {

        if (dynamicIv == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos saved from the preview go to BGAPhotoPickerDownload under external storage.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");

            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir);

            // One photo previews only the tapped item; several preview the whole set from the
            // tapped index, e.g. tapping the third of four opens at position 2. With no items, the
            // builder carries only the save folder.
            if (dynamicIv.getItemCount() == 1) {
                photoPreviewIntentBuilder.previewPhoto(dynamicIv.getCurrentClickItem());
            } else if (dynamicIv.getItemCount() > 1) {
                photoPreviewIntentBuilder.previewPhotos(dynamicIv.getData())
                        .currentPosition(dynamicIv.getCurrentClickItemPosition());
            }

            startActivity(photoPreviewIntentBuilder.build());
        }
    }
}
