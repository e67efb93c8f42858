package br.com.daldadex.it.sdkinitializer.features.accreditation

import br.com.daldadex.iti.contratacao.AccreditationSessionProvider
import com.daldadex.iti.data.session.SessionUtil

/**
 * The accreditation's view of the session, read each time it is asked. getAccessToken's only caller shows its
 * first word, capitalised, as the customer's name (the address screen): it gives the signed-in user's name.
 */
class ItiAccreditationSessionProvider : AccreditationSessionProvider {
    override fun getSessionId(): String = SessionUtil.currentSession().sessionId
    override fun getAccessToken(): String = SessionUtil.userName
    override fun getAccountId(): String = SessionUtil.currentUser().bankAccount?.accountNumber.orEmpty()
}
