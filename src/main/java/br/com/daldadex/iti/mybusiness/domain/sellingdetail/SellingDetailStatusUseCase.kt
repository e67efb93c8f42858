/*
 * Reads the repository's status flow for the given id and turns each status answer into
 * SellingDetailStatusVO through mapSellingDetailStatus.
 */
package br.com.daldadex.iti.mybusiness.domain.sellingdetail

import br.com.daldadex.iti.mybusiness.data.mapper.mapSellingDetailStatus
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailStatusVO
import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

/**
 * Maps the status card of a sale to SellingDetailStatusVO; Loading and Error are passed through.
 */
class SellingDetailStatusUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, SellingDetailStatusVO>(coroutineDispatcher, errorCounter) {

    /**
     * mapLatest cancels the work on an earlier value once a newer one arrives. A Success with null
     * data is replaced by an Error carrying InvalidParameterException, so a null status never
     * reaches the caller as a success.
     */
    override fun loadFlow(param: String): Flow<Result<SellingDetailStatusVO>> =
        repository.getStatus(param).mapLatest { result ->
            when (result) {
                is Result.Success -> result.data?.let { Result.Success(mapSellingDetailStatus(it)) }
                    ?: Result.Error(InvalidParameterException("get selling detail status not found"))
                is Result.Loading, is Result.Error -> result
            }
        }
}
