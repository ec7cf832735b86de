/*
 * Holds up to COUNT integer settings indexed by id, with one bit in presentFlags marking each id
 * that has been set. The getters fall back to defaults for unset ids. merge copies only the set
 * entries of another instance over this one.
 */
package framing

class Settings2 {
    private var presentFlags = 0
    private val values = IntArray(COUNT)

    /** Returns the header table size, -1 if no value is set */
    val headerTableSize: Int
        get() = if (presentFlags and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1

    /**
     * An unset window size reads as 65535, and unset concurrent streams read as Int.MAX_VALUE.
     */
    val initialWindowSize: Int
        get() = if (presentFlags and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535

    val maxConcurrentStreams: Int
        get() = if (presentFlags and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (presentFlags and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    /**
     * Counts the ids that are set, not the highest id; valueAt reads the raw slot, which is 0 for
     * an unset id.
     */
    fun size(): Int {
        return Integer.bitCount(presentFlags)
    }

    fun valueAt(i: Int): Int {
        return values[i]
    }

    fun isSet(id: Int): Boolean {
        return presentFlags and (1 shl id) != 0
    }

    /**
     * Stores [value] for the setting [id]; ids outside the table are ignored
     */
    operator fun set(id: Int, value: Int): Settings2 {
        // For example, set(7, 100) sets bit 128 and stores 100, while set(10, 1) changes nothing.
        if (id in values.indices) {
            presentFlags = presentFlags or (1 shl id)
            values[id] = value
        }
        return this
    }


    /**
     * Values set in other overwrite the ones here, and ids unset in other keep their current
     * value.
     */
    fun merge(other: Settings2) {
        for (i in 0 until COUNT) {
            if (!other.isSet(i)) continue
            this[i] = other.valueAt(i)
        }
    }

    companion object {
        const val COUNT = 10
        const val HEADER_TABLE_SIZE = 1
        const val MAX_CONCURRENT_STREAMS = 4
        const val MAX_FRAME_SIZE = 5
        const val INITIAL_WINDOW_SIZE = 7
    }
}
