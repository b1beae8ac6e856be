/*
 * Shows who received a red packet. onCreate reads the detail bean and the sender's avatar, name,
 * total amount and share count from the intent. initView then loads the avatar, fills the header
 * and lists the recipients through UserInfoAdapter.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.RedPacketDetailBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReceiveInfoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    @BindView(R.id.tv_name)
    TextView sendname;
    @BindView(R.id.tv_money)
    TextView money;
    @BindView(R.id.tv_num)
    TextView nums;
    @BindView(R.id.list)
    ListView listView;
    UserInfoAdapter userInfoAdapter;

    private RedPacketDetailBean redPacketDetailBean;

    private String name;
    private String img;
    private String allmoney;
    private String allnums;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_info);
        ButterKnife.bind(this);
        // The "data" extra is required: initView calls getList on it, so a null bean throws there.
        redPacketDetailBean = (RedPacketDetailBean) getIntent().getSerializableExtra("data");
        LogUtil.e("list  " + redPacketDetailBean);
        title.setText("领取列表");
        img =   getIntent().getStringExtra("senderimg");
        name =   getIntent().getStringExtra("sendername");
        allmoney = getIntent().getStringExtra("sendermoney");
        allnums = getIntent().getStringExtra("allnums");

        initView();
    }

    public void initView(){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_touxiang_default);//占位图
        // The default avatar shows while loading and also replaces an image that fails to load.
        Glide.with(this)
                .load(img)
                .apply(options)
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                .into(headimg);
        sendname.setText(name+"的红包");
        money.setText(allmoney);
        // An empty share count shows only the received number; otherwise, e.g. 3 received of "5",
        // it shows "已领取3/5份". A null allnums throws on equals.
        if(allnums.equals("")) {
            nums.setText("已领取" + redPacketDetailBean.getList().size()+"份");

        }else {
            nums.setText("已领取" + redPacketDetailBean.getList().size()+"/"+allnums+"份");
        }

       // The bean's list feeds both the received count above and this adapter.
       userInfoAdapter = new UserInfoAdapter(this,redPacketDetailBean.getList());
        listView.setAdapter(userInfoAdapter);

    }
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back button is bound, so the switch has one case.
        switch (view.getId()) {
            case R.id.back:
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }
}
