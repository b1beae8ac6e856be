/*
 * Shows another user's profile page: header details, a follow toggle and a paged list of that
 * user's posts. onCreate reads the user id from the intent, builds the list and its refresh
 * callbacks, and starts a one-shot location request. When a fix arrives, onLocationChanged asks
 * the presenter for the profile with the coordinates and the current page number. The presenter
 * answers through onGetPersonPageInfo, which fills the header, keeps the result in mResult for the
 * adapter's rows, ends the refresh or load-more state and appends the page's posts to
 * mDynamicContentList, the list the adapter renders. Pull-to-refresh resets mPage to 1 and clears
 * the list, while load-more increments mPage so the new results are appended.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.DensityUtils;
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
 * 其他用户主页
 */
public class OtherPersonalHomePageActivity extends BaseActivity<PersonalHomePagePresenter> implements PersonalHomePageView, BGANinePhotoLayout.Delegate, AMapLocationListener {
    /**
     * Intent extra key under which callers pass the id of the user whose page is shown; onCreate
     * reads it once.
     */
    public static final String EXTRA_KEY_USER_ID = "EXTRA_KEY_USER_ID";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvIndividualitySignature)
    TextView tvIndividualitySignature;
    @BindView(R.id.cb_item_attention)
    CheckBox isAttentionCb;
    @BindView(R.id.tvDynamicCount)
    TextView tvDynamicCount;
    @BindView(R.id.tvVisitors)
    TextView tvVisitors;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.rvPersonalDynamic)
    RecyclerView rvPersonalDynamic;
    @BindView(R.id.smart_other_person_home_page)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rlDynamic)
    RelativeLayout rlDynamic;
    private String userId;
    private SocialDynamicAdapter mSocialDynamicAdapter;
    /**
     * Backing list shared with the adapter by reference, so adapter positions index straight into
     * it; refresh clears it and each profile response appends to it.
     */
    private List<PersonPagerResult.DynamicContentListBean> mDynamicContentList;
    /**
     * Holds the nine-photo grid last bound by the adapter until a tap replaces it with the tapped
     * grid; photoPreviewWrapper reads it.
     */
    private BGANinePhotoLayout dynamicIv;
    private static int PUBLISH_REQUEST_CODE = 1;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Stays null until the first successful fix; a request sent before then passes the text
     * "null", because String.valueOf of a null Double object gives that.
     */
    private Double longitude;//经度
    private Double latitude;//纬度
    /**
     * Replaced by each profile response; every row takes its name, sex icon and avatar from it,
     * since all listed posts belong to this one user.
     */
    private PersonPagerResult mResult = new PersonPagerResult();
    /**
     * Page number starting at 1; onGetPersonPageInfo uses mPage > 1 to tell a load-more response
     * from a first-page one.
     */
    private int mPage = 1;
    /**
     * Distance text from the latest profile response; the adapter parses it as a whole number of
     * metres when it builds each row's date line.
     */
    private String distance;//距离

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_personal_home_page);
        ButterKnife.bind(this);
        // Read before initView because initView sends the visitor-record request with this id.
        userId = getIntent().getStringExtra(EXTRA_KEY_USER_ID);
        // initView creates the adapter, so it must run before the item click listener is attached
        // below.
        initView();
        // 高德地图定位
        mLocationClient = new AMapLocationClient(MyApplication.getContext());
        //初始化定位
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //单次定位，定位模式为Hight_Accuracy高精度模式
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        // 启动定位
        mLocationClient.startLocation();
        //  下拉刷新容器
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before the request so that the appending response replaces
                // the old rows instead of adding to them.
                mPage = 1;
                mDynamicContentList.clear();
                mPresenter.requestOtherHomepageRecord(userId, String.valueOf(latitude), String.valueOf(longitude), mPage);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is raised before the request, and the response is appended after the rows
                // already shown.
                mPage++;
                mPresenter.requestOtherHomepageRecord(userId, String.valueOf(latitude), String.valueOf(longitude), mPage);
            }
        });
        mSocialDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OtherPersonalHomePageActivity.this, SocialDynamicDetailActivity.class);
                // The position can index mDynamicContentList directly because the adapter was
                // built on that same list.
                intent.putExtra("EXTRA_KEY_ID", mDynamicContentList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initView() {
        mDynamicContentList = new ArrayList<>();
        mSocialDynamicAdapter = new SocialDynamicAdapter(R.layout.recycle_item_social_dynamic, mDynamicContentList);
        mPresenter.requestOtherVisitorRecord(userId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvPersonalDynamic.setLayoutManager(layoutManager);
        rvPersonalDynamic.setHasFixedSize(true);
        rvPersonalDynamic.addItemDecoration(new PaddingRecycleViewDivider(this, LinearLayoutManager.VERTICAL, 5, ContextCompat.getColor(MyApplication.getContext(), R.color.divide_color)));
        // Nested scrolling is turned off so the list scrolls together with its parent container
        // rather than on its own.
        rvPersonalDynamic.setNestedScrollingEnabled(false);
        rvPersonalDynamic.setLayoutManager(layoutManager);
        // Binding attaches the adapter to the RecyclerView, which setEmptyView below needs in
        // order to show the placeholder.
        mSocialDynamicAdapter.bindToRecyclerView(rvPersonalDynamic);
        // 空界面
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_my_person, null);
        TextView tvEmptyView = (TextView) emptyView.findViewById(R.id.tv_empty_view);
        tvEmptyView.setText("他还没有发布过动态哦！");
        // The empty placeholder is 400dp tall, converted to pixels for the current screen density.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 400)));
        mSocialDynamicAdapter.setEmptyView(emptyView);
    }

    @Override
    protected PersonalHomePagePresenter createPresenter() {
        return new PersonalHomePagePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The location client is released before super.onDestroy; the null check covers the case
        // where it was never created.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({2131296816, 2131297534, 2131297553, 2131297536})
    public void onViewClicked(View view) {
        // Only the back button and the fans row are handled here; any other bound view id matches
        // no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.rlFans:
                Intent fansIntent = new Intent(this, PersonSocialUserListActivity.class);
                // The fans list is opened for the user shown on this page, not for the signed-in
                // user.
                fansIntent.putExtra("USER_ID", userId);
                fansIntent.putExtra("IS_MINE_USER", false);
                fansIntent.putExtra("EXTRA_KEY_TYPE", 2);
                startActivity(fansIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the publish request code are handled; the list is cleared first so the
        // reloaded page replaces the old rows.
        if (requestCode == PUBLISH_REQUEST_CODE) {
            boolean refreshUI = data.getBooleanExtra("EXTRA_KEY_IS_PUBLISH", false);
            if (refreshUI) {
                mDynamicContentList.clear();
                mPresenter.requestHomepageRecord(1);
            }
        }
    }

    @Override
    public void onGetAttentionUserList(List<AttentionUserListResult.InfoListBean> listResults) {

    }

    @Override
    public void onGetAllSocialSynamic(List<AllSocialDynamucLList.DynamicContentListBean> listResults) {

    }

    @Override
    public void onGetPersonPageInfo(PersonPagerResult result) {
        mResult = result;
        // A sex value of "1" shows the man icon, and any other value shows the woman icon.
        if (result.getSex().equals("1")) {
            ivSex.setBackground(getResources().getDrawable(R.mipmap.man_icon));
        } else {
            ivSex.setBackground(getResources().getDrawable(R.mipmap.woman));
        }
        // 距离
        distance = result.getDistance();
        // 昵称
        tvNickName.setText(result.getName());
        // 个人简介
        if (!StringUtil.isEmpty(result.getSign())) {
            tvIndividualitySignature.setText(result.getSign());
        }
        // 关注
        if (result.getIsFollow().equals("0")) {
            isAttentionCb.setChecked(false);
            isAttentionCb.setText("+ 关注");
            isAttentionCb.setCompoundDrawables(null, null, null, null);
        } else {
            isAttentionCb.setText("已关注");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_attention_left_btn);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to the drawable's own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            isAttentionCb.setCompoundDrawables(drawable, null, null, null);
            isAttentionCb.setChecked(true);
        }
        // Each tap flips isFollow on the stored result and updates the checkbox before asking the
        // server, so the next tap reads the new state. Each response replaces this listener.
        isAttentionCb.setOnClickListener(v -> {
            if (result.getIsFollow().equals("0")) {
                result.setIsFollow("1");
                isAttentionCb.setChecked(true);
                isAttentionCb.setText("已关注");
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_attention_left_btn);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                isAttentionCb.setCompoundDrawables(drawable, null, null, null);
                mPresenter.requestAttentionStatus(userId, true);
            } else {
                result.setIsFollow("0");
                isAttentionCb.setChecked(false);
                isAttentionCb.setText("+ 关注");
                mPresenter.requestAttentionStatus(userId, false);
                isAttentionCb.setCompoundDrawables(null, null, null, null);
            }
        });
        //头像
        Glide.with(this).load(result.getHeadImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                .into(ivHeadImage);
        //动态数
        tvDynamicCount.setText(result.getDtNum());
        //访客
        tvVisitors.setText(result.getVisitorNum());
        //粉丝
        tvFans.setText(result.getFxNum());
        // 此处无缓存机制，需要手动区分下拉刷新还是上拉加载
        if (mPage > 1 && result.getDtList().size() == 0) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        // The rows are always appended, which relies on a refresh having cleared the list
        // beforehand.
        mDynamicContentList.addAll(result.getDtList());
        mSocialDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadImg(int index) {

    }

    /**
     * 动态列表
     */
    class SocialDynamicAdapter extends BaseQuickAdapter<PersonPagerResult.DynamicContentListBean, BaseViewHolder> {

        public SocialDynamicAdapter(int layoutResId, @Nullable List<PersonPagerResult.DynamicContentListBean> data) {
            super(layoutResId, data);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void convert(BaseViewHolder helper, final PersonPagerResult.DynamicContentListBean item) {
            // The grid is hidden when a post has no image URL and shown otherwise; the field keeps
            // the most recently bound grid.
            dynamicIv = helper.getView(R.id.grid_nine_social);
            dynamicIv.setVisibility(StringUtil.isEmpty(item.getImageUrl()) ? View.GONE : View.VISIBLE);
            if (!StringUtil.isEmpty(item.getImageUrl())) {
                // Spaces are removed before splitting on commas, so "a.jpg, b.jpg" becomes the two
                // URLs "a.jpg" and "b.jpg".
                String str = item.getImageUrl().replace(" ", "");
                dynamicIv.setDelegate(OtherPersonalHomePageActivity.this);
                List<String> imgs = Arrays.asList(str.split(","));
                ArrayList<String> imgUrls = new ArrayList<>();
                imgUrls.addAll(imgs);
                dynamicIv.setData(imgUrls);
            }
            // 头像右侧小图标
            final ImageView ivSex = helper.getView(R.id.ivSex);
            // 昵称
            TextView tvNickName = helper.getView(R.id.tvNickName);
            // The name, sex icon and avatar come from the page owner's profile in mResult, not
            // from the post item.
            if (mResult.getSex().equals("1")) {
                ivSex.setBackground(getResources().getDrawable(R.mipmap.man_icon));
            } else {
                ivSex.setBackground(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.woman));
            }
            tvNickName.setText(mResult.getName());
            // 头像
            CircleImageView headIV = helper.getView(R.id.ivHeadImage);
            Glide.with(MyApplication.getContext()).load(mResult.getHeadImage())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                    .into(headIV);
            // 内容
            helper.setText(R.id.tv_content, item.getContent())
                    // 评论数
                    .setText(R.id.tv_comment, item.getCommentNum());
            final CheckBox zan = helper.getView(R.id.tv_zan);
            // 点赞数
            zan.setText(item.getPraiseNum());
            // The like state is read from the list entry at the adapter position and copied into
            // isLick, which the click handler below uses to decide which way to toggle.
            if (mDynamicContentList.get(helper.getAdapterPosition()).getMyselfNumOfLike().equals("1")) {
                zan.setChecked(true);
                mDynamicContentList.get(helper.getAdapterPosition()).setLick(true);
            } else {
                zan.setChecked(false);
                mDynamicContentList.get(helper.getAdapterPosition()).setLick(false);
            }
            zan.setOnClickListener(v -> {
                // The like count is updated locally: with praiseNum "5" and no like yet, a tap
                // sends the request, stores "6", sets isLick and myselfNumOfLike "1" and shows 6;
                // a second tap goes back to 5.
                String numberLike = mDynamicContentList.get(helper.getAdapterPosition()).getPraiseNum();
                if (!mDynamicContentList.get(helper.getAdapterPosition()).isLick()) {
                    mPresenter.requestDynamicZan(mDynamicContentList.get(helper.getAdapterPosition()).getId(), "0");
                    int numberInt = Integer.parseInt(numberLike) + 1;
                    mDynamicContentList.get(helper.getAdapterPosition()).setPraiseNum(String.valueOf(numberInt));
                    mDynamicContentList.get(helper.getAdapterPosition()).setLick(true);
                    mDynamicContentList.get(helper.getAdapterPosition()).setMyselfNumOfLike(1 + "");
                    zan.setText(String.valueOf(numberInt));
                } else {
                    mPresenter.requestDynamicZan(mDynamicContentList.get(helper.getAdapterPosition()).getId(), "0");
                    int numberInt = Integer.parseInt(numberLike) - 1;
                    mDynamicContentList.get(helper.getAdapterPosition()).setPraiseNum(String.valueOf(numberInt));
                    mDynamicContentList.get(helper.getAdapterPosition()).setLick(false);
                    mDynamicContentList.get(helper.getAdapterPosition()).setMyselfNumOfLike(0 + "");
                    helper.setText(R.id.tv_zan, String.valueOf(numberInt));
                    zan.setText(String.valueOf(numberInt));
                }
                // Every row is rebound, and because myselfNumOfLike was updated together with
                // isLick, convert re-derives the same checked state.
                notifyDataSetChanged();
            });
            if (!StringUtil.isEmpty(item.getCreateDate())) {
                // createDate is parsed as a long, turned into a date string by DateUtil and then
                // formatted by timeLogic; posts with no date keep the layout's default text.
                String date = DateUtil.longToDate(Long.parseLong(item.getCreateDate()));
                // 距离
                // 大于100km也显示距离
                if (!StringUtil.isEmpty(distance)) {
                    // Distance is bucketed in metres: 150000 gives "大于100km", 450 gives "450m", 80
                    // gives "小于100m", and 2500 falls to the last branch, where integer division
                    // gives "2km".
                    if (Integer.parseInt(distance) >= 10000 * 10) {
                        helper.setText(R.id.tv_date, DateUtil.timeLogic(date) + " · 大于100km");
                    } else if (Integer.parseInt(distance) >= 100 && Integer.parseInt(distance) < 1000) {
                        helper.setText(R.id.tv_date, DateUtil.timeLogic(date) + " · " + distance + "m");
                    } else if (Integer.parseInt(distance) < 100) {
                        helper.setText(R.id.tv_date, DateUtil.timeLogic(date) + " · " + "小于100m");
                    } else {
                        helper.setText(R.id.tv_date, DateUtil.timeLogic(date) + " · " + (Integer.parseInt(distance) / 1000 + "km"));
                    }
                }
            }
        }
    }

    @Override
    public void onSocialSynamicDetail(SocialDynamicDetailResult listResults) {

    }

    @Override
    public void onGetNearByUserList(List<NearByUserList.DynamicContentListBean> listResults) {

    }

    @Override
    public void onGetMessageQueue(BaseModel result) {

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The tapped grid replaces the one last bound by the adapter, so the preview shows the
        // photos of the post that was clicked.
        dynamicIv = ninePhotoLayout;
        photoPreviewWrapper();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a successful fix; failed or null results leave the
            // coordinates unset and send no request.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位类型
                aMapLocation.getLocationType();
                //纬度
                latitude = aMapLocation.getLatitude();
                //经度
                longitude = aMapLocation.getLongitude();
                Log.e("社交圈金纬度", latitude + longitude + "");
                // This sends the first profile request with the page number the screen currently
                // holds.
                mPresenter.requestOtherHomepageRecord(userId, String.valueOf(latitude), String.valueOf(longitude), mPage);
            }
        }
    }

    private void photoPreviewWrapper() {
        // Nothing happens if no grid has been tapped or bound yet.
        if (dynamicIv == null) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without write-storage permission no preview opens; with it, images saved from the
        // preview go to the BGAPhotoPickerDownload folder on external storage.
        if (EasyPermissions.hasPermissions(this, perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir); // 保存图片的目录
            // A grid with one image previews just the clicked image; a grid with more previews the
            // whole list starting at the clicked index. With zero images the builder gets no
            // photos before it is started.
            if (dynamicIv.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(dynamicIv.getCurrentClickItem());
            } else if (dynamicIv.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(dynamicIv.getData()) // 当前预览的图片路径集合
                        .currentPosition(dynamicIv.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        }
    }
}
