/*
 * One suspend GET on comupref, tagged getwhatsapp and marked @Mock, reads the WhatsApp
 * communication preference through the Charon-built API.
 */
package com.daldadex.iti.features.consent.data.preferences

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.iti.features.consent.data.preferences.model.WhatsappCommunicationPreference
import retrofit2.Response
import retrofit2.http.GET

@CloudApi
interface CommunicationPreferencesCharonApi {

    /**
     * Returns a Response wrapper, so error statuses reach the caller without throwing.
     */
    @Operation(name = "getwhatsapp")
    @GET("comupref")
    @Mock
    suspend fun fetchWhatsappPreference(): Response<WhatsappCommunicationPreference>
}
