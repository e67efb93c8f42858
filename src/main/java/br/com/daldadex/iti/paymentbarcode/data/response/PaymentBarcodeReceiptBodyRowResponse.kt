/*
 * Gson model of one receipt row, holding a list of label/value sections.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeReceiptBodyRowResponse(
    @SerializedName("sections")
    val sections: List<PaymentBarcodeSectionItemResponse>
)
