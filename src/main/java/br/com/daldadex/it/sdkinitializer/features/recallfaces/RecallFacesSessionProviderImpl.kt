package br.com.daldadex.it.sdkinitializer.features.recallfaces

import br.com.daldadex.iti.recallfaces.session.RecallFacesSessionProvider
import br.com.daldadex.sdk.android.core.SessionManager

import com.daldadex.iti.data.session.SessionUtil

class RecallFacesSessionProviderImpl : RecallFacesSessionProvider {

    // Falls back to the SDK client id when the session has none.
    override fun getSessionId(): String = SessionUtil.getClientId()
        ?: SessionManager.getInstance().clientId

    override fun getSessionToken(): String = SessionUtil.currentSession().sessionId
}
