/*
 * Top-level charge record that Gson builds from JSON, with nested amount, dates and debtor
 * objects. When their keys are missing, these three default to empty instances, not null. revision
 * and additionalInfo default to null.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class ChargeDTO(
    @SerializedName("amount")
    val amount: AmountDTO? = AmountDTO(),
    @SerializedName("dates")
    val dates: DatesDTO? = DatesDTO(),
    @SerializedName("debtor")
    val debtor: DebtorDTO? = DebtorDTO(),
    @SerializedName("requested_info_from_payer")
    val requestedInfoFromPayer: String? = "",
    @SerializedName("revision")
    val revision: Long? = null,
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("additional_info")
    val additionalInfo: List<AdditionalInfoDTO>? = null
)
