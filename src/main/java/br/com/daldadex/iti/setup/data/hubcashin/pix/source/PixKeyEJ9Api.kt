/*
 * Retrofit calls for the user's Pix keys: create one, fetch the created key and list them all.
 */
package br.com.daldadex.iti.setup.data.hubcashin.pix.source

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.setup.data.hubcashin.pix.model.CreatePixKeyRequest
import br.com.daldadex.iti.setup.data.hubcashin.pix.model.UserPixKeyResponse
import br.com.daldadex.iti.setup.data.hubcashin.pix.model.UserPixKeysResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The user's pix keys: create one, read the created one and list them. */
@CloudApi
interface PixKeyEJ9Api {
    /**
     * Returns Unit, so any response body is discarded. A non-2xx status throws instead.
     */
    @POST("pix/keys")
    suspend fun createPixKey(@Body request: CreatePixKeyRequest)

    @GET("pix/keys/created")
    suspend fun getUserPixKey(): UserPixKeyResponse

    /**
     * An answer without items yields an empty list.
     */
    @GET("pix/keys")
    suspend fun fetchPixKeys(): UserPixKeysResponse
}
