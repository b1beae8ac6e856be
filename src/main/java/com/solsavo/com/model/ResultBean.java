package com.solsavo.com.model;

/**
 * Outcome code of receiving a packet or joining a lottery, kept as text. The packet screens switch
 * on "0" and "1"; the lottery parses it as an int.
 */
public class ResultBean {

    private String result;

    public String getResult() {
        return result;
    }
}
