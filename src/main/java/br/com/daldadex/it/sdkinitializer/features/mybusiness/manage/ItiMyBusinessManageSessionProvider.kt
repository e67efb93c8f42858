/*
 * Gives the manage feature its session token by returning SessionUtil.clientType() each time it is
 * requested.
 */
package br.com.daldadex.it.sdkinitializer.features.mybusiness.manage

import br.com.daldadex.iti.mybusinessmanage.MyBusinessManageSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiMyBusinessManageSessionProvider : MyBusinessManageSessionProvider {
    override fun getSessionToken(): String = SessionUtil.clientType()
}
