/*
 * Money values of a charge that Gson maps from snake_case JSON keys. The amounts are nullable
 * Doubles, so a missing value stays null instead of becoming zero. allowsChange defaults to false,
 * and withdrawal defaults to an empty WithdrawalDTO.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class AmountDTO(
    @SerializedName("allows_change")
    val allowsChange: Boolean? = false,
    @SerializedName("alteration_modality")
    val alterationModality: Int? = null,
    @SerializedName("discount")
    val discount: Double? = null,
    @SerializedName("fine")
    val fine: Double? = null,
    @SerializedName("interest")
    val interest: Double? = null,
    @SerializedName("original")
    val original: Double? = null,
    @SerializedName("reduction")
    val reduction: Double? = null,
    @SerializedName("total")
    val total: Double? = null,
    @SerializedName("total_amount")
    val totalAmount: Double? = null,
    @SerializedName("withdrawal")
    val withdrawal: WithdrawalDTO? = WithdrawalDTO()
)
