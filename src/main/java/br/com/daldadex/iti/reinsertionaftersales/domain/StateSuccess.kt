/*
 * Success state of StateResponse that carries nullable data; two successes are equal when their
 * data values are equal, whatever T is.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain

class StateSuccess<T>(
        val data: T?
) : StateResponse<T>() {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        other as? StateSuccess<*> ?: return false

        if (data != other.data) return false

        return true

    }

    /**
     * Null data hashes to 0.
     */
    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "StateSuccess(data=$data)"
}
