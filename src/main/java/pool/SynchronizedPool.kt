/*
 * Runs SimplePool's release and acquire under one private lock. Each call, including the duplicate
 * check inside release, then completes as one step across threads.
 */
package pool

open class SynchronizedPool(maxPoolSize: Int) : SimplePool(maxPoolSize) {
    private val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
