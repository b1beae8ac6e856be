/*
 * Plain data holder with one String field per value and a getter and setter for each field, with
 * no other logic, no constructor beyond the default one and no toString. Every field starts null
 * and takes whatever a setter is given, null and empty text included.
 */
package com.solsavo.com.fragment.openedredpacketfragment;

/**
 * Unlike TjhbSendRedBaoBean in this package, it does not implement Serializable, so it cannot be
 * passed as a Serializable Intent extra as it stands.
 */
public class TimingRedPacket {

    /**
     * Every value, including those named for times and amounts, is kept as text exactly as
     * received; any arithmetic or ordering needs parsing first.
     */
    private String updateDate;
    private String repetitiveMode;
    private String delFlag;
    /**
     * The field is spelled getNumber, so its accessors come out as getGetNumber and setGetNumber;
     * a mapper that binds by field name, as Gson does, reads the JSON key getNumber.
     */
    private String getNumber;
    private String updateId;
    private String redBaoStatus;
    private String imageUrl;
    private String activityStatus;
    /**
     * Times stored as text compare by characters, not by time: "10:00" sorts before "9:00" because
     * '1' is less than '9'.
     */
    private String endActivityTime;
    private String chargeBalance;
    private String id;
    private String createDate;
    private String activityName;
    private String updateUser;
    /**
     * Integer.parseInt on this text throws NumberFormatException for an empty string and for a
     * decimal such as "1.5".
     */
    private String packetAmount;
    private String activityNo;
    private String url;
    private String startActivityTime;
    private String residualQuantity;
    private String createId;
    /**
     * As with getNumber, the field name is the key a field-name mapper uses, so renaming it
     * changes which JSON key fills it.
     */
    private String merhcantNoList;
    private String packetRental;
    private String createUser;
    private String selfstatus;
    private String activityType;
    private String remarks;

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRepetitiveMode() {
        return repetitiveMode;
    }

    public void setRepetitiveMode(String repetitiveMode) {
        this.repetitiveMode = repetitiveMode;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Returns the stored reference as is; Strings are immutable, so a caller cannot change the
     * bean through it.
     */
    public String getGetNumber() {
        return getNumber;
    }

    /**
     * No check on input: null or empty text is stored, and each call replaces the previous value.
     */
    public void setGetNumber(String getNumber) {
        this.getNumber = getNumber;
    }

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public String getRedBaoStatus() {
        return redBaoStatus;
    }

    public void setRedBaoStatus(String redBaoStatus) {
        this.redBaoStatus = redBaoStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getEndActivityTime() {
        return endActivityTime;
    }

    public void setEndActivityTime(String endActivityTime) {
        this.endActivityTime = endActivityTime;
    }

    public String getChargeBalance() {
        return chargeBalance;
    }

    public void setChargeBalance(String chargeBalance) {
        this.chargeBalance = chargeBalance;
    }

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

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getPacketAmount() {
        return packetAmount;
    }

    public void setPacketAmount(String packetAmount) {
        this.packetAmount = packetAmount;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStartActivityTime() {
        return startActivityTime;
    }

    public void setStartActivityTime(String startActivityTime) {
        this.startActivityTime = startActivityTime;
    }

    public String getResidualQuantity() {
        return residualQuantity;
    }

    public void setResidualQuantity(String residualQuantity) {
        this.residualQuantity = residualQuantity;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getMerhcantNoList() {
        return merhcantNoList;
    }

    public void setMerhcantNoList(String merhcantNoList) {
        this.merhcantNoList = merhcantNoList;
    }

    public String getPacketRental() {
        return packetRental;
    }

    public void setPacketRental(String packetRental) {
        this.packetRental = packetRental;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getSelfstatus() {
        return selfstatus;
    }

    public void setSelfstatus(String selfstatus) {
        this.selfstatus = selfstatus;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * Last accessor pair; the pairs follow the field order above, one pair per field.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
