package br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.mapper.toSimpleInlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.SimpleInlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.security.InvalidParameterException

/**
 * Maps payer information to SimpleInlineListVO; Loading and Error results from the repository are
 * re-emitted unchanged.
 */
class SellingDetailPayerInformationUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, SimpleInlineListVO>(coroutineDispatcher, errorCounter) {

    override fun createFlow(parameters: String): Flow<Result<SimpleInlineListVO>> {
        return fetchPayerInformation(parameters)
    }

    protected fun fetchPayerInformation(parameters: String): Flow<Result<SimpleInlineListVO>> {
        // mapLatest drops an in-progress mapping when the repository emits again, so only the
        // latest response is mapped.
        return repository.observePayerInformation(parameters)
            .mapLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.data
                        if (response != null) {
                            Result.Success(response.toSimpleInlineListVO())
                        } else {
                            // A successful call with no body is treated as a failure, so Success
                            // from this use case always carries a mapped list.
                            Result.Error(
                                exception = InvalidParameterException(
                                    "get selling detail receipts not found"
                                )
                            )
                        }
                    }
                    is Result.Loading,
                    is Result.Error -> result
                }
            }
    }
}
