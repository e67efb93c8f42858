/*
 * Lists the actions the timeline can take: delete a given list of sales, or start a search.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO

sealed class TimelineUiAction {
    data class Delete(val items: List<StatementSaleVO>) : TimelineUiAction()

    object Search : TimelineUiAction()
}
