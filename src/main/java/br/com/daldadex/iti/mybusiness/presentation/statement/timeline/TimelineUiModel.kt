package br.com.daldadex.iti.mybusiness.presentation.statement.timeline

import br.com.daldadex.iti.mybusiness.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO

/** A row of the timeline list: a day's header or a sale. */
sealed class TimelineUiModel {
    data class HeaderItem(val header: StatementSaleHeaderVO) : TimelineUiModel()
    data class TimelineItem(val item: StatementTimelineItemVO) : TimelineUiModel()
}
