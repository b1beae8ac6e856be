/*
 * Binds its views with ButterKnife, reads the stored latitude and longitude, and creates the two
 * tab fragments from them. A FragmentPagerAdapter serves those fragments to the pager, and the
 * TabLayout labels them. Each time the fragment resumes, it asks the presenter for the message
 * queue, and onGetMessageQueue sets the dot from the four counts in the reply. Of the
 * PersonalHomePageView callbacks, only onGetMessageQueue has a body here.
 */
package com.solsavo.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.PersonalHomePage.AllSocialDynamucLList;
import com.solsavo.com.activity.my.PersonalHomePage.AttentionUserListResult;
import com.solsavo.com.activity.my.PersonalHomePage.MessageQueueActivity;
import com.solsavo.com.activity.my.PersonalHomePage.MessageQueueResult;
import com.solsavo.com.activity.my.PersonalHomePage.NearByUserList;
import com.solsavo.com.activity.my.PersonalHomePage.PersonPagerResult;
import com.solsavo.com.activity.my.PersonalHomePage.PersonalHomePagePresenter;
import com.solsavo.com.activity.my.PersonalHomePage.PersonalHomePageView;
import com.solsavo.com.activity.my.PersonalHomePage.SocialDynamicDetailResult;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.StringUtil;

import java.util.List;

/**
 * 社交动态: the 动态 and 附近 tabs around the last known position, the back control and the message
 * entry, whose red dot shows while any message is unread. SocialDynamicActivity holds it in its
 * layout.
 */
public class SocialContactFragment extends BaseFragment<PersonalHomePagePresenter> implements PersonalHomePageView {

    /**
     * Tab labels, indexed the same way as the pages array.
     */
    private static final String[] TITLES = {"动态", "附近"};

    @BindView(R.id.social_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vpSocial)
    ViewPager mSocialVP;
    @BindView(R.id.iv_social_dynamic_message)
    ImageView mMessageIv;
    @BindView(R.id.iv_social_dynamic_message_dian)
    ImageView mMessageIvDian;

    /**
     * Kept so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    @Override
    protected PersonalHomePagePresenter createPresenter() {
        return new PersonalHomePagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_contact;
    }

    @Override
    protected String getFragmentName() {
        return this.getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before any use of the @BindView fields below.
        unbinder = ButterKnife.bind(this, v);

        // The position last located (guide, login or the home map); 0 while none is stored.
        double lat = parse(MySharedPreferences.getKeyLatitude(MyApplication.getContext()));
        double lng = parse(MySharedPreferences.getKeyLongitude(MyApplication.getContext()));
        // getItem hands out these instances, but FragmentPagerAdapter asks for a position only
        // when the child fragment manager holds no fragment for it yet.
        final Fragment[] pages = {SocialDynamicFragment.newInstance(lat, lng), NearByUserFragment.newInstance(lat, lng)};
        mSocialVP.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // MODE_FIXED shows both tabs at once, without scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager takes each tab's text from getPageTitle and keeps tab selection and
        // page selection in step.
        mTabLayout.setupWithViewPager(mSocialVP);

        mMessageIv.setOnClickListener(view -> startActivity(new Intent(getActivity(), MessageQueueActivity.class)));
        return v;
    }

    private static double parse(String value) {
        // Null or empty text gives 0; any other text must parse as a double, or
        // NumberFormatException is thrown from onCreateView.
        return StringUtil.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking on every resume updates the dot after the user returns from the message screen.
        mPresenter.requestMessageQueue();
    }

    @OnClick(R.id.llBack)
    public void onViewClicked(View view) {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed; mMessageIvDian becomes null, which
        // onGetMessageQueue checks for when a reply comes in later.
        unbinder.unbind();
    }

    /**
     * The red dot shows while any kind of message has an unread count above 0.
     */
    @Override
    public void onGetMessageQueue(BaseModel result) {
        if (mMessageIvDian == null || result.getData() == null) {
            return;
        }
        // The reply's data is cast to MessageQueueResult, so this callback expects the
        // message-queue payload.
        MessageQueueResult queue = (MessageQueueResult) result.getData();
        boolean unread = unread(queue.getCommentInfo()) || unread(queue.getFansInfo())
                || unread(queue.getGiveLikeInfo()) || unread(queue.getSystemInfo());
        mMessageIvDian.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    private static boolean unread(MessageQueueResult.InfoBean info) {
        // Amounts are strings: null, empty and any value of 0 or less count as read, and a
        // non-numeric amount throws NumberFormatException.
        return info != null && !StringUtil.isEmpty(info.getAmount()) && Integer.parseInt(info.getAmount()) > 0;
    }

    @Override
    public void onGetPersonPageInfo(PersonPagerResult listResults) {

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
}
