/*
 * Picks the repository stream behind a delivery's tracking status, so the caller gets one Flow
 * whether the id is a card's or an account's.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingStatusRepository
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import kotlinx.coroutines.flow.Flow

/** The primary route tracks by card id, the other by account id. */
class TrackingStatusUseCaseImpl(private val repository: TrackingStatusRepository) : TrackingStatusUseCase {
    /**
     * The repository's Flow is handed back without being collected here.
     */
    override fun execute(id: String, isPrimaryRoute: Boolean): Flow<TrackingStatusBO> = when {
        isPrimaryRoute -> repository.trackingStatusByCard(id)
        else -> repository.trackingStatusByAccount(id)
    }
}
