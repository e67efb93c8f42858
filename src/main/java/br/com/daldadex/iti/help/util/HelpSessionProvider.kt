package br.com.daldadex.iti.help.util

import br.com.daldadex.iti.help.domain.HelpEntityType

/** The app's session, started from help before a flow that needs it. */
interface HelpSessionProvider {
    fun setEntityType(entityType: HelpEntityType)
    fun startSession()
}
