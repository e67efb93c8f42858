/*
 * Fetches a tracking status by id, with isPrimaryRoute choosing the route.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import kotlinx.coroutines.flow.Flow

interface TrackingStatusUseCase {
    /**
     * Here id comes before isPrimaryRoute, the reverse of the sibling use cases.
     */
    fun execute(id: String, isPrimaryRoute: Boolean): Flow<TrackingStatusBO>
}
