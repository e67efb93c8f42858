/*
 * Converts a whole timeline-details tree into a TimelineDetailsVO by calling each nested BO's
 * toVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO

data class TimelineDetailsBO (
    val destinationHolder: DestinationHolderBO?,
    val payment: PaymentBO?,
    val pisp: PispBO?,
    val sourceHolder: SourceHolderBO?,
    val tracking: List<TrackingBO>?,
    val type: String?,
    val cancellationMessage: String?
) {
    /**
     * A null tracking list becomes an empty list, while null nested objects stay null; map keeps
     * the tracking entries in their original order.
     */
    fun toVO() : TimelineDetailsVO{
        return TimelineDetailsVO(
            destinationHolder?.toVO(),
            payment?.toVO(),
            pisp?.toVO(),
            sourceHolder?.toVO(),
            tracking?.map { it.toVO() } ?: emptyList(),
            type ?: "",
            cancellationMessage ?: ""
        )
    }
}
