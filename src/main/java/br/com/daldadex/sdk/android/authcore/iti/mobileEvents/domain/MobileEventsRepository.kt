/*
 * Declares the contract for sending a serialized batch of events and getting the router's JSON
 * response as a Single.
 */
package br.com.daldadex.sdk.android.authcore.iti.mobileEvents.domain

import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse
import com.google.gson.JsonElement
import io.reactivex.Single

interface MobileEventsRepository {

    fun send(events: String) : Single<RouterResponse<JsonElement>>
}
