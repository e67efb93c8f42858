/*
 * Holds the error side of Outcome; two instances are equal only when their concrete classes match
 * and their errors are equal, and a null error hashes to 0.
 */
package br.com.daldadex.iti.paymentcheckout.core

/**
 * Represents a failed outcome with an [error] of type [E].
 */
class Failure<out E>(val error: E) : Outcome<Nothing, E>() {
    override fun toString(): String = "Failure($error)"

    override fun hashCode(): Int {
        return error?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) {
            return false
        }

        other as Failure<*>

        if (error != other.error) {
            return false
        }

        return true
    }
}
