/*
 * Holds the totals delivered under MerchantsTotal.sum to the statistics view's withdraw callback.
 * Each field is a plain string with a getter and setter and no parsing, range check or default. An
 * absent value stays null, and callers must turn text into numbers themselves before doing any
 * arithmetic.
 */
package com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics;

public class TotalBean {

    private String totalClaim;
    private String totalExpenditureRedBao;
    private String totalAmountAllocated;
    private String totalNumberRedBao;

    private String days;

    public String getTotalExpenditureRedBao() {
        return totalExpenditureRedBao;
    }

    public void setTotalExpenditureRedBao(String totalExpenditureRedBao) {
        this.totalExpenditureRedBao = totalExpenditureRedBao;
    }

    public String getTotalNumberRedBao() {
        return totalNumberRedBao;
    }

    public void setTotalNumberRedBao(String totalNumberRedBao) {
        this.totalNumberRedBao = totalNumberRedBao;
    }

    public String getTotalClaim() {
        return totalClaim;
    }

    public void setTotalClaim(String totalClaim) {
        this.totalClaim = totalClaim;
    }

    public String getTotalAmountAllocated() {
        return totalAmountAllocated;
    }

    public void setTotalAmountAllocated(String totalAmountAllocated) {
        this.totalAmountAllocated = totalAmountAllocated;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
