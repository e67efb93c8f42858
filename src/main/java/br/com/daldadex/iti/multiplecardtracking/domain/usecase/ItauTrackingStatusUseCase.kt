/*
 * Gets tracking status by account id, passing the call straight to
 * TrackingStatusRepository.trackingStatusByAccount and returning its Flow without change.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingStatusRepository
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import kotlinx.coroutines.flow.Flow

class ItauTrackingStatusUseCase (private val repository: TrackingStatusRepository){

    fun execute(accountID: String): Flow<TrackingStatusBO> = repository.trackingStatusByAccount(accountID)

}
