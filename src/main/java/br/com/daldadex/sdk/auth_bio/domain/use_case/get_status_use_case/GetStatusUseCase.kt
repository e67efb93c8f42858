/*
 * Wraps a status lookup in a cold Flow that emits Loading, then the mapped status, or an error
 * that is logged first.
 */
package br.com.daldadex.sdk.auth_bio.domain.use_case.get_status_use_case

import br.com.daldadex.sdk.auth_bio.common.UseCaseResult
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.toBioStatus
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioStatusModel
import br.com.daldadex.sdk.auth_bio.domain.model.BioStatus
import br.com.daldadex.sdk.auth_bio.domain.repository.GetStatusRepository
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetStatusUseCase (
    private val repository: GetStatusRepository
) {
    /**
     * Nothing runs until collection; each collection emits Loading again and repeats the
     * repository call.
     */
    operator fun invoke(request: BioStatusModel, isAuth: Boolean): Flow<UseCaseResult<BioStatus>> = flow {
        emit(UseCaseResult.Loading)
        val response = repository.getStatus(
            body = request,
            isAuth = isAuth
        ).toBioStatus()
        emit(UseCaseResult.Success(response))

    }.catch { e ->
        val exception: Exception = java.lang.Exception(e)
        // A failure in the repository call or the mapping is wrapped in a new Exception, logged,
        // then emitted as Error.
        exception.sendLog()
        emit(UseCaseResult.Error(exception))
    }
}
