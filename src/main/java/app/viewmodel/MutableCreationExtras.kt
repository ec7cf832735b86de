/*
 * Copies the entries of an existing extras map into its own map when built, then lets callers read
 * and write typed entries. The default constructor starts from EMPTY, so the map starts with no
 * entries, and get casts stored values to the key's type without checking.
 */
package app.viewmodel

public class MutableCreationExtras(
    initialExtras: Map<CreationExtras.Key<*>, Any?>
) : CreationExtras() {

    init {
        getExtras().putAll(initialExtras)
    }

    @JvmOverloads
    public constructor(initialExtras: CreationExtras = CreationExtras.EMPTY) : this(initialExtras.getExtras())

    override fun <T> get(key: CreationExtras.Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return getExtras()[key] as T?
    }

    public operator fun <T> set(key: CreationExtras.Key<T>, value: T) {
        getExtras()[key] = value
    }
}
