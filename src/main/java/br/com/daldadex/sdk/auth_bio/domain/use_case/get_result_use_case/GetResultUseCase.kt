/*
 * Looks up a register result as a flow. It emits Loading, then Success with the repository's JSON
 * passed through unmapped. Any failure is wrapped in a new Exception, logged through sendLog and
 * emitted as Error.
 */
package br.com.daldadex.sdk.auth_bio.domain.use_case.get_result_use_case

import br.com.daldadex.sdk.auth_bio.common.UseCaseResult
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioStatusModel
import com.google.gson.JsonElement
import br.com.daldadex.sdk.auth_bio.domain.repository.GetResultRegisterRepository
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetResultUseCase(
    private val repository: GetResultRegisterRepository
) {
    operator fun invoke(request: BioStatusModel): Flow<UseCaseResult<JsonElement>> = flow {
        emit(UseCaseResult.Loading)
        // No mapping is done; collectors get the raw JsonElement and must read it themselves.
        emit(UseCaseResult.Success(repository.getResultRegister(request)))
    }.catch { throwable ->
        val exception = Exception(throwable)
        exception.sendLog()
        emit(UseCaseResult.Error(exception))
    }
}
