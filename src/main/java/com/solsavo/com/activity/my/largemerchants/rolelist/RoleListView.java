/*
 * The callback the presenter uses to deliver the loaded role list.
 */
package com.solsavo.com.activity.my.largemerchants.rolelist;

import com.solsavo.com.base.BaseView;

public interface RoleListView extends BaseView {

    public void withdraw(RoleListBean bean);
}
