/*
 * Shows a screen titled 代理专区 whose back row closes it and whose join image opens a call-service
 * dialog with the service_number string. If CALL_PHONE isn't granted yet, it asks for that
 * permission first, and the permission result then either opens the dialog or shows a refusal
 * toast.
 */
package com.solsavo.com.activity.my;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.ViewUtils;

public class NotAgentActivity extends BaseActivity {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.iv_join_agent)
    ImageView ivJoinAgent;

    /**
     * No presenter is created, so the screen makes no requests of its own and only handles clicks.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_agent);
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout; bound any earlier, the fields would stay null.
        ButterKnife.bind(this);
        tvTitleDesc.setText("代理专区");
    }

    @OnClick({R.id.llBack, R.id.iv_join_agent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.iv_join_agent:
                // Despite the variable's name, this checks CALL_PHONE, the permission the dialog's
                // call needs.
                int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
                if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    // When the permission is already held, the dialog opens at once with an empty
                    // title, unlike the titled dialog shown after a grant.
                    ViewUtils.showCallServerDialog(this, "", getString(R.string.service_number));
                } else {
                    // Request code 1 must match the check in onRequestPermissionsResult, or the
                    // reply would be ignored.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // grantResults can be empty when the request is interrupted, so the length check comes
            // first; an empty or denied result falls through to the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ViewUtils.showCallServerDialog(this, "拨打客服", getString(R.string.service_number));
            } else {
                ViewUtils.makeToast(this, "您拒绝了打电话权限,授权后才能打电话哦...", 1000);
            }
        }
    }
}
