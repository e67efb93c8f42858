/*
 * Request body holding an institution id, account id, action, optional alias and origin,
 * serialized by Gson under snake_case keys.
 */
package br.com.daldadex.iti.financiallife.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The property financialInstitutionExternalId goes out under the JSON key
 * financial_institution_id, and alias is the only nullable field.
 */
data class BalanceEntryDisplayRequest(
    @SerializedName("financial_institution_id") val financialInstitutionExternalId: String,
    @SerializedName("account_id") val accountId: String,
    @SerializedName("action") val action: String,
    @SerializedName("alias") val alias: String?,
    @SerializedName("origin") val origin: String
)
