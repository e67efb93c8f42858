/*
 * Wraps a single date string as a timeline event whose equality and hash depend only on that
 * string.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo

class OPBDateEventsBO(
    val dateEvents: String
): OpenFinanceBaseTimeLineEventsBO() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OPBDateEventsBO) return false

        if (dateEvents != other.dateEvents) return false
        return true
    }

    /**
     * Uses the string's own hash, which matches equals because that compares only dateEvents.
     */
    override fun hashCode(): Int {
        return dateEvents.hashCode()
    }

    override fun toString(): String {
        return "OPBDateEventsBO(dateEvents=$dateEvents)"
    }

}
