/*
 * Declares a sale-cancellation simulate call and an effect call on the SDK endpoint client, keyed
 * by opKey rather than by paths. Both calls are blocking rather than suspend, and both may return
 * null.
 */
package br.com.daldadex.iti.mybusiness.data.remote

import br.com.daldadex.iti.mybusiness.data.selling.cancellation.responses.StatementEj9Response
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.google.gson.internal.LinkedTreeMap

interface MyBusinessEj9Api {

    /**
     * Returns the simulation as a flat Gson string map, or null. The request body may be null.
     */
    @POST(opKey = "saleCancellationSimulate")
    fun postSaleCancellationSimulate(
        @Body request: StatementEj9Response?
    ): LinkedTreeMap<String, String>?

    @POST(opKey = "saleCancellationEffect")
    fun postSaleCancellationEffect(
        @Body request: StatementEj9Response?
    ): Void?

    companion object
}
