/*
 * Gson request body naming an institution and an account, both of which may be null.
 */
package br.com.daldadex.iti.financiallife.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Uses the same JSON keys as BalanceEntryDisplayRequest, but here both values are nullable.
 */
data class BalanceEntryRefreshRequest(
    @SerializedName("financial_institution_id") val financialInstitutionExternalId: String?,
    @SerializedName("account_id") val accountId: String?
)
