/*
 * Holds a user's and merchant's profile as mutable String properties, each of the 69 fields
 * exposed through one plain getter and one plain setter with no validation or conversion. Nothing
 * ties the fields together: setters store any value, null included, and getters return null until
 * a setter has run. Consistency between related fields, such as a pair of coordinates or a start
 * and end time, is left entirely to callers.
 */
package com.solsavo.com.activity.my;

/**
 * Plain holder of user and merchant profile fields. Every field is a String, including amounts,
 * counts, times and coordinates, so callers must parse values they need as numbers. It is a
 * separate class from com.solsavo.com.fragment.myinfo.MyInfoBean, which MainPresenter imports.
 */
public class MyInfoBean {

    /**
     * Money-like fields such as profitMoney, rpMoney, shareProfitMoney and totalProfit keep their
     * text exactly as set, so "12.50" stays "12.50"; a caller that parses it to a double gets 12.5
     * and loses the trailing zero.
     */
    private String profitMoney;
    private String referee;
    private String consumptionPerPerson;
    private String ownAgentId;
    /**
     * directNumber and indirectNumber are independent counts; nothing keeps a sum or any other
     * relation between them.
     */
    private String directNumber;
    private String merchantAddress;
    /**
     * Time fields here and below (signinTime, openVipTime, examinePassTime, endVipTime, fristTime)
     * are plain text; the class neither parses them nor checks that endVipTime falls after
     * openVipTime.
     */
    private String signinTime;
    private String rpMoney;
    private String indirectNumber;
    private String shareProfitMoney;
    private String openMonth;
    private String merchantDetailAddress;
    private String merchantBirthday;
    private String extensionCode;
    private String linkPhone;
    private String totalProfit;
    private String indirectShareProfit;
    private String type;
    private String merchantName;
    private String linkPerson;
    /**
     * id, parentId, agentId and ownAgentId are separate fields; setting one never updates another,
     * so a caller changing these links must set each of them itself.
     */
    private String id;
    private String addrTag;
    private String openVipTime;
    private String openId;
    /**
     * directShareProfit, indirectShareProfit and their Upgrade counterparts are four unrelated
     * values, and no total is derived from them.
     */
    private String directShareProfit;
    private String merchantSource;
    private String examinePassTime;
    private String label;
    private String endVipTime;
    private String parentId;
    private String status;
    private String indirectShareProfitUpgrade;
    private String title;
    /**
     * businessHoursStart and businessHoursEnd are stored independently; nothing checks that the
     * end comes after the start or that either follows a time format.
     */
    private String businessHoursEnd;
    private String sex;
    private String cumulativeCount;
    /**
     * alipayUserId, openId and rongToken are passed through as opaque text and never checked or
     * transformed.
     */
    private String alipayUserId;
    private String rongToken;
    /**
     * Bank data is split across bankAccount, bankAccountName, bankDetail and depoistBankAccount,
     * each set on its own with no cross-check between them.
     */
    private String bankDetail;
    private String directShareProfitUpgrade;
    /**
     * continuityCount and cumulativeCount are separate strings; the class never increments them or
     * keeps one at or below the other.
     */
    private String continuityCount;
    private String bankAccountName;
    private String merchantType;
    private String merchantPhone;
    private String businessName;
    private String businessPhone;
    private String merchantNo;
    private String agentId;
    private String idCardNumber;
    private String fristTime;
    private String depoistBankAccount;
    private String businessHoursStart;
    private String businessIntroduction;
    private String couldReceiveRadius;
    private String sjnoGsd;
    private String sjztrSjno;
    /**
     * businessLongitude here and businessLatitude below are separate fields, so moving a location
     * takes both setters; a caller converting them for a map must parse each one, for example
     * "113.3" to 113.3.
     */
    private String businessLongitude;
    private String subject;
    private String merchantStatus;
    private String star;
    private String canWithdrawAmount;
    private String bankAccount;
    private String productShort;
    private String businessLatitude;
    /**
     * Despite its name, this is an ordinary instance String with a getter and setter, not the
     * static long field that Java serialization reads, and it holds whatever a caller sets.
     */
    private String serialVersionUID;
    /**
     * Nothing compares this value with rpMoney; the class keeps no ordering between the two.
     */
    private String biggerRpMoney;  //最大的RP值
    private String headPortrait;
    private String level;
    private String userNickname;
    /**
     * Getters return the stored reference directly; because Strings are immutable, a caller can't
     * change the bean through the returned value.
     */
    public String getHeadPortrait() {
        return headPortrait;
    }

