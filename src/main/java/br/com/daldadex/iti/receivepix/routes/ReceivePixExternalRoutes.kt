/*
 * Navigation supplied through ReceivePixParams, letting this module open Pix screens from any
 * Context.
 */
package br.com.daldadex.iti.receivepix.routes

import android.content.Context

interface ReceivePixExternalRoutes {
    fun openReceivePixHome(context: Context)

    fun openReceivePixWithKey(context: Context, pixKey: String)

    fun openPixRedirect(context: Context)
}
