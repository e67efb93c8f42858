/*
 * Gson models of a warning and its account entries, converted to WarningBO. Unlike most responses
 * here, the conversion passes discriminator, referenceIds, title, description and
 * entryDiscriminator through as possibly null, and each MessageEntryBO keeps its fields nullable
 * as well. Only settings, deeplink and the entry list get defaults.
 */
package br.com.daldadex.iti.financiallife.data.model.response

import br.com.daldadex.iti.financiallife.domain.model.MessageEntryBO
import br.com.daldadex.iti.financiallife.domain.model.PixNegativeInsightBO
import br.com.daldadex.iti.financiallife.domain.model.WarningBO
import br.com.daldadex.iti.financiallife.domain.model.WarningDeeplinkBO
import br.com.daldadex.iti.financiallife.domain.model.WarningSettingsBO
import com.google.gson.annotations.SerializedName

/** A warning (banner or modal) of the aggregated balance and the accounts it speaks of. */
data class WarningResponse(
    @SerializedName("discriminator") private val discriminator: String?,
    @SerializedName("reference_ids") private val referenceIds: List<String>?,
    @SerializedName("title") private val title: String?,
    @SerializedName("description") private val description: String?,
    @SerializedName("settings") private val settings: WarningSettingsResponse?,
    @SerializedName("deeplink") private val deeplink: WarningDeeplinkResponse?,
    @SerializedName("entry_discriminator") private val entryDiscriminator: String?,
    @SerializedName("entries") private val entries: List<MessageEntryResponse>?
) {
    /**
     * The settings and deeplink BOs are always built, even when the JSON lacks them: no settings
     * gives close disabled with a lag of 0 seconds, and no deeplink gives an empty title and href.
     */
    fun toWarningBO() = WarningBO(
        discriminator,
        referenceIds,
        title,
        description,
        WarningSettingsBO(settings?.closeEnabled ?: false, settings?.lagTimeSeconds ?: 0),
        WarningDeeplinkBO(deeplink?.title.orEmpty(), deeplink?.href.orEmpty()),
        entryDiscriminator,
        entries?.map { it.toMessageEntryBO() }.orEmpty()
    )
}

/**
 * lag_time_seconds is a whole number of seconds; an absent value becomes 0 in the BO.
 */
data class WarningSettingsResponse(
    @SerializedName("close_enabled") val closeEnabled: Boolean?,
    @SerializedName("lag_time_seconds") val lagTimeSeconds: Int?
)

data class WarningDeeplinkResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("href") val href: String?
)

/**
 * One account a warning refers to, with its institution and an optional pix insight.
 */
data class MessageEntryResponse(
    @SerializedName("amount") private val amount: Double?,
    @SerializedName("account_id") private val accountId: String?,
    @SerializedName("account_number") private val accountNumber: String?,
    @SerializedName("account_branch") private val accountBranch: String?,
    @SerializedName("settings") private val settings: SettingsResponse?,
    @SerializedName("financial_institution") private val financialInstitution: FinancialInstitutionResponse?,
    @SerializedName("type") private val type: String?,
    @SerializedName("last_update") private val lastUpdate: String?,
    @SerializedName("pix") private val pix: PixInsightResponse?
) {
    /**
     * Nested settings and institution go through their own converters only when present, and are
     * null otherwise. A present pix object becomes PixNegativeInsightBO with both of its values
     * still nullable.
     */
    fun toMessageEntryBO() = MessageEntryBO(
        amount,
        accountId,
        accountNumber,
        accountBranch,
        settings?.toSettingsBO(),
        financialInstitution?.toFinancialInstitutionBO(),
        type,
        lastUpdate,
        pix?.let { PixNegativeInsightBO(it.enabled, it.proposedAmount) }
    )
}

data class PixInsightResponse(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("proposed_amount") val proposedAmount: Double?
)
