/*
 * Watches the repository's payment stream for the given String key and turns each emission into a
 * Result of SellingDetailPaymentVO. Loading and Error values pass through unchanged. Only Success
 * is transformed: its data goes through mapSellingDetailPayment, and a Success holding null data
 * is reported as an Error.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.mapper.mapSellingDetailPayment
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailPaymentVO
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.security.InvalidParameterException

/**
 * The dispatcher and error counter are only handed to FlowUseCase; this class keeps just the
 * repository.
 */
class SellingDetailPaymentUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, SellingDetailPaymentVO>(coroutineDispatcher, errorCounter) {

    override fun createFlow(parameters: String): Flow<Result<SellingDetailPaymentVO>> {
        // mapLatest cancels a still-running mapping when a newer emission arrives, so the newest
        // repository value wins.
        return repository.observePayment(parameters).mapLatest { result ->
            when (result) {
                is Result.Success -> {
                    val response = result.data
                    if (response != null) {
                        Result.Success(response.mapSellingDetailPayment())
                    } else {
                        // A null payload becomes an InvalidParameterException Error, so this
                        // branch never yields a Success with null data.
                        Result.Error(InvalidParameterException(ERROR_MESSAGE_PAYMENT_NOT_FOUND))
                    }
                }
                is Result.Loading -> result
                is Result.Error -> result
            }
        }
    }

    companion object {
        const val ERROR_MESSAGE_PAYMENT_NOT_FOUND = "get selling detail payment not found"
    }
}
