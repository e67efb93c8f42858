package br.com.daldadex.iti.feature.data.model.enum_

/**
 * Has the possible responses from service
 */
enum class CancellationAction {
    /**
     * Only two outcomes; there is no SIMULATION or CANT_RENEGOTIATE case here.
     */
    HAS_BANKSLIP,
    OUT_OF_SERVICE
}
