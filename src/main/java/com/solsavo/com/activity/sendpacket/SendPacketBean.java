/*
 * Carries one red packet's send data in the nested requestBean, a plain getter and setter holder.
 * Screens fill it step by step and pass it on as an Intent extra, and the presenters read it back
 * key by key to build the request. No step checks a value, so each field is whatever its setter
 * last received.
 */
package com.solsavo.com.activity.sendpacket;

import java.io.Serializable;

/**
 * Holder of requestBean, the data of one red packet to send.
 */
public class SendPacketBean {

    /**
     * Everything a send request carries, as text. The presenters copy it key by key into the
     * signed request: dis is sent as adCode, city as cityCode, provice as nameCode, context is the
     * app description of app packets and coupon the JSON of a coupon packet's coupons. taskName,
     * ymd, jsonstr and repeatCount describe a timed packet. The app screens pass it between each
     * other as an Intent extra, hence Serializable.
     */
    public static class requestBean implements Serializable {

        /**
         * Every field is a String with no default and no constructor sets them, so each stays null
         * until its setter runs; readers have to allow null for any key a screen did not fill.
         */
        private String content;
        private String rpTotalMoney;
        private String rpTotalCount;
        private String rpSendRange;
        /**
         * Coordinates are held as text exactly as given, with no parsing or range check.
         */
        private String latitude;
        private String longitude;
        private String provice;
        private String city;
        private String dis;
        private String serviceId;
        private String timeImage;
        private String moveUrl;
        private String appId;
        private String appName;
        private String appUrl;
        private String appImageUrl;
        /**
         * A plain String named context, unrelated to Android's Context.
         */
        private String context;
        private String target;
        /**
         * Holds already encoded JSON, such as Gson's output for a list of CouponsDiscountRedBean:
         * [{"discount":"5","threshold":"50","startTime":"…","endTime":"…"}]. Gson leaves out null
         * fields by default, so a coupon with no threshold set has no threshold key at all.
         */
        private String coupon;
        private String shopId;
        private String roleId;
        /**
         * This field and the three after it are null for packets that are not timed.
         */
        private String taskName;
        private String ymd;
        private String jsonstr;
        private String repeatCount;

        public String getContent() {
            return content;
        }

        /**
         * As with every setter here, the value is stored unchanged, null or empty text included.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getRpTotalMoney() {
            return rpTotalMoney;
        }

        public void setRpTotalMoney(String rpTotalMoney) {
            this.rpTotalMoney = rpTotalMoney;
        }

        public String getRpTotalCount() {
            return rpTotalCount;
        }

        public void setRpTotalCount(String rpTotalCount) {
            this.rpTotalCount = rpTotalCount;
        }

        public String getRpSendRange() {
            return rpSendRange;
        }

        public void setRpSendRange(String rpSendRange) {
            this.rpSendRange = rpSendRange;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getProvice() {
            return provice;
        }

        /**
         * The getter and setter keep the field's spelling, provice.
         */
        public void setProvice(String provice) {
            this.provice = provice;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDis() {
            return dis;
        }

        public void setDis(String dis) {
            this.dis = dis;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getTimeImage() {
            return timeImage;
        }

        public void setTimeImage(String timeImage) {
            this.timeImage = timeImage;
        }

        public String getMoveUrl() {
            return moveUrl;
        }

        public void setMoveUrl(String moveUrl) {
            this.moveUrl = moveUrl;
        }

        /**
         * appId has a setter but no getter, so it can be written here but never read back through
         * an accessor.
         */
        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getAppImageUrl() {
            return appImageUrl;
        }

        public void setAppImageUrl(String appImageUrl) {
            this.appImageUrl = appImageUrl;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getYmd() {
            return ymd;
        }

        public void setYmd(String ymd) {
            this.ymd = ymd;
        }

        public String getJsonstr() {
            return jsonstr;
        }

        public void setJsonstr(String jsonstr) {
            this.jsonstr = jsonstr;
        }

        public String getRepeatCount() {
            return repeatCount;
        }

        /**
         * Because the object travels as a Serializable extra, every field must stay serializable.
         * All are Strings now; a field of a non-serializable type would make serializing the extra
         * throw.
         */
        public void setRepeatCount(String repeatCount) {
            this.repeatCount = repeatCount;
        }
    }
}
