package br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.mapper.mapSellingDetail
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.security.InvalidParameterException

/**
 * Maps the repository's selling-detail response to SellingDetailVO; Loading and Error results pass
 * through unchanged.
 */
class SellingDetailMainUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, SellingDetailVO>(
    coroutineDispatcher,
    errorCounter
) {
    /**
     * mapLatest cancels a mapping still running when a newer result arrives.
     */
    override fun createFlow(parameters: String): Flow<Result<SellingDetailVO>> =
        repository.observeSellingDetail(
            statementId = parameters
        ).mapLatest { result ->
            when(result) {
                is Result.Success -> {
                    val response = result.data
                    if(response != null) {
                        Result.Success(
                            data = response.mapSellingDetail()
                        )
                    } else {
                        // A null payload on success becomes an error, so subscribers never see
                        // Success with null data.
                        Result.Error(
                            exception = InvalidParameterException(
                                "get selling detail not found"
                            )
                        )
                    }
                }
                is Result.Loading,
                is Result.Error -> result
            }
        }
}
