/*
 * Polls the status of an address request that is in progress, routing the id to one of two
 * repository calls chosen by isPrimaryAddress.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingCustodyRepository
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO
import kotlinx.coroutines.flow.Flow

class RequestInProgressStatusUseCase(private val repository: TrackingCustodyRepository) {

    fun execute(isPrimaryAddress: Boolean, id: String): Flow<RequestInProgressBO> {
        return when {
            // The same id is passed to getItauRequestInProgressStatus when the flag is false.
            isPrimaryAddress -> repository.getRequestInProgressStatus(id)
            else -> repository.getItauRequestInProgressStatus(id)
        }
    }
}
