/*
 * Gives the hub the session id of SessionUtil's current session, looked up anew on every call.
 */
package br.com.daldadex.it.sdkinitializer.features.hubengage

import br.com.daldadex.iti.hub.data.source.HubSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class HubSessionProviderImpl : HubSessionProvider {
    override fun getSessionId(): String = SessionUtil.currentSession().sessionId
}
