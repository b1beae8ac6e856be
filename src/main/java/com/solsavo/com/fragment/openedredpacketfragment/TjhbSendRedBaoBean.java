/*
 * Serializable data holder whose values are all Strings, with a getter and setter for each field
 * and a toString that prints every field in declaration order. Being Serializable lets an instance
 * be passed as a Serializable Intent extra.
 */
package com.solsavo.com.fragment.openedredpacketfragment;

import java.io.Serializable;

/**
 * All fields are String, so default Java serialization covers the whole object; adding a field of
 * a type that is not Serializable would make writing it into an Intent fail at runtime.
 */
public class TjhbSendRedBaoBean implements Serializable{

    /**
     * No constructor is declared, so the default one leaves every field null until a setter or a
     * field-based mapper fills it.
     */
    private String advertiseUrl;
    private String rpType;
    private String updateDate;
    private String orderId;
    private String cityCode;
    private String senderHeadImage;
    /**
     * Coordinates stay text; Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on an empty string, so a caller must check before parsing.
     */
    private String latitude;
    private String receiverMerchantNoList;
    /**
     * Held as text, so string comparison misorders numbers: "10" compares less than "9" because
     * '1' sorts before '9'; parse before comparing or adding.
     */
    private String rpTotalMoney;
    private String clicksCount;
    private String delFlag;
    private String content;
    private String rpSurplusCount;
    private String updateId;
    private String senderName;
    private String rpSurplusMoney;
    private String adCode;
    private String rpLimit;
    private String startTime;
    private String id;
    private String createDate;
    private String fbAddress;
    private String longitude;
    private String sex;
    private String updateUser;
    /**
     * Held as text; a reader that needs a number must parse it, and a non-numeric value fails at
     * that point, not when it is stored.
     */
    private String rpTotalCount;
    private String rpSendRange;
    private String nameCode;
    private String createId;
    private String timeImage;
    private String createUser;
    private String endTime;
    private String selfstatus;
    private String personalizedSignature;
    private String remarks;
    private String merchantNo;
    private String status;
    private String appImageUrl;
    private String appId;
    private String appName;
    private String appUrl;
    private String appContext;
    private String target;
    /**
     * Last of the fields; toString and the accessor pairs below cover every field listed from
     * advertiseUrl to here.
     */
    private String serviceId;

    /**
     * Builds the text by plain concatenation in field order, each value in single quotes; a null
     * field prints as 'null', so it cannot be told apart from the text "null". With only id set to
     * "7", the output contains startTime='null', id='7', createDate='null'.
     */
    @Override
    public String toString() {
        return "TjhbSendRedBaoBean{" +
                "advertiseUrl='" + advertiseUrl + '\'' +
                ", rpType='" + rpType + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", orderId='" + orderId + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", senderHeadImage='" + senderHeadImage + '\'' +
                ", latitude='" + latitude + '\'' +
                ", receiverMerchantNoList='" + receiverMerchantNoList + '\'' +
                ", rpTotalMoney='" + rpTotalMoney + '\'' +
                ", clicksCount='" + clicksCount + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", content='" + content + '\'' +
                ", rpSurplusCount='" + rpSurplusCount + '\'' +
                ", updateId='" + updateId + '\'' +
                ", senderName='" + senderName + '\'' +
                ", rpSurplusMoney='" + rpSurplusMoney + '\'' +
                ", adCode='" + adCode + '\'' +
                ", rpLimit='" + rpLimit + '\'' +
                ", startTime='" + startTime + '\'' +
                ", id='" + id + '\'' +
                ", createDate='" + createDate + '\'' +
                ", fbAddress='" + fbAddress + '\'' +
                ", longitude='" + longitude + '\'' +
                ", sex='" + sex + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", rpTotalCount='" + rpTotalCount + '\'' +
                ", rpSendRange='" + rpSendRange + '\'' +
                ", nameCode='" + nameCode + '\'' +
                ", createId='" + createId + '\'' +
                ", timeImage='" + timeImage + '\'' +
                ", createUser='" + createUser + '\'' +
                ", endTime='" + endTime + '\'' +
                ", selfstatus='" + selfstatus + '\'' +
                ", personalizedSignature='" + personalizedSignature + '\'' +
                ", remarks='" + remarks + '\'' +
                ", merchantNo='" + merchantNo + '\'' +
                ", status='" + status + '\'' +
                ", appImageUrl='" + appImageUrl + '\'' +
                ", appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", appContext='" + appContext + '\'' +
                ", target='" + target + '\'' +
                ", serviceId='" + serviceId + '\'' +
                '}';
    }

