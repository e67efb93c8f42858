package br.com.daldadex.iti.mybusinessmanage.domain.statement

import br.com.daldadex.iti.mybusinessmanage.data.mapper.mapConsolidated
import br.com.daldadex.iti.mybusinessmanage.data.model.ConsolidatedStatementVO
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.ConsolidatedRepository
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.responses.ConsolidatedResponse
import br.com.daldadex.iti.mybusinessmanage.domain.SimpleFlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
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

    override fun createFlow(): Flow<Result<ConsolidatedStatementVO>> {
        // Loading and Error results pass through untouched; only Success is reshaped.
        return consolidatedRepository.getConsolidated()
            .mapLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val consolidatedDTO: ConsolidatedResponse? = result.data

                        return@mapLatest if (consolidatedDTO != null) {
                            // A body without data still counts as success and yields an empty
                            // ConsolidatedStatementVO instead of an error.
                            Result.Success(consolidatedDTO.consolidated?.mapConsolidated().orDefault(ConsolidatedStatementVO()))
                        } else {
                            // A null body inside a Success result becomes an error, so callers
                            // never receive a successful null.
                            Result.Error(InvalidParameterException("get consolidated statement not found"))
                        }
                    }
                    is Result.Loading -> result
                    is Result.Error -> result

                }
            }
    }
}
