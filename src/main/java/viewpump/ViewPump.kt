/*
 * Runs view inflation requests through an ordered interceptor chain. A process-wide instance is
 * either built lazily with defaults or set through install. Builder collects interceptors and the
 * three flags.
 */
package viewpump

import viewpump.internal.DefaultViewCreator
import viewpump.internal.FallbackViewCreationInterceptor
import viewpump.internal.InterceptorChain

class ViewPump private constructor(private val interceptors: List<Interceptor>,
                                   val loggingEnabled: Boolean,
                                   val fontEnabled: Boolean,
                                   val debug: Boolean) {

  // The user interceptors followed by the fallback that creates the view at the end.
  private val mergedInterceptors = (interceptors + FallbackViewCreationInterceptor()).toMutableList()

  fun intercept(originalRequest: InflateRequest): InflateResult {
    // Each call builds its own chain starting at the first interceptor.
    val chain = InterceptorChain(mergedInterceptors, 0, originalRequest)
    return chain.proceed(originalRequest)
  }

  companion object {
    private var instance: ViewPump? = null

    @JvmStatic
    fun newBuilder() = Builder()

    /**
     * If install has not been called, the first call caches a default instance with no added
     * interceptors, and later calls reuse it. A later install replaces it.
     */
    fun getOrCreateInstance(): ViewPump {
      var viewPump = instance
      if (viewPump == null) {
        viewPump = newBuilder().build()
        instance = viewPump
      }

      return viewPump
    }

    @JvmStatic
    fun install(viewPump: ViewPump) {
      instance = viewPump
    }

    private val defaultCreator by lazy { DefaultViewCreator() }
  }

  class Builder {
    /**
     * build copies this list with toList, so interceptors added afterwards do not reach instances
     * that were already built.
     */
    private val interceptors = mutableListOf<Interceptor>()
    private var loggingEnabled = true
    private var fontEnabled = true
    private var debug = false

    fun addInterceptor(interceptor: Interceptor): Builder {
      interceptors.add(interceptor)
      return this
    }

    /**
     * Returns [ViewPump] instance with added interceptors
     *
     * @return A new instance of [ViewPump]
     */
    fun build(): ViewPump =
        ViewPump(interceptors.toList(), loggingEnabled, fontEnabled, debug)
  }
}
