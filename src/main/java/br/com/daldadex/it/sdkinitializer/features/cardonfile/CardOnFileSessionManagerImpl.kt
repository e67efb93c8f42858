package br.com.daldadex.it.sdkinitializer.features.cardonfile

import br.com.daldadex.iti.cardonfile.data.session.SessionManager
import br.com.daldadex.iti.cardonfile.data.session.SessionType
import com.daldadex.iti.data.session.SessionUtil

/**
 * The signed-in session as the register card flow reads it: person or company, whether a session is open,
 * its id. The session holds no card type: none is given, and the request keeps its own.
 */
class CardOnFileSessionManagerImpl : SessionManager {
    override fun getSessionType(): SessionType =
        if (SessionUtil.currentSession().isPf()) SessionType.PF else SessionType.PJ
    override fun isLogged(): Boolean = SessionUtil.currentSession().sessionId.isNotEmpty()
    override fun getCardType(): String = ""
    override fun getSessionId(): String = SessionUtil.currentSession().sessionId
}
