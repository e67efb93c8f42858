package br.com.daldadex.iti.migration.navigation

import br.com.daldadex.iti.migration.presentation.contract.ContractActivity

internal class ContractNavigation(activity: ContractActivity) : BaseNavigation(activity)
