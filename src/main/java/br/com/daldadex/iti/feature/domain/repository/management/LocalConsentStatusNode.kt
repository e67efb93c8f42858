/*
 * Declares a suspend insert of status nodes under a consent id, where the list may be null, and a
 * delete-all.
 */
package br.com.daldadex.iti.feature.domain.repository.management

import br.com.daldadex.iti.feature.data.remote.response.ConsentStatusNode

interface LocalConsentStatusNode {
    suspend fun insertConsentStatusNodes(
        consentId: String,
        nodes: List<ConsentStatusNode>?
    )
    suspend fun deleteConsentStatusNodes()
}
