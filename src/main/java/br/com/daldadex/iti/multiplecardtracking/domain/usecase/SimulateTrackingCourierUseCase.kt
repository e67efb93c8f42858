/*
 * Asks the repository to simulate a courier for a card, using simulateCourier or
 * simulateCourierLegacy as isPrimaryCourier chooses.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingStatusRepository
import kotlinx.coroutines.flow.Flow

class SimulateTrackingCourierUseCase(private val repository: TrackingStatusRepository) {

    /**
     * The result is Flow<Any>, so callers get no typed payload back from either branch.
     */
    fun simulateCourier(isPrimaryCourier: Boolean, cardId: String, courier: String): Flow<Any> {
        return when {
            isPrimaryCourier -> repository.simulateCourier(cardId, courier)
            else -> repository.simulateCourierLegacy(cardId, courier)
        }
    }

}
