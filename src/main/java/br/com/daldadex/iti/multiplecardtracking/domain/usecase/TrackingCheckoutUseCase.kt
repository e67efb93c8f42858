/*
 * Fetches the checkout steps from the repository and maps the list of DTOs to domain
 * TrackingCheckoutItem values.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecard.domain.entity.tracking.TrackingCheckoutItem
import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingStatusRepository
import br.com.daldadex.iti.multiplecardtracking.domain.mapper.toTrackingCheckoutItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TrackingCheckoutUseCase(private val repository: TrackingStatusRepository) {
    /**
     * refresh is passed straight through; with TrackingStatusRepositoryImpl, false can return the
     * kept list without a network call, and the mapping still runs on each emission.
     */
    fun execute(refresh: Boolean): Flow<List<TrackingCheckoutItem>> =
        repository.trackingCheckoutItems(refresh).map { it.toTrackingCheckoutItems() }
}
