/*
 * Top-level Gson model of a timeline details response. toBO builds the whole TimelineDetailsBO
 * tree by asking each nested DTO for its own business object. Nested objects that are absent stay
 * null, while the tracking list and the cancellation message are normalised.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.TimelineDetailsBO

import com.google.gson.annotations.SerializedName

data class TimelineDetailsDTO(
    @SerializedName("destinationHolder")
    val destinationHolderDTO: DestinationHolderDTO? = null,
    @SerializedName("payment")
    val paymentDTO: PaymentDTO? = null,
    @SerializedName("pisp")
    val pispDTO: PispDTO? = null,
    @SerializedName("sourceHolder")
    val sourceHolderDTO: SourceHolderDTO? = null,
    @SerializedName("tracking")
    val trackingDTO: List<TrackingDTO>? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("cancellationMessage")
    val cancellationMessage: String? = null
) {
    /**
     * A missing tracking key yields an empty list instead of null, with element order kept by map,
     * and a missing cancellationMessage becomes an empty string.
     */
    fun toBO() = TimelineDetailsBO(
        destinationHolder = destinationHolderDTO?.toBo(),
        payment = paymentDTO?.toBO(),
        pisp = pispDTO?.toBO(),
        sourceHolder = sourceHolderDTO?.toBO(),
        tracking = trackingDTO?.map { it.toBO() }.orEmpty(),
        type = type,
        cancellationMessage = cancellationMessage.orEmpty()
    )
}
