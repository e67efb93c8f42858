/*
 * Bundles branch, ispb and participantName as a value object; equals and hashCode cover all three
 * fields, so two accounts match only when every string matches.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations

/**
 * Every field defaults, so a no-argument instance equals any other no-argument instance.
 */
class ParticipantAccountBO(
    val branch: String = "",
    val ispb: String = "",
    val participantName: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantAccountBO) return false

        if (branch != other.branch) return false
        if (ispb != other.ispb) return false
        if (participantName != other.participantName) return false

        return true
    }

    /**
     * This must stay in step with equals: adding a field to one without the other breaks hashed
     * lookups.
     */
    override fun hashCode(): Int {
        var result = branch.hashCode()
        result = 31 * result + ispb.hashCode()
        result = 31 * result + participantName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParticipantAccountBO(branch=$branch, ispb=$ispb, participantName=$participantName)"
    }

}
