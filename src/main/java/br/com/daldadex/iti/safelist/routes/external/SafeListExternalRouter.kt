package br.com.daldadex.iti.safelist.routes.external

import android.content.Context

/** What the safe list opens outside itself; the app implements it (SafeListExternalRouterImpl). */
interface SafeListExternalRouter {
    fun openDeeplink(context: Context, deepLink: String)
}
