/*
 * Fetches the log toggles as a flow. It emits Loading, then Success with only the
 * featureToggleData part of the response. Any failure is wrapped in a new Exception, logged
 * through sendLog and emitted as Error.
 */
package br.com.daldadex.sdk.auth_bio.domain.use_case.get_logs_use_case

import br.com.daldadex.sdk.auth_bio.common.UseCaseResult
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.FeatureToggleData
import br.com.daldadex.sdk.auth_bio.domain.repository.GetLogsRepository
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetLogsUseCase(
    private val repository: GetLogsRepository
) {
    operator fun invoke(): Flow<UseCaseResult<FeatureToggleData>> = flow {
        emit(UseCaseResult.Loading)
        // The rest of the response is dropped; collectors only see the toggle data.
        emit(UseCaseResult.Success(repository.getLogsConfiguration().featureToggleData))
    }.catch { throwable ->
        val exception = Exception(throwable)
        exception.sendLog()
        emit(UseCaseResult.Error(exception))
    }
}
