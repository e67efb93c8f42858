/*
 * Nests a four-constant enum inside an object, so callers write
 * LoanOriginationActions.StartupInfo.
 */
package br.com.daldadex.iti.feature.domain.model.contract

object LoanOriginationActions {
    enum class StartupInfo {
        CONTRACT_MANAGEMENT_HOME,
        SIMULATION_HOME,
        CANCELLED_CONTRACT,
        PAID_OFF_CONTRACT,
    }
}
