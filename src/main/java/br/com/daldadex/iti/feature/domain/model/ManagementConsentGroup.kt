/*
 * Describes one group of consent items with a shared status, brand logo, grouping flag, stored
 * size and an about-to-expire flag.
 */
package br.com.daldadex.iti.feature.domain.model

data class ManagementConsentGroup(
    val idManagementConsentGroup: String,
    val consentsList: List<ManagementConsentItem>,
    val status: ManagementStatus,
    val isGroupedByBrand: Boolean,
    val brandLogo: LogoData,
    val size: Int,
    val hasConsentAboutToExpire: Boolean
)
