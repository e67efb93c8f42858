package br.com.daldadex.iti.feature.data.model.enum_

/**
 * Represents status of call to service
 */
enum class EffectuateAmortizationAction {
    /**
     * Failure statuses only; unlike AnticipationStatus there is no SIMULATION result.
     */
    OUT_OF_SERVICE,
    CANT_RENEGOTIATE,
    HAS_BANKSLIP,
}
