/*
 * Declares a suspend insert of a single ConsentManagementDTO and a delete call that takes no key.
 */
package br.com.daldadex.iti.feature.domain.repository.management

import br.com.daldadex.iti.feature.data.dto.management.consentmanagement.ConsentManagementDTO

interface LocalConsentManagement {
    suspend fun insertConsentManagement(consent: ConsentManagementDTO)
    suspend fun deleteConsentManagement()
}
