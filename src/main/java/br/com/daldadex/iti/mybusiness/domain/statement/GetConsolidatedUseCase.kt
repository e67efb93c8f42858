/*
 * Turns the repository's consolidated statement result stream into a stream of
 * ConsolidatedStatementVO results. Successful responses are converted with
 * toConsolidatedStatement, while Loading and Error results pass through unchanged.
 */
package br.com.daldadex.iti.mybusiness.domain.statement

import br.com.daldadex.iti.mybusiness.data.mapper.toConsolidatedStatement
import br.com.daldadex.iti.mybusiness.data.model.ConsolidatedStatementVO
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.ConsolidatedRepository
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.responses.ConsolidatedResponse
import br.com.daldadex.iti.mybusiness.domain.SimpleFlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import com.elrerix.core.extensions.orDefault
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class GetConsolidatedUseCase(
    private val consolidatedRepository: ConsolidatedRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : SimpleFlowUseCase<ConsolidatedStatementVO>(coroutineDispatcher, errorCounter) {

    override fun loadFlow(): Flow<Result<ConsolidatedStatementVO>> {
        return consolidatedRepository.getConsolidated()
            .mapLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // The response body is nullable even inside a Success, so it has to be
                        // checked before converting.
                        val consolidatedDTO: ConsolidatedResponse? = result.data

                        // A Success with a null body becomes an Error carrying
                        // InvalidParameterException, so this branch never emits a Success without
                        // a response behind it.
                        return@mapLatest if (consolidatedDTO != null) {
                            // If the response's data is null, the safe call yields null. In that
                            // case the default-constructed ConsolidatedStatementVO handed to
                            // orDefault is the fallback, and the result is still a Success rather
                            // than an Error.
                            Result.Success(consolidatedDTO.data?.toConsolidatedStatement().orDefault(ConsolidatedStatementVO()))
                        } else {
                            Result.Error(InvalidParameterException("get consolidated statement not found"))
                        }
                    }
                    is Result.Loading -> result
                    is Result.Error -> result

                }
            }
    }
}
