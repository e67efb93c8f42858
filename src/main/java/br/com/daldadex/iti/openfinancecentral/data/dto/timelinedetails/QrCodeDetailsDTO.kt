/*
 * Parses the QR code details of a payment and converts them to a QrCodeDetailsBO when
 * PaymentDTO.toBO calls toBO.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.QrCodeDetailsBO

import com.google.gson.annotations.SerializedName

data class QrCodeDetailsDTO(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("charge")
    val chargeDTO: ChargeDTO? = null,
    @SerializedName("txid")
    val txid: String? = null,
    @SerializedName("type")
    val type: String? = null
) {
    /**
     * The nested charge is converted through ChargeDTO.toBo only when present; the other three
     * strings pass through unchanged.
     */
    fun toBO() = QrCodeDetailsBO(
        amount = amount,
        charge = chargeDTO?.toBo(),
        txid = txid,
        type = type
    )
}
