/*
 * Exposes the repository's service toggle as a cold Flow of one value; each collection queries the
 * repository again, and its errors reach the collector.
 */
package br.com.daldadex.iti.receivepix.domain.usecases

import br.com.daldadex.iti.receivepix.domain.ReceivePixRepository
import br.com.daldadex.iti.receivepix.domain.models.ServiceToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchServiceToggleUseCase(
    private val repository: ReceivePixRepository
) {

    suspend fun fetchServiceToggle(): Flow<ServiceToggle> {
        return flow { emit(repository.fetchServiceToggle()) }
    }

}
