/*
 * Declares one suspend lookup by consent id and context id that returns a grouped status entity,
 * or null.
 */
package br.com.daldadex.iti.feature.domain.repository.management

import br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusWithBrandGroupAndConsentManagement

interface LocalConsentStatusGrouped {
    suspend fun getConsentStatusGrouped(
        consentId: String,
        contextId: String
    ): ConsentStatusWithBrandGroupAndConsentManagement?
}
