/*
 * Builds a coupon red packet: it shows merchant details, keeps up to nine attached photos, and
 * manages up to three coupon panels, each with a discount, a threshold and a date range. The three
 * CouponsDiscountRedBean objects are created once. mCouponsDiscountRedList holds those whose
 * panels are currently shown, and couponsIndex is the count printed as "n/3". Date pickers write
 * timestamp strings into the beans and accept a range only if it stays within 90 days. The pay
 * button checks each listed bean, copies its typed discount and threshold, then calls the
 * presenter's send, and getCouponsJson turns the same list into JSON. Photo paths in images are
 * kept in the same order as the nine-photo grid through the picker, preview, delete and reorder
 * callbacks, and uploadImg encodes one entry at a time.
 */
package com.solsavo.com.activity.sendpacket;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.base.SendRedPacketActivity;
import com.solsavo.com.activity.sendpacket.base.SendRedPacketPresenter;
import com.solsavo.com.activity.sendpacket.normalredpacket.SendPacketPresenter;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.CommonUtils;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 优惠券红包
 */

public class SendCouponsRedActivity extends SendRedPacketActivity<SendPacketPresenter> implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Merchant header views; setApplyMerchantData fills them from the merchant data passed in.
     */
    @BindView(R.id.tv_coupons_red_merchant_name)
    TextView mMerchantNameTv;
    @BindView(R.id.iv_coupons_red_merchant)
    ImageView mMerchantHeadIv;
    @BindView(R.id.tv_coupons_red_merchant_address)
    TextView mMerchantAddressTv;
    @BindView(R.id.tv_coupons_red_merchant_phone)
    TextView mMerchantPhoneTv;
    /**
     * Photo grid whose item order is mirrored by the inherited images list, so an index means the
     * same photo in both.
     */
    @BindView(R.id.snpl_moment_add_photos)
    protected BGASortableNinePhotoLayout snpl_moment_add_photos;
    /**
     * Coupon panels one to three. Panel k edits bean k, and add and delete show or hide panels by
     * toggling their visibility.
     */
    @BindView(R.id.rl_red_coupon_one)
    RelativeLayout mCouponsContainerOne;
    @BindView(R.id.rl_red_coupon_two)
    RelativeLayout mCouponsContainerTwo;
    @BindView(R.id.rl_red_coupon_three)
    RelativeLayout mCouponsContainerThree;
    /**
     * Shows couponsIndex as "n/3" after every add or delete.
     */
    @BindView(R.id.tv_tv_add_red_coupon_number)
    TextView mAddConpounNumberTv;
    @BindView(R.id.tv_add_red_coupon)
    TextView mAddConpounTv;
    @BindView(R.id.ll_coupons_discount_container)
    LinearLayout mCouponsDiscountContainer;
    /**
     * Coupon one inputs. The amount and threshold are clamped to 1..10000 by their text watchers,
     * and the start and end labels open showDataDialog with index 1.
     */
    @BindView(R.id.et_red_coupon_one_amount)
    EditText mOneCouponAmountEt;
    @BindView(R.id.et_red_coupon_one_discount_door)
    EditText mOneCouponDoorAmounEt;
    @BindView(R.id.tv_red_coupon_one_time_start)
    TextView mStartTimeOne;
    @BindView(R.id.tv_red_coupon_one_time_end)
    TextView mEndTimeOne;
    @BindView(R.id.tv_red_coupon_one_delete)
    TextView mDeleteOneTv;
    /**
     * Coupon two inputs, the same as coupon one but using picker index 2.
     */
    @BindView(R.id.et_red_coupon_two_amount)
    EditText mTwoCouponAmountEt;
    @BindView(R.id.et_red_coupon_two_discount_door)
    EditText mTwoCouponDoorAmountEt;
    @BindView(R.id.tv_red_coupon_two_time_start)
    TextView mStartTimeTwo;
    @BindView(R.id.tv_red_coupon_two_time_end)
    TextView mEndTimeTwo;
    @BindView(R.id.tv_red_coupon_two_delete)
    TextView mDeleteTwoTv;
    /**
     * Coupon three inputs, the same as coupon one but using picker index 3.
     */
    @BindView(R.id.et_red_coupon_three_amount)
    EditText mThreeCouponAmountEt;
    @BindView(R.id.et_red_coupon_three_discount_door)
    EditText mThreeCouponDoorAmountEt;
    @BindView(R.id.tv_red_coupon_three_time_start)
    TextView mStartTimeThree;
    @BindView(R.id.tv_red_coupon_three_time_end)
    TextView mEndTimeThree;
    @BindView(R.id.tv_red_coupon_three_delete)
    TextView mDeleteThreeTv;
    /**
     * onCreate hides this row.
     */
    @BindView(R.id.ll_check)
    RelativeLayout ll_check;

    /**
     * Each showDataDialog call replaces this picker, so it holds only the most recent one.
     */
    private TimePickerView pvTime;
    /**
     * Number of coupon panels counted as shown. add reads it to decide which beans and panels to
     * list, and each delete lowers it by one.
     */
    private int couponsIndex = 0;
    /**
     * Beans included in the packet. btPay checks membership with contains, and getCouponsJson
     * serializes the list in its current order.
     */
    private List<CouponsDiscountRedBean> mCouponsDiscountRedList = new ArrayList<>();
    /**
     * Per-panel beans. showDataDialog sets their start and end times, and btPay sets discount and
     * threshold only after that panel passes its checks.
     */
    private CouponsDiscountRedBean mOneCouponBean = new CouponsDiscountRedBean();
    private CouponsDiscountRedBean mTwoCouponBean = new CouponsDiscountRedBean();
    private CouponsDiscountRedBean mThreeCouponBean = new CouponsDiscountRedBean();

    /**
     * Kept in a field so the popup's own buttons can dismiss it.
     */
    private CommonPopupWindow popupWindowTouxiang;

    @Override
    protected SendPacketPresenter createPresenter() {
        return new SendPacketPresenter<>(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before initData,
        // which configures the bound photo grid.
        setContentView(R.layout.activity_send_coupons_red);
        ButterKnife.bind(this);
        tvTitleDesc.setText("发优惠券红包");
        ll_check.setVisibility(View.GONE);
        initData();
        // The stored dialog is shown before the merchant status request is made through the
        // presenter.
        dialog = MyDialog.showDialog(this);
        mPresenter.getMerchantStatus();


        // Each extra is optional, so the inherited field or presenter value changes only when the
        // extra is present.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        if (getIntent().getStringExtra("roleId") != null) {
            mPresenter.setRoleId(getIntent().getStringExtra("roleId"));
        }

        if (getIntent().getStringExtra("shopId") != null) {
            mPresenter.setShopId(getIntent().getStringExtra("shopId"));
        }

        // The range extra's presence is tested with getSerializableExtra, and its value is read as
        // a String.
        if (getIntent().getSerializableExtra("range") != null) {
            range = getIntent().getStringExtra("range");
        }
    }

    /**
     * Clamps the coupon-one amount: empty text is left alone, "0" becomes "1" and "25000" becomes
     * "10000". The setText call fires this watcher again, but the new value is in range, so it
     * stops after one extra pass.
     */
    @OnTextChanged(value = R.id.et_red_coupon_one_amount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterOneTextChanged(Editable s) {
        // Starting at 1 means empty text matches neither branch and is left unchanged.
        int i = 1;
        String count = mOneCouponAmountEt.getText().toString();
        if (StringUtil.isEmpty(count)) {
            i = 1;
        } else {
            i = Integer.parseInt(count);
        }
        if (i == 0) {
            mOneCouponAmountEt.setText("1");
        } else if (i > 10000) {
            mOneCouponAmountEt.setText("10000");
        }
    }

    /**
     * Same clamp as the amount watcher, applied to coupon one's threshold.
     */
    @OnTextChanged(value = R.id.et_red_coupon_one_discount_door, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterOneDorTextChanged(Editable s) {
        int i = 1;
        if (StringUtil.isNotEmpty(mOneCouponDoorAmounEt.getText().toString())) {
            i = Integer.parseInt(mOneCouponDoorAmounEt.getText().toString());
        }
        if (i == 0) {
            mOneCouponDoorAmounEt.setText("1");
        } else if (i > 10000) {
            mOneCouponDoorAmounEt.setText("10000");
        }
    }

    /**
     * Same clamp, applied to coupon two's amount.
     */
    @OnTextChanged(value = R.id.et_red_coupon_two_amount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTwoTextChanged(Editable s) {
        int i = 1;
        if (StringUtil.isNotEmpty(mTwoCouponAmountEt.getText().toString())) {
            i = Integer.parseInt(mTwoCouponAmountEt.getText().toString());
        }
        if (i == 0) {
            mTwoCouponAmountEt.setText("1");
        } else if (i > 10000) {
            mTwoCouponAmountEt.setText("10000");
        }
    }

    /**
     * Same clamp, applied to coupon two's threshold.
     */
    @OnTextChanged(value = R.id.et_red_coupon_two_discount_door, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTwoDorTextChanged(Editable s) {
        int i = 1;
        if (StringUtil.isNotEmpty(mTwoCouponDoorAmountEt.getText().toString())) {
            i = Integer.parseInt(mTwoCouponDoorAmountEt.getText().toString());
        }
        if (i == 0) {
            mTwoCouponDoorAmountEt.setText("1");
        } else if (i > 10000) {
            mTwoCouponDoorAmountEt.setText("10000");
        }
    }

    /**
     * Same clamp, applied to coupon three's amount.
     */
    @OnTextChanged(value = R.id.et_red_coupon_three_amount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterthreeTextChanged(Editable s) {
        int i = 1;
        if (StringUtil.isNotEmpty(mThreeCouponAmountEt.getText().toString())) {
            i = Integer.parseInt(mThreeCouponAmountEt.getText().toString());
        }
        if (i == 0) {
            mThreeCouponAmountEt.setText("1");
        } else if (i > 10000) {
            mThreeCouponAmountEt.setText("10000");
        }
    }

    /**
     * Same clamp, applied to coupon three's threshold.
     */
    @OnTextChanged(value = R.id.et_red_coupon_three_discount_door, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterthreeDorTextChanged(Editable s) {
        int i = 1;
        if (StringUtil.isNotEmpty(mThreeCouponDoorAmountEt.getText().toString())) {
            i = Integer.parseInt(mThreeCouponDoorAmountEt.getText().toString());
        }
        if (i == 0) {
            mThreeCouponDoorAmountEt.setText("1");
        } else if (i > 10000) {
            mThreeCouponDoorAmountEt.setText("10000");
        }
    }

    /**
     * Prepares photo state. It creates images when no list was inherited, then makes the grid
     * editable, sortable and plus-enabled with room for nine. Setting this class as delegate
     * routes the grid's add, delete, preview and reorder taps to the callbacks below.
     */
    public void initData() {
        if (images == null) {
            images = new ArrayList<>();
        }
        snpl_moment_add_photos.isEditable();
        snpl_moment_add_photos.isPlusEnable();
        snpl_moment_add_photos.isSortable();
        // Nine is the starting limit; changeHeadUrl later sets it to 1 for the camera or 9 for the
        // album.
        snpl_moment_add_photos.setMaxItemCount(9);
        snpl_moment_add_photos.setEditable(true);
        snpl_moment_add_photos.setPlusEnable(true);
        snpl_moment_add_photos.setSortable(true);
        snpl_moment_add_photos.setDelegate(this);
        initView();
    }

    /**
     * Requires API N because the date labels call showDataDialog, which carries the same
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.llBack, R.id.rlSendRange, R.id.btPay, R.id.tv_add_red_coupon,
            R.id.tv_red_coupon_one_time_start, R.id.tv_red_coupon_one_time_end, R.id.tv_red_coupon_one_delete,
            R.id.tv_red_coupon_two_time_start, R.id.tv_red_coupon_two_time_end, R.id.tv_red_coupon_two_delete,
            R.id.tv_red_coupon_three_time_start, R.id.tv_red_coupon_three_time_end, R.id.tv_red_coupon_three_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                // Hides the keyboard before the exit prompt from showEsc, which drops the selected
                // image paths once the exit is confirmed.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showEsc();
                break;
            case R.id.rlSendRange:
                // Opens range selection with the current range and the coupon flag, using request
                // code 4. The type "0" extra is added only when the presenter holds a non-empty
                // shop id.
                Intent in = new Intent(this, SelectAddressActivity.class);
                in.putExtra("range", range);
                in.putExtra("is_coupons", true);
                if (!mPresenter.getShopId().equals("")) {
                    in.putExtra("type", "0");
                }
                startActivityForResult(in, 4);
                break;
            case R.id.btPay:
                // Validation checks the beans that are in the list, in the fixed order
                // one, two, three. Each bean gets its discount and threshold copied from its
                // fields only after that coupon's checks pass, so a failed check leaves later
                // beans untouched.
                if (mCouponsDiscountRedList.size() == 0) {
                    ShowToast("请至少添加1张优惠券");
                    return;
                } else {
                    // Coupon one is checked in this order: both dates set, amount present,
                    // threshold present, then threshold above amount. Each failure shows a toast
                    // and stops the send.
                    if (mCouponsDiscountRedList.contains(mOneCouponBean)) {
                        if (StringUtil.isEmpty(mOneCouponBean.getStartTime()) || StringUtil.isEmpty(mOneCouponBean.getEndTime())) {
                            ShowToast("请输入使用时间");
                            return;
                        } else if (StringUtil.isEmpty(mOneCouponAmountEt.getText().toString())) {
                            ShowToast("请输入优惠金额");
                            return;
                        }
                        mOneCouponBean.setDiscount(mOneCouponAmountEt.getText().toString());
                        if (StringUtil.isEmpty(mOneCouponDoorAmounEt.getText().toString())) {
                            ShowToast("请输入使用门槛金额");
                            return;
                        } else if (Integer.parseInt(mOneCouponDoorAmounEt.getText().toString()) <= Integer.parseInt(mOneCouponAmountEt.getText().toString())) {
                            ShowToast("使用门槛金额必须大于优惠金额");
                            return;
                        }
                        mOneCouponBean.setThreshold(mOneCouponDoorAmounEt.getText().toString());
                    }
                    // Coupon two goes through the same sequence of checks against its own fields.
                    if (mCouponsDiscountRedList.contains(mTwoCouponBean)) {
                        if (StringUtil.isEmpty(mTwoCouponBean.getStartTime()) || StringUtil.isEmpty(mTwoCouponBean.getEndTime())) {
                            ShowToast("请输入使用时间");
                            return;
                        } else if (StringUtil.isEmpty(mTwoCouponAmountEt.getText().toString())) {
                            ShowToast("请输入优惠金额");
                            return;
                        }
                        mTwoCouponBean.setDiscount(mTwoCouponAmountEt.getText().toString());
                        if (StringUtil.isEmpty(mTwoCouponDoorAmountEt.getText().toString())) {
                            ShowToast("请输入使用门槛金额");
                            return;
                        } else if (Integer.parseInt(mTwoCouponDoorAmountEt.getText().toString()) <= Integer.parseInt(mTwoCouponAmountEt.getText().toString())) {
                            ShowToast("使用门槛金额必须大于优惠金额");
                            return;
                        }
                        mTwoCouponBean.setThreshold(mTwoCouponDoorAmountEt.getText().toString());
                    }
                    // Coupon three goes through the same sequence; the final comparison just uses
                    // local variables.
                    if (mCouponsDiscountRedList.contains(mThreeCouponBean)) {
                        if (StringUtil.isEmpty(mThreeCouponBean.getStartTime()) || StringUtil.isEmpty(mThreeCouponBean.getEndTime())) {
                            ShowToast("请输入使用时间");
                            return;
                        } else if (StringUtil.isEmpty(mThreeCouponAmountEt.getText().toString())) {
                            ShowToast("请输入优惠金额");
                            return;
                        }
                        mThreeCouponBean.setDiscount(mThreeCouponAmountEt.getText().toString());
                        if (StringUtil.isEmpty(mThreeCouponDoorAmountEt.getText().toString())) {
                            ShowToast("请输入使用门槛金额");
                            return;
                        } else {
                            int one = Integer.parseInt(mThreeCouponDoorAmountEt.getText().toString());
                            int two = Integer.parseInt(mThreeCouponAmountEt.getText().toString());
                            if (one <= two) {
                                ShowToast("使用门槛金额必须大于优惠金额");
                                return;
                            }
                        }
                        mThreeCouponBean.setThreshold(mThreeCouponDoorAmountEt.getText().toString());
                    }
                }

                // Validation and its toasts run on every tap, but send is called only when
                // ViewUtils.isFastClick reports the tap is not a quick repeat. The argument "4" is
                // passed through unchanged.
                if (!ViewUtils.isFastClick()) {
                    mPresenter.send("4");
                }
                break;
            case R.id.tv_add_red_coupon:
                // The list is rebuilt from scratch, so after this step it holds beans
                // one..couponsIndex in order. For example, index 1 becomes 2 and the list is [one,
                // two]. At 3 the count stays the same, a toast is shown and the same three beans
                // are listed again.
                mCouponsDiscountRedList.clear();
                if (couponsIndex < 3) {
                    couponsIndex++;
                } else {
                    showToast("优惠券最多添加3张");
                }
                mCouponsDiscountContainer.setVisibility(View.VISIBLE);
                // The rebuild always begins from panel one. If panel one was deleted from three
                // (index 2, list [two, three]), the next add sets index 3 and lists all three
                // again. Re-shown panels keep the text and bean values they had before.
                switch (couponsIndex) {
                    case 1:
                        mCouponsDiscountRedList.add(mOneCouponBean);
                        mCouponsContainerOne.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mCouponsDiscountRedList.add(mOneCouponBean);
                        mCouponsContainerOne.setVisibility(View.VISIBLE);
                        mCouponsDiscountRedList.add(mTwoCouponBean);
                        mCouponsContainerTwo.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mCouponsDiscountRedList.add(mOneCouponBean);
                        mCouponsContainerOne.setVisibility(View.VISIBLE);
                        mCouponsDiscountRedList.add(mTwoCouponBean);
                        mCouponsContainerTwo.setVisibility(View.VISIBLE);
                        mCouponsDiscountRedList.add(mThreeCouponBean);
                        mCouponsContainerThree.setVisibility(View.VISIBLE);
                        break;
                }
                mAddConpounNumberTv.setText(couponsIndex + "/3");
                break;
            case R.id.tv_red_coupon_one_delete:
                // Deleting hides the panel and removes its bean, but keeps that bean's dates and
                // the panel's typed text. When the count reaches 0, the whole coupon container is
                // hidden as well.
                couponsIndex--;
                mCouponsContainerOne.setVisibility(View.GONE);
                mCouponsDiscountRedList.remove(mOneCouponBean);
                if (couponsIndex == 0) {
                    mCouponsDiscountContainer.setVisibility(View.GONE);
                }

                mAddConpounNumberTv.setText(couponsIndex + "/3");
                break;
            case R.id.tv_red_coupon_two_delete:
                couponsIndex--;
                mCouponsContainerTwo.setVisibility(View.GONE);
                mCouponsDiscountRedList.remove(mTwoCouponBean);
                if (couponsIndex == 0) {
                    mCouponsDiscountContainer.setVisibility(View.GONE);
                }
                mAddConpounNumberTv.setText(couponsIndex + "/3");
                break;
            case R.id.tv_red_coupon_three_delete:
                couponsIndex--;
                mCouponsContainerThree.setVisibility(View.GONE);
                mCouponsDiscountRedList.remove(mThreeCouponBean);
                if (couponsIndex == 0) {
                    mCouponsDiscountContainer.setVisibility(View.GONE);
                }

                mAddConpounNumberTv.setText(couponsIndex + "/3");
                break;
            // Each date label opens the picker with its coupon number and a flag: true for a start
            // date, false for an end date.
            case R.id.tv_red_coupon_one_time_start:
                showDataDialog(1, mStartTimeOne, true);
                break;
            case R.id.tv_red_coupon_one_time_end:
                showDataDialog(1, mEndTimeOne, false);
                break;
            case R.id.tv_red_coupon_two_time_start:
                showDataDialog(2, mStartTimeTwo, true);
                break;
            case R.id.tv_red_coupon_two_time_end:
                showDataDialog(2, mEndTimeTwo, false);
                break;
            case R.id.tv_red_coupon_three_time_start:
                showDataDialog(3, mStartTimeThree, true);
                break;
            case R.id.tv_red_coupon_three_time_end:
                showDataDialog(3, mEndTimeThree, false);
                break;
        }
    }

    /**
     * Decodes the image file at images[index], converts it to Base64 with CommonUtils, and hands
     * it to the presenter with an empty second argument. index must be a valid position in images.
     */
    @Override
    public void uploadImg(int index) {
        LogUtil.e("上传第" + index + "张图片");
        mPresenter.upLoadImg(CommonUtils.bitmapToBase64(BitmapFactory.decodeFile(images.get(index))), "");
    }

    // 点击添加按钮的时候调用
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the plus tile opens the camera-or-album popup instead of going straight to a
        // picker.
        changeHeadUrl();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the same position from the grid and from images, so the two lists stay aligned
        // for uploadImg.
        snpl_moment_add_photos.removeItem(position);
        images.remove(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current models are passed as both the previewed photos and the selected photos. The
        // result comes back under request code 3, which replaces the grid and images with whatever
        // remains selected.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snpl_moment_add_photos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, 3);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // After a drag, images is refilled from the grid's new order, so uploads follow the order
        // shown on screen.
        images.clear();
        images.addAll(models);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the picker or camera result. In both branches video_string is cleared,
        // and the branch is chosen by photo_type, which changeHeadUrl sets.
        if (resultCode == RESULT_OK && requestCode == 2) {
            snpl_moment_add_photos.setVisibility(View.VISIBLE);
            video_string = "";
            LogUtil.e("data:" + data);
            if (photo_type.equals("1")) {
                LogUtil.e("照片数据：" + BGAPhotoPickerActivity.getSelectedPhotos(data));
                // Album path ("1"): appends the selected photos to both the grid and images,
                // leaving existing photos in place.
                snpl_moment_add_photos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                images.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else {
                // Camera path: the grid is emptied from the last index down, so each removal
                // leaves lower indexes valid. The grid and images are then reset to the single
                // filePath.
                for (int i = snpl_moment_add_photos.getItemCount() - 1; i >= 0; i--) {
                    snpl_moment_add_photos.removeItem(i);
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);
                snpl_moment_add_photos.removeAllViews();
                snpl_moment_add_photos.addMoreData(list);
                images.clear();
                images.add(filePath);
            }
        } else if (requestCode == 3) {
            video_string = "";
            snpl_moment_add_photos.setVisibility(View.VISIBLE);
            ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            snpl_moment_add_photos.setData(selectedPhotos);
            images.clear();
            images.addAll(selectedPhotos);
        }
    }

    // 弹出拍照 / 相册选择窗口
    public void changeHeadUrl() {
        // Builds a bottom popup with three choices. Camera sets the grid limit to 1 and photo_type
        // to "0" before startPhoto. Album sets the limit to 9, photo_type to "1" and medialType to
        // 0 before choosePhotoFromAlbum. onActivityResult later reads photo_type, and the album
        // picker's allowance is computed from the limit.
        popupWindowTouxiang = new CommonPopupWindow.Builder(this)
                .setView(R.layout.change_medial)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimBottom)
                .setBackGroundLevel(0.3f)
                .setViewOnclickListener((view, layoutResId) -> {
                    TextView tv_take_photo = (TextView) view.findViewById(R.id.tv_take_photo);
                    TextView tv_choose_from_alblum = (TextView) view.findViewById(R.id.tv_choose_from_alblum);
                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                    tv_take_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindowTouxiang != null)
                                popupWindowTouxiang.dismiss();

                            snpl_moment_add_photos.setMaxItemCount(1);
                            photo_type = "0";
                            startPhoto();
                        }
                    });

                    tv_choose_from_alblum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindowTouxiang != null)
                                popupWindowTouxiang.dismiss();
                            snpl_moment_add_photos.setMaxItemCount(9);
                            photo_type = "1";
                            medialType = 0;
                            choosePhotoFromAlbum();
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindowTouxiang != null)
                                popupWindowTouxiang.dismiss();
                        }
                    });

                })
                .setOutsideTouchable(true)
                .create();
        // Anchored to llSetting at the bottom of the screen with no offset.
        popupWindowTouxiang.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public int getMedailType() {
        // Returns the inherited media type; the album choice sets it to 0.
        return medialType;
    }

    @Override
    public String getVideo() {
        return video_string;
    }

    @Override
    public SendPacketBean.requestBean getBean() {
        return null;
    }

    @Override
    public String getVideoPath() {
        return null;
    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean data) {
        // Fills the merchant header from the request bean. The plain phone text set two lines down
        // is then replaced by the HTML-formatted string built from R.string.merchant_phone_format.
        Glide.with(this).load(data.getRequestBean().getLogo()).into(mMerchantHeadIv);
        mMerchantNameTv.setText(data.getRequestBean().getBusinessName());
        mMerchantPhoneTv.setText(data.getRequestBean().getMerchantPhone());
        // The address goes through a string resource format and then Html.fromHtml, so markup in
        // that resource is rendered rather than shown as text.
        mMerchantAddressTv.setText(Html.fromHtml(String.format(getString(R.string.merchant_address_format, data.getRequestBean().getMerchantAddress()))));
        mMerchantPhoneTv.setText(Html.fromHtml(String.format(getString(R.string.merchant_phone_format, data.getRequestBean().getMerchantPhone()))));
    }

    @Override
    public void getAllCountryRule(AllCountryRule data) {


    }

    @Override
    public void getAllCountryInfo(UnlockNationwideInfo data) {

    }

    @Override
    public String getCouponsJson() {
        // With no coupons listed, it shows a toast and returns an empty string. Otherwise Gson
        // serializes the list as a JSON array in list order, for example [one, two] when two
        // panels are listed.
        String discountJson = "";
        if (mCouponsDiscountRedList.size() == 0) {
            ShowToast("请至少添加1张优惠券");
        } else {
            Gson gson = new Gson();
            discountJson = gson.toJson(mCouponsDiscountRedList);
        }
        return discountJson;
    }

    @AfterPermissionGranted(1)
    private void choosePhotoFromAlbum() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perms)) {
            new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // The allowance is the grid limit minus the photos already in the grid. With a limit
            // of 9 and 4 photos, up to 5 more can be chosen. The result arrives under request code
            // 2.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null) // 拍照存放路径
                    .maxChooseCount(snpl_moment_add_photos.getMaxItemCount() - snpl_moment_add_photos.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, 2);


        } else {
            // Asks for all three permissions under code 1, which the annotation above matches.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void showDataDialog(int index, TextView tView, boolean start) {
        // The allowed range runs from now to the same month and day one year later, and the picker
        // shows only year, month and day. A chosen start is set to 00:00:00 and a chosen end to
        // 23:59:59. The label shows yyyy-MM-dd, and the bean gets the string form of
        // DateUtil.stringToLong applied to the full timestamp.
        Calendar startDate = Calendar.getInstance();
        Calendar EndDate = Calendar.getInstance();
        int year = EndDate.get(Calendar.YEAR);
        int mouth = EndDate.get(Calendar.MONTH);
        int day = EndDate.get(Calendar.DAY_OF_MONTH);
        // Calendar.set keeps the current time of day and changes only the date fields, moving them
        // one year ahead.
        EndDate.set(year + 1, mouth, day);
        pvTime = new TimePickerView.Builder(this, (date, v) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Date time = null;
            String dat = "";
            if (start) {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                time = calendar.getTime();
                // Starting at midnight means a coupon that starts and ends on the same day covers
                // the whole day, once the end time is 23:59:59.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                dat = df.format(time);
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                time = calendar.getTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                dat = df.format(time);
            }
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
            String dat2 = df.format(time);

            tView.setText(dat2);

            // 时间戳
            String longTime = "";
            // If parsing fails, longTime stays an empty string, so that side is stored as empty
            // and btPay will later ask for a time again.
            try {
                longTime = String.valueOf(DateUtil.stringToLong(dat, "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The index chooses which bean and labels to update, and the range check runs only
            // once both times on that bean are non-empty.
            switch (index) {
                case 1:
                    if (start) {
                        mOneCouponBean.setStartTime(longTime);
                    } else {

                        mOneCouponBean.setEndTime(longTime);
                    }
                    if (StringUtil.isNotEmpty(mOneCouponBean.getStartTime()) && StringUtil.isNotEmpty(mOneCouponBean.getEndTime())) {
                        // Both stored timestamps are converted back to date strings with
                        // DateUtil.longToDate8 and then checked by calculatorOneDate.
                        String startTime = DateUtil.longToDate8(Long.parseLong(mOneCouponBean.getStartTime()));
                        String endTime = DateUtil.longToDate8(Long.parseLong(mOneCouponBean.getEndTime()));
                        boolean TimeStatus = calculatorOneDate(startTime, endTime);
                        // On a failed check, only the side just picked is cleared, both its label
                        // and its bean field, and the other side is kept. For example, choosing an
                        // end 100 days after the start clears only the end.
                        if (!TimeStatus) {
                            if (start) {
                                mStartTimeOne.setText("");
                                mOneCouponBean.setStartTime(null);
                            } else {
                                mEndTimeOne.setText("");
                                mOneCouponBean.setEndTime(null);
                            }
                        }
                    }
                    break;
                case 2:
                    if (start) {
                        mTwoCouponBean.setStartTime(longTime);
                    } else {
                        mTwoCouponBean.setEndTime(longTime);
                    }
                    if (StringUtil.isNotEmpty(mTwoCouponBean.getStartTime()) && StringUtil.isNotEmpty(mTwoCouponBean.getEndTime())) {
                        String startTime = DateUtil.longToDate8(Long.parseLong(mTwoCouponBean.getStartTime()));
                        String endTime = DateUtil.longToDate8(Long.parseLong(mTwoCouponBean.getEndTime()));
                        boolean TimeStatus = calculatorOneDate(startTime, endTime);
                        if (!TimeStatus) {
                            if (start) {
                                mStartTimeTwo.setText("");
                                mTwoCouponBean.setStartTime(null);
                            } else {
                                mEndTimeTwo.setText("");
                                mTwoCouponBean.setEndTime(null);
                            }
                        }
                    }
                    break;
                case 3:
                    if (start) {
                        mThreeCouponBean.setStartTime(longTime);
                    } else {
                        mThreeCouponBean.setEndTime(longTime);
                    }
                    if (StringUtil.isNotEmpty(mThreeCouponBean.getStartTime()) && StringUtil.isNotEmpty(mThreeCouponBean.getEndTime())) {
                        String startTime = DateUtil.longToDate8(Long.parseLong(mThreeCouponBean.getStartTime()));
                        String endTime = DateUtil.longToDate8(Long.parseLong(mThreeCouponBean.getEndTime()));
                        boolean TimeStatus = calculatorOneDate(startTime, endTime);
                        if (!TimeStatus) {
                            if (start) {
                                mStartTimeThree.setText("");
                                mThreeCouponBean.setStartTime(null);
                            } else {
                                mEndTimeThree.setText("");
                                mThreeCouponBean.setEndTime(null);
                            }
                        }
                    }
                    break;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.red))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.red))//取消按钮文字颜色
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(startDate, EndDate)
                .setTitleSize(16)//标题文字大小
                .setTitleText("选择日期")//标题文字
                .build();
        pvTime.show();
    }

    /**
     * Formats a Date as yyyy-MM-dd, using the device's default time zone.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 校验优惠券起止时间：结束不早于开始，且相差不超过90天
     */
    private boolean calculatorOneDate(String startTime, String endTime) {
        // Passes only when compare_date returns -1 or 0 and the day difference from
        // DateUtil.dateDiff is at most 90. A 90-day span passes and a 91-day span fails. Each
        // failure shows its own toast and returns false, which showDataDialog uses to clear the
        // date just picked.
        boolean status = false;
        int data = DateUtil.compare_date(startTime, endTime);
        if (data == -1 || data == 0) {
            //当前时间可用
            // 获取两个日期的日期数
            long oneDate = DateUtil.dateDiff(startTime, endTime, "yyyy-MM-dd");
            if (oneDate <= 90) {
                status = true;
            } else {
                showToast("使用时间范围不可大于90天");
            }
        } else {
            this.showToast("请设置有效优惠券时间");
        }

        return status;
    }

}
