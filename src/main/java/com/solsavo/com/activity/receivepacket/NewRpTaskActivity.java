/*
 * Shows the red-packet task screen. The presenter's task response is split by category name into
 * three lists, and each list gets its own RecyclerView, a completed/total counter, and a section
 * that is hidden when the list is empty. Tapping a task's status button does one of two things. It
 * can ask the presenter for the reward, passing a type code 1, 2 or 3 that tells getNewRpTaskMoney
 * which list the position belongs to. Or it can route to the screen that completes the task. The
 * returned amount appears in a popup until its image is tapped. Each new response rebuilds the
 * shared lists and adapters.
 */
package com.solsavo.com.activity.receivepacket;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantActivity;
import com.solsavo.com.activity.my.OpenSpreadMerchant.OpenSpreadMerchantActivity;
import com.solsavo.com.activity.my.PersonalHomePage.PublishSocialActivity;
import com.solsavo.com.activity.my.invite.InviteActivity;
import com.solsavo.com.activity.my.openVip.OpenVIPActivity;
import com.solsavo.com.activity.sendpacket.UnlockingCountryRedActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.jpush.EventMessage;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NewRpTaskView, so the presenter made in createPresenter can hand getNewRpTask and
 * getNewRpTaskMoney results back to this screen.
 */
