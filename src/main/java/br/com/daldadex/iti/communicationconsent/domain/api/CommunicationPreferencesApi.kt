/*
 * Declares three POST operations, each chosen by its opKey, that register, load and update
 * communication preferences; register and update send the DTO as the request body, while load
 * sends none.
 */
package br.com.daldadex.iti.communicationconsent.domain.api

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface CommunicationPreferencesApi {

    /**
     * Register and update return an untyped result, so callers get no typed response body from
     * these calls.
     */
    @POST(opKey = "registerCommunicationPreferences")
    @Mock
    fun register(@Body dto: CommunicationPreferencesDTO?): Any?

    @POST(opKey = "loadCommunicationPreferences")
    @Mock
    fun load(): CommunicationPreferencesDTO?

    @POST(opKey = "updateCommunicationPreferences")
    @Mock
    fun update(@Body dto: CommunicationPreferencesDTO?): Any?

    companion object
}
