/*
 * Error state of StateResponse that holds optional data of type T; equality, hash and text all
 * derive from that field.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain

class StateErrorData<T> protected constructor() : StateResponse<T>() {
    private var data: T? = null

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        other as? StateErrorData<*> ?: return false

        if (this.data != other.data) return false

        return true

    }

    /**
     * Null data hashes to 0, so two empty instances share a hash.
     */
    override fun hashCode(): Int = this.data.hashCode()

    override fun toString(): String = "StateErrorData(data=$data)"
}
