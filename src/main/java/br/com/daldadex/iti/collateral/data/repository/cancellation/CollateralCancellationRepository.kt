/*
 * Contract for cancelling a collateral: it sends the cancellation body and suspends until the
 * service answers with its response.
 */
package br.com.daldadex.iti.collateral.data.repository.cancellation

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCancellationData
import br.com.daldadex.iti.collateral.data.dto.response.cancellation.CollateralCancellationResponse

interface CollateralCancellationRepository {
    suspend fun cancel(data: CollateralCancellationData): CollateralCancellationResponse
}
