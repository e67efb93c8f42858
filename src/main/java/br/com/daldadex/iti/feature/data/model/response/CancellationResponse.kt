package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.CancellationAction
import com.google.gson.annotations.SerializedName

/** The answer of a contract cancellation, with its bank slip. */
data class CancellationResponse(
    @SerializedName("action") val action: CancellationAction,
    @SerializedName("bankSlip") val bankSlip: BankSlipResponse?,
    @SerializedName("startRenegotiationHour") val startRenegotiationHour: String?,
    @SerializedName("stopRenegotiationHour") val stopRenegotiationHour: String?
)
