/*
 * Posts the authentication id to the bank backend and returns the parsed answer. BackendClient
 * builds the BiometryApi implementation, and Gson writes the request's single field as
 * "id_autenticacao".
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.data

import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.domain.model.BioFaceValidation
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.domain.repository.BiometryRepository
import br.com.daldadex.sdk.android.core.BackendClient
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.google.gson.annotations.SerializedName

/** Validates the facial biometry through the bank backend (BackendClient). */
class BiometryRepositoryImpl : BiometryRepository {

    /**
     * Synchronous: it returns the answer itself, so it blocks the calling thread until
     * BackendClient's call comes back.
     */
    override fun validateUserFacialBiometry(authenticationId: String): BioFaceValidation =
        BackendClient.api(BiometryApi::class.java).validateUserFacialBiometry(BioFaceValidationRequest(authenticationId))

    internal interface BiometryApi {
        @POST
        fun validateUserFacialBiometry(@Body request: BioFaceValidationRequest): BioFaceValidation
    }

    internal class BioFaceValidationRequest(@SerializedName("id_autenticacao") val authenticationId: String)
}
