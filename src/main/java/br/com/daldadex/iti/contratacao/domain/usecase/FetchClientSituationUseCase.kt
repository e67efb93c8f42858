/*
 * Emits one client-situation response inside a cold flow, with a refresh flag choosing between a
 * remote fetch and the repository's default lookup.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.response.ClientSituationResponse
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchClientSituationUseCase(private val repository: AccreditationRepository) {
    suspend fun fetchClientSituation(refresh: Boolean = false): Flow<ClientSituationResponse> {
        return flow {
            emit(
                if (refresh) {
                    repository.fetchClientSituationRemote()
                } else {
                    repository.getClientSituation()
                }
            )
        }
    }
}
