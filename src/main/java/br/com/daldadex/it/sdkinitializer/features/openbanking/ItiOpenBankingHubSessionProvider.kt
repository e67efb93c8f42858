package br.com.daldadex.it.sdkinitializer.features.openbanking

import br.com.daldadex.iti.feature.data.session.OpenBankingHubModality
import br.com.daldadex.iti.feature.data.session.OpenBankingHubSessionProvider
import com.daldadex.iti.data.session.SessionUtil

/** The hub's view of the session: PF/PJ by the client's type; offline while no session is open. */
class ItiOpenBankingHubSessionProvider : OpenBankingHubSessionProvider {
    override fun getModality(): OpenBankingHubModality = OpenBankingHubModality.valueOf(SessionUtil.clientType())
    override fun isOfflineSession(): Boolean = SessionUtil.currentSession().sessionId.isEmpty()
}
