/*
 * Describes older onboarding endpoints through the SDK's own HTTP annotations, where each call is
 * identified by an opKey instead of a URL path. Unlike OnboardApi, these are plain functions that
 * return their response objects directly rather than suspending.
 */
package br.com.daldadex.iti.feature.domain.api.data

import br.com.daldadex.iti.feature.domain.requests.WayoutImagesLegacyRequest
import br.com.daldadex.iti.feature.domain.responses.AddressLegacyResponse
import br.com.daldadex.iti.feature.domain.responses.EncryptionResponse
import br.com.daldadex.iti.sdk.simplelogin.data.MenuResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.Headers
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Path
import br.com.daldadex.sdk.android.core.endpoint.http.Query

interface OnboardLegacyApi {

    /**
     * Fixed headers sent with every premenu request; none come from arguments.
     */
    @Headers("ajaxRequest: true" ,
            "cdata: false" ,
            "Content-Type: application/json")
    @POST(opKey = "premenu")
    fun getPreMenu():MenuResponse

    /**
     * Cadastro
     */
    @POST(opKey = "person_documents")
    fun sendPersonDocuments(@Body request: WayoutImagesLegacyRequest): Any

    @Mock
    @GET(opKey = "criptografia")
    @Headers("Content-Type: application/json",
        "Accept: application/vnd.itau+json",
        "itau-chave: YOUR_API_KEY")
    /**
     * The value is sent as the sens_data query parameter together with the fixed headers declared
     * above.
     */
    fun getEncryption(@Query("sens_data") sensData:String): EncryptionResponse

    @Mock
    @GET(opKey = "consulta_cep")
    fun getAddressByCep(@Path("codigo_cep") cep: String): AddressLegacyResponse

    companion object
}
