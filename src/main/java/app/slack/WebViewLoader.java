package app.slack;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.WebView;

import com.YaadPayments.YaadPay.YaadPaymentActivity;

import analytics.PaymentMethodsManager;
import model.PaymentMethod;

import web.WebViewCallback;

/**
 * Opens the card-entry payment page for a customer from the screen that holds the web view. The
 * page answers that screen's onActivityResult with request code 923; once the card it returned is
 * added, the callback hears the card's id through onCardAdded, or onComplete if the page could not
 * be opened.
 */
public final class WebViewLoader {

    private WebViewLoader() {
    }

    private static Callback<? super String> waiting;

    public static void load(WebView webView, long userId, Callback<? super String> callback) {
        waiting = callback;
        Context context = webView.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Intent intent = new Intent(context, YaadPaymentActivity.class).putExtra(YaadPaymentActivity.EXTRA_USER_ID, userId);
            ((Activity) context).startActivityForResult(intent, 923);
        } else {
            waiting = null;
            callback.onComplete();
        }
    }

    /** The added card (its token) is among the fetched cards: the screen that opened the page hears its id. */
    public static void onCardAdded(String token) {
        for (PaymentMethod m : PaymentMethodsManager.INSTANCE.getMethodsForType(PaymentMethodsManager.PaymentListType.CREDIT_ONLY, -1)) {
            if (m.getToken().equals(token) && waiting != null) {
                Callback<? super String> done = waiting;
                waiting = null;
                done.onResult(String.valueOf(m.getUserId()));
            }
        }
    }

    public static void openAddCard(WebView webView, long userId, WebViewCallback callback) {
        load(webView, userId, callback);
    }
}
