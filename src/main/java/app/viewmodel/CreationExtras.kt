/*
 * Keeps creation extras in a map from typed keys to values, and bases equality, hash code and text
 * form on that map alone. Subclasses decide how get reads it, and EMPTY always answers null.
 */
package app.viewmodel

public abstract class CreationExtras {
    public interface Key<T>

    private val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    public abstract operator fun <T> get(key: Key<T>): T?

    public fun getExtras(): MutableMap<Key<*>, Any?> = extras

    override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    override fun hashCode(): Int = extras.hashCode()

    override fun toString(): String = "CreationExtras(extras=$extras)"

    public object EMPTY : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }

    public companion object
}
