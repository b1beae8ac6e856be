/*
 * Shows the signed-in user's sent red packets: an avatar and nickname header, the total amount
 * sent, and one row per packet. onCreateView binds the views, makes sure a presenter exists and
 * fills the header. It then calls initData, which creates listBeans and calls onRefresh; onRefresh
 * turns the spinner on and asks the presenter to fetch. The presenter answers through
 * sentRedPacket, which stops the spinner, refills listBeans in place, and creates the adapter on
 * the first success or notifies it afterwards. Tapping a row starts RedPacketDetailActivity with
 * that row's fields as extras.
 */
package com.solsavo.com.fragment.sentredpacketfragment;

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
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SentRedPacketFragment extends BaseFragment<SentRedPacketPresenter> implements SentRedPacketView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshView refreshLayout;
    Unbinder unbinder;

    private MyRedPacketAdapter myRedPacketAdapter;
    /**
     * Created in initData before the first request. Later responses clear and refill this same
     * object, and the click listener reads rows from it by position.
     */
    List<TjhbSendRedBaoBean> listBeans;
    private SendRedPackteBean sendRedPackteBean;

    @Override
    protected SentRedPacketPresenter createPresenter() {
        return new SentRedPacketPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        // Creates the presenter when none is set yet, because initData below calls onRefresh,
        // which uses mPresenter right away.
        if (mPresenter == null) {
            mPresenter = new SentRedPacketPresenter(this);
        }
        // Both calls need the views bound above; initView also reads the cached user info from
        // MyApplication.myInfoBean.
        initView();
        initData();
        // The first load was already started by initData, so this listener only covers later
        // pull-to-refresh gestures.
        refreshLayout.setOnRefreshListener(this);
        return view;
    }

    private void initData() {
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

    private void initView() {
        Glide.with(this).load(MyApplication.myInfoBean.getUserInfo().getHeadPortrait())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(ivHeadImage);
        // The nickname comes from shared preferences rather than from myInfoBean like the avatar,
        // and gets the fixed suffix 共发出.
        tvUserName.setText(MySharedPreferences.getKeyNickname(getContext()) + "共发出");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void sentRedPacket(BaseModel<SendRedPackteBean> data) {
        // Turned off before errcode is checked, so the spinner also stops for responses carrying a
        // nonzero code.
        refreshLayout.setRefreshing(false);
        // With a nonzero code nothing else changes: the previous total and rows stay on screen.
        if (data.getErrcode() == 0) {
            tvAllMoney.setText(data.getData().getSumMoney() + "金币");
            sendRedPackteBean = data.getData();
            listBeans.clear();
            listBeans.addAll(data.getData().getList());
            // The layout manager, divider and adapter are set up once; later refreshes only
            // notify, so divider decorations do not pile up.
            if (myRedPacketAdapter == null) {
                LogUtil.e("1111111  listBeans:" + listBeans.size());
                myRedPacketAdapter = new MyRedPacketAdapter(getActivity(), listBeans);
                listView.setLayoutManager(new LinearLayoutManager(getActivity()));
                listView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                listView.setAdapter(myRedPacketAdapter);
                myRedPacketAdapter.setOnItemClickListener(mListener);
            } else {
                myRedPacketAdapter.notifyDataSetChanged();
            }
            // Zero rows hide both the list and its refresh container; one or more rows show both
            // again.
            if (listBeans.size() == 0) {
                listView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each tap passes type record, the packet id, the whole row as data, its total money and
     * count, and a redtype.
     */
    private MyRedPacketAdapter.OnItemClickListener mListener = new MyRedPacketAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent();
            intent.putExtra("type", "record");
            intent.putExtra("id", listBeans.get(position).getId());
            intent.putExtra("data", listBeans.get(position));
            intent.putExtra("money", listBeans.get(position).getRpTotalMoney());
            // "2" only when both a start and an end time are set
            if (listBeans.get(position).getStartTime().equals("") || listBeans.get(position).getEndTime().equals("")) {
                // For example, a row with startTime set but endTime empty gets redtype 1.
                intent.putExtra("redtype", "1");
            } else {
                intent.putExtra("redtype", "2");
            }
            intent.putExtra("count", listBeans.get(position).getRpTotalCount());
            intent.setClass(getActivity(), RedPacketDetailActivity.class);
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    /**
     * 红包详情
     */
    private void openRedPacketDetail() {
        Intent intent = new Intent(getActivity(), RedPacketDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Sets the spinner on here because this method is also called directly from initData, not
        // only by the swipe gesture.
        refreshLayout.setRefreshing(true);
        mPresenter.sentRedPacket();
    }
}
