package com.solsavo.com.fragment.mall;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solsavo.com.R;

/**
 * A quantity chooser: a minus button, the quantity (etAmount) and a plus button. The buttons keep
 * the quantity between 1 and the stock set with setGoods_storage. Every change of the quantity
 * text, however made, is passed to the OnAmountChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private int amount = 1;
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;

    private final EditText etAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_amount_view, this);
        etAmount = findViewById(R.id.etAmount);
        Button btnDecrease = findViewById(R.id.btnDecrease);
        Button btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * The stock: the plus button stops there.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /**
     * Shows this quantity.
     */
    public void setTextNumber(int number) {
        etAmount.setText(String.valueOf(number));
    }

    /**
     * The quantity shown, as text.
     */
    public String getTextNumber() {
        return etAmount.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnDecrease) {
            if (amount > 1) {
                setTextNumber(amount - 1);
            }
        } else if (i == R.id.btnIncrease) {
            if (amount < goods_storage) {
                setTextNumber(amount + 1);
            }
        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            return;
        }
        amount = Integer.parseInt(s.toString());
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * Told of every new quantity.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
