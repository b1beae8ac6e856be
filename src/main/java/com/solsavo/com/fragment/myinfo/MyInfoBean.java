/*
 * Carries the data that MyInfoPresenter delivers to MyInfoView.onMyInfo inside a BaseModel
 * wrapper: one outer object, two nested records and a few loose values. Every value is a String
 * with a plain getter and setter, and nothing here validates, converts or derives anything. Each
 * setter stores the reference it is given, and each getter returns that reference unchanged.
 * Numbers, amounts, coordinates and times therefore stay as text, so parsing, formatting and
 * comparison fall to whoever reads them. A field that is never set stays null.
 */
package com.solsavo.com.fragment.myinfo;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts as
 * null. An instance built that way and never filled returns null from every getter, including the
 * two nested records.
 */
public class MyInfoBean {

    /**
     * Nested profile record. It is null until setUserInfo runs, so a chain such as
     * getUserInfo().getLevel() throws NullPointerException if it was never set.
     */
    private UserInfoBean userInfo;
    /**
     * Second nested record, set independently of userInfo. Either one may be present without the
     * other, and nothing copies values between them.
     */
    private UserInfoSubBean userInfoSub;
    /**
     * Unlike its neighbours, this name starts with a capital letter. A mapper that matches keys to
     * field names by reflection, as Gson does by default, would look for the key ServiceTel
     * exactly, so renaming the field changes the key it binds to.
     */
    private String ServiceTel;
    private String working;
    /**
     * A sum held as text, so arithmetic needs parsing first. For example, new
     * BigDecimal(getWallertSum()) throws NumberFormatException on an empty string and
     * NullPointerException while the field is null.
     */
    private String wallertSum;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoSubBean getUserInfoSub() {
        return userInfoSub;
    }

    public void setUserInfoSub(UserInfoSubBean userInfoSub) {
        this.userInfoSub = userInfoSub;
    }

