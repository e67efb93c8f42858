/*
 * Declares email update calls through SDK endpoint annotations keyed by operation keys: a POST
 * simulation taking an id_email path value and an EmailModel body, and a GET confirmation
 * returning EmailModel.
 */
package br.com.daldadex.iti.personupdate.data.email

import br.com.daldadex.iti.personupdate.data.models.EmailModel
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Path

interface UpdateEmailApi {

    @GET(opKey = "efetiva_alteracao_cadastral_email")
    fun confirmEmailUpdate(): EmailModel

    @POST(opKey = "simula_alteracao_cadastral_email")
    fun simulateEmailUpdate(
        @Path("id_email") id: String,
        @Body body: EmailModel,
    ): Any
}
