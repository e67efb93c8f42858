/*
 * Converts one tracking entry into a TrackingVO; TimelineDetailsBO calls it once for each element
 * of its tracking list.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TrackingVO

data class  TrackingBO (
    val description: String?,
    val status: String?,
    val timestamp: String?,
    val type: String?
){
    /**
     * All four fields pass through as they are, so nulls are not defaulted here.
     */
    fun toVO() : TrackingVO {
            return TrackingVO(
                description,
                status,
                timestamp,
                type
            )
    }
}
