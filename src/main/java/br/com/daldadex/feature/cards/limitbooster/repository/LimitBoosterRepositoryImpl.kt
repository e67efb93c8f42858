package br.com.daldadex.feature.cards.limitbooster.repository

import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterDTO
import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterDataDTO
import br.com.daldadex.feature.cards.limitbooster.service.LimitBoosterApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Representa um repositório para requisições de serviços de LimitBooster.
 */
internal class LimitBoosterRepositoryImpl(
    private val service: LimitBoosterApi
) : LimitBoosterRepository {

    /**
     * Obter dados do LimitBooster.
     *
     * @return O fluxo (flow) com os dados de follow up do LimitBooster.
     */
    override suspend fun getLimitBoosterData(): Flow<LimitBoosterDataDTO> {
        return flowOf { service.getLimitBoosterFollowUp() }
    }

    /**
     * Constrói um fluxo de requisição de serviço.
     *
     * @param function função que define, qual o serviço que deverá ser chamado.
     * @return O fluxo do serviço.
     */
    private fun flowOf(
        function: suspend () -> Response<LimitBoosterDTO>
    ): Flow<LimitBoosterDataDTO> {
        // The flow is cold: the request runs only when the flow is collected, and it runs again on
        // every new collection.
        return flow {
            val response = function.invoke()
            // Any non-2xx response throws inside the flow, so the collector gets the failure
            // instead of an emission. A 2xx with no body throws IllegalStateException.
            if (response.isSuccessful) {
                // sem corpo na resposta, não há dados a emitir.
                response.body()?.let { emit(it.data) }
                    ?: throw IllegalStateException("Body not found")
            } else {
                throw Exception(response.errorBody()?.string())
            }
        }
    }

    companion object

}
