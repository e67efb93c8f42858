/*
 * Repository of the solicitation success content. It hands each fetch to the remote source and
 * returns the response untouched, with no caching, mapping or error handling, so failures
 * propagate to the caller.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.data

import br.com.daldadex.iti.creditcard.features.physicalcard.domain.PhysicalCardSolicitationSuccessRepository
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardSolicitationSuccessResponse

class PhysicalCardSolicitationSuccessRepositoryImpl(
    private val remote: PhysicalCardSolicitationSuccessRemoteSource
) : PhysicalCardSolicitationSuccessRepository {
    override suspend fun fetchSolicitationSuccess(): PhysicalCardSolicitationSuccessResponse = remote.fetchSolicitationSuccess()
}
