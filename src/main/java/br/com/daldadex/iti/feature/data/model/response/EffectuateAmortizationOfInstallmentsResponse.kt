package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.EffectuateAmortizationAction
import com.google.gson.annotations.SerializedName

/** The answer of an effected installment anticipation, with its bank slip. */
data class EffectuateAmortizationOfInstallmentsResponse(
    @SerializedName("action") val action: EffectuateAmortizationAction,
    @SerializedName("bankSlip") val bankSlip: BankSlipResponse?,
    @SerializedName("startRenegotiationHour") val startRenegotiationHour: String?,
    @SerializedName("stopRenegotiationHour") val stopRenegotiationHour: String?
)
