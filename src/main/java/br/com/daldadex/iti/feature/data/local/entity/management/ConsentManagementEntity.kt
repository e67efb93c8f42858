/*
 * Immutable record of one consent, holding brand details, dates and status as strings, plus expiry
 * flags each paired with a message; entityId defaults to null.
 */
package br.com.daldadex.iti.feature.data.local.entity.management

data class ConsentManagementEntity(
    val entityId: Long? = null,
    val brandConsentGroupFk: String,
    val brandName: String,
    val draftId: String,
    val consentId: String,
    val brandId: String,
    val revokedDate: String,
    val creationDate: String,
    val status: String,
    val expirationDate: String,
    val isAboutToExpire: Boolean,
    val expirationCountdownMessage: String,
    val doesNotExpire: Boolean,
    val doesNotExpireMessage: String
)
