package com.solsavo.com.activity.my.PersonalHomePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsavo.com.R;
import com.solsavo.com.activity.systemmessage.SystemMessageActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.view.pwdview.QQViewListenter;

import java.util.List;

public class MessageQueueActivity extends BaseActivity<PersonalHomePagePresenter> implements PersonalHomePageView {

    @BindView(R.id.iv_user_list_back)
    ImageView mBackIv;
    @BindView(R.id.rl_comment_message)
    RelativeLayout rl_comment_message;
    @BindView(R.id.rl_fans_message)
    RelativeLayout rl_fans_message;
    @BindView(R.id.rl_zan_message)
    RelativeLayout rl_zan_message;
    @BindView(R.id.rl_system_message)
    RelativeLayout rl_system_message;
    @BindView(R.id.iv_message_comment_number)
    TextView iv_message_comment_number;
    @BindView(R.id.iv_message_fans_number)
    TextView iv_message_fans_number;
    @BindView(R.id.iv_message_zan_number)
    TextView iv_message_zan_number;
    @BindView(R.id.iv_message_system_number)
    TextView iv_message_system_number;
    private BaseModel<MessageQueueResult> mQueueResultBaseModel;

    @Override
    protected PersonalHomePagePresenter createPresenter() {
        return new PersonalHomePagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_queue);
        ButterKnife.bind(this);
        mBackIv.setOnClickListener(view -> {
            finish();
        });
        rl_comment_message.setOnClickListener(view -> {
            launcherActivity(1);
        });
        rl_fans_message.setOnClickListener(view -> {
            launcherActivity(2);
        });
        rl_zan_message.setOnClickListener(view -> {
            launcherActivity(3);
        });
        rl_system_message.setOnClickListener(view -> {
            startActivity(new Intent(this, SystemMessageActivity.class));
        });
        iv_message_comment_number.setOnTouchListener(new QQViewListenter(this));
        iv_message_fans_number.setOnTouchListener(new QQViewListenter(this));
        iv_message_zan_number.setOnTouchListener(new QQViewListenter(this));
        iv_message_system_number.setOnTouchListener(new QQViewListenter(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.requestMessageQueue();
    }

    @Override
    public void onGetPersonPageInfo(PersonPagerResult result) {

    }

    private void launcherActivity(int type) {
        Intent intent = new Intent(this, MessageQueueListActivity.class);
        intent.putExtra(MessageQueueListActivity.MESSAGE_TYPE, type);
        startActivity(intent);
    }

    @Override
    public void onGetMessageQueue(BaseModel result) {
        mQueueResultBaseModel = result;
        if (!StringUtil.isEmpty(mQueueResultBaseModel.getData().getCommentInfo().getAmount()) &&
                (Integer.parseInt(mQueueResultBaseModel.getData().getCommentInfo().getAmount()) > 0)) {
            iv_message_comment_number.setVisibility(View.VISIBLE);
            if (Integer.parseInt(mQueueResultBaseModel.getData().getCommentInfo().getAmount()) > 99) {
                iv_message_comment_number.setText("99+");
            } else {
                iv_message_comment_number.setText(mQueueResultBaseModel.getData().getCommentInfo().getAmount());
            }
        } else {
            iv_message_comment_number.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(mQueueResultBaseModel.getData().getFansInfo().getAmount()) &&
                (Integer.parseInt(mQueueResultBaseModel.getData().getFansInfo().getAmount()) > 0)) {
            iv_message_fans_number.setVisibility(View.VISIBLE);
            if (Integer.parseInt(mQueueResultBaseModel.getData().getFansInfo().getAmount()) > 99) {
                iv_message_fans_number.setText("99+");
            } else {
                iv_message_fans_number.setText(mQueueResultBaseModel.getData().getFansInfo().getAmount());
            }
        } else {
            iv_message_fans_number.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(mQueueResultBaseModel.getData().getGiveLikeInfo().getAmount()) &&
                (Integer.parseInt(mQueueResultBaseModel.getData().getGiveLikeInfo().getAmount()) > 0)) {
            iv_message_zan_number.setVisibility(View.VISIBLE);
            if (Integer.parseInt(mQueueResultBaseModel.getData().getGiveLikeInfo().getAmount()) > 99) {
                iv_message_zan_number.setText("99+");
            } else {
                iv_message_zan_number.setText(mQueueResultBaseModel.getData().getGiveLikeInfo().getAmount());
            }
        } else {
            iv_message_zan_number.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(mQueueResultBaseModel.getData().getSystemInfo().getAmount()) &&
                (Integer.parseInt(mQueueResultBaseModel.getData().getSystemInfo().getAmount()) > 0)) {
            iv_message_system_number.setVisibility(View.VISIBLE);
            if (Integer.parseInt(mQueueResultBaseModel.getData().getSystemInfo().getAmount()) > 99) {
                iv_message_system_number.setText("99+");
            } else {
                iv_message_system_number.setText(mQueueResultBaseModel.getData().getSystemInfo().getAmount());
            }
        } else {
            iv_message_system_number.setVisibility(View.GONE);
        }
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
