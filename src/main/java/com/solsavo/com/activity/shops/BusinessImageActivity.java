/*
 * Displays one license image whose address comes from the launching intent. Glide loads it into
 * the image view, and tapping the image opens a PhotoShowDialog over a one-item list starting at
 * index 0. The back arrow just finishes the activity, and no presenter is created.
 */
package com.solsavo.com.activity.shops;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.R;
import com.solsavo.com.fragment.PhotoShowDialog;

import java.util.ArrayList;
import java.util.List;

public class BusinessImageActivity extends BaseActivity {

    private String licenseImage;

    @BindView(R.id.iv_user_list_back)
    ImageView mBackIv;

    @BindView(R.id.iv_license)
    ImageView iv_license;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_image);
        ButterKnife.bind(this);
        // Null when the intent lacks EXTRA_KEY_LICENSE; the value is still handed to Glide and to
        // the dialog list.
        licenseImage = getIntent().getStringExtra("EXTRA_KEY_LICENSE");

        mBackIv.setOnClickListener(v -> finish());

        Glide.with(this).load(licenseImage).into(iv_license);

        List<String> imageDatas = new ArrayList<>();
        imageDatas.add(licenseImage);
        iv_license.setOnClickListener(v -> {
            PhotoShowDialog photoShowDialog = new PhotoShowDialog(BusinessImageActivity.this, imageDatas, 0);
            photoShowDialog.show();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
