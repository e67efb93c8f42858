/*
 * Holds a Pix key with its status, account, claim, dates and flags, and derives one
 * KeyInfoContentStatus from them. contentStatus checks the impoundment flag first, then picks a
 * private mapper by the kind of claim in progress; most mappers return null when no case fits.
 */
package br.com.daldadex.iti.pix.keys.domain.entity

data class PixKeyInfo(
    val key: PixKey,
    val status: KeyStatus,
    val keyAccount: PixKeyAccount? = null,
    val claimInfo: ClaimInfo? = null,
    val createdAt: DateInfo? = null,
    val updatedAt: DateInfo? = null,
    val isImpoundment: Boolean = false,
    val accepted: Boolean = false,
) {
    /**
     * Impoundment takes precedence: an impounded key with an ownership claim is judged by
     * impoundedStatus, not ownershipStatus.
     */
    fun contentStatus(): KeyInfoContentStatus? = if (isImpoundment) {
        impoundedStatus()
    } else {
        // A null claimInfo, or any claim other than these two in progress, falls to
        // maintenanceStatus.
        when (claimInfo) {
            is ClaimInProgress.Ownership -> ownershipStatus(claimInfo)
            is ClaimInProgress.Portability -> portabilityStatus()
            else -> maintenanceStatus()
        }
    }

    /**
     * False when there is no claim or it is a portability claim, since the safe cast yields null.
     */
    fun isPeriod(period: OwnershipPeriod): Boolean = (claimInfo as? ClaimInProgress.Ownership)?.period == period

    fun hasStatus(expected: KeyStatus): Boolean = status == expected

    /** The DICT already recorded the key's creation. */
    val isCreated: Boolean get() = createdAt != null

    // The first matching case wins.
    private fun impoundedStatus(): KeyInfoContentStatus? = when {
        // Periods and statuses are interleaved, so an impounded key in CLAIMER_COMPLETION_PERIOD
        // with status DELETE_IN_PROGRESS yields ImpoundedClaimerOwnershipValidation, not
        // ImpoundedExclusion.
        isPeriod(OwnershipPeriod.CLAIMER_COMPLETION_PERIOD) -> KeyInfoContentStatus.Ownership.ImpoundedClaimerOwnershipValidation
        hasStatus(KeyStatus.PORTABILITY_WAITING_RESOLUTION) -> KeyInfoContentStatus.Portability.ImpoundedPortabilityReceived
        isPeriod(OwnershipPeriod.DONOR_RESOLUTION_PERIOD) -> KeyInfoContentStatus.Ownership.ImpoundedKeyDonation
        hasStatus(KeyStatus.DELETE_IN_PROGRESS) -> KeyInfoContentStatus.Maintenance.ImpoundedExclusion
        hasStatus(KeyStatus.ENTRY_IN_PROCESS) -> KeyInfoContentStatus.Maintenance.ImpoundedCreate
        hasStatus(KeyStatus.PORTABILITY_REQUESTED) -> KeyInfoContentStatus.Portability.ImpoundedPortabilitySent
        hasStatus(KeyStatus.OWNERSHIP_REQUESTED) -> KeyInfoContentStatus.Ownership.ImpoundedClaimSent
        else -> null
    }

    /**
     * With no else branch the compiler requires every OwnershipPeriod to be covered, so this never
     * returns null.
     */
    private fun ownershipStatus(ownership: ClaimInProgress.Ownership): KeyInfoContentStatus = when (ownership.period) {
        OwnershipPeriod.CLAIMER_RESOLUTION_PERIOD -> KeyInfoContentStatus.Ownership.ClaimerResolution
        OwnershipPeriod.CLAIMER_CLOSING_PERIOD -> KeyInfoContentStatus.Ownership.ClaimerClosing
        OwnershipPeriod.CLAIMER_COMPLETION_PERIOD -> KeyInfoContentStatus.Ownership.ClaimerCompletion
        OwnershipPeriod.DONOR_RESOLUTION_PERIOD -> KeyInfoContentStatus.Ownership.DonorResolution
        OwnershipPeriod.DONOR_CLOSING_PERIOD -> KeyInfoContentStatus.Ownership.DonorClosing
    }

    /**
     * Uses only status; a portability claim with any other status gives null.
     */
    private fun portabilityStatus(): KeyInfoContentStatus? = when (status) {
        KeyStatus.PORTABILITY_WAITING_RESOLUTION -> KeyInfoContentStatus.Portability.WaitingResolution
        KeyStatus.PORTABILITY_OPEN -> KeyInfoContentStatus.Portability.Open
        else -> null
    }

    private fun maintenanceStatus(): KeyInfoContentStatus? = when (status) {
        // A new entry and one that already existed both map to CreatedKey.
        KeyStatus.ENTRY_CREATED, KeyStatus.ENTRY_ALREADY_EXISTS -> KeyInfoContentStatus.Maintenance.CreatedKey
        else -> null
    }

}
