/*
 * Shows one social post with its author, images, like count and a paged list of comments, and lets
 * the user like the post or a comment and write a comment or a reply. onCreate reads the post id
 * from the intent and starts a one-shot location request. onLocationChanged stores the coordinates
 * and asks the presenter for the current page, and the result lands in onSocialSynamicDetail,
 * which fills the header and appends that page's comments. Load-more, onResume and
 * onGetPersonPageInfo reuse the stored coordinates, page number and post id. The comment list is
 * shared between the activity and its adapter.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import java.util.Arrays;
import java.util.List;

public class SocialDynamicDetailActivity extends BaseActivity<PersonalHomePagePresenter> implements PersonalHomePageView, AMapLocationListener, BGANinePhotoLayout.Delegate {
    /**
     * Intent extra key for the post id; its value is stored in cardId and sent with every detail
     * request.
     */
    public static final String EXTRA_KEY_ID="EXTRA_KEY_ID";
    @BindView(R.id.iv_left_back)
    ImageView mBackIv;
    @BindView(R.id.tv_comment_btn)
    TextView tv_comment_btn;
    @BindView(R.id.ivHeadImage)
    ImageView ivHeadImage;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvIndividualitySignature)
    TextView tvIndividualitySignature;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.grid_nine_social)
    BGANinePhotoLayout dynamicIv;
    @BindView(R.id.tv_zan)
    CheckBox tv_zan;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_comment_number)
    TextView tv_comment_number;

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_social_dynamic_comment)
    RecyclerView mSocialCommentRv;

    private CommentAdapter mCommentAdapter;
    /**
     * The same list instance backs the adapter, so every addAll, clear or in-place edit must be
     * followed by a notify call before the RecyclerView shows it.
     */
    private List<SocialDynamicDetailResult.CommentListBean.RecordsBean> mCommentList;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Both coordinates stay 0.0 until a successful fix; onResume treats 0.0 for both as "no fix
     * yet" and skips its reload.
     */
    private double latitude;
    private double longitude;
    /**
     * Page number sent with each detail request; load-more increments it, while onResume and
     * onGetPersonPageInfo reset it to 1.
     */
    private int mPager = 1;
    /**
     * Starts as an empty result and is replaced by each response; the post like handler reads and
     * edits the dynamic info of whatever response is stored here.
     */
    private SocialDynamicDetailResult listResult=new SocialDynamicDetailResult();
    private String cardId;;

    @Override
    protected PersonalHomePagePresenter createPresenter() {
        return new PersonalHomePagePresenter(this);
    }
    /**
     * Post author id, taken from the detail response; while it is empty, tapping the avatar does
     * nothing. The adapter compares it with sub-comment authors and passes it on to the full
     * comment list.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socaial_dynamic_detail);
        ButterKnife.bind(this);
        cardId = getIntent().getStringExtra(EXTRA_KEY_ID);

        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // With a one-shot option the listener gets a single fix, and the first detail request is
        // sent from that callback rather than from onCreate.
        mLocationOption.setOnceLocation(true);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        mCommentList = new ArrayList<>();
        mSocialCommentRv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        mSocialCommentRv.addItemDecoration(new PaddingRecycleViewDivider(this,
                LinearLayoutManager.VERTICAL,
                2,
                ContextCompat.getColor(MyApplication.getContext(),R.color.black)));
        // The adapter wraps mCommentList itself, so later changes to the list reach the rows
        // without a new adapter.
        mCommentAdapter = new CommentAdapter(R.layout.recycle_item_social_comment,mCommentList);
        mCommentAdapter.bindToRecyclerView(mSocialCommentRv);

        mBackIv.setOnClickListener((o)->{
            finish();

        });
        ivHeadImage.setOnClickListener((view)->{
            if (!StringUtil.isEmpty(userId)){
                Intent intent = new Intent(MyApplication.getContext(), OtherPersonalHomePageActivity.class);
                intent.putExtra("EXTRA_KEY_USER_ID", userId);
                startActivity(intent);
            }

        });
        // Load-more asks for the next page with the stored coordinates; onSocialSynamicDetail
        // appends that page to the existing comments instead of replacing them.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPager++;
            mPresenter.requestDynamicDetails(String.valueOf(latitude), String.valueOf(longitude), mPager,cardId);
        });


        // Likes are applied locally first and then sent to the server, and the branch depends on
        // whether myselfNumOfLike is "1". Example: with numOfLike "5" and not yet liked, the count
        // becomes 6, the box is checked and the flag becomes "1". Tapping again brings the count
        // back to 5 with the flag "0". Both branches pass "0" as the second argument, while
        // comment likes in the adapter pass "1".
        tv_zan.setOnClickListener((view)->{

            if (!listResult.getDynamicInfo().getMyselfNumOfLike().equals("1")){//自己尚未点赞
                int numberInt = Integer.parseInt(listResult.getDynamicInfo().getNumOfLike()) + 1;//获取点赞总数
                listResult.getDynamicInfo().setNumOfLike(String.valueOf(numberInt));//设置点赞总数
                listResult.getDynamicInfo().setMyselfNumOfLike("1");//设置自己点赞为已点赞
                tv_zan.setChecked(true);
                tv_zan.setText(String.valueOf(numberInt));
                mPresenter.requestDynamicZan(listResult.getDynamicInfo().getId(), "0");

            } else {
                int numberInt = Integer.parseInt(listResult.getDynamicInfo().getNumOfLike()) - 1;
                tv_zan.setText(String.valueOf(numberInt));
                listResult.getDynamicInfo().setNumOfLike(String.valueOf(numberInt));
                listResult.getDynamicInfo().setMyselfNumOfLike("0");
                tv_zan.setChecked(false);
                mPresenter.requestDynamicZan(listResult.getDynamicInfo().getId(), "0");


            }

        });


    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onSocialSynamicDetail(SocialDynamicDetailResult listResults) {
        // Ends the load-more spinner whenever a page arrives, including the first page.
        mSmartRefreshLayout.finishLoadMore();
        // Kept so the like handler works on the latest response.
        listResult=listResults;
        dynamicIv.setVisibility(StringUtil.isEmpty(listResults.getDynamicInfo().getImageUrl()) ? View.GONE : View.VISIBLE);
        if (!StringUtil.isEmpty(listResults.getDynamicInfo().getImageUrl())) {
            // Spaces are removed before splitting on commas, so "a.jpg, b.jpg" becomes ["a.jpg",
            // "b.jpg"]. The fixed-size Arrays.asList view is copied into an ArrayList before it is
            // handed to the nine-photo layout.
            String str = listResults.getDynamicInfo().getImageUrl().replace(" ", "");
            dynamicIv.setDelegate(this);
            List<String> imgs = Arrays.asList(str.split(","));
            ArrayList<String> imgUrls = new ArrayList<>();
            imgUrls.addAll(imgs);
            dynamicIv.setData(imgUrls);
        }
        if (listResult.getDynamicInfo().getMyselfNumOfLike().equals("1")){
            //已点赞
            tv_zan.setChecked(true);

        }else {
            //未点赞
            tv_zan.setChecked(false);
        }
        // Appends the records to the list. For page 1 the list is already empty: either it is the
        // first load, or onResume or onGetPersonPageInfo cleared it before sending the request.
        mCommentList.addAll(listResults.getCommentList().getRecords());
        mCommentAdapter.notifyDataSetChanged();
        userId = listResults.getDynamicInfo().getUserId();
        // Only "1" selects the male icon; any other value shows the female icon.
        if (listResults.getDynamicInfo().getSex().equals("1")){
            ivSex.setBackground(getResources().getDrawable(R.mipmap.man_icon));
        }else {
            ivSex.setBackground(ContextCompat.getDrawable(MyApplication.getContext(),R.mipmap.woman));
        }
        tvNickName.setText(listResults.getDynamicInfo().getName());
        // A createDate of 0 means no date, and the text view keeps its old text.
        if (listResults.getDynamicInfo().getCreateDate()!=0) {
            tvIndividualitySignature.setText(DateUtil.longToDate3(listResults.getDynamicInfo().getCreateDate()));
        }
        tv_zan.setText(listResults.getDynamicInfo().getNumOfLike());
        tv_comment.setText(listResults.getDynamicInfo().getCommentNum());
        // Reads the count just written into tv_comment, so both views always show the same number.
        tv_comment_number.setText("最新评论（" + tv_comment.getText() + "）");
        tv_content.setText(listResults.getDynamicInfo().getContent());
        Glide.with(MyApplication.getContext()).load(listResults.getDynamicInfo().getAvatar()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(ivHeadImage);
        if (listResults.getDynamicInfo().getCreateDate()!=0) {
            String date2 = DateUtil.longToDate4(listResults.getDynamicInfo().getCreateDate());
            String date5 = DateUtil.longToDate5(listResults.getDynamicInfo().getCreateDate());
            boolean today = DateUtil.isToday(listResults.getDynamicInfo().getCreateDate());
            boolean yes = DateUtil.isYesterday(listResults.getDynamicInfo().getCreateDate());
            String day;
            // Posts from today and yesterday get a word prefix plus the longToDate5 form, and
            // older posts use the longToDate4 form alone.
            if (today) {
                day = "今天" + date5;
            } else if (yes) {
                day = "昨天" + date5;
            } else {
                day = date2;
            }


            // Distances above 100 and below 1000 are shown in metres, and 100 or less shows
            // "100m以内". Anything from 1000 up is divided by 1000 and shown in km, so exactly 1000
            // goes to the km branch. The distance is shown only when createDate is non-zero.
            if (listResults.getDynamicInfo().getDistance() > 100 && listResults.getDynamicInfo().getDistance() < 1000) {

                tv_date.setText(day + " · " + listResults.getDynamicInfo().getDistance() + "m");
            } else {
                if (listResults.getDynamicInfo().getDistance() <= 100) {
                    tv_date.setText(day + " · " + "100m以内");
                } else {
                    tv_date.setText(day + " · " + listResults.getDynamicInfo().getDistance() / 1000 + "km");
                }
            }
        }

        // Re-registered on each response. An empty hint makes the dialog post a top-level comment
        // on this post.
        tv_comment_btn.setOnClickListener((v)->{
            showAttentionDialog(cardId,"");
        });
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    @Override
    public void uploadImg(int index) {

    }

    @Override
    public void onGetPersonPageInfo(PersonPagerResult result) {
        // Clears the list and reloads from page 1.
        mCommentList.clear();
        mCommentAdapter.notifyDataSetChanged();
        mPager = 1;
        mPresenter.requestDynamicDetails(String.valueOf(latitude), String.valueOf(longitude), mPager,cardId);

    }

    @Override
    public void onGetAttentionUserList(List<AttentionUserListResult.InfoListBean> listResults) {

    }

    @Override
    public void onGetAllSocialSynamic(List<AllSocialDynamucLList.DynamicContentListBean> listResults) {

    }

    @Override
    public void onGetNearByUserList(List<NearByUserList.DynamicContentListBean> listResults) {

    }

    @Override
    public void onGetMessageQueue(BaseModel result) {

    }

    /**
     * Inner class so that its bind and click code can reach mCommentList, userId, mPresenter and
     * showAttentionDialog of the enclosing activity.
     */
    class CommentAdapter extends BaseQuickAdapter<SocialDynamicDetailResult.CommentListBean.RecordsBean, BaseViewHolder> {

        public CommentAdapter(int layoutResId, @Nullable List<SocialDynamicDetailResult.CommentListBean.RecordsBean> data) {
            super(layoutResId, data);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void convert(BaseViewHolder helper, SocialDynamicDetailResult.CommentListBean.RecordsBean item) {
            CircleImageView headIV = helper.getView(R.id.ivHeadImage);
            RelativeLayout rl_comment_child_container=helper.getView(R.id.rl_comment_child_container);
            Glide.with(MyApplication.getContext()).load(item.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(headIV);
            helper.setText(R.id.tv_comment_user_name, item.getName())
                    .setText(R.id.tv_comment_content, item.getContent());
            // A createTime of 0 leaves the time text as it was.
            if (item.getCreateTime()!=0) {
                String date = DateUtil.longToDate(item.getCreateTime());
                String time = DateUtil.timeLogic(date);
                // A relative time of zero units, such as "0分钟前", is shown as "刚刚".
                if (time.startsWith("0"))
                    time="刚刚";
                helper.setText(R.id.tv_comment_time, time);
            }
            // Only the first sub-comment is previewed. The "查看全部N条评论" link is hidden when
            // subCommentSize is "1", because the preview already shows that single reply.
            if (item.getSubCommentList().size() != 0) {
                rl_comment_child_container.setVisibility(View.VISIBLE);
                CircleImageView headChildImageView = helper.getView(R.id.ivHeadChildImage);
                SocialDynamicDetailResult.CommentListBean.RecordsBean.SubCommentList subCommentList=item.getSubCommentList().get(0);
                ImageView louZhuIv = helper.getView(R.id.iv_comment_user_louzhu);
                // Marks the sub-comment with the author badge when its author is the post author.
                if(subCommentList.getUserId().equals(userId)){
                    louZhuIv.setVisibility(View.VISIBLE);
                }else {
                    louZhuIv.setVisibility(View.GONE);
                }
                if (item.getSubCommentSize().equals("1")){
                    helper.getView(R.id.tv_comment_content_all).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.tv_comment_content_all).setVisibility(View.VISIBLE);
                }
                Glide.with(MyApplication.getContext()).load(subCommentList.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(headChildImageView);
                helper.setText(R.id.tv_comment_user_name_child, subCommentList.getName())
                        .setText(R.id.tv_comment_content_child, subCommentList.getContent())
                        .setText(R.id.tv_comment_content_all,"查看全部"+item.getSubCommentSize()+"条评论");
                if (subCommentList.getCreateTime()!=0) {
                    String date = DateUtil.longToDate(subCommentList.getCreateTime());
                    String time = DateUtil.timeLogic(date);
                    if (time.startsWith("0"))
                        time="刚刚";
                    helper.setText(R.id.tv_comment_time_child, time);
                }
                // Opens the full thread, passing the whole comment bean and the post author id in
                // one bundle under EXTRA_KEY_COMMENT.
                helper.getView(R.id.tv_comment_content_all).setOnClickListener((v)->{
                    Intent intent=new Intent(SocialDynamicDetailActivity.this,CommentListActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("EXTRA_KEY_COMMENT_BEAN", item);
                    bundle.putSerializable("EXTRA_KEY_LOU_ZHU_ID", userId);
                    intent.putExtra("EXTRA_KEY_COMMENT", bundle);
                    startActivity(intent);
                });
            }else {
                rl_comment_child_container.setVisibility(View.GONE);
            }
            CheckBox zan = helper.getView(R.id.tv_zan_comment_item);
            zan.setText(item.getNumOfLike());
            // The checked state comes from parsing myselfNumOfLike as an int, where any value
            // above 0 counts as liked. The result is mirrored into the entry's isLike flag, which
            // the click handler below reads.
            int likeNum=Integer.parseInt(mCommentList.get(helper.getAdapterPosition()).getMyselfNumOfLike());
            if (likeNum>0){
                zan.setChecked(true);
                mCommentList.get(helper.getAdapterPosition()).setLike(true);
            }else {
                zan.setChecked(false);
                mCommentList.get(helper.getAdapterPosition()).setLike(false);
            }
            // The entry is looked up by its adapter position at click time. The request with type
            // "1" goes out first, then the count and flags are updated locally. Example: count "3"
            // and not liked gives 4, isLike true and myselfNumOfLike "1". notifyDataSetChanged
            // then rebinds every row, and the checked state is derived again from the flag just
            // set.
            zan.setOnClickListener((v)->{
                String numberLike = mCommentList.get(helper.getAdapterPosition()).getNumOfLike();

                if (!mCommentList.get(helper.getAdapterPosition()).isLike()){
                    mPresenter.requestDynamicZan(mCommentList.get(helper.getAdapterPosition()).getId(),"1");
                    int numberInt=Integer.parseInt(numberLike)+1;
                    mCommentList.get(helper.getAdapterPosition()).setNumOfLike(String.valueOf(numberInt));
                    helper.setText(R.id.tv_zan_comment_item,String.valueOf(numberInt));
                    mCommentList.get(helper.getAdapterPosition()).setLike(true);
                    mCommentList.get(helper.getAdapterPosition()).setMyselfNumOfLike("1");

                }else {
                    mPresenter.requestDynamicZan(mCommentList.get(helper.getAdapterPosition()).getId(),"1");
                    int numberInt=Integer.parseInt(numberLike)-1;
                    mCommentList.get(helper.getAdapterPosition()).setNumOfLike(String.valueOf(numberInt));
                    helper.setText(R.id.tv_zan_comment_item,String.valueOf(numberInt));
                    mCommentList.get(helper.getAdapterPosition()).setLike(false);
                    mCommentList.get(helper.getAdapterPosition()).setMyselfNumOfLike("0");
                }
                notifyDataSetChanged();
            });
            // Tapping a row opens the dialog as a reply to this comment; the non-empty name makes
            // the submit send type "1".
            helper.itemView.setOnClickListener((view) -> {
                showAttentionDialog(item.getId(),item.getName());
            });

        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a successful fix (error code 0) stores the coordinates and requests the current
        // page; a null or failed result leaves both at 0.0.
        if (aMapLocation!=null) {
            if (aMapLocation.getErrorCode() == 0) {
//可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度

                mPresenter.requestDynamicDetails(String.valueOf(latitude), String.valueOf(longitude), mPager,cardId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume goes back to page 1. Before the first fix the coordinates are still 0.0, so
        // the reload is skipped and the location callback loads the page instead.
        mPager = 1;
        if (latitude!=0.0 && longitude!=0.0) {
            mCommentList.clear();
            mCommentAdapter.notifyDataSetChanged();
            mPresenter.requestDynamicDetails(String.valueOf(latitude), String.valueOf(longitude), mPager, cardId);

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the activity is torn down.
        mLocationClient.onDestroy();
        super.onDestroy();
    }
    /**
     * The id is either the post id (top-level comment) or a comment id (reply), chosen by the
     * caller. An empty hint sends type "0", and a non-empty hint sends type "1" and shows "回复
     * name" as the placeholder. The edit box is focused and the soft keyboard is opened before the
     * dialog is shown.
     */
    private void showAttentionDialog(String id,String hint) {
        View viewContent = LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.dialog_comment_social_container, null);
        EditText ed_comment_btn = viewContent.findViewById(R.id.ed_comment_btn);
        ed_comment_btn.setFocusable(true);
        ed_comment_btn.setFocusableInTouchMode(true);
        ed_comment_btn.requestFocus();
        if (!StringUtil.isEmpty(hint)){
            ed_comment_btn.setHint("回复 "+hint);
        }
        KeyBoardUtils.showInput(ed_comment_btn, MyApplication.getContext());
        DialogPlus.newDialog(this)

                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.shape_delete_social)
                .setContentHolder(new ViewHolder(viewContent))
                .setOnClickListener((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.tv_close_dialog:

                            // Closing dismisses the dialog and hides the keyboard without sending
                            // anything.
                            dialog.dismiss();
                            KeyBoardUtils.closeKeybord(ed_comment_btn);
                            break;
                        case R.id.tv_comment_dialog:
                            String comment=ed_comment_btn.getText().toString();
                            // Empty text is ignored and the dialog stays open; a non-empty comment
                            // is sent, then the dialog is dismissed and the keyboard hidden.
                            if (!StringUtil.isEmpty(comment)) {
                                if (StringUtil.isEmpty(hint)) {
                                    mPresenter.requestCommentOperate(id, comment, "0");
                                }else {
                                    mPresenter.requestCommentOperate(id, comment, "1");
                                }
                                dialog.dismiss();
                                KeyBoardUtils.closeKeybord(ed_comment_btn);

                            }
                            break;
                        default:
                            break;

                    }
                })
                .create().show();
    }

}
