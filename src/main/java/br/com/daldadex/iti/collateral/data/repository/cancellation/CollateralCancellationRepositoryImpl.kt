/*
 * Cancels a collateral by passing the body straight to the service, with the call moved onto the
 * IO dispatcher so that callers on the main thread do not block.
 */
package br.com.daldadex.iti.collateral.data.repository.cancellation

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCancellationData
import br.com.daldadex.iti.collateral.data.dto.response.cancellation.CollateralCancellationResponse
import br.com.daldadex.iti.collateral.data.source.api.CollateralApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollateralCancellationRepositoryImpl(
    private val api: CollateralApi
) : CollateralCancellationRepository {
    /**
     * Any exception from the service call is rethrown to the caller unchanged by withContext.
     */
    override suspend fun cancel(data: CollateralCancellationData): CollateralCancellationResponse =
        withContext(Dispatchers.IO) { api.cancel(data) }
}
