package br.com.daldadex.iti.paymentclipboard.core

class Failure<out E>(val error: E) : Outcome<Nothing, E>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only to an instance of exactly the same class
        if (other == null || this::class != other::class) return false
        // The class check above guarantees this cast succeeds. Equality then depends only on the
        // wrapped error.
        other as Failure<*>
        return error == other.error
    }

    /**
     * A null error hashes to 0, so equal Failures always share a hash.
     */
    override fun hashCode(): Int = error?.hashCode() ?: 0

    override fun toString(): String = "Failure($error)"
}
