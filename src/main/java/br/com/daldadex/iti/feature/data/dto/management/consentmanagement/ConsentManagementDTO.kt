/*
 * Holds one brand consent record. Its dates and status are kept as raw strings, next to expiry
 * flags and ready-made countdown and no-expiry messages.
 */
package br.com.daldadex.iti.feature.data.dto.management.consentmanagement

data class ConsentManagementDTO(
    val idBrandConsentGroup: String,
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
