/*
 * Holds three merchant money figures as strings: this month's spending, total historical spending
 * and wallet balance. Values are kept exactly as set, with no parsing or formatting.
 */
package com.solsavo.com.activity.my.largemerchants.store.StoreHome;

public class StoreHomeData {
    private String currentOut;//本月支出
    private String historyOut;//历史支出
    private String walletBalance;//钱包余额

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
}
