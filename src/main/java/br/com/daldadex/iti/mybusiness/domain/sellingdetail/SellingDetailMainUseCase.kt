/*
 * Loads the detail of one sale, using the given string as the statement id, and turns each raw
 * repository response into a SellingDetailVO through mapSellingDetail. Loading and error results
 * are re-emitted unchanged. A success that carries data is mapped, and a success without data is
 * changed into an error.
 */
package br.com.daldadex.iti.mybusiness.domain.sellingdetail

import br.com.daldadex.iti.mybusiness.data.mapper.mapSellingDetail
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailVO
import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.security.InvalidParameterException

class SellingDetailMainUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, SellingDetailVO>(
    coroutineDispatcher,
    errorCounter
) {
    /**
     * mapLatest would cancel an unfinished transform if the repository emitted a newer result.
     * This transform does not suspend, so each emission is mapped in the order it arrives.
     */
    override fun loadFlow(parameters: String): Flow<Result<SellingDetailVO>> =
        repository.getSellingDetail(
            statementId = parameters
        ).mapLatest { result ->
            when(result) {
                is Result.Success -> {
                    val response = result.data
                    // An empty success is reported as an InvalidParameterException error, so
                    // subscribers never receive a success holding a null SellingDetailVO.
                    if(response != null) {
                        Result.Success(
                            data = mapSellingDetail(response)
                        )
                    } else {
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
