package br.com.daldadex.iti.paymentcheckout.core

/**
 * Represents a successful operation result with a [value] of type [V].
 */
class Success<out V>(val value: V) : Outcome<V, Nothing>() {
    /**
     * Holds the value side of Outcome; two instances are equal only when their concrete classes
     * match and their values are equal, and a null value hashes to 0.
     */
    override fun toString(): String = "Success($value)"

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) {
            return false
        }

        other as Success<*>

        if (value != other.value) {
            return false
        }

        return true
    }
}
