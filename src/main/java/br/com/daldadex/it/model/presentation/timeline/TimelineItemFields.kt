package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO

/** The row's posting details, as the details and receipts read them (row.details.name ...). */
val TimelineItem.details: TimelineItemDetailsVO get() = getTimelineItemVO().details

/** The row's posting transaction, as the details and receipts read it (row.transaction.transactionType ...). */
val TimelineItem.transaction: TimelineItemVO.Transaction get() = getTransaction()
