/*
 * Three POST operations for communication preferences: fetch returns the list, register and update
 * send one and return an untyped answer; each is marked @Mock.
 */
package com.daldadex.iti.features.consent.data.preferences

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.daldadex.iti.features.consent.data.preferences.model.CommunicationPreferencesDTO

/** Calls go out by opKey, not by path. */
interface CommunicationPreferencesApi {

    /**
     * Not a suspend function: it returns the DTO directly, so the caller's thread waits for the
     * answer.
     */
    @POST(opKey = "loadCommunicationPreferences")
    @Mock
    fun fetch(): CommunicationPreferencesDTO

    @POST(opKey = "registerCommunicationPreferences")
    @Mock
    fun register(@Body dto: CommunicationPreferencesDTO): Any?

    @POST(opKey = "updateCommunicationPreferences")
    @Mock
    fun update(@Body dto: CommunicationPreferencesDTO): Any?
}
