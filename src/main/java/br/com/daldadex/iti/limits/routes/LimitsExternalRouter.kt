/*
 * Contract for opening a URL outside the limits screens, from a given Context.
 */
package br.com.daldadex.iti.limits.routes

import android.content.Context

interface LimitsExternalRouter {
    fun openExternal(context: Context, url: String)
}
