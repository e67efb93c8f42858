/*
 * Gives the cash-in organization options from a use case to whoever reads them, and adds retry
 * behavior through delegation.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.viewmodel

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mygoals.domain.usecase.organization.MyGoalsCashInOrganizationUserCase
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl

internal class MyGoalsCashInOrganizationViewModel(
    private val useCaseCashInOrganization: MyGoalsCashInOrganizationUserCase
): ViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * Asks the use case on every read, so the list is never cached here.
     */
    val adapterModels: List<CashInOrganizationAdapterModel>
        get() = useCaseCashInOrganization.getListOptions()
}
