/*
 * Static wrappers over android.util.Log for Java callers. log, debug and logDebug write at debug
 * level, logEvent at info, warn at warning, and error and logError at error. A null message is
 * logged as the text "null".
 */
package app.util

import android.util.Log

/**
 * The app's one logger, on android.util.Log. Calls without a tag log under TAG.
 */
object Logger {
    private const val TAG = "ProApp"

    @JvmStatic fun log(message: String?) = log(TAG, message)

    @JvmStatic fun log(tag: String?, message: String?) { Log.d(tag, message.toString()) }

    @JvmStatic fun debug(tag: String?, message: String?) { Log.d(tag, message.toString()) }

    @JvmStatic fun warn(message: String?) { Log.w(TAG, message.toString()) }

    @JvmStatic fun error(message: String?) = error(TAG, message)

    @JvmStatic fun error(tag: String?, message: String?) { Log.e(tag, message.toString()) }

    @JvmStatic fun logError(tag: String?, message: String?) = error(tag, message)

    @JvmStatic fun logDebug(message: String?) = debug(TAG, message)

    @JvmStatic fun logDebug(tag: String?, message: String?) = debug(tag, message)

    @JvmStatic fun logEvent(message: String?) = logEvent(TAG, message)

    @JvmStatic fun logEvent(tag: String?, message: String?) { Log.i(tag, message.toString()) }
}
