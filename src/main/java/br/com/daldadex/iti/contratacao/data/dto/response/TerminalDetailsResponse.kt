package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** The machine of an order. */
data class TerminalDetailsResponse(
    @SerializedName("terminal_name") val terminalName: String? = null,
    @SerializedName("terminal_description") val terminalDescription: String? = null
)
