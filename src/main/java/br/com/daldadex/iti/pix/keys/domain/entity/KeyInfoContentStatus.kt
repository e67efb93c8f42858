/*
 * Sealed hierarchy of singleton states split into three sealed branches, so a when over the root
 * or over one branch can be exhaustive without an else.
 */
package br.com.daldadex.iti.pix.keys.domain.entity

@Suppress("SpellCheckingInspection")
sealed class KeyInfoContentStatus {
    /**
     * Eleven states, each with a claimer-side or donor-side counterpart where the names show one.
     */
    sealed class Ownership : KeyInfoContentStatus() {
        object Open : Ownership()
        object ImpoundedClaimSent : Ownership()
        object ImpoundedClaimerOwnershipValidation : Ownership()
        object ImpoundedKeyDonation : Ownership()
        object WaitingResolution : Ownership()
        object Confirmed : Ownership()
        object DonorClosing : Ownership()
        object DonorResolution : Ownership()
        object ClaimerClosing : Ownership()
        object ClaimerCompletion : Ownership()
        object ClaimerResolution : Ownership()
    }

    /**
     * Four states; their Open and WaitingResolution share names with Ownership's but are distinct
     * objects.
     */
    sealed class Portability : KeyInfoContentStatus() {
        object Open : Portability()
        object WaitingResolution : Portability()
        object ImpoundedPortabilitySent : Portability()
        object ImpoundedPortabilityReceived : Portability()
    }

    /**
     * Three states, two of which are impounded ones.
     */
    sealed class Maintenance : KeyInfoContentStatus() {
        object CreatedKey : Maintenance()
        object ImpoundedCreate : Maintenance()
        object ImpoundedExclusion : Maintenance()
    }
}
