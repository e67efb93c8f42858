/*
 * Supplies the receive-Pix module with SessionUtil's userName as its session id on each call.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.receivepix.ReceivePixSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiReceivePixSessionProvider : ReceivePixSessionProvider {
    override fun getSessionId(): String {
        return SessionUtil.userName
    }
}
