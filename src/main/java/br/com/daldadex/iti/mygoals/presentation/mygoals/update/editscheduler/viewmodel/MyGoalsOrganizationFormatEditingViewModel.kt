/*
 * Supplies the option rows for the organization-format editing selector by asking the use case for
 * the options that match a scheduler type. loadSelectorItems stores the given type in
 * schedulerType before it queries.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mygoals.customview.components.selectorList.MyGoalsSelectorList
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.domain.usecase.organization.OrganizationFormatEditingListUserCase

class MyGoalsOrganizationFormatEditingViewModel(
    formatEditingList: OrganizationFormatEditingListUserCase
): ViewModel() {

    private val organizationFormatEditingUseCase = formatEditingList

    private var schedulerType: SchedulerType? = null

    fun setSchedulerType(type: SchedulerType?) { schedulerType = type }

    fun loadSelectorItems(type: SchedulerType?): MutableList<MyGoalsSelectorList.SelectorItemDataMyGoals> {
        setSchedulerType(type)
        // The result is copied into a new mutable list, so callers can change it without altering
        // the list the use case returned.
        return organizationFormatEditingUseCase.getEditingOptions(type).toMutableList()
    }
}
