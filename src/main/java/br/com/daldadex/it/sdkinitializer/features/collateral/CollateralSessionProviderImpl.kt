package br.com.daldadex.it.sdkinitializer.features.collateral

import br.com.daldadex.iti.collateral.provider.CollateralSessionProvider
import com.daldadex.iti.data.session.SessionUtil

/** The open session's id, as the collateral's analytics send it. */
class CollateralSessionProviderImpl : CollateralSessionProvider {
    override fun getSessionId(): String = SessionUtil.currentSession().sessionId
}
