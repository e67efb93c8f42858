/*
 * One receipt row, holding a list of label-value sections.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeReceiptBodyRowDTO(
    @SerializedName("sections")
    val sections: List<PaymentBarcodeSectionItemDTO>
)
