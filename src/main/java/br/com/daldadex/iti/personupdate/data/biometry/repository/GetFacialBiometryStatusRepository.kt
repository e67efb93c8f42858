/*
 * Fetches a client's facial biometry status on the IO dispatcher and reduces it to either a
 * ValidFacialBiometry completion or an InvalidFacialBiometry error; any exception from the call is
 * turned into an error result by toErrorResult.
 */
package br.com.daldadex.iti.personupdate.data.biometry.repository

import br.com.daldadex.iti.personupdate.core.extension.toErrorResult
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.biometry.FacialBiometryApi
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

class GetFacialBiometryStatusRepository(
    private val api: FacialBiometryApi,
    private val dispatcherProvider: DispatcherProvider,
    ) {
    suspend fun validateFacialBiometry(
        params: GetFacialBiometryStatusParams,
    ): UpdatePersonResult<Success.ValidFacialBiometry> = withContext(dispatcherProvider.io()) {
        try {
            val response = api.fetchBiometryStatus(
                mapOf(
                    "client_id" to params.clientId,
                    "origin_process" to params.originProcess
                )
            )
            val registered = response.registered == true
            // hasFraud is true only when the API reports fraud as exactly false; a fraud value of
            // true or null makes it false.
            val hasFraud = response.fraud == false
            when {
                // Both checks must pass: registered=true with fraud=false gives Complete, while
                // registered=null or fraud=null falls through to Error; the liveness, quality and
                // match flags are not read here.
                registered && hasFraud -> UpdatePersonResult.Complete(Success.ValidFacialBiometry)
                else -> UpdatePersonResult.Error(Failure.InvalidFacialBiometry)
            }
        } catch (e: Exception) {
            e.toErrorResult()
        }
    }
}
