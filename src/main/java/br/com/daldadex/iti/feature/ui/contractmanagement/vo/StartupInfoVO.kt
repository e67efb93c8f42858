/*
 * Pairs a private startup action with optional contract management data.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import br.com.daldadex.iti.feature.data.model.enum_.StartupInfoAction

data class StartupInfoVO(
    private val action: StartupInfoAction,
    val contractManagementData: ContractManagementVO?
)
