/*
 * Plain data holder grouping the wallet sum, service phone, working value, user info and sub-info,
 * with getters and setters and no logic.
 */
package com.solsavo.com.activity.my;

public class UserInfoALL {
    private String wallertSum;
    /**
     * The field name starts in upper case. The setter's parameter serviceTel differs only in case,
     * so its bare assignment still targets this field.
     */
    private String ServiceTel;
    private String working;
    private MyInfoBean useruserInfo;//用户信息
    private MyInfoSubBean userInfoSub;

    public String getServiceTel() {
        return ServiceTel;
    }

    public void setServiceTel(String serviceTel) {
        ServiceTel = serviceTel;
    }

    public String getWorking() {
        return working;
    }

    public void setWorking(String working) {
        this.working = working;
    }

    public String getWallertSum() {
        return wallertSum;
    }

    public void setWallertSum(String wallertSum) {
        this.wallertSum = wallertSum;
    }

    public MyInfoBean getUseruserInfo() {
        return useruserInfo;
    }

    public void setUseruserInfo(MyInfoBean useruserInfo) {
        this.useruserInfo = useruserInfo;
    }

    public MyInfoSubBean getUserInfoSub() {
        return userInfoSub;
    }

    public void setUserInfoSub(MyInfoSubBean userInfoSub) {
        this.userInfoSub = userInfoSub;
    }
}
