/*
 * Converts each timeline response item into a ChargebackTimelineItemVO, copying its seven fields
 * and keeping order and count; an empty list gives an empty list.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.mapper

import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.remote.responses.ChargebackTimelineItemResponse
import br.com.daldadex.iti.mybusinesschargeback.data.model.ChargebackTimelineItemVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.TimelineItemVO

fun List<ChargebackTimelineItemResponse>.toTimelineItems(): List<TimelineItemVO> = map {
    ChargebackTimelineItemVO(it.id, it.type, it.title, it.icon, it.value, it.timestamp, it.description)
}
