/*
 * Only inflates the activity_social_dynamic layout and has no logic of its own.
 */
package com.solsavo.com.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solsavo.com.R;

public class SocialDynamicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_dynamic);
    }
}
