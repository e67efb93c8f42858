/*
 * Runs on the IO dispatcher, and its three calls are ordered: the simulation is sent with the
 * first e-mail's id, the confirmation's reply replaces the whole e-mail list in a copy of the
 * person, and only then is that copy cached and success returned. Any exception along the way
 * becomes an error result instead of escaping.
 */
package br.com.daldadex.iti.personupdate.domain.email.usecase

import br.com.daldadex.iti.personupdate.core.extension.toErrorResult
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.cache.ClientModelCachedData
import br.com.daldadex.iti.personupdate.data.email.UpdateEmailApi
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

/** Simulates the change of the person's first e-mail, confirms it and caches the confirmed e-mail. */
class UpdateEmailUseCase(
    private val updateEmailApi: UpdateEmailApi,
    private val dispatcherProvider: DispatcherProvider,
) {
    class Params(val person: ClientModel)

    suspend operator fun invoke(params: Params): UpdatePersonResult<Success.PersonUpdated> =
        withContext(dispatcherProvider.io()) {
            try {
                // A null e-mail list throws here and an empty one throws in first(); both end in
                // the catch below.
                val email = params.person.emails!!.first()
                updateEmailApi.simulateEmailUpdate(email.id.orEmpty(), email)
                val confirmed = updateEmailApi.confirmEmailUpdate()
                ClientModelCachedData.updateClientModel(params.person.copy(emails = listOf(confirmed)))
                UpdatePersonResult.Complete(Success.PersonUpdated)
            } catch (error: Exception) {
                error.toErrorResult()
            }
        }
}
