package com.solsavo.com.utils;

import java.util.Map;

/**
 * The result map of the Alipay SDK's PayTask.payV2: resultStatus ("9000" paid) and result (the
 * signed JSON reply).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
