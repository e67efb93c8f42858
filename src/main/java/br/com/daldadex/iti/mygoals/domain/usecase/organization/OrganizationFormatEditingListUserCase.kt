/*
 * Contract for building the selector items used to edit a goal's organization format, with the
 * current format passed in.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.organization

import br.com.daldadex.iti.mygoals.customview.components.selectorList.MyGoalsSelectorList
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType

interface OrganizationFormatEditingListUserCase {

    fun getEditingOptions(actualFormatSelected: SchedulerType?): List<MyGoalsSelectorList.SelectorItemDataMyGoals>

}
