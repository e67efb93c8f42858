/*
 * Immutable value record for one brand group: its id, a foreign-key string, brand name, status
 * text, a count and an about-to-expire flag.
 */
package br.com.daldadex.iti.feature.data.local.entity.management

data class BrandConsentGroupEntity(
    val id: String,
    val consentStatusNodeFk: String,
    val brandName: String,
    val status: String,
    val brandId: String,
    val count: Int,
    val hasConsentAboutToExpire: Boolean
)
