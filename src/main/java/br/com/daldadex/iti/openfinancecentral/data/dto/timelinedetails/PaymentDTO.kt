/*
 * Holds the payment part of a timeline details response as parsed by Gson and turns it into a
 * PaymentBO. Every field is nullable with a null default, so a key missing from the JSON is left
 * null. toBO copies each value across unchanged and converts only the nested QR code details.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.PaymentBO

import com.google.gson.annotations.SerializedName

data class PaymentDTO(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("endToEndId")
    val endToEndId: String? = null,
    @SerializedName("qrCodeDetails")
    val qrCodeDetailsDTO: QrCodeDetailsDTO? = null,
    @SerializedName("receipt")
    val receipt: String? = null,
    @SerializedName("scheduledDate")
    val scheduledDate: String? = null,
    @SerializedName("transactionDate")
    val transactionDate: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("remittanceInformation")
    val remittanceInformation: String? = null,
    @SerializedName("cancellationLimitDate")
    val cancellationLimitDate: String? = null,
    @SerializedName("isRecurrent")
    val isRecurrent: Boolean? = null
) {
    /**
     * A null qrCodeDetailsDTO stays null rather than becoming an empty object, and isRecurrent
     * keeps all three states, so null is not read as false.
     */
    fun toBO() = PaymentBO(
        amount = amount,
        endToEndId = endToEndId,
        qrCodeDetails = qrCodeDetailsDTO?.toBO(),
        receipt = receipt,
        scheduledDate = scheduledDate,
        transactionDate = transactionDate,
        type = type,
        remittanceInformation = remittanceInformation,
        cancellationLimitDate = cancellationLimitDate,
        isRecurrent = isRecurrent
    )
}
