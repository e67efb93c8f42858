/*
 * Holds five string values, without a consent id, as an immutable subtype of
 * OpenFinanceBaseTimeLineEventsBO. Its equality, hashing and text form are written by hand over
 * those five fields.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo

class OPBScheduledPaymentCanceledBO(
    date: String,
    status: String,
    pispName: String,
    amount: String,
    paymentId: String
) : OpenFinanceBaseTimeLineEventsBO() {

    val date: String = date

    val status: String = status

    val pispName: String = pispName

    val amount: String = amount

    val paymentId: String = paymentId

    /**
     * An OPBSchedulePaymentBO holding the same five values is never equal to this object, because
     * the type check fails first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OPBScheduledPaymentCanceledBO) return false

        if (date != other.date) return false
        if (status != other.status) return false
        if (pispName != other.pispName) return false
        if (amount != other.amount) return false
        if (paymentId != other.paymentId) return false

        return true
    }

    /**
     * Uses the same 31-based fold as the six-field class, but stops after paymentId.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + pispName.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + paymentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OPBScheduledPaymentCanceledBO(date=$date, status=$status, pispName=$pispName, amount=$amount, paymentId=$paymentId)"
    }
}
