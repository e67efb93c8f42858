/*
 * Builds two selector items, automatic deposit and monthly reminder, each with a fixed Portuguese
 * title and description. Each item's leading Boolean comes from comparing its SchedulerType with
 * the format passed in.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.organization

import br.com.daldadex.iti.mygoals.customview.components.selectorList.MyGoalsSelectorList
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType

class OrganizationFormatEditingListUserCaseImpl : OrganizationFormatEditingListUserCase {

    override fun getEditingOptions(actualFormatSelected: SchedulerType?): List<MyGoalsSelectorList.SelectorItemDataMyGoals> {
        // For example, NOTIFICATION makes only the second item true. A null argument, or any other
        // type, leaves both items false.
        return listOf(
            MyGoalsSelectorList.SelectorItemDataMyGoals(
                actualFormatSelected == SchedulerType.CASHINSCHEDULER,
                "depósito automático",
                "Transferimos um valor do seu saldo iti para esta meta todo mês"
            ),
            MyGoalsSelectorList.SelectorItemDataMyGoals(
                actualFormatSelected == SchedulerType.NOTIFICATION,
                "lembrete mensal",
                "Enviamos uma notificação para lembrar você de guardar"
            )
        )
    }

}
