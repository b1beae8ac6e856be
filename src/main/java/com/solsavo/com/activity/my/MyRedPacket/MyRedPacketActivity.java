/*
 * Hosts two tabs, opened and sent red packets, in fl_content. The opened fragment is added in
 * onCreate and its button checked. Each switch hides every fragment already added, then shows the
 * chosen one or adds it on first use, so switching back reuses the same instance.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.fragment.openedredpacketfragment.OpenedRedPacketFragment;
import com.solsavo.com.fragment.sentredpacketfragment.SentRedPacketFragment;
import com.solsavo.com.utils.ViewUtils;

public class MyRedPacketActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{
    //Fragment
    private OpenedRedPacketFragment openedRedPacketFragment = null;
    private SentRedPacketFragment sentRedPacketFragment = null;
    private FragmentManager fm;
    @BindView(R.id.rbOpenedRedPacket)
    RadioButton rbOpenedRedPacket;
    @BindView(R.id.rbSentRedPacket)
    RadioButton rbSentRedPacket;
    Unbinder unbinder;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_packet);
        unbinder = ButterKnife.bind(this);
        // The back transition is started but onCreate does not return, so the fragment setup below
        // still runs.
        if (MyApplication.myInfoBean == null) {
            showToast("服务器异常");
            ViewUtils.overridePendingTransitionBack(this);
        }
        openedRedPacketFragment = new OpenedRedPacketFragment();
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_content, openedRedPacketFragment);
        transaction.commit();
        // Checked before the listeners are attached, so this initial check fires no
        // onCheckedChanged and the fragment is not added twice.
        rbOpenedRedPacket.setChecked(true);
        rbOpenedRedPacket.setOnCheckedChangeListener(this);
        rbSentRedPacket.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.llBack)
    public void onViewClicked() {
        ViewUtils.overridePendingTransitionBack(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching tabs calls this for both buttons, once unchecked and once checked; only the
        // checked call builds a transaction.
        if (isChecked) {
            FragmentTransaction transaction = fm.beginTransaction();
            // Hiding everything first leaves only the selected fragment visible in the shared
            // container.
            hideFragments(transaction);
            switch (buttonView.getId()) {
                case R.id.rbOpenedRedPacket:
                    // Normally false, since onCreate creates this fragment; the branch adds it if
                    // it is missing.
                    if (openedRedPacketFragment == null) {
                        openedRedPacketFragment = new OpenedRedPacketFragment();
                        transaction.add(R.id.fl_content, openedRedPacketFragment);
                    } else {
                        transaction.show(openedRedPacketFragment);
                    }
                    break;
                case R.id.rbSentRedPacket:
                    if (sentRedPacketFragment == null) {
                        sentRedPacketFragment = new SentRedPacketFragment();
                        transaction.add(R.id.fl_content, sentRedPacketFragment);
                    } else {
                        transaction.show(sentRedPacketFragment);
                    }
                    break;
            }
            transaction.commit();
        }
    }

    /**
     * Fragments not yet created are still null and are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (openedRedPacketFragment != null) {
            transaction.hide(openedRedPacketFragment);
        }
        if (sentRedPacketFragment != null) {
            transaction.hide(sentRedPacketFragment);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view bindings made in onCreate.
        unbinder.unbind();
    }
}
