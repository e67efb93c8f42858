package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.help.domain.HelpEntityType
import br.com.daldadex.iti.help.util.HelpSessionProvider
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUtil

/**
 * The help's link to the onboarding: the entity type chosen sets the theme (PF or PJ) the onboarding
 * shows, and the session opened is of that type.
 */
class ItiHelpSessionProvider : HelpSessionProvider {
    override fun setEntityType(entityType: HelpEntityType) {
        SessionUtil.saveTheme(entityType.name)
    }

    override fun startSession() {
        SessionUtil.session = Session(pf = SessionUtil.getTheme() == HelpEntityType.PF.name)
    }
}
