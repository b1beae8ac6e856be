/*
 * Holds the payment status the server returns: a single nested PaymentStatus whose three flags are
 * strings, read through the getters by the payment management screen.
 */
package com.solsavo.com.activity.my.set.PayPwdManager;

public  class  Payment{
    /**
     * paymentStatus : {"isAuthentication":"1","isPassword":"1"}
     */
    private PaymentStatus paymentStatus;

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * The flags are compared as strings, not parsed. The screen treats "1" as on, and for
     * isPassword it also treats an empty string as no password set.
     */
    public static class PaymentStatus {
        /**
         * isAuthentication : 1
         * isPassword : 1
         */

        private String isAuthentication;
        private String isPassword;
        private String isMianMi;//1:已开启  0：未开启

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public void setIsAuthentication(String isAuthentication) {
            this.isAuthentication = isAuthentication;
        }

        public String getIsPassword() {
            return isPassword;
        }

        public void setIsPassword(String isPassword) {
            this.isPassword = isPassword;
        }

        public String getIsMianMi() {
            return isMianMi;
        }

        public void setIsMianMi(String isMianMi) {
            this.isMianMi = isMianMi;
        }
    }
}
