/*
 * Gives the goals feature SessionUtil's user name as its session id, read on each access.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.mygoals.MyGoalsSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiMyGoalsSessionProvider : MyGoalsSessionProvider {
    override val sessionId: String
        get() = SessionUtil.userName
}
