/*
 * Checks a new e-mail in two stages: a local format test, then an availability query to
 * EmailCloudApi on the IO dispatcher. Either stage can end the check with its own failure.
 */
package br.com.daldadex.iti.personupdate.domain.email.usecase

import br.com.daldadex.iti.personupdate.core.extension.isValidEmail
import br.com.daldadex.iti.personupdate.core.extension.toErrorResult
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.email.EmailCloudApi
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

/** A new e-mail is valid when it is well formed and the backend says it is free to use. */
class ValidateEmailUseCase(
    private val emailCloudApi: EmailCloudApi,
    private val dispatcherProvider: DispatcherProvider,
) {
    class Params(val newEmail: String, val oldName: String, val oldEmail: String)

    suspend operator fun invoke(params: Params): UpdatePersonResult<Success.ValidEmail> {
        /**
         * A malformed address fails at once, with no network call and no dispatcher switch.
         */
        if (!params.newEmail.isValidEmail()) return UpdatePersonResult.Error(Failure.InvalidEmail)
        return withContext(dispatcherProvider.io()) {
            try {
                val response = emailCloudApi.checkEmailAvailability(
                    mapOf("email" to params.newEmail, "name" to params.oldName, "current_email" to params.oldEmail)
                )
                // An availability of null counts as unavailable, just like false.
                if (response.available == true) UpdatePersonResult.Complete(Success.ValidEmail)
                else UpdatePersonResult.Error(Failure.UnavailableEmail)
            } catch (error: Exception) {
                // Exceptions from the query are turned into an error result rather than thrown.
                error.toErrorResult()
            }
        }
    }
}
