/*
 * Supplies the recharge module with SessionUtil's userName as its session id on each call.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.recharge.init.RechargeSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiRechargeSessionProvider : RechargeSessionProvider {
    override fun getSessionId(): String {
        return SessionUtil.userName
    }
}
