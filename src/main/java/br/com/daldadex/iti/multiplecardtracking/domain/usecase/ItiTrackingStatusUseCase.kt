/*
 * Gets tracking status by card id, passing the call straight to
 * TrackingStatusRepository.trackingStatusByCard and returning its Flow without change.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingStatusRepository
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import kotlinx.coroutines.flow.Flow

class ItiTrackingStatusUseCase (private val repository: TrackingStatusRepository){

    fun execute(cardId: String): Flow<TrackingStatusBO> = repository.trackingStatusByCard(cardId)

}
