/*
 * Opens a biometry session as a flow. Each collection emits Loading, calls the repository with the
 * session data, maps the answer to BioSession and emits Success. A failure in the call or the
 * mapping is wrapped in a new Exception, logged through sendLog and emitted as Error.
 */
package br.com.daldadex.sdk.auth_bio.domain.use_case.get_session_use_case

import br.com.daldadex.sdk.auth_bio.common.UseCaseResult
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.toBioSession
import br.com.daldadex.sdk.auth_bio.domain.model.BioSession
import br.com.daldadex.sdk.auth_bio.domain.model.BioSessionData
import br.com.daldadex.sdk.auth_bio.domain.repository.GetSessionRepository
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetSessionUseCase(
    private val repository: GetSessionRepository
) {
    /**
     * The flow is cold, so the session request runs again on each collection.
     */
    operator fun invoke(request: BioSessionData): Flow<UseCaseResult<BioSession>> = flow {
        emit(UseCaseResult.Loading)
        emit(UseCaseResult.Success(repository.getSession(request).toBioSession()))
    }.catch { throwable ->
        val exception = Exception(throwable)
        exception.sendLog()
        emit(UseCaseResult.Error(exception))
    }
}
