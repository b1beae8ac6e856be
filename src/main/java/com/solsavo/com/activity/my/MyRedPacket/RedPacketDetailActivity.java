/*
 * Shows the details of one red packet. onCreate reads the sender bean, the packet id and the
 * display flags from the launching Intent, and initView fills the header according to the bean's
 * serviceId. It then asks the presenter for the packet detail, the first comment page and the
 * share URL. The presenter answers through the RedPacketDetailView callbacks here, which fill in
 * the claimants' avatars, the comments, the like state and the coupon list. Comment paging shares
 * mPager between the load-more listener and the callbacks. A countdown, started only when type is
 * "new", sets is_show_time, and while it is set the back icon and back key refuse to leave the
 * screen.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.PersonalHomePage.PersonPagerResult;
import com.solsavo.com.activity.my.PersonalHomePage.SocialDynamicDetailResult;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;
import com.solsavo.com.model.H5Bean;
import com.solsavo.com.model.LocationRedPacketBean;
import com.solsavo.com.model.RedPacketDetailBean;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.KeyBoardUtils;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.PaddingRecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Besides the presenter-driven view interface, the class takes EasyPermissions results for photo
 * preview, nine-photo taps, and ShareSDK share results.
 */
public class RedPacketDetailActivity extends BaseActivity<RedPacketDetailPresenter>
        implements RedPacketDetailView, EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate, PlatformActionListener {

    private static final int PRC_PHOTO_PREVIEW = 1;
    /**
     * This is the nine-photo layout that was tapped last. onClickNinePhotoItem sets it before
     * calling photoPreviewWrapper, which returns at once while it is still null.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    String id;
    /**
     * The share link is set only when getInfoUrl reports errcode 0, and it stays null until then,
     * so a share started earlier sends whatever is here at that moment.
     */
    String H5Url;

    @BindView(R.id.rv_social_dynamic_comment)
    RecyclerView mSocialCommentRv;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llReceiveRPHead)
    LinearLayout linearLayout;

    @BindView(R.id.npl_item_moment_photos)
    BGANinePhotoLayout nplItemMomentPhotos;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_comment_number)
    TextView tv_comment_number;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_faquan_neirong)
    TextView tvFaquanNeirong;
    @BindView(R.id.tv_comment_btn)
    TextView tv_comment_btn;
    @BindView(R.id.tv_zan)
    CheckBox tv_zan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.cv_head)
    CircleImageView cvHead;
    @BindView(R.id.vido_img)
    VideoView vido_img;
    @BindView(R.id.app_img)
    ImageView app_img;
    @BindView(R.id.tv_faquan_app)
    TextView tv_faquan_app;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * The adapter is bound to mCommentList itself, so the callbacks change that list and then only
     * notify the adapter.
     */
    private CommentAdapter mCommentAdapter;
    /**
     * This is the comment page number and it starts at 1. Each load-more adds one before the
     * request, and onGetPersonPageInfo resets it to 1; onSocialSynamicDetail reads it to tell a
     * first page from later ones.
     */
    private int mPager = 1;

    /**
     * Holds the avatar URLs of claimants, appended in getRedPacketDetail. Its size is shown as the
     * claimed count, and a non-empty list is required before the head row opens
     * ReceiveInfoActivity.
     */
    ArrayList<String> arrayHeadList = new ArrayList<>();
    /**
     * Image URLs are appended here both by initView (serviceId "1") and by
     * couponRedPackageDetails, and the list is never cleared, so both sources add to the same
     * nine-photo data.
     */
    ArrayList<String> arrayImgList = new ArrayList<>();
    private RedPacketDetailBean redPacketDetailBean;
    private LocationRedPacketBean.RedBaolistBean redBaolistBean;
    @BindView(R.id.tv_coupon_top)
    TextView tv_coupon_top;
    @BindView(R.id.tv_coupons_phone)
    TextView tv_coupons_phone;
    @BindView(R.id.coupon)
    LinearLayout coupon;
    @BindView(R.id.coupon_size)
    TextView couponSize;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rl_coupons)
    RelativeLayout rl_coupons;
    @BindView(R.id.rec_coupon)
    RecyclerView recyclerViewCoupon;
    private CouponRedPackDetailAdapter couponRedPacketDetailAdapter;

    /**
     * Replaced in onCreate by the "id" extra, which can be null; in that case no detail, comment
     * or URL request is sent.
     */
    private String redPacketId = "";
    /**
     * Replaced by the "money" extra and later, in getRedPacketDetail, by the current user's own
     * claimed amount when the claimant list contains them.
     */
    private String money = "0.0";
    /**
     * The total number of shares, taken from the "count" extra, is shown as the denominator in the
     * claimed text and is passed on to ReceiveInfoActivity.
     */
    private String count = "";
    private List<SocialDynamicDetailResult.CommentListBean.RecordsBean> mCommentList = new ArrayList<>();
    private String type;
    private List<CouponRedPacketDetailListBean.CouponsListBean> couponsListBeans = new ArrayList<>();
    private TjhbSendRedBaoBean tjhbSendRedBaoBean;
    private String userId;
    private String redtype;
    /**
     * Taken from the "state" extra with a default of false; when it is true, the coupon callback
     * also shows a toast with the number of coupons received.
     */
    private boolean isShowToast = false;
    @BindView(R.id.time_task)
    TextView time_task;
    /**
     * Stays true from the first countdown tick until onFinish, and while it is true leaving
     * through the back icon or the back key only shows a waiting toast.
     */
    private boolean is_show_time = false;

    private TimeCount time;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_detail1111);

        // Binding must follow setContentView, because ButterKnife looks the @BindView ids up in
        // the layout that was just set. Every view field used below depends on it.
        ButterKnife.bind(this);

        // Registers this activity so that taps on a thumbnail reach onClickNinePhotoItem.
        nplItemMomentPhotos.setDelegate(this);

        // The sender bean may be missing from the Intent; initView then leaves the header
        // untouched, and the share dialog and the head-row click pass null sender fields instead.
        tjhbSendRedBaoBean = (TjhbSendRedBaoBean) getIntent().getSerializableExtra("data");
        redPacketId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        redtype = getIntent().getStringExtra("redtype");
        count = getIntent().getStringExtra("count");
        isShowToast = getIntent().getBooleanExtra("state", false);
        LogUtil.e("money:" + money);
        /*检查当前红包列表*/
        if (redPacketId != null) {
            // The three requests run in parallel, and their results arrive later through
            // getRedPacketDetail, onSocialSynamicDetail and getInfoUrl, in no fixed order.
            mPresenter.getRedPacketDetail(redPacketId, redtype);
            mPresenter.getRedBaoCommentList(redPacketId, mPager);
            mPresenter.getInfoUrl(redPacketId);
        }

        mSocialCommentRv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        // Draws a 2-unit black divider between comment rows.
        mSocialCommentRv.addItemDecoration(new PaddingRecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(MyApplication.getContext(), R.color.black)));

        mCommentAdapter = new CommentAdapter(R.layout.recycle_item_social_comment, mCommentList);
        mCommentAdapter.bindToRecyclerView(mSocialCommentRv);

        // initView runs after the adapter is set up and before the countdown, so the header is
        // already filled when the timer label first appears.
        initView();
        if(type.equals("new")){
            // A 5000 ms timer with 1000 ms ticks. The first tick arrives at about 5000 ms left,
            // and integer division shows "5秒"; later ticks with just under 4000 ms left show "3秒",
            // because the division truncates.
            time = new TimeCount(5000, 1000);
            time.start();
        }else{
            // For any type other than "new", the countdown label is hidden and is_show_time stays
            // false, so back navigation is never blocked.
            time_task.setVisibility(View.GONE);
        }
        /* 点击评论 */
        tv_comment_btn.setOnClickListener(v -> showAttentionDialog(redPacketId, ""));

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is increased before the request, and onSocialSynamicDetail ends the
                // loading state when that page arrives.
                mPager = mPager + 1;
                mPresenter.getRedBaoCommentList(redPacketId, mPager);
            }
        });
    }

    /**
     * Fills the header from the Intent's sender bean and then branches on its serviceId string.
     * "1" shows comma-separated images, "4" opens the coupon section and requests coupon details,
     * "2" plays a looping video, and "3" shows an app card that opens a link when tapped. Any
     * other value leaves only the name, content, avatar and amount filled in.
     */
    private void initView() {
        if (tjhbSendRedBaoBean != null) {
            Log.i("tjhbSendRedBaoBean", tjhbSendRedBaoBean.toString());
            tvName.setText(tjhbSendRedBaoBean.getSenderName() + "的红包");
            tvFaquanNeirong.setText(tjhbSendRedBaoBean.getContent());
            Glide.with(this).load(tjhbSendRedBaoBean.getSenderHeadImage())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                    .into(cvHead);
            LogUtil.e("红包类型："+tjhbSendRedBaoBean.getServiceId());
            // The amount from the Intent is shown first, and "已领取0/0份" stays as a placeholder
            // until getRedPacketDetail replaces both values.
            tvMoney.setText(money);
            tvNum.setText("已领取0/0份");
            if (tjhbSendRedBaoBean.getServiceId().equals("1")) {
                vido_img.setVisibility(View.GONE);
                nplItemMomentPhotos.setVisibility(View.VISIBLE);
                app_img.setVisibility(View.GONE);
                // Splits the image string on commas, so "a.jpg,b.jpg" gives two entries and a
                // string with no comma gives one.
                String[] parms = tjhbSendRedBaoBean.getTimeImage().split(",");
                for (int i = 0; i < parms.length; i++) {
                    arrayImgList.add(parms[i]);
                }
                showImg(arrayImgList);
            } else if (tjhbSendRedBaoBean.getServiceId().equals("4")) {
                nplItemMomentPhotos.setVisibility(View.VISIBLE);
                // For coupon packets only visibility is set here; the name, address, phone, images
                // and coupon cards come later from the couponRedPackageDetails callback.
                coupon.setVisibility(View.VISIBLE);
                rl_coupons.setVisibility(View.VISIBLE);
                /*优惠券红包详情接口*/
                mPresenter.couponRedPackageDetails(redPacketId, "1");

            }

            if (tjhbSendRedBaoBean.getServiceId().equals("2")) {
                vido_img.setVisibility(View.VISIBLE);
                nplItemMomentPhotos.setVisibility(View.GONE);
                app_img.setVisibility(View.GONE);
                LogUtil.e("红包类型："+tjhbSendRedBaoBean.getAdvertiseUrl());
                vido_img.setVideoPath(tjhbSendRedBaoBean.getAdvertiseUrl());
                vido_img.setMediaController(new MediaController(RedPacketDetailActivity.this));
                // Restarting the video whenever it completes makes it play in a loop. The null
                // check keeps a completion that comes after the view is gone from calling start on
                // nothing.
                vido_img.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if(vido_img!=null){
                            vido_img.start();
                        }

                    }
                });
                vido_img.start();
            }

            if (tjhbSendRedBaoBean.getServiceId().equals("3")) {
                vido_img.setVisibility(View.GONE);
                nplItemMomentPhotos.setVisibility(View.GONE);
                app_img.setVisibility(View.VISIBLE);
                tv_faquan_app.setVisibility(View.VISIBLE);
                // The app name and the app description are shown on two lines of the same text
                // view.
                tv_faquan_app.setText(tjhbSendRedBaoBean.getAppName() + "\n" + tjhbSendRedBaoBean.getAppContext());
                LogUtil.e("appimg:" + tjhbSendRedBaoBean.getAppImageUrl());
                LogUtil.e("appinfo:" + tjhbSendRedBaoBean.getAppName() + "\n" + tjhbSendRedBaoBean.getAppContext());
                Glide.with(this)
                        .load(tjhbSendRedBaoBean.getAppImageUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.app_bg_info))
                        .apply(new RequestOptions().error(R.mipmap.app_bg_info))
                        .into(app_img);

                // A tap sends an ACTION_VIEW Intent with the bean's app URL, and the system picks
                // the handler according to the scheme of that URL.
                app_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        String uri = tjhbSendRedBaoBean.getAppUrl();
                        Uri content_url = Uri.parse(uri);
                        intent.setData(content_url);
                        startActivity(intent);

                    }
                });
            }

        }
    }

    /*
     * 图片展示
     * */
    private void showImg(ArrayList<String> arrayImgList) {
        // The null check only guards the logging. setData below still receives the same list
        // reference.
        if (arrayImgList != null) {
            for (int i = 0; i < arrayImgList.size(); i++) {
                Log.i("arrImagList", arrayImgList.get(i));
            }
        }

        // The same list instance is passed each time, so the coupon callback's appended URLs show
        // up when it calls this method again.
        nplItemMomentPhotos.setData(arrayImgList);

    }

    /*
     * 动态创建头像
     * */
    private void showHeadImg(ArrayList<String> arrayHeadList) {
        // LinearLayout.LayoutParams take pixels, so each avatar is 80×80 px with a 20 px gap to
        // its right, centred vertically. One params object is shared by all the avatars.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(80, 80);
        layoutParams.rightMargin = 20;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        // Adds one new avatar view per URL to the head row without removing the views that are
        // already there, so calling this again with the same list would repeat the avatars.
        for (int i = 0; i < arrayHeadList.size(); i++) {
            CircleImageView circleImageView = new CircleImageView(this);
            circleImageView.setLayoutParams(layoutParams);
            Glide.with(this).load(arrayHeadList.get(i)).into(circleImageView);
            linearLayout.addView(circleImageView);
        }
    }

    @Override
    protected RedPacketDetailPresenter createPresenter() {
        return new RedPacketDetailPresenter(this);
    }

    /**
     * EasyPermissions calls this method again by itself once every permission requested under
     * PRC_PHOTO_PREVIEW has been granted, so the preview opens without a second tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The preview screen saves downloaded images into this folder under external storage,
            // which is why write permission is requested together with read.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir); // 保存图片的目录

            // With one image, that single image is previewed. With several, the whole list opens
            // at the tapped index, so tapping the third of five opens position 2. With zero
            // images, the builder is started without any photo set.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                        .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            // The system's answer comes back through onRequestPermissionsResult, which hands it to
            // EasyPermissions.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * tv_comment and tv_zan fall through to the default case. tv_zan's click listener is replaced
     * later by the one set in onSocialSynamicDetail, because a view keeps only one
     * OnClickListener.
     */
    @OnClick({R.id.iv_back, R.id.tv_share, R.id.llReceiveRPHead, R.id.tv_comment,R.id.tv_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // While the countdown is running, the back icon only shows a toast and the screen
                // stays.
                if(is_show_time){
                    Toast.makeText(this, "请耐心等待", Toast.LENGTH_LONG).show();
                }else {
                    ViewUtils.overridePendingTransitionBack(this);
                }

                break;
            case R.id.llReceiveRPHead:
                // The claimant list opens only after getRedPacketDetail has added at least one
                // avatar; before that, or for a packet with no claimants, the tap does nothing.
                if (arrayHeadList.size() > 0) {
                    Intent receiveIntent = new Intent();
                    LogUtil.e("redPacketDetailBean  " + redPacketDetailBean);
                    // The full detail bean, the sender's name and avatar, the displayed amount and
                    // the total count are passed to ReceiveInfoActivity.
                    receiveIntent.putExtra("data", redPacketDetailBean);
                    receiveIntent.putExtra("sendername", tjhbSendRedBaoBean != null ? tjhbSendRedBaoBean.getSenderName() : null);
                    receiveIntent.putExtra("senderimg", tjhbSendRedBaoBean != null ? tjhbSendRedBaoBean.getSenderHeadImage() : null);
                    receiveIntent.putExtra("sendermoney", money);
                    receiveIntent.putExtra("allnums", count);
                    receiveIntent.setClass(this, ReceiveInfoActivity.class);
                    startActivity(receiveIntent);
                }
                break;
            case R.id.tv_share:
                showBottomDialog();
                break;

            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getRedPacketDetail(BaseModel<RedPacketDetailBean> result) {
        // errcode 0 is treated as success; any other code clears the amount and shows zero
        // claimed.
        if (result.getErrcode() == 0) {
            redPacketDetailBean = result.getData();
            List<RedPacketDetailBean.ListBean> list = redPacketDetailBean.getList();
            LogUtil.e("list  " + list.size());
            for (int i = 0; i < list.size(); i++) {
                LogUtil.e("list(" + i + ")" + list.get(i).getHeadImg());
                LogUtil.e("list(" + i + ")" + list.get(i).getUserName());
                arrayHeadList.add(list.get(i).getHeadImg());
                // Claimants are matched to the current user by nickname. On a match, that
                // claimant's rpMoney replaces money, so the amount shown is the user's own share
                // and not the figure from the Intent.
                if (list.get(i).getUserName().equals(MyApplication.myInfoBean.getUserInfo().getUserNickname())) {
                    tvMoney.setText(list.get(i).getRpMoney());
                    money = list.get(i).getRpMoney();
                }
            }
            // With three claimants and count "10", this shows "已领取3/10份". The denominator is the
            // Intent's count string as it stands.
            tvNum.setText("已领取" + arrayHeadList.size() + "/" + count + "份");
            tvMoney.setText(money);
            // Avatars are added after the loop, from the whole list collected so far.
            showHeadImg(arrayHeadList);
        } else {
            tvMoney.setText("");
            tvNum.setText("已领取0份");
        }
    }

    @Override
    public void getInfoUrl(BaseModel<H5Bean> result) {
        if (result.getErrcode() == 0) {
            H5Url = result.getData().getH5Url();
        }
    }

    @Override
    public void onSocialSynamicDetail(SocialDynamicDetailResult data) {
        // An empty page after the first means the comment list is finished, so load-more is
        // switched off. An empty first page only ends the loading state.
        if (data.getCommentList().getRecords().size() == 0 && mPager != 1) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }

        // The totals are set as the strings the server sent, and the line at 460 reads back the
        // comment total set here.
        tv_comment.setText(data.getInfo().getCommentTotal());
        tv_zan.setText(data.getInfo().getPraiseTotal());

        // Each page is appended, so the list grows across load-more calls until
        // onGetPersonPageInfo clears it.
        mCommentList.addAll(data.getCommentList().getRecords());
        mCommentAdapter.notifyDataSetChanged();
        tv_comment_number.setText("最新评论（" + tv_comment.getText() + "）");
        /* 是否喜欢 */
        if (data.getInfo().getLikedState().equals("1")) {
            // The checkbox state reflects the server's likedState, where "1" means liked.
            tv_zan.setChecked(true);
        } else {
            tv_zan.setChecked(false);
        }


        /* 我喜欢 */
        tv_zan.setOnClickListener(v -> {
            // The lambda changes the same info object it reads, so taps switch between like and
            // unlike. With a praise total of "12", one tap shows 13 and the next shows 12 again.
            if (!data.getInfo().getLikedState().equals("1")) {
                /* 喜欢 */
                int numberInt = Integer.parseInt(data.getInfo().getPraiseTotal()) + 1;
                data.getInfo().setPraiseTotal(String.valueOf(numberInt));
                data.getInfo().setLikedState("1");
                tv_zan.setChecked(true);
                tv_zan.setText(String.valueOf(numberInt));
                // The count and state on screen change before the request is sent, without waiting
                // for its result.
                mPresenter.redBaopraiseZan(redPacketId, "0");
            } else {
                /* 取消喜欢 */
                int numberInt = Integer.parseInt(data.getInfo().getPraiseTotal()) - 1;
                data.getInfo().setPraiseTotal(String.valueOf(numberInt));
                tv_zan.setText(String.valueOf(numberInt));
                data.getInfo().setLikedState("0");
                tv_zan.setChecked(false);
                mPresenter.redBaopraiseZan(redPacketId, "0");
            }
        });

    }

    @Override
    public void onGetPersonPageInfo(PersonPagerResult result) {
        // Resets paging and clears the list before asking for page 1 again, so earlier comments
        // are not shown twice after the reload.
        mPager = 1;
        mCommentList.clear();
        mCommentAdapter.notifyDataSetChanged();
        mPresenter.getRedBaoCommentList(redPacketId, mPager);
    }

    @Override
    public void couponRedPackageDetails(CouponRedPacketDetailListBean couponRedPacketDetailListBeans) {

        // Coupons are appended to the shared list, and a new adapter and snap helper are built on
        // each call.
        couponsListBeans.addAll(couponRedPacketDetailListBeans.getCouponsList());
        couponRedPacketDetailAdapter = new CouponRedPackDetailAdapter(R.layout.item_red_packet_detail_recycler, couponsListBeans);
        recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCoupon.setAdapter(couponRedPacketDetailAdapter);
        // PagerSnapHelper makes the horizontal coupon list stop on one card per swipe.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerViewCoupon);
        // The label and the optional toast both use the size of the accumulated list, so five
        // coupons give "5张优惠券已存入卡劵中心".
        couponSize.setText(couponsListBeans.size() + "张优惠券已存入卡劵中心");
        if (isShowToast) {
            showToast("你已成功领取" + couponsListBeans.size() + "张优惠券");
        }
        rl_coupons.setVisibility(View.VISIBLE);
        // Replaces the "…的红包" name set in initView with the sender name from the coupon details.
        tvName.setText(couponRedPacketDetailListBeans.getRedPocketInfo().getSenderInfo().getName());
        tv_coupon_top.setText(couponRedPacketDetailListBeans.getRedPocketInfo().getSenderInfo().getAddress());
        tv_coupons_phone.setText(couponRedPacketDetailListBeans.getRedPocketInfo().getSenderInfo().getPhoneNumber());
        app_img.setVisibility(View.GONE);
        // Splits the coupon packet's comma-separated image string the same way initView does and
        // appends the results to the shared image list.
        String[] parms = couponRedPacketDetailListBeans.getRedPocketInfo().getImageUrls().split(",");
        for (int i = 0; i < parms.length; i++) {
            arrayImgList.add(parms[i]);
        }
        showImg(arrayImgList);
    }

    @Override
    public void onGetMessageQueue(BaseModel result) {

    }


    /**
     * Binds one comment record per row and shows the first reply under it. The like state is read
     * from and written to mCommentList by adapter position, so the click handler and the next
     * rebind agree.
     */
    class CommentAdapter extends BaseQuickAdapter<SocialDynamicDetailResult.CommentListBean.RecordsBean, BaseViewHolder> {


        public CommentAdapter(int layoutResId, @Nullable List<SocialDynamicDetailResult.CommentListBean.RecordsBean> data) {
            super(layoutResId, data);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        protected void convert(BaseViewHolder helper, SocialDynamicDetailResult.CommentListBean.RecordsBean item) {
            CircleImageView headIV = helper.getView(R.id.ivHeadImage);
            RelativeLayout rl_comment_child_container = helper.getView(R.id.rl_comment_child_container);
            Glide.with(MyApplication.getContext()).load(item.getAvatar())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(headIV);
            helper.setText(R.id.tv_comment_user_name, item.getName())
                    .setText(R.id.tv_comment_content, item.getContent());
            // A createTime of 0 leaves the time view unset. A relative time of zero units, such as
            // "0分钟前", is replaced by "刚刚".
            if (item.getCreateTime() != 0) {
                String date = DateUtil.longToDate(item.getCreateTime());
                String time = DateUtil.timeLogic(date);
                // DateUtil.timeLogic returns a relative time string, and only its first character
                // is checked here.
                if (time.startsWith("0")) {
                    time = "刚刚";
                }
                helper.setText(R.id.tv_comment_time, time);
            }

            // Only the first reply in subCommentList is shown; the total comes from
            // subCommentSize.
            if (item.getSubCommentList().size() != 0) {
                rl_comment_child_container.setVisibility(View.VISIBLE);
                CircleImageView ivHeadChildImage = helper.getView(R.id.ivHeadChildImage);
                SocialDynamicDetailResult.CommentListBean.RecordsBean.SubCommentList subCommentList = item.getSubCommentList().get(0);
                ImageView view = helper.getView(R.id.iv_comment_user_louzhu);
                Glide.with(MyApplication.getContext()).load(subCommentList.getAvatar())
                        .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                        .apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(ivHeadChildImage);
                // The "查看全部…条评论" link is hidden only when subCommentSize is exactly "1". With "3"
                // it reads "查看全部3条评论".
                if ("1".equals(item.getSubCommentSize())) {
                    /* 是否显示查看全部 */
                    helper.getView(R.id.tv_comment_content_all).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_comment_content_all).setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_comment_user_name_child, subCommentList.getName())
                        .setText(R.id.tv_comment_content_child, subCommentList.getContent())
                        .setText(R.id.tv_comment_content_all, "查看全部" + item.getSubCommentSize() + "条评论");
                if (subCommentList.getCreateTime() != 0) {
                    String date = DateUtil.longToDate(subCommentList.getCreateTime());
                    String time = DateUtil.timeLogic(date);
                    if (time.startsWith("0")) {
                        time = "刚刚";
                    }
                    helper.setText(R.id.tv_comment_time_child, time);
                }
                /* 点击查看全部评论 */
                helper.getView(R.id.tv_comment_content_all).setOnClickListener(v -> {
                    // The whole comment record is passed as a Serializable inside a Bundle under
                    // EXTRA_KEY_COMMENT_BEAN, wrapped in the EXTRA_KEY_COMMENT extra.
                    Intent intent = new Intent(RedPacketDetailActivity.this, RedCommentListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_KEY_COMMENT_BEAN", item);
                    intent.putExtra("EXTRA_KEY_COMMENT", bundle);
                    startActivity(intent);
                });
            } else {
                rl_comment_child_container.setVisibility(View.GONE);
            }


            /* 喜欢与取消喜欢 */
            CheckBox zan = helper.getView(R.id.tv_zan_comment_item);
            zan.setText(item.getNumOfLike());
            // myselfNumOfLike above 0 means the user liked this comment. The matching isLike flag
            // is copied onto the list item, because the click handler reads that flag.
            int likeNum = Integer.parseInt(mCommentList.get(helper.getAdapterPosition()).getMyselfNumOfLike());
            if (likeNum > 0) {
                zan.setChecked(true);
                mCommentList.get(helper.getAdapterPosition()).setLike(true);
            } else {
                zan.setChecked(false);
                mCommentList.get(helper.getAdapterPosition()).setLike(false);
            }
            /* 喜欢 */
            zan.setOnClickListener(v -> {
                // The handler toggles on the stored isLike flag. With numOfLike "4" and not liked,
                // it sends the request and stores "5", true and myselfNumOfLike "1"; the next tap
                // goes back to "4", false and "0".
                String numberLike = mCommentList.get(helper.getAdapterPosition()).getNumOfLike();
                if (!mCommentList.get(helper.getAdapterPosition()).isLike()) {
                    mPresenter.redBaopraiseZan(mCommentList.get(helper.getAdapterPosition()).getId(), "1");
                    int numberInt = Integer.parseInt(numberLike) + 1;
                    mCommentList.get(helper.getAdapterPosition()).setNumOfLike(String.valueOf(numberInt));
                    helper.setText(R.id.tv_zan_comment_item, String.valueOf(numberInt));
                    mCommentList.get(helper.getAdapterPosition()).setLike(true);
                    mCommentList.get(helper.getAdapterPosition()).setMyselfNumOfLike("1");
                } else {
                    mPresenter.redBaopraiseZan(mCommentList.get(helper.getAdapterPosition()).getId(), "1");
                    int numberInt = Integer.parseInt(numberLike) - 1;
                    mCommentList.get(helper.getAdapterPosition()).setNumOfLike(String.valueOf(numberInt));
                    helper.setText(R.id.tv_zan_comment_item, String.valueOf(numberInt));
                    mCommentList.get(helper.getAdapterPosition()).setLike(false);
                    mCommentList.get(helper.getAdapterPosition()).setMyselfNumOfLike("0");
                }
                // Rebinding every row runs convert again, and convert rebuilds each checkbox from
                // the myselfNumOfLike value updated above.
                notifyDataSetChanged();
            });
            // Tapping a row opens the comment dialog with this comment's id, and its name as a
            // non-empty hint makes the dialog send a reply.
            helper.itemView.setOnClickListener(v -> RedPacketDetailActivity.this.showAttentionDialog(item.getId(), item.getName()));
        }



    }

    /**
     * Opens a bottom comment dialog. With an empty hint, id is the packet id and the text is sent
     * as a comment with "0"; with a name hint, id is a comment id and the text is sent as a reply
     * with "1". Empty text keeps the dialog open.
     */
    private void showAttentionDialog(String id, String hint) {
        View viewContent = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.dialog_comment_social_container, null);
        EditText ed_comment_btn = viewContent.findViewById(R.id.ed_comment_btn);
        ed_comment_btn.setFocusable(true);
        ed_comment_btn.setFocusableInTouchMode(true);
        ed_comment_btn.requestFocus();
        // The hint shows "回复 " followed by the name of the comment being answered.
        if (!StringUtil.isEmpty(hint)) {
            ed_comment_btn.setHint("回复 " + hint);
        }
        // Focus is requested before the keyboard is shown, so typing goes straight into the input
        // field.
        KeyBoardUtils.showInput(ed_comment_btn, MyApplication.getContext());
        DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.shape_delete_social)
                .setContentHolder(new ViewHolder(viewContent))
                .setOnClickListener((dialog, view) -> {
                    // Both buttons dismiss the dialog and hide the keyboard, but the submit button
                    // does so only when the text is not empty.
                    switch (view.getId()) {
                        case R.id.tv_close_dialog:
                            dialog.dismiss();
                            KeyBoardUtils.closeKeybord(ed_comment_btn);
                            break;
                        case R.id.tv_comment_dialog:
                            String comment = ed_comment_btn.getText().toString();
                            if (!StringUtil.isEmpty(comment)) {
                                //点击评论帖子
                                if (StringUtil.isEmpty(hint)) {
                                    mPresenter.redBaoCommentOperate(id, comment, "0");
                                } else {
                                    //回复别人评论
                                    mPresenter.redBaoCommentOperate(id, comment, "1");
                                }
                                dialog.dismiss();
                                KeyBoardUtils.closeKeybord(ed_comment_btn);
                            }
                            break;
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens a bottom share sheet. Each of its two buttons shares the same title, the H5Url link
     * and the launcher icon to one WeChat target through ShareSDK.
     */
    private void showBottomDialog() {

        DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.shape_delete_social_bottom)
                .setContentHolder(new ViewHolder(R.layout.dialog_red_share))
                .setOnClickListener((dialog, view) -> {
                    // This button shares to WeChat friends, and the other button below shares to
                    // WeChat Moments with the same content.
                    if (view.getId() == R.id.tv_wx_share) {
                        dialog.dismiss();
                        //分享
                        ShareSDK.initSDK(this);
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle("壹小宝");
                        // The invitation text ends with H5Url on a new line, and the link is also
                        // set as the title URL, site URL and comment.
                        sp.setText("邀请好友抢红包，扩张领地收更多红包" + "\n" + H5Url);
                        sp.setTitleUrl(H5Url); //标题的超链接
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                        sp.setSiteUrl(H5Url);
                        sp.setComment(H5Url);

                        sp.setShareType(1);
                        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                        // Share results come back to onComplete, onError or onCancel, which take
                        // no action.
                        weixin.setPlatformActionListener(this);
                        weixin.share(sp);
                    }

                    if (view.getId() == R.id.tv_wx_share_circle) {
                        dialog.dismiss();
                        ShareSDK.initSDK(this);
                        Platform.ShareParams sp1 = new Platform.ShareParams();
                        sp1.setTitle("壹小宝");
                        sp1.setText("邀请好友抢红包，扩张领地收更多红包" + "\n" + H5Url);
                        sp1.setTitleUrl(H5Url);
                        sp1.setComment(H5Url);
                        sp1.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                        sp1.setSiteUrl(H5Url);
                        sp1.setShareType(1);
                        Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
                        weixin.setPlatformActionListener(this);
                        weixin.share(sp1);

                    }
                })
                .setOnDismissListener(dialog -> {
                    if (dialog.isShowing()) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * A countdown that sets is_show_time and shows the whole seconds left on every tick, then
     * clears the flag and hides the label when it ends.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The flag is set only while the label view still exists, so ticks that arrive after
            // it is gone change nothing.
            if (time_task != null) {
                time_task.setVisibility(View.VISIBLE);
                is_show_time = true;
                time_task.setText((millisUntilFinished / 1000) + "秒");
            }

        }

        @Override
        public void onFinish() {
            // Clearing the flag lets the back icon and back key leave the screen again.
            is_show_time = false;
            time_task.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During the countdown, a back press shows a toast and returns false without calling
        // super.onKeyDown. Otherwise the transition helper runs and the event goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //响应事件
            if(is_show_time){
                Toast.makeText(this, "请耐心等待", Toast.LENGTH_LONG).show();
                return false;
                }else {
                ViewUtils.overridePendingTransitionBack(this);
                }
        }
        return super.onKeyDown(keyCode, event);
    }
}
