/*
 * Wraps a statement sale in the timeline's UI model. The runtime type of the sale picks the header
 * case or the item case.
 */
package br.com.daldadex.iti.mybusiness.presentation.extensions

import br.com.daldadex.iti.mybusiness.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusiness.presentation.statement.timeline.TimelineUiModel

fun StatementSaleVO.toTimelineUiModel(): TimelineUiModel = when (this) {
    is StatementSaleHeaderVO -> TimelineUiModel.HeaderItem(this)
    is StatementTimelineItemVO -> TimelineUiModel.TimelineItem(this)
}