    public String getServiceTel() {
        return ServiceTel;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would stay null. Every setter in this file depends on the same qualifier.
     */
    public void setServiceTel(String ServiceTel) {
        this.ServiceTel = ServiceTel;
    }

    public String getWorking() {
        return working;
    }

    public void setWorking(String working) {
        this.working = working;
    }

    /**
     * Returns the stored text as it is, with no default, so an absent value comes back as null
     * rather than as zero or an empty string.
     */
    public String getWallertSum() {
        return wallertSum;
    }

    public void setWallertSum(String wallertSum) {
        this.wallertSum = wallertSum;
    }

    /**
     * Static, so it can be created without an enclosing MyInfoBean, which a reflection-based
     * mapper needs in order to build the nested object on its own. It is one flat record of String
     * fields, each with exactly one getter and one setter, and it shares no state with
     * UserInfoSubBean.
     */
    public static class UserInfoBean {

        private String continuityCount;
        /**
         * The VIP start and end times are separate strings, so nothing here checks that the end
         * falls after the start. Comparing them means parsing both with whatever format the server
         * sends.
         */
        private String openVipTime;     // 开通vip时间
        private String endVipTime;      // vip到期时间
        private String biggerRpMoney;
        private String depoistBankAccount;      // 银行卡号
        private String subject;
        private String productShort;
        private String businessName;
        private String referee;
        private String type;
        private String merchantName;
        private String sjnoGsd;
        /**
         * Amounts compared as strings sort by character, not by value: "9.00".compareTo("10.00")
         * is positive because '9' sorts after '1'. Parse amounts such as this one, rpMoney and
         * totalProfit into numbers before comparing or adding them.
         */
        private String canWithdrawAmount;
        private String directShareProfitUpgrade;
        private String couldReceiveRadius;
        /**
         * A count kept as text. Integer.parseInt("") throws NumberFormatException and
         * Integer.parseInt(null) also throws, so an empty or missing count needs its own check
         * before parsing.
         */
        private String directNumber;
        private String id;
        /**
         * Stored separately from depoistBankAccount. Setting one leaves the other unchanged, and
         * no member keeps the two in agreement.
         */
        private String bankAccount;
        /**
         * Start and end hours are independent strings, so neither their format nor their order is
         * checked. A span such as a late start with an early end is stored exactly as given, and
         * any reader must decide how to treat it.
         */
        private String businessHoursStart;  // 开始时间
        private String nationwideUnlock;
        private String profitMoney;
        private String level;
        private String businessIntroduction;    // 商户介绍
        private String userNickname;
        private String businessLicenseNo;
        private String sjztrSjno;
        private String merchantPhone;
        private String rpMoney;
        /**
         * Longitude is declared here and latitude further down. They are set independently, so a
         * record may hold one without the other. Double.parseDouble throws NumberFormatException
         * on "" and NullPointerException on null, so check both before building a coordinate.
         */
        private String businessLongitude;
        private String idCardNumber;
        private String businessHoursEnd;    // 结束时间
        private String businessPhone;
        private String linkPerson;  // 负责人姓名
        private String merchantNo;
        private String status;

        private String alipayUserId;
        private String linkPhone;       // 负责人手机
        private String agentId;
        private String rongToken;
        private String totalProfit;
        private String openId;
        private String directShareProfit;
        private String title;
        private String indirectShareProfitUpgrade;
        private String serialVersionUID;
        private String headPortrait;

        private String merchantType;
        private String bankAccountName;         // 持卡人姓名
        private String merchantStatus;
        private String star;
        /**
         * Kept apart from continuityCount. Any relation between the two counts is not maintained
         * by this class.
         */
        private String cumulativeCount;         // 累计签到天数
        /**
         * UserInfoSubBean has its own sex field. The two are separate storage, and updating one
         * does not change the other.
         */
        private String sex;
        private String extensionCode;
        private String businessLatitude;
        private String fristTime;
        private String label;
        private String parentId;
        private String merchantDetailAddress;   //商户详细地址
        /**
         * Independent of UserInfoSubBean.birthDay. Code reading one gets no fallback from the
         * other.
         */
        private String merchantBirthday;
        private String indirectShareProfit;
        private String signinTime;
        private String indirectNumber;
        private String consumptionPerPerson;
        private String merchantSource;
        private String merchantAddress;
        private String shareProfitMoney;
        private String bankDetail;
        private String openMonth;
        private String ownAgentId;
        private String addrTag;
        private String examinePassTime;

        /**
         * Getters return the stored reference directly. Because String is immutable, a caller
         * cannot change the bean through a returned value, only through a setter.
         */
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

        /**
         * This getter sits near the top although its field is declared much later. The order of
         * methods in the source has no effect on behaviour.
         */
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

        /**
         * The profile record's own id. UserInfoSubBean.id is a separate field, and this class
         * never compares or synchronises the two.
         */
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

        public String getNationwideUnlock() {
            return nationwideUnlock;
        }

        public void setNationwideUnlock(String nationwideUnlock) {
            this.nationwideUnlock = nationwideUnlock;
        }

        /**
         * Returned as stored text with no rounding or scale applied. Two readers that parse it
         * differently can show different figures for the same value.
         */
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

        public String getBusinessIntroduction() {
            return businessIntroduction;
        }

        public void setBusinessIntroduction(String businessIntroduction) {
            this.businessIntroduction = businessIntroduction;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getBusinessLicenseNo() {
            return businessLicenseNo;
        }

        public void setBusinessLicenseNo(String businessLicenseNo) {
            this.businessLicenseNo = businessLicenseNo;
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

        public String getSerialVersionUID() {
            return serialVersionUID;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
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

        /**
         * Stores whatever text it receives, including an empty string, which later fails
         * Integer.parseInt while null fails in a different way.
         */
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

        /**
         * Plain text with no date type behind it. Any age or calendar calculation must parse it
         * first.
         */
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

        /**
         * Counterpart of setDirectNumber with the same parsing caveats. The two counts are never
         * added or checked against each other here.
         */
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

        public String getAddrTag() {
            return addrTag;
        }

        public void setAddrTag(String addrTag) {
            this.addrTag = addrTag;
        }

        /**
         * Returned exactly as received. Ordering records by this value with String.compareTo gives
         * chronological order only if every value uses the same fixed-width, zero-padded
         * year-month-day layout.
         */
        public String getExaminePassTime() {
            return examinePassTime;
        }

        public void setExaminePassTime(String examinePassTime) {
            this.examinePassTime = examinePassTime;
        }
    }

    /**
     * Static for the same reason as UserInfoBean. It holds 13 String fields, each with a getter
     * and setter, set and read independently of the outer bean.
     */
    public static class UserInfoSubBean {

        private String birthDay;
        /**
         * The update and create times are strings, so sorting by them follows character order.
         * That matches time order only if every value shares one zero-padded layout.
         */
        private String updateDate;
        private String sex;
        private String updateUser;
        /**
         * A flag kept as text, not as a boolean, so tests must use equals. With ==, two strings
         * holding the same characters can compare false.
         */
        private String delFlag;
        private String content;
        private String updateId;
        private String merchantId;
        private String createId;
        private String createUser;
        /**
         * A separate id from UserInfoBean.id and from merchantId. None of the three is derived
         * from another here.
         */
        private String id;
        private String remarks;
        private String createDate;

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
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

        public String getUpdateId() {
            return updateId;
        }

        public void setUpdateId(String updateId) {
            this.updateId = updateId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getCreateId() {
            return createId;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * The last getter. It returns null until setCreateDate has been called.
         */
        public String getCreateDate() {
            return createDate;
        }

        /**
         * All fields are private, so a field added to this class can be reached from outside only
         * once a getter and setter like these are added next to it.
         */
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
