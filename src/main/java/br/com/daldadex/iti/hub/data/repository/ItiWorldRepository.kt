/*
 * Fetches the iti world screen from HubApi together with the session id, and emits the reply's
 * toString text once per collection.
 */
package br.com.daldadex.iti.hub.data.repository

import br.com.daldadex.iti.hub.data.api.HubApi
import br.com.daldadex.iti.hub.data.source.HubSessionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ItiWorldRepository(
    private val api: HubApi,
    private val sessionProvider: HubSessionProvider
) {
    /** The iti world's server-driven screen, as its JSON text. */
    fun getItiWorld(): Flow<String> = flow {
        emit(api.getItiWorld(sessionProvider.getSessionId()).toString())
    }
}
