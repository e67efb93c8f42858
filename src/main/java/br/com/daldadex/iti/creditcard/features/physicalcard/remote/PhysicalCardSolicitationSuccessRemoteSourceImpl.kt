/*
 * Remote source of the solicitation success content. Each fetch is one call to the Retrofit API,
 * with no retry, wrapping or conversion, so errors reach the repository as thrown.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.remote

import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardSolicitationSuccessRemoteSource
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardSolicitationSuccessResponse

class PhysicalCardSolicitationSuccessRemoteSourceImpl(
    private val api: PhysicalCardSolicitationSuccessApi
) : PhysicalCardSolicitationSuccessRemoteSource {
    override suspend fun fetchSolicitationSuccess(): PhysicalCardSolicitationSuccessResponse = api.fetchSolicitationSuccess()
}
