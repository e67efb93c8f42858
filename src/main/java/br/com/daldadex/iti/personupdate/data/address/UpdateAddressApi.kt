/*
 * Declares two address operations: a POST that sends an AddressModel body for the id bound to
 * id_endereco, and a GET with no arguments that returns a nullable AddressModel.
 */
package br.com.daldadex.iti.personupdate.data.address

import br.com.daldadex.iti.personupdate.data.models.AddressModel
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Path

interface UpdateAddressApi {
    /**
     * The result is typed Any, so callers get no typed fields back from it.
     */
    @POST(opKey = "simula_alteracao_cadastral_endereco")
    fun simulateAddressChange(
        @Path("id_endereco") addressId: String,
        @Body address: AddressModel
    ): Any

    /**
     * With no parameters, nothing in this declaration ties the call to a particular address id.
     */
    @GET(opKey = "efetiva_alteracao_cadastral_endereco")
    fun confirmAddressChange(): AddressModel?
}
