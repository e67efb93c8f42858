/*
 * Declares a mocked lookup under the consulta_cep operation key that binds the zip code to the
 * codigo_cep path parameter and returns a nullable AddressResponse.
 */
package br.com.daldadex.iti.personupdate.data.address

import br.com.daldadex.iti.personupdate.data.address.model.AddressResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.Path

interface AddressApi {
    @Mock
    @GET(opKey = "consulta_cep")
    fun getAddress(@Path("codigo_cep") zipcode: String): AddressResponse?
}
