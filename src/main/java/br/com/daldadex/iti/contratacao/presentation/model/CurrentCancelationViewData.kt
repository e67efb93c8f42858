/*
 * Holds a cancellation's id and status as an immutable value that is compared, hashed and printed
 * by both fields.
 */
package br.com.daldadex.iti.contratacao.presentation.model

class CurrentCancelationViewData(private val id: String, private val status: CancelationStatus) {

    fun getCancelationId() = id

    fun getStatus() = status

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentCancelationViewData) return false

        if (id != other.id) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds id and then status together with multiplier 31, so instances that are equal also hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString() = "CurrentCancelationViewData(id=$id, status=$status)"
}
