/*
 * Declares the two remote operations that change the client's phones: a simulation that receives
 * the new phone list, and an execution step.
 */
package br.com.daldadex.iti.personupdate.data.phone

import br.com.daldadex.iti.personupdate.data.models.PhoneListModel
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface UpdatePhoneApi {
    @POST(opKey = "simulate_phone_updating")
    @Mock
    fun simulatePhoneUpdating(@Body phones: PhoneListModel): Any

    /**
     * Takes no body, so it depends on the earlier simulation call for the phone data.
     */
    @GET(opKey = "execute_phone_updating")
    @Mock
    fun executePhoneUpdating(): Any
}
