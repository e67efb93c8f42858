/*
 * Cancelled state of a StateResponse; two cancelled states are equal when their error values are
 * equal.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain

class StateCancelled<T> protected constructor() : StateResponse<T>() {
    private var error: Throwable? = null

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        other as? StateCancelled<*> ?: return false

        if (error != other.error) return false


        return true

    }

    /**
     * A null error hashes to 0 through Kotlin's nullable hashCode extension.
     */
    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "StateCancelled(error=$error)"
}
