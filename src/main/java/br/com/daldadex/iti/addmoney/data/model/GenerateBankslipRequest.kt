/*
 * Request body for generating a bank slip, serialized by Gson as amount and source_holder.
 */
package br.com.daldadex.iti.addmoney.data.model

import com.google.gson.annotations.SerializedName

class GenerateBankslipRequest(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("source_holder")
    val sourceHolder: SourceHolderDTO
)
