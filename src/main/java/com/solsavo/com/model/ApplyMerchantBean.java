/*
 * Serializable data holder for a merchant application. The outer object wraps one requestBean,
 * stored in the field merchantAudit but reached through getRequestBean and setRequestBean.
 * requestBean is a flat set of string fields describing the shop, its hours, location, contacts,
 * photos and licence. Each field has a plain getter and setter, and the class adds a toString that
 * prints 18 of its 23 fields. No field is validated or converted in this class.
 */
package com.solsavo.com.model;

import java.io.Serializable;

public class ApplyMerchantBean implements Serializable {
    /**
     * Null until setRequestBean is called. The field name merchantAudit differs from the accessor
     * names, so a field-based mapper such as Gson would use merchantAudit as the key, while
     * bean-style code sees requestBean.
     */
    private requestBean merchantAudit;

    public requestBean getRequestBean() {
        return merchantAudit;
    }

    /**
     * The parameter shares its name with the nested type; in the assignment the name resolves to
     * the parameter.
     */
    public void setRequestBean(requestBean requestBean) {
        this.merchantAudit = requestBean;
    }


    /**
     * Empty and non-static, so an instance could only be created through an enclosing
     * ApplyMerchantBean.
     */
    class responseBean {

    }

    /**
     * Static so it can be built without an outer instance, and Serializable because the outer
     * class serializes its merchantAudit field along with itself.
     */
    public static class requestBean implements Serializable {

        /**
         * All 23 fields are Strings, even values such as hours, coordinates and spend per person;
         * callers must format and parse them.
         */
        private String logo;
        private String businessName;
        private String merchantType;
        private String businessIntroduction;
        /**
         * Opening hours are two independent strings; nothing here checks their format or that
         * start comes before end.
         */
        private String businessHoursStart;
        private String businessHoursEnd;
        private String merchantAddress;
        /**
         * merchantPhone and businessPhone below are separate fields with separate accessors;
         * setting one leaves the other unchanged.
         */
        private String merchantPhone;


        /**
         * Stored as text like every other field, so no numeric range applies here.
         */
        private String consumptionPerPerson;

        private String theStore;//门头照
        private String theFrontOfIDCard;  //身份证 正面照
        private String reversePageOfIdCard;  //身份证 反面照
        private String businessLicense;      //营业执照照片
        private String businessLicenseNo;  //营业执照注册号
        /**
         * Longitude and latitude are plain strings with no range check; a value such as 200 would
         * be stored as given.
         */
        private String businessLongitude;
        private String businessLatitude;
        private String businessPhone;
        /**
         * merchantStatus and type accept any string; this class defines no allowed values.
         */
        private String merchantStatus;
        private String type;
        private String linkPerson;
        private String remarks;
        private String frontPhotos;
        /**
         * id is null until set, and it is one of the fields toString leaves out.
         */
        private String id;

        public String getLinkPerson() {
            return linkPerson;
        }

        public void setLinkPerson(String linkPerson) {
            this.linkPerson = linkPerson;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getReversePageOfIdCard() {
            return reversePageOfIdCard;
        }

        public void setReversePageOfIdCard(String reversePageOfIdCard) {
            this.reversePageOfIdCard = reversePageOfIdCard;
        }

        public String getTheStore() {
            return theStore;
        }

        public void setTheStore(String theStore) {
            this.theStore = theStore;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFrontPhotos() {
            return frontPhotos;
        }

        public void setFrontPhotos(String frontPhotos) {
            this.frontPhotos = frontPhotos;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public String getBusinessHoursStart() {
            return businessHoursStart;
        }

        public void setBusinessHoursStart(String businessHoursStart) {
            this.businessHoursStart = businessHoursStart;
        }

        public String getMerchantStatus() {
            return merchantStatus;
        }

        public void setMerchantStatus(String merchantStatus) {
            this.merchantStatus = merchantStatus;
        }

        public String getBusinessIntroduction() {
            return businessIntroduction;
        }

        public void setBusinessIntroduction(String businessIntroduction) {
            this.businessIntroduction = businessIntroduction;
        }

        public String getBusinessLicenseNo() {
            return businessLicenseNo;
        }

        public void setBusinessLicenseNo(String businessLicenseNo) {
            this.businessLicenseNo = businessLicenseNo;
        }

        public String getMerchantPhone() {
            return merchantPhone;
        }

        public void setMerchantPhone(String merchantPhone) {
            this.merchantPhone = merchantPhone;
        }

        public String getTheFrontOfIDCard() {
            return theFrontOfIDCard;
        }

        public void setTheFrontOfIDCard(String theFrontOfIDCard) {
            this.theFrontOfIDCard = theFrontOfIDCard;
        }

        public String getBusinessHoursEnd() {
            return businessHoursEnd;
        }

        public void setBusinessHoursEnd(String businessHoursEnd) {
            this.businessHoursEnd = businessHoursEnd;
        }

        public String getMerchantAddress() {
            return merchantAddress;
        }

        public void setMerchantAddress(String merchantAddress) {
            this.merchantAddress = merchantAddress;
        }

        public String getConsumptionPerPerson() {
            return consumptionPerPerson;
        }

        public void setConsumptionPerPerson(String consumptionPerPerson) {
            this.consumptionPerPerson = consumptionPerPerson;
        }

        public String getBusinessLongitude() {
            return businessLongitude;
        }

        public void setBusinessLongitude(String businessLongitude) {
            this.businessLongitude = businessLongitude;
        }

        public String getBusinessLatitude() {
            return businessLatitude;
        }

        public void setBusinessLatitude(String businessLatitude) {
            this.businessLatitude = businessLatitude;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Prints 18 fields and leaves out businessPhone, merchantStatus, type, remarks and id.
         * Some labels differ from the field names: linkPerson appears as link_person, frontPhotos
         * as FrontPhotos, reversePageOfIdCard as ReversePageOfIdCard and businessLicenseNo as
         * businessLicenseNumber. A null field prints as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "requestBean{" +
                    "logo='" + logo + '\'' +
                    ", businessName='" + businessName + '\'' +
                    ", merchantType='" + merchantType + '\'' +
                    ", businessIntroduction='" + businessIntroduction + '\'' +
                    ", businessHoursStart='" + businessHoursStart + '\'' +
                    ", businessHoursEnd='" + businessHoursEnd + '\'' +
                    ", merchantAddress='" + merchantAddress + '\'' +
                    ", merchantPhone='" + merchantPhone + '\'' +
                    ", link_person='" + linkPerson + '\'' +
                    ", consumptionPerPerson='" + consumptionPerPerson + '\'' +
                    ", FrontPhotos='" + frontPhotos + '\'' +
                    ", theStore='" + theStore + '\'' +
                    ", theFrontOfIDCard='" + theFrontOfIDCard + '\'' +
                    ", ReversePageOfIdCard='" + reversePageOfIdCard + '\'' +
                    ", businessLicense='" + businessLicense + '\'' +
                    ", businessLicenseNumber='" + businessLicenseNo + '\'' +
                    ", businessLongitude='" + businessLongitude + '\'' +
                    ", businessLatitude='" + businessLatitude + '\'' +
                    '}';
        }


    }


}