public class NewRpTaskActivity extends BaseActivity<NewRpTaskPresenter> implements NewRpTaskView {
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tv_dailyTasksTitle)
    TextView tvDailyTasksTitle;
    @BindView(R.id.tv_dailyTasksHint)
    TextView tvDailyTasksHint;
    @BindView(R.id.tv_dailyTasksNum)
    TextView tvDailyTasksNum;
    @BindView(R.id.rv_dailyTasks)
    RecyclerView rvDailyTasks;
    @BindView(R.id.tv_growthTasksTitle)
    TextView tvGrowthTasksTitle;
    @BindView(R.id.tv_growthTasksHint)
    TextView tvGrowthTasksHint;
    @BindView(R.id.tv_growthTasksNum)
    TextView tvGrowthTasksNum;
    @BindView(R.id.rv_growthTasks)
    RecyclerView rvGrowthTasks;
    @BindView(R.id.tv_newbieTasksTitle)
    TextView tvNewbieTasksTitle;
    @BindView(R.id.tv_newbieTasksHint)
    TextView tvNewbieTasksHint;
    @BindView(R.id.tv_newbieTasksNum)
    TextView tvNewbieTasksNum;
    @BindView(R.id.rv_newbieTasks)
    RecyclerView rvNewbieTasks;
    @BindView(R.id.ll_red_task_bg)
    LinearLayout llRedTaskBg;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.cz_rl)
    RelativeLayout cz_rl;
    @BindView(R.id.mr_ll)
    RelativeLayout mr_ll;
    @BindView(R.id.new_ll)
    RelativeLayout new_ll;
    /**
     * The reward popup now on screen. showRedPacketPop sets it, and tapping the popup's open image
     * sets it back to null.
     */
    CommonPopupWindow popupWindow;
    /**
     * Category list from the latest response. getNewRpTask replaces it and then copies three
     * categories' task lists, chosen by name, into the fields below.
     */
    private List<NewRpTaskBean.TaskCategoryListBean> taskTypeList = new ArrayList<>();
    /**
     * The three task lists start empty, so counters and adapters have data before the first
     * response. When a category appears in a response, its list is replaced, not merged.
     */
    List<NewRpTaskBean.TaskCategoryListBean.ListBean> dailyTasks = new ArrayList<>();
    List<NewRpTaskBean.TaskCategoryListBean.ListBean> growthTasks = new ArrayList<>();
    List<NewRpTaskBean.TaskCategoryListBean.ListBean> newbieTasks = new ArrayList<>();
    /**
     * Adapters are rebuilt on every response rather than updated in place, so these fields always
     * point at the newest ones.
     */
    TaskAdapter dailyAdapter;
    TaskAdapter growthAdapter;
    TaskAdapter newbieAdapter;
    /**
     * Amount label inside the popup. It is looked up again each time a popup view is built.
     */
    private TextView gold;


    @Override
    protected NewRpTaskPresenter createPresenter() {
        return new NewRpTaskPresenter(this);
    }

    /**
     * Binds views before the first request so getNewRpTask has them to fill. onResume requests
     * again right after, so a fresh launch issues two loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_rp_task);
        ButterKnife.bind(this);
        tvTitleDesc.setText("红包任务");
        mPresenter.getRpTask();
    }

    /**
     * Reloads on every resume, including each return from a task screen started by the listeners
     * below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getRpTask();
    }

    /**
     * Builds a full-width popup and shows it centered over llRedTaskBg, dimming the background to
     * level 0.3. Outside touches do not close it, so in this code only a tap on ivOpenRP dismisses
     * it.
     */
    private void showRedPacketPop(String id, final String money) {
        popupWindow = new CommonPopupWindow.Builder(this).setView(R.layout.view_my_popup_window2).setWidthAndHeight(FrameLayout.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.AnimHorizontal).setBackGroundLevel(0.3f).setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
            @Override
            public void getChildView(View view, int layoutResId) {
                ImageView ivOpenRP = (ImageView) view.findViewById(R.id.ivOpenRP);
                gold = (TextView) view.findViewById(R.id.gold);
                gold.setText(money);
                ivOpenRP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null check covers a repeat tap after the field has already been
                        // cleared. Clearing the field leaves no reference to the dismissed window.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        popupWindow = null;
                    }
                });
            }
        }).setOutsideTouchable(false).create();
        popupWindow.showAtLocation(llRedTaskBg, Gravity.CENTER, 0, 0);
    }

    /**
     * Only llBack is wired to this handler (see the binding class), so the switch has a single
     * case.
     */
    @OnClick(R.id.llBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }

    /**
     * Handles taps in the daily list. Only the status button btStatus reacts, and position indexes
     * dailyTasks, which must still be the list the adapter shows.
     */
    private TaskAdapter.OnItemClickListener dailyListener = new TaskAdapter.OnItemClickListener() {

        @Override
        public void onItemLongClick(View v) {
        }

        @Override
        public void onItemClick(View v, int position) {
            switch (v.getId()) {
                case R.id.btStatus:
                    LogUtil.e("status:" + dailyTasks.get(position).getStatus());
                    // The status string picks the action: "10B" requests the reward, "10C" only
                    // reports it as claimed, and an empty status opens the task's route. Any other
                    // status does nothing.
                    switch (dailyTasks.get(position).getStatus()) {
                        case "10B":
                            // Type 2 marks the daily list, so getNewRpTaskMoney looks the position
                            // up in dailyTasks when the amount arrives.
                            mPresenter.getRpRedPocket(dailyTasks.get(position).getId(), position, 2);
                            showToast("领取奖励");
                            break;
                        case "10C":
                            showToast("奖励已领取");
                            break;
                        case "":
                            // The attribute must parse as an integer. Values 0 and 2 to 6 open the
                            // matching screen, while 1 and 7 post EventMessage 1 or 2 and close
                            // this screen. Any other number is ignored.
                            switch (Integer.parseInt(dailyTasks.get(position).getAttribute())) {
                                case 0:
                                    startActivity(new Intent(NewRpTaskActivity.this, InviteActivity.class));
                                    break;
                                case 1:
                                    EventBus.getDefault().post(new EventMessage(1));
                                    finish();
                                    break;
                                case 2:
                                    startActivity(new Intent(NewRpTaskActivity.this, OpenVIPActivity.class));
                                    break;
                                case 3:
                                    startActivity(new Intent(NewRpTaskActivity.this, OpenSpreadMerchantActivity.class));
                                    break;
                                case 4:
                                    startActivity(new Intent(NewRpTaskActivity.this, PublishSocialActivity.class));
                                    break;
                                case 5:
                                    startActivity(new Intent(NewRpTaskActivity.this, UnlockingCountryRedActivity.class));
                                    break;
                                case 6:
                                    startActivity(new Intent(NewRpTaskActivity.this, ApplyMerchantActivity.class));
                                    break;
                                case 7:
                                    EventBus.getDefault().post(new EventMessage(2));
                                    finish();
                                    break;
                            }
                            break;
                    }
                    break;

            }
        }
    };

    /**
     * Same routing as dailyListener for the growth list, except that it always shows a toast
     * before checking the status and claims with type 3.
     */
    private TaskAdapter.OnItemClickListener growthListener = new TaskAdapter.OnItemClickListener() {

        @Override
        public void onItemLongClick(View v) {
        }

        @Override
        public void onItemClick(View v, int position) {
            switch (v.getId()) {
                case R.id.btStatus:
                    showToast("领取任务");
                    switch (growthTasks.get(position).getStatus()) {
                        case "10B":
                            // Type 3 makes getNewRpTaskMoney index growthTasks with this position.
                            mPresenter.getRpRedPocket(growthTasks.get(position).getId(), position, 3);
                            showToast("领取奖励");
                            break;
                        case "10C":
                            showToast("奖励已领取");
                            break;
                        case "":
                            switch (Integer.parseInt(growthTasks.get(position).getAttribute())) {
                                case 0:
                                    startActivity(new Intent(NewRpTaskActivity.this, InviteActivity.class));
                                    break;
                                case 1:
                                    EventBus.getDefault().post(new EventMessage(1));
                                    finish();
                                    break;
                                case 2:
                                    startActivity(new Intent(NewRpTaskActivity.this, OpenVIPActivity.class));
                                    break;
                                case 3:
                                    startActivity(new Intent(NewRpTaskActivity.this, OpenSpreadMerchantActivity.class));
                                    break;
                                case 4:
                                    startActivity(new Intent(NewRpTaskActivity.this, PublishSocialActivity.class));
                                    break;
                                case 5:
                                    startActivity(new Intent(NewRpTaskActivity.this, UnlockingCountryRedActivity.class));
                                    break;
                                case 6:
                                    startActivity(new Intent(NewRpTaskActivity.this, ApplyMerchantActivity.class));
                                    break;
                                case 7:
                                    EventBus.getDefault().post(new EventMessage(2));
                                    finish();
                                    break;
                            }
                            break;
                    }
                    break;

            }
        }
    };
    /**
     * Same routing for the newbie list, again toasting first. Claims use type 1.
     */
    private TaskAdapter.OnItemClickListener newbieListener = new TaskAdapter.OnItemClickListener() {

        @Override
        public void onItemLongClick(View v) {
        }

        @Override
        public void onItemClick(View v, int position) {
            switch (v.getId()) {
                case R.id.btStatus:
                    showToast("领取任务");
                    switch (newbieTasks.get(position).getStatus()) {
                        case "10B":
                            // Type 1 maps back to newbieTasks in getNewRpTaskMoney.
                            mPresenter.getRpRedPocket(newbieTasks.get(position).getId(), position, 1);
                            showToast("领取奖励");
                            break;
                        case "10C":
                            showToast("奖励已领取");
                            break;
                        case "":
                            switch (Integer.parseInt(newbieTasks.get(position).getAttribute())) {
                                case 0:
                                    startActivity(new Intent(NewRpTaskActivity.this, InviteActivity.class));
                                    break;
                                case 1:
                                    EventBus.getDefault().post(new EventMessage(1));
                                    finish();
                                    break;
                                case 2:
                                    startActivity(new Intent(NewRpTaskActivity.this, OpenVIPActivity.class));
                                    break;
                                case 3:
                                    startActivity(new Intent(NewRpTaskActivity.this, OpenSpreadMerchantActivity.class));
                                    break;
                                case 4:
                                    startActivity(new Intent(NewRpTaskActivity.this, PublishSocialActivity.class));
                                    break;
                                case 5:
                                    startActivity(new Intent(NewRpTaskActivity.this, UnlockingCountryRedActivity.class));
                                    break;
                                case 6:
                                    startActivity(new Intent(NewRpTaskActivity.this, ApplyMerchantActivity.class));
                                    break;
                                case 7:
                                    EventBus.getDefault().post(new EventMessage(2));
                                    finish();
                                    break;
                            }
                            break;
                    }
                    break;

            }
        }
    };

    /**
     * Presenter callback with the task list. Categories with an empty name are skipped, and names
     * other than the three labels below are ignored. A category missing from this response leaves
     * its list as an earlier response set it.
     */
    @Override
    public void getNewRpTask(BaseModel<NewRpTaskBean> model) {
        NewRpTaskBean bean = model.getData();
        taskTypeList = bean.getTaskCategoryList();
        for (int i = 0; i < taskTypeList.size(); i++) {
            NewRpTaskBean.TaskCategoryListBean categoryListBean = taskTypeList.get(i);
            if (StringUtil.isEmpty(categoryListBean.getName())) {
                continue;
            }
            // Example: a response with "每日任务" holding 3 tasks and "新手任务" holding none fills
            // dailyTasks with 3 tasks and newbieTasks with an empty list, while growthTasks keeps
            // whatever it held before.
            switch (categoryListBean.getName()) {
                case "每日任务":
                    dailyTasks = categoryListBean.getList();
                    break;
                case "成长任务":
                    growthTasks = categoryListBean.getList();
                    break;
                case "新手任务":
                    newbieTasks = categoryListBean.getList();
                    break;
            }
        }
        // New adapters are created on every call with the freshly chosen lists, so the listeners
        // and layout managers must be attached again each time.
        dailyAdapter = new TaskAdapter(this, dailyTasks);
        growthAdapter = new TaskAdapter(this, growthTasks);
        newbieAdapter = new TaskAdapter(this, newbieTasks);
        dailyAdapter.setOnItemClickListener(dailyListener);
        growthAdapter.setOnItemClickListener(growthListener);
        newbieAdapter.setOnItemClickListener(newbieListener);
        rvDailyTasks.setLayoutManager(new LinearLayoutManager(this));
        rvGrowthTasks.setLayoutManager(new LinearLayoutManager(this));
        rvNewbieTasks.setLayoutManager(new LinearLayoutManager(this));
        rvDailyTasks.setNestedScrollingEnabled(false);
        rvGrowthTasks.setNestedScrollingEnabled(false);
        rvNewbieTasks.setNestedScrollingEnabled(false);
        rvDailyTasks.setAdapter(dailyAdapter);
        rvGrowthTasks.setAdapter(growthAdapter);
        rvNewbieTasks.setAdapter(newbieAdapter);
        // Counters are computed from the same lists just handed to the adapters, so the counts
        // match the rows shown.
        setCompleteNum(tvDailyTasksNum, dailyTasks);
        setCompleteNum(tvGrowthTasksNum, growthTasks);
        setCompleteNum(tvNewbieTasksNum, newbieTasks);
        // Empty categories hide their whole section. A later response with tasks shows it again.
        mr_ll.setVisibility(dailyTasks.size() == 0 ? View.GONE : View.VISIBLE);
        cz_rl.setVisibility(growthTasks.size() == 0 ? View.GONE : View.VISIBLE);
        new_ll.setVisibility(newbieTasks.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Called when a reward request succeeds. The type chooses the list that position indexes (1
     * newbie, 2 daily, 3 growth), and the returned money goes into the popup. Example: tapping the
     * third daily row calls getRpRedPocket(id, 2, 2), and this method reads dailyTasks.get(2). An
     * empty list or an unknown type shows nothing.
     */
    @Override
    public void getNewRpTaskMoney(BaseModel<NewRpTaskMoneyBean> model, int position, int type) {
        NewRpTaskMoneyBean bean = model.getData();
        switch (type) {
            case 1:
                if (newbieTasks != null && newbieTasks.size() > 0)
                    showRedPacketPop(newbieTasks.get(position).getId(), bean.getMoney());
                break;
            case 2:
                if (dailyTasks != null && dailyTasks.size() > 0)
                    showRedPacketPop(dailyTasks.get(position).getId(), bean.getMoney());
                break;
            case 3:
                if (growthTasks != null && growthTasks.size() > 0)
                    showRedPacketPop(growthTasks.get(position).getId(), bean.getMoney());
                break;
        }
    }

    /**
     * Counts tasks whose status is "10B" or "10C" as done and writes done/total into textView.
     * Example: statuses "10B", "" and "10C" give "2/3", and an empty list gives "0/0". Every
     * status must be non-null for the equals calls.
     */
    private void setCompleteNum(TextView textView, List<NewRpTaskBean.TaskCategoryListBean.ListBean> list) {

        LogUtil.e("dailyTasks list:" + list.size());
        int dailyTaskCompleteNum = 0;
        int dailyTasksNum = list.size();
        for (int i = 0; i < list.size(); i++) {
            String currentStatus = list.get(i).getStatus();
            if (currentStatus.equals("10B") || currentStatus.equals("10C")) {
                dailyTaskCompleteNum++;
            }
        }
        textView.setText(dailyTaskCompleteNum + "/" + dailyTasksNum);

    }
}
