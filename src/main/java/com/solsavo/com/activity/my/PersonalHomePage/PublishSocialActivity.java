/*
 * Lets the user write a text post with up to nine photos and hand it to the presenter for
 * publishing. Photos come from the camera or from an album picker, chosen in a bottom popup. Both
 * sources return through onActivityResult under RC_CHOOSE_PHOTO, and photoType tells them apart.
 * mImagePathList mirrors the grid's items and is what publishing and uploadImg read, so every grid
 * change (add, delete, reorder, preview) is copied into it. Going back and a successful publish
 * both finish with RESULT_OK, carrying EXTRA_KEY_IS_PUBLISH as false or true.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.CommonUtils;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布动态
 */
public class PublishSocialActivity extends BaseActivity<PersonalHomePagePresenter> implements PersonalHomePageView, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.iv_back)
    ImageView mBackIv;
    @BindView(R.id.et_social_content)
    EditText mSocialContentEt;
    @BindView(R.id.snpl_social_add_photos)
    BGASortableNinePhotoLayout mGridNineLayout;
    @BindView(R.id.btn_social_sure_publish)
    Button mPublishBtn;

    /**
     * Intent extra keys: the user id read in onCreate, and the boolean flag put into the result
     * returned to the caller.
     */
    public static final String EXTRA_KEY_USER_ID = "EXTRA_KEY_USER_ID";
    public static final String EXTRA_KEY_IS_PUBLISH = "EXTRA_KEY_IS_PUBLISH";
    /**
     * 获取照片
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;
    private static final int RC_CHOOSE_PHOTO = 2;
    private static final int RC_PHOTO_PREVIEW = 3;
    private String mUserId;
    private CommonPopupWindow mPopupWindow;
    /**
     * "0" means camera and "1" means album. The popup sets it just before launching, and
     * onActivityResult reads it to decide between replacing and appending.
     */
    private String photoType = "0";
    /**
     * Base directory for camera output. startPhoto appends a random name, and the resulting path
     * is what gets shown after capture.
     */
    private String filePath = Environment.getExternalStorageDirectory() + "/";
    /**
     * Image paths in grid order. The index must match the grid position so that delete-by-position
     * and uploadImg(index) point at the same photo.
     */
    private List<String> mImagePathList = new ArrayList<>();

    @Override
    protected PersonalHomePagePresenter createPresenter() {
        return new PersonalHomePagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_social);
        ButterKnife.bind(this);
        mUserId = getIntent().getStringExtra(EXTRA_KEY_USER_ID);
        initView();
    }

    /**
     * Sets the grid to a maximum of nine items, with the plus cell, delete and drag sorting
     * enabled, and routes its callbacks to this activity.
     */
    private void initView() {
        mGridNineLayout.isEditable();
        mGridNineLayout.isPlusEnable();
        mGridNineLayout.isSortable();
        mGridNineLayout.setMaxItemCount(9);
        mGridNineLayout.setEditable(true);
        mGridNineLayout.setPlusEnable(true);
        mGridNineLayout.setSortable(true);
        mGridNineLayout.setDelegate(this);
    }


    @OnClick({R.id.iv_back, R.id.btn_social_sure_publish})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_social_sure_publish:
                // The text is trimmed, so whitespace-only input counts as empty and blocks
                // publishing; photos alone are not enough to publish.
                String content = mSocialContentEt.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    showToast("内容不能为空");
                    return;
                }
                // The presenter gets the same path list that uploadImg later indexes into.
                mPresenter.requestPublishSocial(content, mImagePathList);
                break;
            // The back icon reports the same not-published result as the system back key.
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_KEY_IS_PUBLISH, false);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives EXTRA_KEY_IS_PUBLISH false.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_IS_PUBLISH, false);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the plus cell opens the camera/album chooser popup.
        changeHeadUrl();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the grid and from the list at the same index, keeping the two
        // aligned.
        mGridNineLayout.removeItem(position);
        mImagePathList.remove(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens with every current grid photo marked as selected. The selection it
        // returns replaces both the grid and the list in onActivityResult under RC_PHOTO_PREVIEW.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mGridNineLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // After a drag, the list is rebuilt from the grid's new order so that upload indexes
        // follow what the user sees.
        mImagePathList.clear();
        mImagePathList.addAll(models);
    }

    @Override
    public void showError(String msg) {
        // This callback also serves as the success signal. An exact match on the success text
        // finishes with EXTRA_KEY_IS_PUBLISH true; any other message is only shown as a toast.
        if (msg.equals("发布成功")) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_KEY_IS_PUBLISH, true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast(msg);
        }

    }

    /**
     * These view callbacks are left empty; this screen reacts only to showError and uploadImg.
     */
    @Override
    public void onGetPersonPageInfo(PersonPagerResult result) {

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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied and rerun the @AfterPermissionGranted method with the matching
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial for the album picker shows a toast; a camera denial shows nothing here.
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 弹出拍照/相册选择窗口
     */
    private void changeHeadUrl() {
        // A new popup is built on each tap and kept in mPopupWindow, so that each option's handler
        // can dismiss it before acting.
        mPopupWindow = new CommonPopupWindow.Builder(this)
                //设置PopupWindow布局
                .setView(R.layout.change_medial)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimBottom)
                .setBackGroundLevel(0.3f)
                //设置子View点击事件
                .setViewOnclickListener((view, layoutResId) -> {
                    TextView tv_take_photo = (TextView) view.findViewById(R.id.tv_take_photo);
                    TextView tv_choose_from_alblum = (TextView) view.findViewById(R.id.tv_choose_from_alblum);
                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                    tv_take_photo.setOnClickListener(v -> {
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                        // The camera option caps the grid at one item. onActivityResult then
                        // clears the grid, so a capture replaces any earlier photos.
                        mGridNineLayout.setMaxItemCount(1);
                        photoType = "0";
                        startPhoto();
                    });
                    tv_choose_from_alblum.setOnClickListener(v -> {
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                        // The album option restores the cap of nine. choosePhotoFromAlbum
                        // subtracts the current count from this cap to get the picker's limit.
                        mGridNineLayout.setMaxItemCount(9);
                        photoType = "1";
                        choosePhotoFromAlbum();
                    });
                    tv_cancel.setOnClickListener(v -> {
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                    });
                })
                .setOutsideTouchable(true)
                .create();
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    private void startPhoto() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If either permission is missing, it requests them and returns. Once they are granted,
        // EasyPermissions reruns this method through the annotation.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用拍照功能", REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
            return;
        }
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // filePath keeps the full output path, so that onActivityResult can put the captured file
        // into the grid.
        filePath = filePath + StringUtil.getRandomString(10);
        File file = new File(filePath);
        // The authority must match a FileProvider declared for the package name plus
        // ".fileprovider", otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        // 把文件地址转换成Uri格式
        // 设置系统相机拍摄照片完成后图片文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    /**
     * 从相册选取图片
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choosePhotoFromAlbum() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null) // 拍照后照片的存放目录
                    .maxChooseCount(mGridNineLayout.getMaxItemCount() - mGridNineLayout.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the camera and the album return here; photoType, set in the popup, decides which
        // branch handles the result.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mGridNineLayout.setVisibility(View.VISIBLE);
            if (photoType.equals("1")) {
                LogUtil.e("照片数据：" + BGAPhotoPickerActivity.getSelectedPhotos(data));
                // Album result: the picked paths are appended to both the grid and the list, in
                // the same order.
                mGridNineLayout.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                mImagePathList.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else {
                //相机多拍只显示一张
                for (int i = mGridNineLayout.getItemCount() - 1; i >= 0; i--) {
                    mGridNineLayout.removeItem(i);
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);
                mGridNineLayout.removeAllViews();
                mGridNineLayout.addMoreData(list);
                mImagePathList.clear();
                mImagePathList.add(filePath);
            }
        } else if (requestCode == RC_PHOTO_PREVIEW && data != null) {
            mGridNineLayout.setVisibility(View.VISIBLE);
            mGridNineLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            mImagePathList.clear();
            mImagePathList.addAll(mGridNineLayout.getData());
        }
    }

    @Override
    public void uploadImg(int index) {
        LogUtil.e("上传第" + index + "张图片");
        // Decodes the file at this index into a bitmap and sends it Base64-encoded to the
        // presenter. The index must be valid for mImagePathList.
        mPresenter.upLoadImg(CommonUtils.bitmapToBase64(BitmapFactory.decodeFile(mImagePathList.get(index))), "");
    }

    @Override
    public void onGetMessageQueue(BaseModel result) {

    }
}
