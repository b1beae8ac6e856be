/*
 * Five string fields with getters and setters, used as the element type of MerchantsBean's details
 * list. Every value, counts and amounts alike, stays a string, so any arithmetic or formatting is
 * up to the caller, as withdraw does for MerchantsDataBean with DecimalFormat.
 */
package com.solsavo.com.activity.my.largemerchants.merchants;

public class MerchantsDetailBean {

    private String redBaoNumber;
    private String cumulativeDistributionAmount;
    /**
     * Kept as text like the rest, and nothing here checks that it holds a number.
     */
    private String days;
    private String redBaoExpenditure;
    private String totalClaim;


    public String getRedBaoNumber() {
        return redBaoNumber;
    }

    public void setRedBaoNumber(String redBaoNumber) {
        this.redBaoNumber = redBaoNumber;
    }

    public String getCumulativeDistributionAmount() {
        return cumulativeDistributionAmount;
    }

    public void setCumulativeDistributionAmount(String cumulativeDistributionAmount) {
        this.cumulativeDistributionAmount = cumulativeDistributionAmount;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getRedBaoExpenditure() {
        return redBaoExpenditure;
    }

    public void setRedBaoExpenditure(String redBaoExpenditure) {
        this.redBaoExpenditure = redBaoExpenditure;
    }

    public String getTotalClaim() {
        return totalClaim;
    }

    public void setTotalClaim(String totalClaim) {
        this.totalClaim = totalClaim;
    }
}
