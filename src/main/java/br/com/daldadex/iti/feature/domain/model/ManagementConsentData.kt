/*
 * Bundles the status filters and the consent groups with a flag for whether consent is present.
 */
package br.com.daldadex.iti.feature.domain.model

data class ManagementConsentData(
    val statusFilters: List<FilterData>,
    val groupData: List<ManagementConsentGroup>,
    val hasConsent: Boolean
)
