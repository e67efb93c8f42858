package br.com.daldadex.iti.paymentclipboard.core

class Success<out V>(val value: V) : Outcome<V, Nothing>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only to an instance of exactly the same class
        if (other == null || this::class != other::class) return false
        // The class check above guarantees this cast succeeds. Equality then depends only on the
        // wrapped value.
        other as Success<*>
        return value == other.value
    }

    /**
     * A null value hashes to 0, so equal Successes always share a hash.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Success($value)"
}
