package br.com.daldadex.iti.mygoals.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.mygoals.routes.deeplinkrouter.DeepLinkRoutes

/**
 * How the host opens the goals: the start screen, optionally through a deep link.
 */
interface MyGoalsInternalRoutes {
    fun getMyGoalsIntent(context: Context, deepLink: DeepLinkRoutes? = null): Intent
}
