/*
 * Fetches a session's capture parameters as a flow. Each collection emits Loading, calls the
 * repository, maps the response to BioParams and emits it as Success. A failure in the call or the
 * mapping is wrapped in a new Exception, logged through sendLog and emitted as Error.
 */
package br.com.daldadex.sdk.auth_bio.domain.use_case.get_params_use_case

import br.com.daldadex.sdk.auth_bio.common.UseCaseResult
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.toBioParams
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioParamsRequest
import br.com.daldadex.sdk.auth_bio.domain.model.BioParams
import br.com.daldadex.sdk.auth_bio.domain.repository.GetParamsRepository
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetParamsUseCase(
    private val repository: GetParamsRepository
) {
    operator fun invoke(request: BioParamsRequest): Flow<UseCaseResult<BioParams>> = flow {
        emit(UseCaseResult.Loading)
        // The mapping runs inside the flow, so an exception while converting the response is also
        // caught below.
        emit(UseCaseResult.Success(repository.getParams(request).toBioParams()))
    }.catch { throwable ->
        val exception = Exception(throwable)
        exception.sendLog()
        emit(UseCaseResult.Error(exception))
    }
}
