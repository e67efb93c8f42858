package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.personupdate.session.PersonUpdateSessionUtil
import com.daldadex.iti.data.session.SessionUtil

/** The person update's view of the session: its token is the signed-in user's, valid while it is the same. */
class ItiPersonUpdateSessionUtil : PersonUpdateSessionUtil {
    override fun isSessionValid(transactionToken: String): Boolean =
        transactionToken.isNotEmpty() && transactionToken == getSessionToken()

    override fun getSessionToken(): String = SessionUtil.userName
}
