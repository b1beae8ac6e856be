/*
 * Shows the signed-in user's received red packets: a header with avatar, nickname and total, above
 * a pull-to-refresh list. onCreateView binds the views, makes sure a presenter exists, fills the
 * header and calls onRefresh, which starts the spinner and asks the presenter to fetch. The
 * presenter passes the reply to onOpenedRack, which refills listBeans, builds the adapter on the
 * first success and hides the list when the reply is empty. A row click reads listBeans by
 * position and opens a screen chosen by that row's type.
 */
package com.solsavo.com.fragment.openedredpacketfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nbl.nblswiperefreshview.SwipeRefreshView;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyRedPacket.RedPacketDetailActivity;
import com.solsavo.com.activity.sendpacket.CollectionListActivity;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OpenedRedPacketFragment extends BaseFragment<OpenedRedPackterPresenter> implements OpenedRedPackterView,
        SwipeRefreshLayout.OnRefreshListener
{


    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields are
     * null again.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshView refreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    private OpRedPackteBean opRedPackteBean;
    /**
     * Created empty in initData and refilled in place on each successful reply; the adapter is
     * constructed with it and the click listener indexes it by row position.
     */
    List<OpRedPackteBean.ListBean> listBeans;
    private MyOpRedPacketAdapter myRedPacketAdapter;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @Override
    protected OpenedRedPackterPresenter createPresenter() {
        return new OpenedRedPackterPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, v);

        // If mPresenter is still unset here, one is made directly, since initData below reaches
        // onRefresh, which calls the presenter at once.
        if (mPresenter == null) {
            mPresenter = new OpenedRedPackterPresenter(this);
        }
        initView();
        initData();
        refreshLayout.setOnRefreshListener(this);
        return v;
    }

    private void initView() {
        // MyApplication.myInfoBean must already hold user info at this point; the default avatar
        // shows while loading and again if the load fails.
        Glide.with(this).load(MyApplication.myInfoBean.getUserInfo().getHeadPortrait())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                .into(ivHeadImage);
        tvUserName.setText(MySharedPreferences.getKeyNickname(getContext())+"共收到");
    }

    private void initData() {
        // Starts empty so clicks before the first response have a list to index. The adapter keeps
        // this list, which is refilled from the server list on success.
        listBeans = new ArrayList<>();
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opened_red_packet;
    }

    @Override
    protected String getFragmentName() {
        return getClass().getName();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onOpenedRack(BaseModel<OpRedPackteBean> data) {
        // The spinner stops before errcode is checked, so a nonzero code ends the refresh but
        // leaves the old total and rows on screen.
        refreshLayout.setRefreshing(false);
        if (data.getErrcode() == 0) {
            // The sum is turned to text and given a fixed suffix; a sum of 12 shows as 12 followed
            // by that suffix.
            tvAllMoney.setText(String.valueOf(data.getData().getSumMoney())+"金币");
            opRedPackteBean = data.getData();
            // The list is cleared and refilled in place rather than replaced; addAll throws on
            // null, so the reply must carry a list, even an empty one.
            listBeans.clear();
            listBeans.addAll(data.getData().getList());
            // Setup runs on the first success only, so the divider decoration is added once;
            // adding it on each refresh would stack another divider under every row.
            if (myRedPacketAdapter == null) {
                myRedPacketAdapter = new MyOpRedPacketAdapter(getActivity(), listBeans);
                listView.setAdapter(myRedPacketAdapter);
                listView.setLayoutManager(new LinearLayoutManager(getActivity()));
                listView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                myRedPacketAdapter.setOnItemClickListener(mListener);
            } else {
                myRedPacketAdapter.notifyDataSetChanged();
            }
            // An empty reply hides the whole refresh layout with the list inside it; a later reply
            // with rows makes it visible again.
            if(listBeans.size() == 0){
                refreshLayout.setVisibility(View.GONE);
            }else {
                refreshLayout.setVisibility(View.VISIBLE);
            }

        }
    }


    private MyOpRedPacketAdapter.OnItemClickListener mListener = new MyOpRedPacketAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent();
            intent.putExtra("type", "record");
            intent.putExtra("count", listBeans.get(position).getTjhbSendRedBaoBean().getRpTotalCount());
            intent.putExtra("id", listBeans.get(position).getTsrId());
            intent.putExtra("data", listBeans.get(position).getTjhbSendRedBaoBean());
            intent.putExtra("money", listBeans.get(position).getRpMoney());
            LogUtil.e("redtype:"+listBeans.get(position).getType());
            // Types compare as text: "1" and "2" both open the detail screen and differ only in
            // the redtype extra, any other value starts nothing, and a null type throws here.
            if (listBeans.get(position).getType().equals("1")){
                intent.putExtra("redtype","1");
                intent.setClass(getActivity(), RedPacketDetailActivity.class);
                startActivity(intent);
            }else if (listBeans.get(position).getType().equals("2")){
                intent.putExtra("redtype","2");
                intent.setClass(getActivity(), RedPacketDetailActivity.class);
                startActivity(intent);
            }else if(listBeans.get(position).getType().equals("3")){
                // type 3 opens the collection list instead of the packet detail
                Intent intent_award = new Intent();
                // A fresh intent is used, so none of the detail extras above carry over; the
                // collection list gets only the id and isFrom set to true.
                intent_award.putExtra("id", listBeans.get(position).getTsrId());
                intent_award.putExtra("isFrom",true);
                intent_award.setClass(getActivity(),CollectionListActivity.class);
                startActivity(intent_award);
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };


    @Override
    public void onRefresh() {
        // Turning the spinner on here, not only through the swipe gesture, makes the first load
        // from initData show it too.
        refreshLayout.setRefreshing(true);
        mPresenter.getOpenedReadPackter();
    }
}
