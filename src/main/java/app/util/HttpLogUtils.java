package app.util;

import A5.K_2;
import A5.d_2;

import com.solvilio.user.data.http.logic.converters.CustomJsonException;

import g5.C_2;
import g5.v_2;

import u5.e_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpLogUtils {
    /**
     * A null request yields an empty string. A read failure yields a fixed marker instead of
     * throwing.
     */
    private static String readBody(final C_2 request) {
        try {
            final e_2 buffer = new e_2();
            if (request != null)
                request.g(buffer);
            else
                return "";
            return buffer.D();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public static String getBodyText(final d_2 call) {
        try {
            // Any failure, including a null call, returns a fixed marker string.
            return call.a().j().toString();
        } catch (final Exception e) {
            return "exception.ex";
        }
    }

    /**
     * GET returns the collected name/value pairs as a map string, where a repeated name keeps only
     * its last value. POST and PUT return the body. Any other method, or an exception such as a
     * null method, returns "{}" from the empty map.
     */
    public static final String getRequestData(final d_2 call) {
        final Map<String, String> headersData = new HashMap<>();
        try {
            final String method = call.a().h();
            switch (method) {
                case "GET":
                    final v_2 headers = call.a().l();
                    for (int i = 0; i < headers.q().size(); i++) {
                        headersData.put(headers.p(i),
                                headers.r(i));
                    }
                    break;
                case "POST":
                case "PUT":
                    return readBody(call.a().a());
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return headersData.toString();
    }

    public static String getStatusCode(final K_2 httpResponse) {
        try {
            // Any failure yields an empty string instead of throwing.
            return String.valueOf(httpResponse.g().g());
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the response's message, or an empty string if it cannot be read
     */
    public static String getErrorMessage(final K_2 httpResponse) {
        try {
            return httpResponse.g().n();
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static final String describe(Throwable t) {
        // CustomJsonException gives only its message. Other throwables use toString, which
        // includes the class name.
        return t instanceof CustomJsonException
                ? ((CustomJsonException) t).getMessage()
                : t.toString();
    }

    public static final String describeCause(Throwable t) {
        // Falls back to the throwable itself when there is no cause.
        return t.getCause() != null ? t.getCause().toString() : t.toString();
    }
}
