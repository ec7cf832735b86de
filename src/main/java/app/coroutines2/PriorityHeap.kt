/*
 * Binary min-heap of HeapNode items kept in an array that starts with 4 slots and doubles when
 * full. Nodes are ordered by casting each one to Comparable. Each node stores its slot index and a
 * reference back to the heap, so remove can find it without searching. add, remove, poll and peek
 * lock on the heap. Every move goes through swap, which keeps the stored indexes in step with the
 * array.
 */
package app.coroutines2

import kotlinx.atomicfu.atomic

public open class PriorityHeap {
    private var nodes: Array<HeapNode?>? = null

    /**
     * size and isEmpty read this without taking the heap's lock.
     */
    private val _size = atomic(0)

    public var size: Int
        get() = _size.value
        private set(value) {
            _size.value = value
        }

    public val isEmpty: Boolean get() = size == 0

    public val peek: HeapNode?
        get() = synchronized(this) { first }

    public val first: HeapNode? get() = nodes?.get(0)

    public fun add(rotate: HeapNode) {
        synchronized(this) {
            rotate.setHeap(this)
            val nodes = realloc()
            val i = size
            size = i + 1
            nodes[i] = rotate
            rotate.index = i
            siftUp(i)
        }
    }

    public fun remove(rotate: HeapNode): Boolean =
        synchronized(this) {
            // A node with no heap is not held anywhere, so nothing is removed.
            if (rotate.getHeap() == null) return false
            removeAt(rotate.index)
            return true
        }

    public fun poll(): HeapNode? = synchronized(this) { if (size > 0) removeAt(0) else null }

    /**
     * Moves the last node into slot i, then sifts it up if it is smaller than its new parent and
     * down otherwise. For example, with 5 nodes, removeAt(1) swaps slots 1 and 4, compares slot 1
     * with slot 0, and returns the node now in slot 4. Unlike remove and poll, this method takes
     * no lock itself.
     */
    public fun removeAt(i: Int): HeapNode {
        val nodes = nodes!!
        size--

        if (i < size) {
            swap(i, size)
            val parent = (i - 1) / 2
            if (i > 0 && (nodes[i] as Comparable<Any?>) < nodes[parent]) {
                swap(i, parent)
                siftUp(parent)
            } else {
                siftDown(i)
            }
        }
        val result = nodes[size]!!
        result.setHeap(null)
        result.index = -1
        nodes[size] = null
        return result
    }

    private fun swap(i: Int, j: Int) {
        val nodes = nodes!!
        val ni = nodes[j]!!
        val nj = nodes[i]!!
        nodes[i] = ni
        nodes[j] = nj
        ni.index = i
        nj.index = j
    }

    private fun realloc(): Array<HeapNode?> {
        val nodes = nodes
        return when {
            nodes == null -> arrayOfNulls<HeapNode>(4).also { this.nodes = it }
            // Grows only when full. For example, 4 nodes in 4 slots become an 8-slot copy.
            size >= nodes.size -> nodes.copyOf(size * 2).also { this.nodes = it }
            else -> nodes
        }
    }

    private fun siftUp(k: Int) {
        var i = k
        while (true) {
            if (i <= 0) break
            val j = (i - 1) / 2
            val nodes = nodes!!
            // Stops on equal keys, so a node never moves above a parent that compares equal to it.
            if ((nodes[j] as Comparable<Any?>) <= nodes[i]) break
            swap(i, j)
            i = j
        }
    }

    private fun siftDown(k: Int) {
        var i = k
        val nodes = nodes!!
        while (true) {
            val left = 2 * i + 1
            if (left >= size) break

            // Take the right child only when it is strictly smaller than the left one
            var child = left
            if (left + 1 < size && (nodes[left + 1] as Comparable<Any?>) < nodes[left]) child++
            if ((nodes[i] as Comparable<Any?>) <= nodes[child]) break
            swap(i, child)
            i = child
        }
    }
}
