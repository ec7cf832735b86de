/*
 * Keeps up to maxPoolSize released objects in a fixed array used as a stack. release pushes an
 * object onto the top, and acquire pops the most recently released one and clears its slot. There
 * is no locking here.
 */
package pool

import androidx.core.util.Pools.Pool

open class SimplePool(maxPoolSize: Int) : Pool<Any> {
    /**
     * Count of filled slots. Slots 0 until size hold pooled objects, and the rest are null.
     */
    private var size = 0
    private val elements: Array<Any?>

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }

        elements = arrayOfNulls(maxPoolSize)
    }

    /**
     * Compares by identity, so an equal but distinct object does not count as pooled.
     */
    private fun contains(instance: Any): Boolean {
        for (i in 0 until size) {
            if (elements[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: Any): Boolean {
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        // When the pool is full, the instance is not stored and false is returned. For example,
        // with a max size of 2, a third release returns false.
        if (size < elements.size) {
            elements[size++] = instance
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            // The pre-decrement picks the top slot, and nulling it stops the array from keeping a
            // reference to the object handed out.
            val instance = elements[--size]
            elements[size] = null
            return instance
        }
        return null
    }
}
