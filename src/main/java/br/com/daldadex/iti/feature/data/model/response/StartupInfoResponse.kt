package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.StartupInfoAction
import com.google.gson.annotations.SerializedName

/** What the after-sales start opens, with the contract management when it is the home. */
data class StartupInfoResponse(
    @SerializedName("action") val action: StartupInfoAction,
    @SerializedName("contractManagement") val contractManagement: ContractManagementResponse
)
