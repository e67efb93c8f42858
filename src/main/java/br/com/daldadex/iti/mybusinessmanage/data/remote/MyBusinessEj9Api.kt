/*
 * Declares the two sale-cancellation calls, a simulation and an effect. Both post a
 * StatementEj9Response body and are keyed by opKey instead of a URL path. Neither is a suspend
 * function, so each call returns its result directly.
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.StatementEj9Response
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

import com.google.gson.internal.LinkedTreeMap

interface MyBusinessEj9Api {

    /**
     * The simulation result is typed as a Gson LinkedTreeMap of string keys to string values.
     */
    @POST(opKey = "saleCancellationSimulate")
    fun simulateSaleCancellation(
        @Body body: StatementEj9Response
    ): LinkedTreeMap<String, String>

    @POST(opKey = "saleCancellationEffect")
    fun applySaleCancellationEffect(
        @Body body: StatementEj9Response
    ): Void

    companion object
}