    /**
     * Setters overwrite without checks, so passing null replaces the current value with null.
     */
    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getContinuityCount() {
        return continuityCount;
    }

    public void setContinuityCount(String continuityCount) {
        this.continuityCount = continuityCount;
    }

    public String getOpenVipTime() {
        return openVipTime;
    }

    public void setOpenVipTime(String openVipTime) {
        this.openVipTime = openVipTime;
    }

    public String getEndVipTime() {
        return endVipTime;
    }

    public void setEndVipTime(String endVipTime) {
        this.endVipTime = endVipTime;
    }

    public String getBusinessLatitude() {
        return businessLatitude;
    }

    public void setBusinessLatitude(String businessLatitude) {
        this.businessLatitude = businessLatitude;
    }

    public String getBiggerRpMoney() {
        return biggerRpMoney;
    }

    public void setBiggerRpMoney(String biggerRpMoney) {
        this.biggerRpMoney = biggerRpMoney;
    }

    public String getDepoistBankAccount() {
        return depoistBankAccount;
    }

    public void setDepoistBankAccount(String depoistBankAccount) {
        this.depoistBankAccount = depoistBankAccount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getProductShort() {
        return productShort;
    }

    public void setProductShort(String productShort) {
        this.productShort = productShort;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getSjnoGsd() {
        return sjnoGsd;
    }

    public void setSjnoGsd(String sjnoGsd) {
        this.sjnoGsd = sjnoGsd;
    }

    /**
     * Returned as text, so a caller comparing it with an amount must parse it first: string
     * comparison puts "100" before "20".
     */
    public String getCanWithdrawAmount() {
        return canWithdrawAmount;
    }

    public void setCanWithdrawAmount(String canWithdrawAmount) {
        this.canWithdrawAmount = canWithdrawAmount;
    }

    public String getDirectShareProfitUpgrade() {
        return directShareProfitUpgrade;
    }

    public void setDirectShareProfitUpgrade(String directShareProfitUpgrade) {
        this.directShareProfitUpgrade = directShareProfitUpgrade;
    }

    /**
     * The radius is text with no unit recorded in the class; callers must know the unit and parse
     * the value before any distance check.
     */
    public String getCouldReceiveRadius() {
        return couldReceiveRadius;
    }

    public void setCouldReceiveRadius(String couldReceiveRadius) {
        this.couldReceiveRadius = couldReceiveRadius;
    }

    public String getDirectNumber() {
        return directNumber;
    }

    public void setDirectNumber(String directNumber) {
        this.directNumber = directNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBusinessHoursStart() {
        return businessHoursStart;
    }

    public void setBusinessHoursStart(String businessHoursStart) {
        this.businessHoursStart = businessHoursStart;
    }

    public String getProfitMoney() {
        return profitMoney;
    }

    public void setProfitMoney(String profitMoney) {
        this.profitMoney = profitMoney;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getBusinessIntroduction() {
        return businessIntroduction;
    }

    public void setBusinessIntroduction(String businessIntroduction) {
        this.businessIntroduction = businessIntroduction;
    }

    public String getSjztrSjno() {
        return sjztrSjno;
    }

    public void setSjztrSjno(String sjztrSjno) {
        this.sjztrSjno = sjztrSjno;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getRpMoney() {
        return rpMoney;
    }

    public void setRpMoney(String rpMoney) {
        this.rpMoney = rpMoney;
    }

    public String getBusinessLongitude() {
        return businessLongitude;
    }

    public void setBusinessLongitude(String businessLongitude) {
        this.businessLongitude = businessLongitude;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getBusinessHoursEnd() {
        return businessHoursEnd;
    }

    public void setBusinessHoursEnd(String businessHoursEnd) {
        this.businessHoursEnd = businessHoursEnd;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getLinkPerson() {
        return linkPerson;
    }

    public void setLinkPerson(String linkPerson) {
        this.linkPerson = linkPerson;
    }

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

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getDirectShareProfit() {
        return directShareProfit;
    }

    public void setDirectShareProfit(String directShareProfit) {
        this.directShareProfit = directShareProfit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndirectShareProfitUpgrade() {
        return indirectShareProfitUpgrade;
    }

    public void setIndirectShareProfitUpgrade(String indirectShareProfitUpgrade) {
        this.indirectShareProfitUpgrade = indirectShareProfitUpgrade;
    }

    /**
     * Returns the per-instance string set by setSerialVersionUID, or null if it was never set.
     */
    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }



    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getMerchantStatus() {
        return merchantStatus;
    }

    public void setMerchantStatus(String merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getCumulativeCount() {
        return cumulativeCount;
    }

    public void setCumulativeCount(String cumulativeCount) {
        this.cumulativeCount = cumulativeCount;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getExtensionCode() {
        return extensionCode;
    }

    public void setExtensionCode(String extensionCode) {
        this.extensionCode = extensionCode;
    }

    /**
     * The accessor keeps the field's spelling, fristTime, so callers must use that name.
     */
    public String getFristTime() {
        return fristTime;
    }

    public void setFristTime(String fristTime) {
        this.fristTime = fristTime;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getMerchantDetailAddress() {
        return merchantDetailAddress;
    }

    public void setMerchantDetailAddress(String merchantDetailAddress) {
        this.merchantDetailAddress = merchantDetailAddress;
    }

    public String getMerchantBirthday() {
        return merchantBirthday;
    }

    public void setMerchantBirthday(String merchantBirthday) {
        this.merchantBirthday = merchantBirthday;
    }

    public String getIndirectShareProfit() {
        return indirectShareProfit;
    }

    public void setIndirectShareProfit(String indirectShareProfit) {
        this.indirectShareProfit = indirectShareProfit;
    }

    public String getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(String signinTime) {
        this.signinTime = signinTime;
    }

    public String getIndirectNumber() {
        return indirectNumber;
    }

    public void setIndirectNumber(String indirectNumber) {
        this.indirectNumber = indirectNumber;
    }

    public String getConsumptionPerPerson() {
        return consumptionPerPerson;
    }

    public void setConsumptionPerPerson(String consumptionPerPerson) {
        this.consumptionPerPerson = consumptionPerPerson;
    }

    public String getMerchantSource() {
        return merchantSource;
    }

    public void setMerchantSource(String merchantSource) {
        this.merchantSource = merchantSource;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getShareProfitMoney() {
        return shareProfitMoney;
    }

    public void setShareProfitMoney(String shareProfitMoney) {
        this.shareProfitMoney = shareProfitMoney;
    }

    public String getBankDetail() {
        return bankDetail;
    }

    public void setBankDetail(String bankDetail) {
        this.bankDetail = bankDetail;
    }

    public String getOpenMonth() {
        return openMonth;
    }

    public void setOpenMonth(String openMonth) {
        this.openMonth = openMonth;
    }

    public String getOwnAgentId() {
        return ownAgentId;
    }

    public void setOwnAgentId(String ownAgentId) {
        this.ownAgentId = ownAgentId;
    }

    /**
     * Like the rest, addrTag is returned as stored with no default, so a bean that never had it
     * set yields null.
     */
    public String getAddrTag() {
        return addrTag;
    }

    public void setAddrTag(String addrTag) {
        this.addrTag = addrTag;
    }

    /**
     * examinePassTime is returned as raw text; any ordering against other time fields has to be
     * worked out by the caller after parsing.
     */
    public String getExaminePassTime() {
        return examinePassTime;
    }

    public void setExaminePassTime(String examinePassTime) {
        this.examinePassTime = examinePassTime;
    }

}
