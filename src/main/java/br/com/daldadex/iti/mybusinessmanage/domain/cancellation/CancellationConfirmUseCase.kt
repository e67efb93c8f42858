/*
 * Maps the repository's cancellation-confirm stream for a given string into a stream of
 * CancellationConfirmVO results. A success with data is converted through mapCancellationConfirm,
 * a success with null data becomes an error, and loading or error results are passed on unchanged.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.cancellation

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusinessmanage.data.mapper.mapCancellationConfirm
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationConfirmVO
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result

import java.security.InvalidParameterException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

/**
 * Only the repository is kept as a field; the dispatcher and error counter are handed straight to
 * FlowUseCase.
 */
class CancellationConfirmUseCase(
    private val repository: CancellationRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, CancellationConfirmVO>(coroutineDispatcher, errorCounter) {

    override fun createFlow(parameters: String): Flow<Result<CancellationConfirmVO>> {
        // With mapLatest, a newer repository result cancels the mapping of an older one that is
        // still in progress.
        return repository.requestCancellationConfirm(parameters).mapLatest { result ->
            when (result) {
                is Result.Success -> {
                    // check if data is not null
                    result.data?.let { response ->
                        Result.Success(response.mapCancellationConfirm())
                    } ?: Result.Error(InvalidParameterException("cancellation confirm not found"))
                }
                is Result.Loading, is Result.Error -> {
                    result
                }
            }
        }
    }
}
