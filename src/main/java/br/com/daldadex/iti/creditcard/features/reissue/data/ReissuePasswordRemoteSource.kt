/*
 * Sends a reissue password request to the server; success returns nothing, and failure throws.
 */
package br.com.daldadex.iti.creditcard.features.reissue.data

import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordRequest

interface ReissuePasswordRemoteSource {
    suspend fun submitPassword(request: ReissuePasswordRequest)
}
