/*
 * Registers a biometry through the repository as a cold flow that emits Loading, then Success with
 * the mapped result. If the repository call or the mapping throws, the catch operator turns the
 * failure into a single Error emission instead of letting it propagate.
 */
package br.com.daldadex.sdk.auth_bio.domain.use_case.register_biometriy_use_case

import br.com.daldadex.sdk.auth_bio.common.UseCaseResult
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.toBioRegister
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioRegisterRequest
import br.com.daldadex.sdk.auth_bio.domain.model.BioRegisterCaptured
import br.com.daldadex.sdk.auth_bio.domain.repository.RegisterBiometryRepository
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RegisterBiometryUseCase(
    private val repository: RegisterBiometryRepository
) {
    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the
     * repository call.
     */
    operator fun invoke(
        request: BioRegisterRequest,
        useFacetec: Boolean
    ): Flow<UseCaseResult<BioRegisterCaptured>> = flow {
        emit(UseCaseResult.Loading)

        // The mapping runs inside the flow, so its failures also reach the catch below.
        val result = repository.registerBiometry(
            request,
            useFacetec
        ).toBioRegister()

        emit(UseCaseResult.Success(result))
    }.catch { throwable ->
        // Any failure is wrapped, logged and reported as an error result
        val exception = Exception(throwable)
        exception.sendLog()
        emit(UseCaseResult.Error(exception))
    }
}
