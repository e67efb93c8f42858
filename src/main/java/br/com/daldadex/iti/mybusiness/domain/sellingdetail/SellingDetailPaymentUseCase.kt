/*
 * Fetches the payment part of a sale's detail by a string id and maps the repository response into
 * a SellingDetailPaymentVO through mapSellingDetailPayment. loadFlow only hands off to
 * fetchPayment, which transforms each Result the repository emits. Loading and error results are
 * forwarded unchanged, and a success is either mapped or, when it holds no data, turned into an
 * error.
 */
package br.com.daldadex.iti.mybusiness.domain.sellingdetail

import br.com.daldadex.iti.mybusiness.data.mapper.mapSellingDetailPayment
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailPaymentVO
import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.security.InvalidParameterException

class SellingDetailPaymentUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, SellingDetailPaymentVO>(coroutineDispatcher, errorCounter) {

    override fun loadFlow(parameters: String): Flow<Result<SellingDetailPaymentVO>> {
        return fetchPayment(parameters)
    }

    protected fun fetchPayment(parameters: String): Flow<Result<SellingDetailPaymentVO>> {
        // mapLatest would cancel a transform still running when a newer result arrives. Nothing
        // here suspends, so in practice every emission is converted one by one, in order.
        return repository.getPayment(parameters)
            .mapLatest { result ->
                when(result) {
                    is Result.Success -> {
                        val response = result.data
                        // Missing payment data is surfaced as an InvalidParameterException error
                        // rather than a success with null, because the output type
                        // SellingDetailPaymentVO is non-nullable.
                        if (response != null) {
                            Result.Success(data = mapSellingDetailPayment(response))
                        } else {
                            Result.Error(
                                exception = InvalidParameterException(
                                    "get selling detail payment not found"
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
