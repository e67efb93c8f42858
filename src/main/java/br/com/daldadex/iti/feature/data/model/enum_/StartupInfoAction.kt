package br.com.daldadex.iti.feature.data.model.enum_

/**
 * Any exhaustive when over this type needs a branch for each new constant.
 */
enum class StartupInfoAction {
    CONTRACT_MANAGEMENT_HOME,  // Represents client has been contracts
    SIMULATION_HOME,  // Represents client has simulations
    CANCELLED_CONTRACT, // Represents client has cancelled contracts
    PAID_OFF_CONTRACT  // Represents client has paid off contracts
}
