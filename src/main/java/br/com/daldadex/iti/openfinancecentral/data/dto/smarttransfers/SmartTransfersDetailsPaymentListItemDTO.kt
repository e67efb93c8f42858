/*
 * Gson fills this payment entry from the listed JSON keys; its fields stay private and null when
 * absent, so toBusinessObject is the only way to read them.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers.SmartTransfersDetailsPaymentListItemBO
import com.google.gson.annotations.SerializedName

data class SmartTransfersDetailsPaymentListItemDTO (
    @SerializedName("paymentId") private val paymentId: String? = null,
    @SerializedName("amount") private val amount: String? = null,
    @SerializedName("status") private val status: String? = null,
    @SerializedName("date") private val date: String? = null,
    @SerializedName("cancelDescription") private val cancelDescription: String? = null
) {
    /**
     * Arguments are passed by position, and all five are String?, so reordering the BO
     * constructor's parameters would swap values without a compile error.
     */
    fun toBusinessObject() =
        SmartTransfersDetailsPaymentListItemBO(paymentId, amount, status, date, cancelDescription)
}
