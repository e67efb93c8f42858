/*
 * Asks the repository to validate facial biometry for a session token, tagging every request with
 * the same fixed origin process.
 */
package br.com.daldadex.iti.personupdate.domain.biometry.usecase

import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.biometry.repository.GetFacialBiometryStatusParams
import br.com.daldadex.iti.personupdate.data.biometry.repository.GetFacialBiometryStatusRepository

/** Whether the client's facial biometry allows a data change; the session token names the client. */
class GetFacialBiometryStatusUseCase(private val repository: GetFacialBiometryStatusRepository) {
    class Params(val sessionToken: String)

    suspend fun execute(params: Params): UpdatePersonResult<Success.ValidFacialBiometry> =
        repository.validateFacialBiometry(GetFacialBiometryStatusParams(params.sessionToken, ORIGIN_PROCESS))

    /**
     * Lets callers write useCase(params) as well as useCase.execute(params).
     */
    suspend operator fun invoke(params: Params): UpdatePersonResult<Success.ValidFacialBiometry> = execute(params)

    private companion object {
        /**
         * Sent unchanged with every validation from this use case.
         */
        const val ORIGIN_PROCESS = "ALTERACAO_CADASTRAL"
    }
}
