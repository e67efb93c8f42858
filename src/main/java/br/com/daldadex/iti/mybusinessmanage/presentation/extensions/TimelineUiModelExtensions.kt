package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineUiModel

/**
 * A row of the statement timeline as the list shows it: a date header or a sale/charge item.
 */
fun StatementSaleVO.toUiModel(): TimelineUiModel = when (this) {
    is StatementSaleHeaderVO -> TimelineUiModel.HeaderItem(this)
    is StatementTimelineItemVO -> TimelineUiModel.TimelineItem(this)
}
