/*
 * Declares the backend's zip code lookup under its operation key, with the zip code filled into
 * the codigo_cep path parameter. The address is returned directly, not as a Single, so
 * AddressRepositoryImpl wraps the call.
 */
package com.daldadex.iti.common.data.address

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.Path
import com.daldadex.iti.common.domain.address.model.AddressResponse

/** The address backend that [AddressRepositoryImpl] calls. */
interface AddressApi {
    @Mock
    @GET(opKey = "consulta_cep")
    fun getAddress(@Path("codigo_cep") zipCode: String): AddressResponse
}
