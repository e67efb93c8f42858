/*
 * Wraps one date text as a timeline event, with equality, hash and string form all taken from that
 * single value, so two instances holding the same text are interchangeable.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo

class OPBDateEventsVO(private val dateEvents : String): OpenFinanceBaseTimeLineEventsVO() {

    fun getDateEvents() : String{
        return dateEvents
    }

    override fun equals(other :Any?) : Boolean {
        if (this === other) return true
        if (other !is OPBDateEventsVO) return false

        if (dateEvents != other.dateEvents) return false

        return true
    }

    override fun hashCode() : Int {
        return dateEvents.hashCode()
    }

    override fun toString() : String {
        return "OPBDateEventsVO(dateEvents=$dateEvents)"
    }
}
