/*
 * Gson models for an account's settings and for a financial institution. Each has a converter to
 * its BO that turns every null into an empty string or false, so these BO fields never receive
 * nulls from the JSON.
 */
package br.com.daldadex.iti.financiallife.data.model.response

import br.com.daldadex.iti.financiallife.domain.model.FinancialInstitutionBO
import br.com.daldadex.iti.financiallife.domain.model.SettingsBO
import br.com.daldadex.iti.financiallife.domain.model.SettingsPaymentBO
import com.google.gson.annotations.SerializedName

/** An account's settings as the server sends them. */
data class SettingsResponse(
    @SerializedName("alias_default") private val aliasDefault: String?,
    @SerializedName("alias") private val alias: String?,
    @SerializedName("payment") private val payment: SettingsPaymentResponse?
) {
    /**
     * A missing payment object, or a payment with both flags missing, gives
     * SettingsPaymentBO(false, false).
     */
    fun toSettingsBO() = SettingsBO(
        aliasDefault.orEmpty(),
        alias.orEmpty(),
        SettingsPaymentBO(payment?.enabled ?: false, payment?.active ?: false)
    )
}

data class SettingsPaymentResponse(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("active") val active: Boolean?
)

/** A financial institution as the server sends it. */
data class FinancialInstitutionResponse(
    @SerializedName("name") private val name: String?,
    @SerializedName("internal_id") private val internalId: String?,
    @SerializedName("external_id") private val externalId: String?,
    @SerializedName("initials") private val initials: String?
) {
    /**
     * Shared by ErrorResponse and MessageEntryResponse; each of its four strings defaults to
     * empty.
     */
    fun toFinancialInstitutionBO() =
        FinancialInstitutionBO(name.orEmpty(), internalId.orEmpty(), externalId.orEmpty(), initials.orEmpty())
}
