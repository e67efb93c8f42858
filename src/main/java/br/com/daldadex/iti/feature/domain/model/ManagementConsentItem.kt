/*
 * Holds one consent's display data: brand and consent identifiers, dates kept as strings, a
 * status, and expiry messages paired with their flags.
 */
package br.com.daldadex.iti.feature.domain.model

data class ManagementConsentItem(
    val brandId: String,
    val brandName: String,
    val draftId: String,
    val consentId: String,
    val expirationDate: String,
    val revokedDate: String,
    val creationDate: String,
    val status: ManagementStatus,
    val isAboutToExpire: Boolean,
    val expirationCountdownMessage: String,
    val doesNotExpire: Boolean,
    val doesNotExpireMessage: String
)
