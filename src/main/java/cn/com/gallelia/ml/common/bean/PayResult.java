/*
 * Parses a payment result string by scanning key={value} segments from left to right, keeping only
 * the resultStatus and result values and dropping other keys such as memo.
 */
package cn.com.gallelia.ml.common.bean;

import android.text.TextUtils;

/**
 * Alipay result text made of key={value} pairs joined by ";", e.g.
 * resultStatus={9000};memo={};result={...}. Keys not given stay null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * Each pass takes the key from start up to the next "={" and the value up to the next "};", or
     * to the last "}" if there is none. For resultStatus={9000};memo={};result={ok}, the first
     * pass gets open 12, close 18 and value 9000, then start moves to 20. The last pass falls back
     * to close 38, reads ok, and moves start past the end. A repeated key keeps its last value.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        int start = 0;
        while (start < rawResult.length()) {
            int open = rawResult.indexOf("={", start);
            if (open < 0) {
                break;
            }
            int close = rawResult.indexOf("};", open);
            if (close < 0) {
                close = rawResult.lastIndexOf('}');
            }
            // Passing this check means close is at least open+2, because open and open+1 hold "="
            // and "{", so the substring calls cannot throw.
            if (close < open) {
                break;
            }
            String key = rawResult.substring(start, open);
            String value = rawResult.substring(open + 2, close);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
            start = close + 2;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
