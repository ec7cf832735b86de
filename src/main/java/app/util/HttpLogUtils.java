/*
 * Turns retrofit calls, responses and throwables into short strings for logging. Each reader
 * catches its own failures and returns a fixed fallback text or an empty string instead of
 * throwing, so callers can log without guarding.
 */
package app.util;

import retrofit2.Call;
import retrofit2.Response;

import com.solvilio.user.data.http.logic.converters.CustomJsonException;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

import okio.Buffer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpLogUtils {
    /**
     * A null body gives an empty string; otherwise the body is written into an okio Buffer and
     * read back as UTF-8, and an IOException yields the fixed text.
     */
    private static String readBody(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public static String getBodyText(final Call call) {
        try {
            // A request without a tag makes toString throw, which lands in the catch and returns
            // the fixed text.
            return call.request().tag().toString();
        } catch (final Exception e) {
            return "exception.ex";
        }
    }

    /**
     * GET returns the query parameters as map text, e.g. "{a=1, b=2}" in HashMap order, with a
     * repeated name keeping its last value; POST and PUT return the body text; any other method
     * returns "{}".
     */
    public static final String getRequestData(final Call call) {
        final Map<String, String> queryParams = new HashMap<>();
        try {
            final String method = call.request().method();
            switch (method) {
                case "GET":
                    final HttpUrl url = call.request().url();
                    for (int i = 0; i < url.querySize(); i++) {
                        queryParams.put(url.queryParameterName(i),
                                url.queryParameterValue(i));
                    }
                    break;
                case "POST":
                case "PUT":
                    return readBody(call.request().body());
            }
        } catch (final Exception ex) {
            // After a failure, whatever parameters were collected so far are still returned below.
            ex.printStackTrace();
        }
        return queryParams.toString();
    }

    public static String getStatusCode(final Response httpResponse) {
        try {
            // Reads the status code from the underlying okhttp response, e.g. 404 gives "404"; on
            // failure it returns an empty string.
            return String.valueOf(httpResponse.raw().code());
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the response's message, or an empty string if it cannot be read
     */
    public static String getErrorMessage(final Response httpResponse) {
        try {
            return httpResponse.raw().message();
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * CustomJsonException contributes only its message, while other throwables use toString, which
     * includes the class name.
     */
    public static final String describe(Throwable t) {
        return t instanceof CustomJsonException
                ? ((CustomJsonException) t).getMessage()
                : t.toString();
    }

    /**
     * Falls back to the throwable itself when it has no cause.
     */
    public static final String describeCause(Throwable t) {
        return t.getCause() != null ? t.getCause().toString() : t.toString();
    }
}
