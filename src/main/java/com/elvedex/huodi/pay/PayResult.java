/*
 * Wraps the map returned by the payment call and copies its resultStatus and result entries into
 * fields once, when the object is built.
 */
package com.elvedex.huodi.pay;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 resultStatus 与 result
 */
public class PayResult {
    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parseResult();
    }

    public void parseResult() {
        // If the map is null, or a key is absent from it, the matching field stays null, so
        // callers must null-check before comparing.
        if (rawResult == null) {
            return;
        }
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
