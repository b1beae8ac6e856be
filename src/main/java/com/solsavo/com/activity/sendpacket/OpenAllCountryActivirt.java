/*
 * Shows a confirmation layout and closes itself when the success text is tapped. ButterKnife.bind
 * runs after setContentView so that the bound TextView exists when the click listener is attached.
 */
package com.solsavo.com.activity.sendpacket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsavo.com.R;

/**
 *  开通全国解锁红包功能
 */
public class OpenAllCountryActivirt extends AppCompatActivity {


    @BindView(R.id.tv_open_success)
    TextView tv_open_success;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_all_country_activirt);
        ButterKnife.bind(this);

        tv_open_success.setOnClickListener(v -> {
            finish();
        });

    }
}
