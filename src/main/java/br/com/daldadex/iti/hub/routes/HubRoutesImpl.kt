/*
 * Each method returns an explicit Intent for HubActivity or ItiWorldActivity, for the caller to
 * start.
 */
package br.com.daldadex.iti.hub.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.hub.presentation.home.HubActivity
import br.com.daldadex.iti.hub.presentation.itiworld.ItiWorldActivity

class HubRoutesImpl : HubRoutes {
    override fun getHubIntent(context: Context): Intent = Intent(context, HubActivity::class.java)

    override fun getItiWorldIntent(context: Context): Intent = Intent(context, ItiWorldActivity::class.java)
}
