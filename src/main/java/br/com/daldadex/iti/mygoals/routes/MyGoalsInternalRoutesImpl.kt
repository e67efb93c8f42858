/*
 * Builds the intent for MyGoalsStartActivity. A deep link goes under the same extra key the delete
 * success screen uses, and with no deep link no extra is set.
 */
package br.com.daldadex.iti.mygoals.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.mygoals.presentation.mygoals.start.MyGoalsStartActivity
import br.com.daldadex.iti.mygoals.routes.deeplinkrouter.DeepLinkRoutes

class MyGoalsInternalRoutesImpl : MyGoalsInternalRoutes {
    override fun getMyGoalsIntent(context: Context, deepLink: DeepLinkRoutes?): Intent =
        Intent(context, MyGoalsStartActivity::class.java).apply {
            deepLink?.let { putExtra("deepllink_navigation_extra", it) }
        }
}
