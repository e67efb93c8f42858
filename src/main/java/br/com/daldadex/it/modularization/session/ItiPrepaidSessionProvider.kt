/*
 * Hands the prepaid module SessionUtil's userName as its user key, read on every call.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.prepaid.init.PrepaidSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiPrepaidSessionProvider : PrepaidSessionProvider {
    override fun getUserKey(): String = SessionUtil.userName
}
