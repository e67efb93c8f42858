/*
 * Contract for the two lists of cash-in organization rows: a default list and a list of options.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.organization

import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterModel

interface MyGoalsCashInOrganizationUserCase {
    fun getDefaultList(): List<CashInOrganizationAdapterModel>
    fun getListOptions(): List<CashInOrganizationAdapterModel>
}
