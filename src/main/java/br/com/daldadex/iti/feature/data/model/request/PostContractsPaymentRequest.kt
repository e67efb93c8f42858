/*
 * Gson body holding PostContractsPaymentParamRequest's optionId and automaticDebit, without
 * contractId.
 */
package br.com.daldadex.iti.feature.data.model.request

import com.google.gson.annotations.SerializedName

data class PostContractsPaymentRequest(
    @SerializedName("optionId") val optionId: String?,
    @SerializedName("automaticDebit") val automaticDebit: Boolean
)
