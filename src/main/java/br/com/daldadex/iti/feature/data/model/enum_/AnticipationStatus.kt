package br.com.daldadex.iti.feature.data.model.enum_

/**
 * Represents the status of service
 */
enum class AnticipationStatus {
    /**
     * Same four constants, in the same order, as OverdueEligibilityState.
     */
    OUT_OF_SERVICE, // Informs lack of service
    CANT_RENEGOTIATE, // Informs that client can't renegotiate
    HAS_BANKSLIP, // Informs that client has bankslip pending
    SIMULATION // Informs that we have a simulation from service
}
