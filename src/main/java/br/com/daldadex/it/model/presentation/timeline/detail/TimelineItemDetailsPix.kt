package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPIX

/** The details of a Pix; [CategoryTransaction] is the posting's category (scheduled, cancelled, Open Finance ...). */
open class TimelineItemDetailsPix(item: TimelineItemPIX) : TimeLineItemDetailsBlank(item) {

    enum class CategoryTransaction {
        CREDITCARD,
        SCHEDULED,
        SCHEDULED_CANCEL,
        SCHEDULED_ERROR,
        SCHEDULED_OPB,
        SCHEDULED_CANCEL_OPB,
        SCHEDULED_ERROR_OPB,
        PAYMENTS_REJECTED_OPB
    }
}
