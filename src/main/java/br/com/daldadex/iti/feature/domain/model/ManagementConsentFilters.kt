/*
 * A ManagementConsentState subtype that carries only the list of filter options.
 */
package br.com.daldadex.iti.feature.domain.model

data class ManagementConsentFilters(
    val filters: List<FilterData>
) : ManagementConsentState()
