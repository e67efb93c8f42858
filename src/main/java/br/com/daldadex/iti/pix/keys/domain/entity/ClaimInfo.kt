package br.com.daldadex.iti.pix.keys.domain.entity

/** What the key's claim data says; a claim still running is a ClaimInProgress. */
sealed class ClaimInfo {
    enum class OwnershipReason {
        USER_REQUESTED
    }
}
