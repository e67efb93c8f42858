/*
 * Exposes the default cash-in organization choices for the monthly organization update screen by
 * delegating directly to the injected use case.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.mygoals.domain.usecase.organization.MyGoalsCashInOrganizationUserCase
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterModel

class MyGoalsUpdateChooseMonthlyOrganizationViewModel(
        useCaseCashInOrganization: MyGoalsCashInOrganizationUserCase
): ViewModel() {

    private val cashInOrganizationUseCase = useCaseCashInOrganization
    /**
     * Set from outside after construction and null until assigned, so callers must handle its
     * absence.
     */
    var analytics: MyGoalsTwoActionAnalytics? = null

    fun getCashInOrganizationModels(): List<CashInOrganizationAdapterModel> {
        return cashInOrganizationUseCase.getDefaultList()
    }
}
