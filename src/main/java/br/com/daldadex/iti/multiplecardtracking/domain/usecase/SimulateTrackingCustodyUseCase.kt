/*
 * Picks the card or the account form of the custody simulation by isPrimaryRoute and returns that
 * repository flow unchanged.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingCustodyRepository
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import kotlinx.coroutines.flow.Flow

class SimulateTrackingCustodyUseCase(private val repository: TrackingCustodyRepository) {
    /**
     * id must be a card id when isPrimaryRoute is true and an account id otherwise, matching the
     * two repository calls' parameters.
     */
    fun simulateCustody(isPrimaryRoute: Boolean, id: String, trackingStatusBO: TrackingStatusBO): Flow<Any> = when {
        isPrimaryRoute -> repository.simulateTrackingCustody(id, trackingStatusBO)
        else -> repository.simulateItauTrackingCustody(id, trackingStatusBO)
    }
}
