/*
 * Shows the password entry layout and wires a listener to its PasswordView. Of the three
 * callbacks, only outfo acts, closing this screen with finish.
 */
package com.solsavo.com.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solsavo.com.R;
import com.solsavo.com.view.pwdview.OnPasswordInputFinish;
import com.solsavo.com.view.pwdview.PasswordDialog;
import com.solsavo.com.view.pwdview.PasswordView;

public class PwdsetActivity extends AppCompatActivity {
    private PasswordDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd_set_layout);
        PasswordView pwdView = (PasswordView) findViewById(R.id.pwd_view);
        // The listener is attached right after setContentView, because pwd_view can only be found
        // once the layout is inflated.
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String pwd) {
            }
            @Override
            public void outfo() {
                finish();
            }

            @Override
            public void forgetPwd() {
            }
        });

    }
}
