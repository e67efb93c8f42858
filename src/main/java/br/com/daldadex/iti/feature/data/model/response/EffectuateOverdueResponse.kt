package br.com.daldadex.iti.feature.data.model.response

import com.google.gson.annotations.SerializedName

/** The bank slip of an effected overdue renegotiation. */
data class EffectuateOverdueResponse(
    @SerializedName("action") val action: String,
    @SerializedName("bankSlip") val bankSlip: BankSlipResponse
)
