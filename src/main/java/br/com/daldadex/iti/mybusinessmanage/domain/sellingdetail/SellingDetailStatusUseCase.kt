/*
 * Observes the repository's status stream for a String key and maps each emission into a Result of
 * SellingDetailStatusVO. Success data goes through toSellingDetailStatus. A Success whose data is
 * null becomes an Error built from InvalidParameterException. Loading and Error results pass
 * through unchanged.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.mapper.toSellingDetailStatus
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailStatusVO
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.security.InvalidParameterException

class SellingDetailStatusUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, SellingDetailStatusVO>(coroutineDispatcher, errorCounter) {

    override fun createFlow(parameters: String): Flow<Result<SellingDetailStatusVO>> {
        // Because mapLatest is used, a newer status emission cancels any mapping still in progress
        // for the previous one.
        return repository.observeStatus(parameters).mapLatest { result ->
            when (result) {
                is Result.Success -> {
                    val response = result.data
                    if (response != null) {
                        Result.Success(response.toSellingDetailStatus())
                    } else {
                        // Null status data is reported as an error with a fixed message, so
                        // callers get an Error result in place of a Success holding null.
                        Result.Error(InvalidParameterException(ERROR_MESSAGE_DETAIL_STATUS_NOT_FOUND))
                    }
                }
                is Result.Loading -> result
                is Result.Error -> result
            }
        }
    }

    companion object {
        /**
         * The message is public and constant, so callers can match this specific not-found case
         * against it.
         */
        const val ERROR_MESSAGE_DETAIL_STATUS_NOT_FOUND = "get selling detail status not found"
    }
}
