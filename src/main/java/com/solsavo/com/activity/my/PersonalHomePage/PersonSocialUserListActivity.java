/*
 * Shows a list of users (followed, followers or visitors) for the logged-in user or for another
 * user, as chosen by intent extras. onCreate works out the user id and list type and sets up
 * pull-to-refresh. Each onResume builds a new adapter on a fresh list and asks the presenter for
 * the matching list. Results come back through onGetAttentionUserList, which refills that shared
 * list in place and notifies the adapter. Each row's checkbox changes follow state locally and
 * reports it through the presenter, and tapping any row except the logged-in user's own opens that
 * user's page.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.view.PaddingRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class PersonSocialUserListActivity extends BaseActivity<PersonalHomePagePresenter> implements PersonalHomePageView {
    /**
     * Whose list is requested: the logged-in user's id from preferences, or the USER_ID extra when
     * viewing someone else's page.
     */
    private String userId;

    /*返回*/
    @BindView(R.id.iv_user_list__back)
    ImageView mBackIv;

    /*title*/
    @BindView(R.id.tv_user_list_title_text)
    TextView mTitleTv;

    @BindView(R.id.smart_refresh_User_list)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.rv_user_list_social)
    RecyclerView mRecyclerView;
    private UserListAdapter mListAdapter;
    private RecyclerView.ItemDecoration mDivider;


    /**
     * Callers put ATTENTION_KEY, FANS_KEY or VISIBLE_USER_KEY under this key to choose which list
     * loads and which title shows.
     */
    public final static String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    public final static int ATTENTION_KEY =1;
    public final static int FANS_KEY =2;
    public final static int VISIBLE_USER_KEY =3;

    private int screenType;
    /**
     * Defaults to true, and onCreate reads IS_MINE_USER with a true default as well, so an intent
     * without that extra shows the logged-in user's own list.
     */
    private boolean isMineUser=true;



    /**
     * The adapter wraps this same list object, so each result replaces its rows and then
     * notifyDataSetChanged is called. If this field is reassigned, the adapter must be rebuilt on
     * the new list, as initView does.
     */
    private List<AttentionUserListResult.InfoListBean> mUserInfoList=new ArrayList<>();

    @Override
    protected PersonalHomePagePresenter createPresenter() {
        return new PersonalHomePagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_social_user_list_acitivty);
        // Must follow setContentView, because binding looks up the four annotated views in the
        // inflated layout and fails if any id is missing.
        ButterKnife.bind(this);
        isMineUser = getIntent().getBooleanExtra("IS_MINE_USER", true);
        if (isMineUser) {
            Log.e("我的主页", "我的主页");
            userId = MySharedPreferences.getKeyId(MyApplication.getContext());
        } else {
            Log.e("他的主页", "他的主页");
            userId = getIntent().getStringExtra("USER_ID");
        }
        // A missing extra reads as 0, which matches no case in either switch, so no request is
        // sent and the title stays as laid out.
        screenType = getIntent().getIntExtra(EXTRA_KEY_TYPE,0);

        // Rows are cleared before the request; onGetAttentionUserList then replaces them.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mUserInfoList.clear();
            switch (screenType){
                case ATTENTION_KEY:

                    mTitleTv.setText("关注");
                    mPresenter.requestAttentionList(userId);

                    break;
                case FANS_KEY:
                    mTitleTv.setText("粉丝");
                    mPresenter.requestFansList(userId);

                    break;
                case VISIBLE_USER_KEY:
                    mTitleTv.setText("我的访客");
                    mPresenter.requestVisibleList(userId);
                    break;
            }

        });



    }


    /**
     * 初始化页面元素
     */
    private void initView(){

        // initView runs on every onResume, so the list reloads each time the screen comes back to
        // the front; the rows arrive later in onGetAttentionUserList.
        switch (screenType){
            case ATTENTION_KEY:

                mTitleTv.setText("关注");
                mPresenter.requestAttentionList(userId);

                break;
            case FANS_KEY:
                mTitleTv.setText("粉丝");
                mPresenter.requestFansList(userId);

                break;
            case VISIBLE_USER_KEY:
                mTitleTv.setText("访客");
                mPresenter.requestVisibleList(userId);
                break;
        }


        /*返回键*/
        mBackIv.setOnClickListener(v -> {
            finish();
        });


        // A new list and a new adapter are built on each call. The adapter keeps a reference to
        // this list, which is why onGetAttentionUserList refills it in place instead of
        // reassigning it.
        mUserInfoList=new ArrayList<>();

        /*配置adapter*/
        mListAdapter = new UserListAdapter(R.layout.recycle_item_attention_user_list, mUserInfoList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //recycleView分割线
        if (mDivider == null) {
            mDivider = new PaddingRecycleViewDivider(
                    this, LinearLayoutManager.VERTICAL,
                    5,
                    ContextCompat.getColor(MyApplication.getContext(), R.color.divide_color));
            mRecyclerView.addItemDecoration(mDivider);
        }

        // Attaches the adapter to the RecyclerView, so the item click listener below works on
        // these rows.
        mListAdapter.bindToRecyclerView(mRecyclerView);

        mListAdapter.setOnItemClickListener((adapter, view, position) -> {

                // A tap on the logged-in user's own row does nothing. Any other row opens
                // OtherPersonalHomePageActivity with that row's id under EXTRA_KEY_USER_ID.
                if (!mUserInfoList.get(position).getId().equals(MySharedPreferences.getKeyId(MyApplication.getContext()))){
                    Intent intent=new Intent(MyApplication.getContext(), OtherPersonalHomePageActivity.class);
                    intent.putExtra("EXTRA_KEY_USER_ID",mUserInfoList.get(position).getId());
                    startActivity(intent);
                }

        });

    }







    /**
     * 数据绑定适配器
     */
    class UserListAdapter extends BaseQuickAdapter<AttentionUserListResult.InfoListBean, BaseViewHolder> {

        private UserListAdapter(int layoutResId, @Nullable List<AttentionUserListResult.InfoListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttentionUserListResult.InfoListBean item) {
            Log.i("item",item.toString());
            ImageView headIV=helper.getView(R.id.iv_item_user_portrait);
            CheckBox isAttentionCb=helper.getView(R.id.cb_item_attention);


            // The default avatar shows while the image loads and stays if the load fails.
            Glide.with(MyApplication.getContext())
                    .load(item.getHeadImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_touxiang_default))
                    .into(headIV);


            // An empty signature is replaced by placeholder text. The name is set in both
            // branches.
            if (StringUtil.isEmpty(item.getSign())){
                helper
                        .setText(R.id.tv_user_list_name, item.getName())
                        .setText(R.id.tv_user_list_signature,"这家伙很懒，还没有签名");
            }else {
                helper
                        .setText(R.id.tv_user_list_name, item.getName())
                        .setText(R.id.tv_user_list_signature,item.getSign());
            }

            // "0" means not followed, and any other non-null value counts as followed. When
            // isFollow is null, the checkbox's look and enabled state are left as they were.
            if (item.getIsFollow()!=null){
                if (item.getIsFollow().equals("0")){
                    isAttentionCb.setChecked(false);
                    isAttentionCb.setText("+ 关注");
                    isAttentionCb.setCompoundDrawables(null,null,null,null);
                }else {
                    isAttentionCb.setChecked(true);
                    isAttentionCb.setText("已关注");
                    Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.icon_attention_left_btn);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first. Without this the bounds stay empty and the icon
                    // does not appear.
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    isAttentionCb.setCompoundDrawables(d,null,null,null);
                }

                // Users cannot follow themselves, so the checkbox is disabled on the logged-in
                // user's row and enabled on every other row.
                if (!item.getId().equals(MySharedPreferences.getKeyId(MyApplication.getContext()))){
                    isAttentionCb.setEnabled(true);
                }else {
                    isAttentionCb.setEnabled(false);
                }
            }



            // The checkbox updates before the presenter request is sent, and the new value is
            // written back into the item so the row stays correct when it is rebound after
            // scrolling. Example: isFollow "0" becomes "1", the box shows "已关注" with the icon, and
            // requestAttentionStatus(id, true) is called. Any other value becomes "0" and sends
            // false.
            isAttentionCb.setOnClickListener(v -> {
                if (item.getIsFollow()!=null){
                    if (Integer.parseInt(item.getIsFollow())==0){
                        item.setIsFollow("1");
                        isAttentionCb.setChecked(true);
                        isAttentionCb.setText("已关注");
                        Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.icon_attention_left_btn);
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                        isAttentionCb.setCompoundDrawables(d,null,null,null);

                        mPresenter.requestAttentionStatus(item.getId(),true);
                    }else {
                        item.setIsFollow("0");
                        isAttentionCb.setChecked(false);
                        isAttentionCb.setText("+ 关注");
                        isAttentionCb.setCompoundDrawables(null,null,null,null);
                        mPresenter.requestAttentionStatus(item.getId(),false);
                    }
                }

            });


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the list the current adapter holds before initView swaps in a new list and
        // adapter.
        mUserInfoList.clear();
        initView();
    }

    @Override
    public void showError(String msg) {
        // Errors go to the base handler and are also shown as a toast.
        super.showError(msg);
        showToast(msg);
    }

    @Override
    public void onGetPersonPageInfo(PersonPagerResult result) {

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

    @Override
    public void onGetMessageQueue(BaseModel result) {

    }

    @Override
    public void onGetAttentionUserList(List<AttentionUserListResult.InfoListBean> listResults) {
        // This field is bound by ButterKnife and set back to null when the binding is released,
        // hence the check before ending the refresh spinner.
        if (mSmartRefreshLayout!=null) {
            mSmartRefreshLayout.finishRefresh();
        }

        // Each response replaces the rows, so overlapping requests do not duplicate them.
        mUserInfoList.clear();
        mUserInfoList.addAll(listResults);

        // Redraws every row from the shared list, which now holds only this response.
        mListAdapter.notifyDataSetChanged();


        // If the response is empty, all header views are removed from the adapter.
        if (mUserInfoList.size()==0){
            mListAdapter.removeAllHeaderView();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
