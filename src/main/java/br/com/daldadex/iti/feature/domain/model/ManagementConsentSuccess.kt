/*
 * Success state of consent management, carrying the consent groups to show.
 */
package br.com.daldadex.iti.feature.domain.model

data class ManagementConsentSuccess(
    val groupData: List<ManagementConsentGroup>
) : ManagementConsentState()
