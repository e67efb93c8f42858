/*
 * Exposes SessionUtil's userName as sessionId through a getter, so it is re-read on each access.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.salelink.SaleLinkSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiSaleLinkSessionProvider : SaleLinkSessionProvider {
    override val sessionId: String
        get() = SessionUtil.userName
}
