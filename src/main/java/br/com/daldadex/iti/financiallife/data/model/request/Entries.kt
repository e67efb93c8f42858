/*
 * Holds one account entry that PixNegativeInsightRequest carries in its entries list.
 */
package br.com.daldadex.iti.financiallife.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, and transferAmount is a Double, so Gson writes it as a JSON number.
 */
data class Entries(
    @SerializedName("account_id") val accountId: String,
    @SerializedName("financial_institution_id") val financialInstitutionId: String,
    @SerializedName("financial_institution_name") val financialInstitutionName: String,
    @SerializedName("transfer_amount") val transferAmount: Double
)
