/*
 * Screen for creating or editing one product entry, either a goods item with an image or a coupon
 * without one. Intent extras set the mode: type "1" loads an existing record by id through
 * DetailPresenter, and otherwise datatype picks the kind for a new entry. On submit it checks the
 * fields, copies them into the presenter's shared DetailBean and asks the presenter to upload and
 * save. A successful save returns RESULT_OK and closes the screen, and a photo picker supplies the
 * local image path kept in imgUrl.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MerChantDetailAddActivity extends BaseActivity<DetailPresenter> implements DetailView {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.sm)
    EditText sm;
    @BindView(R.id.url)
    EditText url;
    @BindView(R.id.img_ll)
    RelativeLayout img_ll;
    @BindView(R.id.type)
    EditText type;
    @BindView(R.id.btPay)
    Button btPay;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Product kind: "0" is goods with an image, and "1" is a coupon, as getDetailInfo reads it. It
     * comes from the datatype extra in create mode or from the loaded record in edit mode.
     */
    private String datatype = "0";
    /**
     * Record id; it stays empty in create mode.
     */
    private String id = "";
    /**
     * Operation code: "1" edits an existing record and "0" creates one; it is passed to the
     * presenter, which treats any value other than "0" as an update.
     */
    private String cztype = "0";
    /**
     * Holds either a local path from the picker or the stored logo URL from a loaded record; the
     * presenter uploads it only when it is not a URL.
     */
    private String imgUrl = "";
    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progect_layout);
        ButterKnife.bind(this);
        initView();
        if(getIntent().getStringExtra("type")!=null){
            cztype=getIntent().getStringExtra("type");
        }

        // In edit mode datatype is still "0" at this point, so the image row shows until
        // getDetailInfo applies the loaded kind.
        if (cztype.equals("1")) {
            id = getIntent().getStringExtra("id");
            mPresenter.getDetail(id);
        } else {
            if(getIntent().getStringExtra("datatype")!=null){
                datatype=getIntent().getStringExtra("datatype");
            }
        }

        if(datatype.equals("0")){
            img_ll.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
            type.setText("商品");
        }else{
            img_ll.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            type.setText("优惠卷");
        }
        // The kind is fixed by the extras or by the loaded record, so the field only displays it.
        type.setEnabled(false);
    }

    private void initView() {
        tvTitleDesc.setText("产品管理");
    }

    @OnClick({R.id.llBack, R.id.btPay, R.id.img_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.img_ll:
                choosePhoto();
                break;
            case R.id.btPay:
                // The checks run in this order and stop at the first failure, each with its own
                // message; the link must also pass StringUtil.isUrl.
                if (StringUtil.isEmpty(type.getText().toString())) {
                    showError("产品类型不能为空");
                    return;
                }
                if (StringUtil.isEmpty(name.getText().toString())) {
                    showError("产品名称不能为空");
                    return;
                }
                if (StringUtil.isEmpty(money.getText().toString())) {
                    showError("产品金额不能为空");
                    return;
                }
                if (StringUtil.isEmpty(sm.getText().toString())) {
                    showError("产品说明不能为空");
                    return;
                }
                if (StringUtil.isEmpty(url.getText().toString())) {
                    showError("产品链接不能为空");
                    return;
                }
                if(!StringUtil.isUrl(url.getText().toString())){
                    showError("商品链接地址不正确");
                    return;
                }
                // Only goods entries need an image, since coupons keep imgUrl empty.
                if (datatype.equals("0")) {
                    if (StringUtil.isEmpty(imgUrl)) {
                        showError("产品图片不能为空");
                        return;
                    }
                }
                // The form is copied into the presenter's bean before any request, because
                // setDetail and updateDetail read the record fields only from that bean. For a
                // coupon, the logo is the empty imgUrl.
                mPresenter.getDetailBean().setId(id);
                mPresenter.getDetailBean().setType(datatype);
                mPresenter.getDetailBean().setName(name.getText().toString());
                mPresenter.getDetailBean().setPrice(money.getText().toString());
                mPresenter.getDetailBean().setIntro(sm.getText().toString());
                mPresenter.getDetailBean().setLink(url.getText().toString());
                mPresenter.getDetailBean().setLogo(imgUrl);
                LogUtil.e("datatype:" + imgUrl);
                LogUtil.e("datatype:" + datatype);
                LogUtil.e("cztype:" + cztype);
                // Goods go through upLoadImg, which may upload the image first and then create or
                // update by cztype; coupons have no image and are submitted at once.
                if (datatype.equals("0")) {
                    mPresenter.upLoadImg(cztype);
                } else {
                    if (cztype.equals("0")) {
                        mPresenter.setDetail();
                    } else {
                        mPresenter.updateDetail();
                    }
                }
                break;
        }
    }

    @Override
    public void getDetailInfo(DetailBean detail) {
        String types="商品";
        // Any type other than "1" is shown as goods.
        if(detail.getType().equals("1")){
            types="优惠卷";
        }
        type.setText(types);
        datatype = detail.getType();
        name.setText(detail.getName());
        money.setText(detail.getPrice());
        sm.setText(detail.getIntro());
        url.setText(detail.getLink());
        if (datatype.equals("0")) {
            img_ll.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
            // Keeping the remote URL lets a resubmit skip the upload unless a new photo is picked.
            imgUrl = detail.getLogo();
            Glide.with(this).load(detail.getLogo()).into(img);
        } else {
            imgUrl = "";
            img_ll.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
        }

    }

    @Override
    public void setDetailInfo() {
        Intent resultIntent = new Intent();
        // The caller gets RESULT_OK with an empty intent, and create and update end the same way.
        setResult(RESULT_OK, resultIntent);
        ViewUtils.overridePendingTransitionBack(this);
    }

    @Override
    public void updateDetailInfo() {
        Intent resultIntent = new Intent();
        setResult(RESULT_OK, resultIntent);
        ViewUtils.overridePendingTransitionBack(this);
    }
    // ======================照相机相关======================
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;

    /**
     * When EasyPermissions grants this request code, it calls choosePhoto again, so the picker
     * opens without another tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CHOOSE_PHOTO)
    public void choosePhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // The picker allows one photo, and with a null camera directory it offers no camera
            // capture.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null) // 拍照后照片的存放目录，传 null 则没有拍照功能
                    .maxChooseCount(1)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);

        } else {
            // Asks for all three permissions at once; after a grant, the annotation reruns this
            // method.
            EasyPermissions.requestPermissions(this, "请开起存储空间权限，以正常使用 Demo", REQUEST_CODE_PERMISSION_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                // The first selected path becomes imgUrl. Since it is a local path rather than a
                // URL, the next submit uploads it.
                imgUrl = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                Glide.with(this)
                        .load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0))
                        .apply(new RequestOptions().placeholder(R.mipmap.addphoto)) // 占位图片
                        .apply(new RequestOptions().error(R.mipmap.addphoto))       // 加载失败时的图片
                        .into(img);
            }
        }
    }

}
