/*
 * Supplies the chargeback feature with a session type by returning SessionUtil.clientType() each
 * time it is requested.
 */
package br.com.daldadex.it.sdkinitializer.features.mybusiness.chargeback

import br.com.daldadex.iti.mybusinesschargeback.MyBusinessChargebackSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiMyBusinessChargebackSessionProvider : MyBusinessChargebackSessionProvider {
    override fun getSessionType(): String = SessionUtil.clientType()
}
