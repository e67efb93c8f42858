/*
 * Pairs a year label with that year's payment items from the transfer-details JSON, converting
 * each item via toBusinessObject into a SmartTransfersDetailsPaymentListBO.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers.SmartTransfersDetailsPaymentListBO

import com.google.gson.annotations.SerializedName

data class SmartTransfersDetailsPaymentListDTO(
    @SerializedName("year")
    private val year: String? = null,
    @SerializedName("paymentList")
    private val paymentList: List<SmartTransfersDetailsPaymentListItemDTO>? = null
) {
    fun toSmartTransfersDetailsPaymentListBO(): SmartTransfersDetailsPaymentListBO {
        // A null item list stays null instead of becoming empty.
        val paymentListBO = paymentList?.map { it.toBusinessObject() }
        return SmartTransfersDetailsPaymentListBO(year, paymentListBO)
    }
}
