/*
 * Change or withdrawal terms that Gson reads from JSON. The string fields default to empty, while
 * alterationModality and amount stay null when missing.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class ChangeDTO(
    @SerializedName("agent_modality")
    val agentModality: String? = "",
    @SerializedName("alteration_modality")
    val alterationModality: Int? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("withdrawal_service_provider")
    val withdrawalServiceProvider: String? = ""
)
