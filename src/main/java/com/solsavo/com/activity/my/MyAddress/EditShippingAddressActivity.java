/*
 * Edits an existing shipping address that arrives as string extras. onCreate fills the form from
 * the extras and seeds getProvince, getCity and getArea with the current region, so saving without
 * reopening the picker keeps that region. The checkbox maps type between "0" (checked) and "1". On
 * confirm the fields are checked for emptiness and the presenter receives them along with the
 * address id. The activity then finishes at once and does not wait for EditShippingAddress.
 */
package com.solsavo.com.activity.my.MyAddress;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.KeyBoardUtils;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.ChangeAddressPopupWindow;

public class EditShippingAddressActivity extends BaseActivity<EditShippingAddressPresenter> implements EditShippingAddressView {
    private ChangeAddressPopupWindow mChangeAddressPopWindow;
    @BindView(R.id.on_off)
    CheckBox on_off;
    @BindView(R.id.name)
    EditText etName;
    @BindView(R.id.phone)
    EditText etPhone;
    @BindView(R.id.area)
    EditText etArea;
    @BindView(R.id.address)
    EditText etAddress;
    @BindView(R.id.tvTitleDesc)
    TextView mTitle;
    /**
     * These hold the values as received from the intent. province, city and area also preselect
     * the picker each time it opens.
     */
    private String name;
    private String phone;
    private String area;
    private String province;
    private String city;
    private String address;
    private String type;
    /**
     * The region sent on save. It starts as the received values and is replaced by each picker
     * selection.
     */
    private String getProvince;
    private String getCity;
    private String getArea;
    /**
     * Identifies the address being edited and is passed unchanged to the presenter.
     */
    private String id;

    @Override
    protected EditShippingAddressPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_shipping_address);
        ButterKnife.bind(this);
        mPresenter = new EditShippingAddressPresenter(this);
        mTitle.setText("编辑收货地址");
        TextPaint textPaint = mTitle.getPaint();
        textPaint.setFakeBoldText(true);
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        area = getIntent().getStringExtra("area");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        address = getIntent().getStringExtra("address");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        getProvince = province;
        getCity = city;
        getArea = area;
        etName.setText(name);
        etPhone.setText(phone);
        etArea.setText(province + " " + city + " " + area);
        etAddress.setText(address);
        etArea.setFocusable(false);
        // Any other type leaves the checkbox as the layout sets it, and type goes to the presenter
        // unchanged until the box is clicked.
        if("0".equals(type)){
            on_off.setChecked(true);
        }else if("1".equals(type)){
            on_off.setChecked(false);
        }
        etName.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;//记录输入的字数

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                wordNum = s;//实时记录输入的字数
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 16-character limit as the add form. After a change leaves more than 16
                // characters, the character before the cursor is deleted; for example, a cursor at
                // 17 deletes 16..17.
                if (wordNum.length() > 16) {
                    s.delete(etName.getSelectionStart() - 1, etName.getSelectionEnd());//删除多出来的字数
                    showToast("文字不能超过16个字");
                }
            }
        });
        // Each click sets type from the box's new state: "0" checked, "1" unchecked.
        on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (on_off.isChecked()) {
                    type = "0";
                } else {
                    type = "1";
                }
            }
        });
    }
    @OnClick({R.id.llBack, R.id.area, R.id.btSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.area:
                KeyBoardUtils.closeKeybord(etArea);
                mChangeAddressPopWindow = new ChangeAddressPopupWindow(this, false);
                //添加数据
                mChangeAddressPopWindow.setAddress(province, city, area);
                mChangeAddressPopWindow.showAtLocation(findViewById(R.id.area), Gravity.BOTTOM, 0, 0);
                mChangeAddressPopWindow.setAddresskListener(new MyOnAddressCListener());
                break;
            case R.id.btSure:
                // Four emptiness checks run in order; the first empty field shows its toast and
                // stops the save.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    showToast("请填写收货人姓名");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号码");
                } else if (TextUtils.isEmpty(etArea.getText().toString())) {
                    showToast("请选择所在地区");
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    showToast("请填写详细地址");
                } else {
                    mPresenter.EditShippingAddress(etName.getText().toString(), etPhone.getText().toString(), type, etAddress.getText().toString(), getProvince, getCity, getArea, id);
                   // The screen closes right after the request is handed off.
                   // MyShippingAddressActivity reloads its list in onResume when it is shown
                   // again.
                   finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty because the activity has already finished once the request is sent.
     */
    public void EditShippingAddress(){ }
    /**
     * @描述: 选择地区监听回去的结果值
     */
    private class MyOnAddressCListener implements ChangeAddressPopupWindow.OnAddressCListener {
        @Override
        public void onClick(String province, String city, String area, String center) {
            // Stores the pick only in the get* fields and leaves province, city and area as
            // received.
            etArea.setText(province + " " + city + " " + area);
            getProvince = province;
            getCity = city;
            getArea = area;
        }
    }
}
