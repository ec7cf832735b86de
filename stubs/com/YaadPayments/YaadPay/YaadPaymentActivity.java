// Stand-in for the YaadPay payment page (card entry), a billing service not available here: it charges nothing and answers unpaid unless a test sets a card.
package com.YaadPayments.YaadPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers at once through setResult: without a customer id ERROR_EXTRA_INFO_MISSING, by default
 * ERROR_USER_CANCELED (nothing paid), and after setSuccessAnswer SELF_HANDLE_SUCCESS with the set
 * card fields plus a new transaction "Id".
 */
public class YaadPaymentActivity extends Activity {
    private static final String PREFIX = "com.YaadPayments.YaadPay.YaadPaymentActivity.";
    public static final String EXTRA_USER_ID = PREFIX + "EXTRA_USER_ID";
    public static final String EXTRA_RESULT_ANSWER = PREFIX + "EXTRA_RESULT_ANSWER";
    public static final String EXTRA_RESULT_PARAMETERS = PREFIX + "EXTRA_RESULT_PARAMETERS";

    private static Map<String, String> card;
    private static int transactions;

    /**
     * For tests only: later pages succeed with these result parameters (e.g. firstname, UserId,
     * Tmonth, Tyear, L4digit, Brand, email); null restores the unpaid answer.
     */
    public static void setSuccessAnswer(Map<String, String> cardFields) {
        card = cardFields == null ? null : new HashMap<>(cardFields);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> params = new HashMap<>();
        String answer;
        if (getIntent().getLongExtra(EXTRA_USER_ID, 0) <= 0) {
            answer = "ERROR_EXTRA_INFO_MISSING";
        } else if (card == null) {
            answer = "ERROR_USER_CANCELED";
        } else {
            params.putAll(card);
            params.put("Id", String.valueOf(++transactions));
            answer = "SELF_HANDLE_SUCCESS";
        }
        setResult(answer.startsWith("SELF") ? RESULT_OK : RESULT_CANCELED,
                new Intent().putExtra(EXTRA_RESULT_ANSWER, PREFIX + answer).putExtra(EXTRA_RESULT_PARAMETERS, params));
        finish();
    }
}
