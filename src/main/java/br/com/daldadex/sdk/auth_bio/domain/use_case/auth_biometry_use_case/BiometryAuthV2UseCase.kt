/*
 * Same shape as the first-version authentication use case, but for the V2 call. Each collection
 * emits Loading, then Success with the V2 answer mapped to BioAuthModuleAuthV2. On failure, the
 * throwable is wrapped in a new Exception, logged through sendLog and emitted as Error.
 */
package br.com.daldadex.sdk.auth_bio.domain.use_case.auth_biometry_use_case

import br.com.daldadex.sdk.auth_bio.common.UseCaseResult
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.toBioAuthModuleV2
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioRegisterRequest
import br.com.daldadex.sdk.auth_bio.domain.model.BioAuthModuleAuthV2
import br.com.daldadex.sdk.auth_bio.domain.repository.AuthBiometryV2Repository
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BiometryAuthV2UseCase(
    private val repository: AuthBiometryV2Repository
) {
    operator fun invoke(request: BioRegisterRequest): Flow<UseCaseResult<BioAuthModuleAuthV2>> = flow {
        emit(UseCaseResult.Loading)
        emit(UseCaseResult.Success(repository.authBiometryV2(request).toBioAuthModuleV2()))
    }.catch { throwable ->
        val exception = Exception(throwable)
        // The log is sent before Error is emitted, so it goes out whether or not the collector
        // handles the error.
        exception.sendLog()
        emit(UseCaseResult.Error(exception))
    }
}
