/*
 * Read-only map singleton with no entries. Typing it as Map<Nothing, Nothing> lets it stand in for
 * any key and value types, and its views return the shared empty set and list.
 */
package kotlin.collections

import java.io.Serializable

internal object EmptyMap : Map<Nothing, Nothing>, Serializable {
    private const val serialVersionUID: Long = 8246714829545688274

    override val entries: Set<Map.Entry<Nothing, Nothing>> get() = EmptySet
    override val keys: Set<Nothing> get() = EmptySet
    override val values: Collection<Nothing> get() = EmptyList
    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Nothing): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override fun get(key: Nothing): Nothing? = null

    /**
     * Any empty Map counts as equal, and hashCode 0 matches the sum of zero entry hashes.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"

    /**
     * Deserialization resolves to this singleton rather than a new instance.
     */
    private fun readResolve(): Any = EmptyMap
}
