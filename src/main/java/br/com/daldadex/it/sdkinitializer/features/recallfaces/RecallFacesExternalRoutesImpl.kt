/*
 * Gives the recall faces feature its entry route by asking the injected ModularizationRouter to
 * build the intent for the given context.
 */
package br.com.daldadex.it.sdkinitializer.features.recallfaces

import android.content.Context
import android.content.Intent

import br.com.daldadex.iti.recallfaces.routes.RecallFacesExternalRoutes

import com.daldadex.iti.core.router.ModularizationRouter

class RecallFacesExternalRoutesImpl(private val router: ModularizationRouter) : RecallFacesExternalRoutes {

    override fun createIntent(context: Context): Intent = router.recallFacesRouteIntent(context)
}
