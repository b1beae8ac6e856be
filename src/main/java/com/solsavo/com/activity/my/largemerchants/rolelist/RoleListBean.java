package com.solsavo.com.activity.my.largemerchants.rolelist;

import java.util.List;

/**
 * Reply data of the role list; it is empty for a user with no back-office role.
 */
public class RoleListBean {

    private List<RoleBean> roleList;

    public List<RoleBean> getRoleList() {
        return roleList;
    }
}
