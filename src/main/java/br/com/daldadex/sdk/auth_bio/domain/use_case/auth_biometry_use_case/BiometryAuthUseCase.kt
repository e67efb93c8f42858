/*
 * Wraps the authentication call in a cold flow. Each collection emits Loading, calls the
 * repository and emits Success with the answer mapped to the domain type. A failure in the call or
 * the mapping is wrapped in a new Exception with the original as its cause. That exception is sent
 * through sendLog and emitted as Error.
 */
package br.com.daldadex.sdk.auth_bio.domain.use_case.auth_biometry_use_case

import br.com.daldadex.sdk.auth_bio.common.UseCaseResult
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.toBioRegister
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioRegisterRequest
import br.com.daldadex.sdk.auth_bio.domain.model.BioRegisterCaptured
import br.com.daldadex.sdk.auth_bio.domain.repository.AuthBiometryRepository
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BiometryAuthUseCase(
    private val repository: AuthBiometryRepository
) {
    operator fun invoke(request: BioRegisterRequest): Flow<UseCaseResult<BioRegisterCaptured>> = flow {
        // Loading is emitted before the repository call, so collectors get it even when the call
        // then fails.
        emit(UseCaseResult.Loading)
        emit(UseCaseResult.Success(repository.authBiometry(request).toBioRegister()))
    }.catch { throwable ->
        val exception = Exception(throwable)
        exception.sendLog()
        emit(UseCaseResult.Error(exception))
    }
}
