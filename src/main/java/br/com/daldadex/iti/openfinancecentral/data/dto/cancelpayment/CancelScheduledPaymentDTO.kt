/*
 * Gson model of a scheduled-payment cancellation response, reusing the timeline-details models for
 * the pisp, the source and destination holders, and the payment. Every field is a nullable var
 * that defaults to null, so a key missing from the JSON leaves its field null instead of failing
 * the parse.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.cancelpayment

import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails.DestinationHolderDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails.PaymentDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails.PispDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails.SourceHolderDTO
import com.google.gson.annotations.SerializedName

/**
 * One response can carry payment fields, an error object, or both; nothing in this class requires
 * exactly one of them.
 */
data class CancelScheduledPaymentDTO(

    @SerializedName("endToEndId")
    var endToEndId: String? = null,

    @SerializedName("eventDate")
    var eventDate: String? = null,

    @SerializedName("amount")
    var amount: Double? = null,

    @SerializedName("pisp")
    var pisp: PispDTO? = null,

    @SerializedName("sourceHolder")
    var sourceHolder: SourceHolderDTO? = null,

    @SerializedName("destinationHolder")
    var destinationHolder: DestinationHolderDTO? = null,

    @SerializedName("paymentDetails")
    var paymentDetails: PaymentDTO? = null,

    @SerializedName("error")
    var error: CancelSchedulePaymentErrorDTO? = null,

    @SerializedName("cancellationMessage")
    var cancellationMessage: String? = null

)
