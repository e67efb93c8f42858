package br.com.daldadex.it.sdkinitializer.features.mgm

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.mgm.routes.MgmExternalRoutes

/** The app's screens the invite-friends screens open: a deep link through the app's own handling, and home. */
class MgmExternalRoutesImpl : MgmExternalRoutes {

    override fun deeplinkIntent(context: Context, deeplink: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName)

    override fun homeIntent(context: Context): Intent = ModularizationRouterImpl().getMainIntent(context)
}
