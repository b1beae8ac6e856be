/*
 * Presenter for the register screen; it binds a RegisterView to BasePresenter and issues no
 * requests.
 */
package com.solsavo.com.activity.register;

import com.solsavo.com.base.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    public RegisterPresenter(RegisterView baseView) {
        super(baseView);
    }

    public void getRegister(){
    }
}
