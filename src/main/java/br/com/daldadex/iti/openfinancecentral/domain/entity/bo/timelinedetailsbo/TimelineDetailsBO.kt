package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO

data class TimelineDetailsBO (
    val destinationHolderBO: DestinationHolderBO?,
    val paymentBO: PaymentBO?,
    val pispBO: PispBO?,
    val sourceHolderBO: SourceHolderBO?,
    val trackingBO: List<TrackingBO>?,
    val type: String?,
    val cancellationMessage: String?
) {
    /**
     * A null tracking list becomes an empty list, entries are converted in their original order,
     * and null nested objects stay null.
     */
    fun toVO() : TimelineDetailsVO{
        return TimelineDetailsVO(
            destinationHolderBO?.toVO(),
            paymentBO?.toVO(),
            pispBO?.toVO(),
            sourceHolderBO?.toVO(),
            trackingBO?.map { it.toVO() } ?: emptyList(),
            type ?: "",
            cancellationMessage ?: ""
        )
    }
}
