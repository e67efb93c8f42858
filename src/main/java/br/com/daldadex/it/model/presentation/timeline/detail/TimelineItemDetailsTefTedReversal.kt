package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemTefTedReversal

/** The details of a reversed TED/TEF: what its row shows, with no more sections. */
open class TimelineItemDetailsTefTedReversal(item: TimelineItemTefTedReversal) : TimeLineItemDetailsBlank(item) {

    /** Which transfer was reversed, read from the posting's type (TED or TEF in its name); null when neither. */
    enum class Type { TED, TEF }

    val reversalType: Type?
        get() = getTransactionType().orEmpty().let {
            when {
                it.contains(Type.TED.name) -> Type.TED
                it.contains(Type.TEF.name) -> Type.TEF
                else -> null
            }
        }
}
