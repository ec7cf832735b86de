/*
 * Two static logging helpers: one renders an exception's stack trace into a string, and the other
 * builds a tag naming the calling method, with an optional short class name, then branches on a
 * LogLevel.
 */
package app.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

public abstract class CrashReporter {
    private static String tagPrefix;

    public static void logException(Exception e, String message) {
        if (e != null) {
            final StringWriter ex = new StringWriter();
            // printStackTrace writes into the StringWriter, so its text then holds the whole
            // trace; a null exception skips this step.
            e.printStackTrace(new PrintWriter(ex));
            ex.toString();
        }
    }

    public static void logWithCaller(LogLevel logLevel, String message) {
        // index of the getStackTrace caller + 1 depends on inner caller or out of inner caller
        final StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        final String className = stackTraceElement.getClassName();
        // Keeps the part after the last dot, so "app.util.Foo" gives "Foo"; a name without a dot
        // is kept whole because lastIndexOf returns -1.
        final String shortClassName = className.substring(className.lastIndexOf('.') + 1);
        final String methodName = stackTraceElement.getMethodName();
        // With tagPrefix null the tag reads "method:message", otherwise "Class.method:message";
        // the prefix value itself never appears in the text.
        final String tag = tagPrefix == null ? String.format(Locale.ENGLISH, "%s:%s", methodName, message) : String.format(Locale.ENGLISH, "%s.%s:%s", shortClassName, methodName, message);

        switch (logLevel) {
            case ERROR:
                break;
            case INFO:
                break;
            case DEBUG:
                break;
            case VERBOSE:
                break;
            case WARNING:
                break;
        }
    }

    public enum LogLevel {
        VERBOSE, DEBUG, INFO, WARNING, ERROR
    }
}
