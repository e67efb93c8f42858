/*
 * Concrete RecentPaymentContactBO that adds an optional documentNumber to the shared contact
 * fields; equals and hashCode cover all six constructor properties, including documentNumber and
 * nameInitials. The inherited brand is left out of both, but it is derived from
 * participantAccount, which is compared, so equal instances pass the same ispb and branch to
 * BrandMapper.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations

/**
 * Only nameInitials has a default (null); every other property must be given, even when its value
 * is null.
 */
class RecentPaymentContactMyAccount(
    override val transactionId: String,
    override val participantAccount: ParticipantAccountBO,
    override val displayName: String?,
    val documentNumber: String?,
    override val displayDestination: String?,
    override val nameInitials: String? = null
): RecentPaymentContactBO() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentPaymentContactMyAccount) return false

        if (transactionId != other.transactionId) return false
        if (participantAccount != other.participantAccount) return false
        if (displayName != other.displayName) return false
        if (documentNumber != other.documentNumber) return false
        if (displayDestination != other.displayDestination) return false
        if (nameInitials != other.nameInitials) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + participantAccount.hashCode()
        // A null field adds 0 in place of its hash, so two instances with displayName null on both
        // sides still agree in hash, matching equals, where null equals null.
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (displayDestination?.hashCode() ?: 0)
        result = 31 * result + (nameInitials?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecentPaymentContactMyAccount(transactionId=$transactionId, participantAccount=$participantAccount, displayName=$displayName, documentNumber=$documentNumber, displayDestination=$displayDestination, nameInitials=$nameInitials)"
    }

}
