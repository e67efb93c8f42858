/*
 * Only an HttpException gets a closer look: its error body is read once, parsed with Gson, and
 * only its first reason is used.
 */
package br.com.daldadex.iti.creditcard.features.reissue.data

import br.com.daldadex.iti.creditcard.features.reissue.domain.ReissuePasswordRepository
import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordExceptionErrorResponse
import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordRequest
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * Sends the password; a refusal whose body names a reason becomes a [PasswordException], any other
 * failure passes through.
 */
class ReissuePasswordRepositoryImpl(
    private val remote: ReissuePasswordRemoteSource
) : ReissuePasswordRepository {

    override suspend fun validatePassword(request: ReissuePasswordRequest) {
        try {
            remote.submitPassword(request)
        } catch (e: HttpException) {
            // A body that is missing, is not valid JSON for ReissuePasswordExceptionErrorResponse,
            // or has no reasons gives null, and the original HttpException is rethrown. With two
            // reasons, only the first one becomes the PasswordException.
            val reason = e.response()?.errorBody()?.string()?.let { body ->
                runCatching { Gson().fromJson(body, ReissuePasswordExceptionErrorResponse::class.java) }
                    .getOrNull()?.reasons?.firstOrNull()
            }
            throw reason?.let { PasswordException(it) } ?: e
        }
    }
}
