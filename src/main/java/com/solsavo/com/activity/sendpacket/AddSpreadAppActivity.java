/*
 * Screen that only inflates the activity_add_applications layout in onCreate, with no bound views
 * or click handling.
 */
package com.solsavo.com.activity.sendpacket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solsavo.com.R;

public class AddSpreadAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_applications);
    }
}
