package br.com.daldadex.it.sdkinitializer.features.managecards

import br.com.daldadex.iti.managecards.data.session.SessionManager
import com.daldadex.iti.data.session.SessionUtil

/** The signed-in user as the card management reads it. */
class ManageCardsSessionManagerImpl : SessionManager {
    override fun getUserName(): String = SessionUtil.userName
}
