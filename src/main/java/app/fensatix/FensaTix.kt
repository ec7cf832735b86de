/*
 * Collects crash reports once enable() has been called. reportCrash adds the given object to a
 * weak-keyed set that isIgnored reads, analyzes and saves the throwable as crash data when g_2.p()
 * holds, then hands it to rethrowOnMainThread, which posts to the main looper only while isEnabled
 * is true.
 */
package app.fensatix

import android.os.Handler
import android.os.Looper
import com.facebook.g_2
import instrument.CrashData
import instrument.ExceptionAnalyzer
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    private var enabled = false

    // Always false, so crashes are never rethrown on the main thread
    @JvmStatic
    val isEnabled: Boolean
        get() = false

    /**
     * Backed by a WeakHashMap, so an added object leaves the set once nothing else references it.
     */
    private val ignoredObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {
        // Until enable() runs, calls return here without adding to the set or saving anything.
        if (!enabled) return

        ignoredObjects.add(o)

        if (g_2.p()) {
            ExceptionAnalyzer.analyze(e)
            CrashData.Builder.build(e, CrashData.Type.FensaTix).save()
        }

        rethrowOnMainThread(e)
    }

    @JvmStatic
    fun isIgnored(o: Any): Boolean {
        return ignoredObjects.contains(o)
    }

    @JvmStatic
    fun rethrowOnMainThread(e: Throwable?) {
        if (isEnabled) Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // The runnable passes itself as the object to reportCrash, so a later run of the
                // same runnable returns here.
                if (isIgnored(this))
                    return

                try {
                    throw RuntimeException(e)
                } catch (e: Throwable) {
                    reportCrash(e, this)
                }
            }
        })
    }
}