    /**
     * Accessor pairs start with sex, selfstatus and personalizedSignature, then follow field
     * order.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSelfstatus() {
        return selfstatus;
    }

    public void setSelfstatus(String selfstatus) {
        this.selfstatus = selfstatus;
    }

    public String getPersonalizedSignature() {
        return personalizedSignature;
    }

    public void setPersonalizedSignature(String personalizedSignature) {
        this.personalizedSignature = personalizedSignature;
    }

    /**
     * Getters hand back the stored String; since Strings are immutable, a caller cannot alter the
     * bean through the returned value.
     */
    public String getAdvertiseUrl() {
        return advertiseUrl;
    }

    /**
     * Setters accept null and empty text without checks; the later of two calls wins.
     */
    public void setAdvertiseUrl(String advertiseUrl) {
        this.advertiseUrl = advertiseUrl;
    }

    public String getRpType() {
        return rpType;
    }

    public void setRpType(String rpType) {
        this.rpType = rpType;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSenderHeadImage() {
        return senderHeadImage;
    }

    public void setSenderHeadImage(String senderHeadImage) {
        this.senderHeadImage = senderHeadImage;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getReceiverMerchantNoList() {
        return receiverMerchantNoList;
    }

    public void setReceiverMerchantNoList(String receiverMerchantNoList) {
        this.receiverMerchantNoList = receiverMerchantNoList;
    }

    /**
     * The value comes back exactly as stored: "20.00" stays "20.00" and is not reformatted.
     */
    public String getRpTotalMoney() {
        return rpTotalMoney;
    }

    public void setRpTotalMoney(String rpTotalMoney) {
        this.rpTotalMoney = rpTotalMoney;
    }

    public String getClicksCount() {
        return clicksCount;
    }

    public void setClicksCount(String clicksCount) {
        this.clicksCount = clicksCount;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRpSurplusCount() {
        return rpSurplusCount;
    }

    public void setRpSurplusCount(String rpSurplusCount) {
        this.rpSurplusCount = rpSurplusCount;
    }

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * Nothing here ties this value to the total; any two strings can be stored, so a caller
     * comparing them must parse both.
     */
    public String getRpSurplusMoney() {
        return rpSurplusMoney;
    }

    public void setRpSurplusMoney(String rpSurplusMoney) {
        this.rpSurplusMoney = rpSurplusMoney;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getRpLimit() {
        return rpLimit;
    }

    public void setRpLimit(String rpLimit) {
        this.rpLimit = rpLimit;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * The id is text, so "007" and "7" are different values to equals.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFbAddress() {
        return fbAddress;
    }

    public void setFbAddress(String fbAddress) {
        this.fbAddress = fbAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Returns the count as text; Integer.parseInt("3") gives 3, while "3.0" or an empty string
     * throws NumberFormatException.
     */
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

    public String getNameCode() {
        return nameCode;
    }

    public void setNameCode(String nameCode) {
        this.nameCode = nameCode;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getTimeImage() {
        return timeImage;
    }

    public void setTimeImage(String timeImage) {
        this.timeImage = timeImage;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Kept as text, so leading zeros survive; parsing it as a number would drop them, and "0012"
     * would become 12.
     */
    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Like every field, this is null until set, and toString prints it as 'null' in that case.
     */
    public String getAppImageUrl() {
        return appImageUrl;
    }

    public void setAppImageUrl(String appImageUrl) {
        this.appImageUrl = appImageUrl;
    }

    public String getAppId() {
        return appId;
    }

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

    public String getAppContext() {
        return appContext;
    }

    public void setAppContext(String appContext) {
        this.appContext = appContext;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * The last accessor pair, for serviceId, matching the last field and the last entry in
     * toString.
     */
    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
