/*
 * Single entry point for leaving the simulator: host says where to go, and the optional arguments
 * default to null.
 */
package br.com.daldadex.iti.salesimulator.domain.routes

import br.com.daldadex.iti.salesimulator.domain.enums.ExternalNavigationType
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption

interface NavigationHandler {
    fun navigate(
        host: ExternalNavigationType,
        amount: Double? = null,
        machineModel: String? = null,
        plan: InstallmentOption? = null,
        faqCode: String? = null
    )
}
