package br.com.daldadex.iti.feature.data.model.enum_

/**
 * Represents the status we get from service
 */
enum class OverdueEligibilityState {
    /**
     * Same constants, in the same order, as AnticipationStatus; only the comments differ.
     */
    OUT_OF_SERVICE, //  Represents out of service
    CANT_RENEGOTIATE, // Represents a non eligible user
    HAS_BANKSLIP, // Represents an eligible user that generated a bankslip
    SIMULATION // Represents a simulation with all data from the api
}
