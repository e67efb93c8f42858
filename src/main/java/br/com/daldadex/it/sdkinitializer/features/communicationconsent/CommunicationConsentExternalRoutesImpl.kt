package br.com.daldadex.it.sdkinitializer.features.communicationconsent

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.communicationconsent.routes.CommunicationConsentExternalRoutes
import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesActivity

/**
 * The app's screens around the communication preferences: continuing the first flow goes home, closing
 * finishes the screen that hosts the preferences, and the consent itself is the app's "my preferences" screen.
 */
class CommunicationConsentExternalRoutesImpl : CommunicationConsentExternalRoutes {

    override fun startFlow(context: Context) = context.startActivity(NavigateHome.getHomeIntent2(context))

    override fun openConsent(context: Context) = context.startActivity(preferencesIntent(context))

    override fun closeConsent(context: Context) {
        (context as? Activity)?.finish()
    }

    override fun launchConsent(context: Context, isPreviewMode: Boolean) = openConsent(context)

    override fun showConsent(context: Context) = openConsent(context)

    private fun preferencesIntent(context: Context): Intent =
        Intent(context, ConsentMyPreferencesActivity::class.java)
}
