/*
 * Supplies the rentability module with SessionUtil's userName as its session id on each call.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.rentability.RentabilitySessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiRentabilitySessionProvider : RentabilitySessionProvider {
    override fun getSessionId(): String {
        return SessionUtil.userName
    }
}
