/*
 * Fetches a named hub flow from HubApi together with the session id, and maps the reply to a
 * HubFlow once per collection.
 */
package br.com.daldadex.iti.hub.data.repository

import br.com.daldadex.iti.hub.data.api.HubApi
import br.com.daldadex.iti.hub.data.source.HubSessionProvider
import br.com.daldadex.iti.hub.domain.entity.HubFlow
import br.com.daldadex.iti.hub.domain.mapper.toHubFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HubRepository(
    private val api: HubApi,
    private val sessionProvider: HubSessionProvider
) {
    /** One request a collection; a failed request is thrown to the collector. */
    fun getHubFlow(flowName: String): Flow<HubFlow> = flow {
        // The session id is read again on each collection.
        emit(api.getHubFlow(flowName, sessionProvider.getSessionId()).toHubFlow())
    }
}
