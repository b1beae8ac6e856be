/*
 * Reply body of the merchant home request. getMerchantsMainData casts the server data to this bean
 * and passes it to the view's withdraw, which puts its values into three text views. Every value
 * is kept as a string.
 */
package com.solsavo.com.activity.my.largemerchants.merchants;

public class MerchantsDataBean {

    private String currentOut;
    /**
     * Parsed as a double and shown with two decimals in red_packet_sums. Whether it is empty
     * decides if either amount is written at all.
     */
    private String historyOut;
    private String walletBalance;
    /**
     * Shown verbatim in store_nums, with no formatting or parsing.
     */
    private String mdsl;

    @Override
    public String toString() {
        return "MerchantsDataBean{" +
                "currentOut='" + currentOut + '\'' +
                ", historyOut='" + historyOut + '\'' +
                ", walletBalance='" + walletBalance + '\'' +
                ", mdsl='" + mdsl + '\'' +
                '}';
    }

    public String getCurrentOut() {
        return currentOut;
    }

    public void setCurrentOut(String currentOut) {
        this.currentOut = currentOut;
    }

    public String getHistoryOut() {
        return historyOut;
    }

    public void setHistoryOut(String historyOut) {
        this.historyOut = historyOut;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getMdsl() {
        return mdsl;
    }

    public void setMdsl(String mdsl) {
        this.mdsl = mdsl;
    }
}
