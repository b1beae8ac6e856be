/*
 * Collects a new shipping address from a form and hands it to AddShippingAddressPresenter. The
 * region comes from ChangeAddressPopupWindow, whose listener stores province, city and district in
 * getProvince, getCity and getArea. The default checkbox sets state. On confirm the fields are
 * validated in a fixed order and the presenter is called. When the presenter reports back through
 * AddShippingAddress, the activity returns state as its result code and closes.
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
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.ChangeAddressPopupWindow;

public class AddShippingAddressActivity extends BaseActivity<AddShippingAddressPresenter> implements AddShippingAddressView {
    @BindView(R.id.name)
    EditText etName;
    @BindView(R.id.phone)
    EditText etPhone;
    @BindView(R.id.area)
    EditText etArea;
    @BindView(R.id.address)
    EditText etAddress;
    @BindView(R.id.on_off)
    CheckBox on_off;
    @BindView(R.id.tvTitleDesc)
    TextView mTitle;
    private ChangeAddressPopupWindow mChangeAddressPopWindow;

    /**
     * Holds "1" while the checkbox is unchecked and "0" when it is checked. It is sent to the
     * presenter and later parsed as the result code.
     */
    private String state = "1";
    private String getProvince;
    private String getCity;
    private String getArea;

    @Override
    protected AddShippingAddressPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_shipping_address);
        ButterKnife.bind(this);
        // The presenter is built here, after binding, because createPresenter returns null.
        mPresenter = new AddShippingAddressPresenter(this);

        mTitle.setText("添加收货地址");
        TextPaint textPaint = mTitle.getPaint();
        textPaint.setFakeBoldText(true);

        // The area field cannot take focus, so it is filled through the picker opened by its click
        // handler rather than typed.
        etArea.setFocusable(false);
        on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (on_off.isChecked()) {
                    state = "0";
                } else {
                    state = "1";
                }
            }
        });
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

                // wordNum holds the text seen before the change. Once it is longer than 16, the
                // range from selectionStart - 1 to selectionEnd is removed. Example: typing a 17th
                // character at the end leaves the cursor at 17, so 16..17 is deleted and 16
                // characters remain.
                if (wordNum.length() > 16) {
                    s.delete(etName.getSelectionStart() - 1, etName.getSelectionEnd());//删除多出来的字数
                    showToast("文字不能超过16个字");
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
                mChangeAddressPopWindow.setAddress("", "", "");
                mChangeAddressPopWindow.showAtLocation(findViewById(R.id.area), Gravity.BOTTOM, 0, 0);
                mChangeAddressPopWindow.setAddresskListener(new MyOnAddressCListener());
                break;
            case R.id.btSure:
                // Checks run top to bottom and only the first failure shows a toast. The phone
                // format check comes last, so an empty phone gets the enter-number message, not
                // the format one.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showToast("请填写收货人姓名");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号码");
                } else if (TextUtils.isEmpty(etArea.getText().toString())) {
                    showToast("请选择所在地区");
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    showToast("请填写详细地址");
                } else if (!StringUtil.isPhoneNumber(etPhone.getText().toString())) {
                    showToast("请填写正确的手机号");
                } else {
                    // The three region parts are whatever the picker last reported. They stay null
                    // if it never fired.
                    mPresenter.AddShippingAddress(etName.getText().toString(), etPhone.getText().toString(), state, etAddress.getText().toString(), getProvince, getCity, getArea);

                }
                break;
            default:
                break;
        }
    }

    public void AddShippingAddress() {
        // The result code is the parsed state: 0 for a checked box, 1 for an unchecked one.
        setResult(Integer.parseInt(state));
        finish();
    }

    /**
     * @描述: 选择地区监听回去的结果值
     */
    private class MyOnAddressCListener implements ChangeAddressPopupWindow.OnAddressCListener {
        @Override
        public void onClick(String province, String city, String area, String center) {
            // Shows the three parts separated by single spaces. The center argument is not used.
            etArea.setText(province + " " + city + " " + area);
            getProvince = province;
            getCity = city;
            getArea = area;
        }
    }
}
