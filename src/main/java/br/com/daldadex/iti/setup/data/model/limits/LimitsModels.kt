package br.com.daldadex.iti.setup.data.model.limits

import br.com.daldadex.iti.setup.domain.common.model.BankAccountInfoDTO
import com.google.gson.annotations.SerializedName

/** The account a limits or bank slip request is about. */
data class SourceHolderDTO(
    @SerializedName("account") val account: BankAccountInfoDTO = BankAccountInfoDTO()
)

data class LimitsRequest(@SerializedName("sourceHolder") val sourceHolder: SourceHolderDTO)

/** One limit rule of the user: its id, priority, the limit and how much of it is used. */
data class LimitsResponse(
    @SerializedName("ruleId") val ruleId: Int = 0,
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("limit") val limit: Double = 0.0,
    @SerializedName("used") val used: Double = 0.0
)

data class GenerateBankslipRequest(
    @SerializedName("amount") val amount: Double,
    @SerializedName("sourceHolder") val sourceHolder: SourceHolderDTO
)

data class GenerateBankSlipResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("barcode") val barcode: String = "",
    @SerializedName("creationDate") val creationDate: String = "",
    @SerializedName("dueDate") val dueDate: String = ""
)
