/*
 * Gives the contacts feature SessionUtil's user name as its session id, read on each call.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.contacts.util.ContactsSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiContactsSessionProvider : ContactsSessionProvider {
    override fun getSessionId(): String = SessionUtil.userName
}
