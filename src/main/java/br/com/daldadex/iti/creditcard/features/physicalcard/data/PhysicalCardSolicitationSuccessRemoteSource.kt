/*
 * The contract through which the solicitation success screen's content is fetched remotely.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.data

import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardSolicitationSuccessResponse

interface PhysicalCardSolicitationSuccessRemoteSource {
    suspend fun fetchSolicitationSuccess(): PhysicalCardSolicitationSuccessResponse
}
