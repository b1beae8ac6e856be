/*
 * View contract for the register screen, adding nothing to BaseView.
 */
package com.solsavo.com.activity.register;

import com.solsavo.com.base.BaseView;

public interface RegisterView extends BaseView {
}
