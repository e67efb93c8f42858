/*
 * Navigation callbacks the host implements so the module can start, open, close, launch or show
 * consent screens from a Context.
 */
package br.com.daldadex.iti.communicationconsent.routes

import android.content.Context

interface CommunicationConsentExternalRoutes {
    fun startFlow(context: Context)
    fun openConsent(context: Context)
    fun closeConsent(context: Context)
    fun launchConsent(context: Context, isPreviewMode: Boolean)
    fun showConsent(context: Context)
}
