package br.com.daldadex.iti.feature.data.model.response

import com.google.gson.annotations.SerializedName

/** Whether and until when a contract may be cancelled. */
data class CancellationContractManagementResponse(
    @SerializedName("cancelable") val cancelable: Boolean,
    @SerializedName("availableDays") val availableDays: Int,
    @SerializedName("hasBankSlip") val hasBankSlip: Boolean,
    @SerializedName("bankSlip") val bankSlip: BankSlipResponse?
)
