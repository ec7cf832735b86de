package web;

import app.slack.Callback;

/**
 * Hears how an opened payment page went; the result may be of any type.
 */
public interface WebViewCallback extends Callback<Object> {
}
