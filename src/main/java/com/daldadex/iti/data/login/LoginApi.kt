/*
 * Declares the two blocking sign-in calls for the SDK's endpoint layer, each bound to an operation
 * key instead of a path; the login repositories wrap them in Single.fromCallable.
 */
package com.daldadex.iti.data.login

import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.Headers
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Query
import com.daldadex.iti.domain.models.data.EncryptionResponse
import com.daldadex.iti.domain.models.data.login.MenuResponse

/** The sign-in backend that the login repositories call (blocking, routed by opKey). */
interface LoginApi {

    /**
     * Sends the request as an AJAX call with JSON content and cdata set to false.
     */
    @Headers("ajaxRequest: true", "cdata: false", "Content-Type: application/json")
    @POST(opKey = "premenu")
    fun getPreMenu(): MenuResponse

    /**
     * The value to encrypt travels in the query parameter sens_data.
     */
    @GET(opKey = "criptografia")
    @Headers("Content-Type: application/json")
    fun getEncryption(@Query("sens_data") sensData: String): EncryptionResponse
}
