/*
 * Declares one suspend lookup of ManagementConsentData by consent id and context id, which may
 * return null.
 */
package br.com.daldadex.iti.feature.domain.repository.management

import br.com.daldadex.iti.feature.domain.model.ManagementConsentData

interface LocalManagementConsentData {
    suspend fun getManagementConsentDataByOriginAndFilter(consentId: String, contextId: String): ManagementConsentData?
}
