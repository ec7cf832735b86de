package app.slack;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.WebView;

import com.YaadPayments.YaadPay.YaadPaymentActivity;

import web.WebViewCallback;

/**
 * Opens the card-entry payment page for a customer from the screen that holds the web view. The
 * page answers that screen's onActivityResult with request code 923; the callback only hears that
 * the page could not be opened.
 */
public final class WebViewLoader {

    private WebViewLoader() {
    }

    public static void load(WebView webView, long userId, Callback<? super String> callback) {
        Context context = webView.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Intent intent = new Intent(context, YaadPaymentActivity.class).putExtra(YaadPaymentActivity.EXTRA_USER_ID, userId);
            ((Activity) context).startActivityForResult(intent, 923);
        } else {
            callback.onComplete();
        }
    }

    public static void openAddCard(WebView webView, long userId, WebViewCallback callback) {
        load(webView, userId, callback);
    }
}
