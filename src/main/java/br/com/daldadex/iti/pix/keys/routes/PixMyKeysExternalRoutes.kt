package br.com.daldadex.iti.pix.keys.routes

import android.content.Context

/** Screens outside the feature; the app hands an implementation in at PixMyKeys.initialize. */
interface PixMyKeysExternalRoutes {
    fun openUrl(context: Context, url: String)
    fun openLoginDocument(context: Context)
    fun openDeepLink(context: Context, deepLink: String)
}
