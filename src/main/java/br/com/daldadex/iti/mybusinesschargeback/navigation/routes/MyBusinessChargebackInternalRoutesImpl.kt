/*
 * Launches NavigationActivity to start the chargeback flows, either as a plain intent or, when
 * both an action and a URI are given, as an action intent carrying that URI. Before each launch it
 * sets the shared injected Deeplink flag to match the chosen branch, and it wraps any failure in
 * MyBusinessChargebackStartFlowException.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation.routes

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinComponent
import br.com.daldadex.iti.mybusinesschargeback.navigation.NavigationActivity
import br.com.daldadex.iti.mybusinesschargeback.navigation.data.Deeplink
import org.koin.core.component.inject

internal class MyBusinessChargebackInternalRoutesImpl : MyBusinessChargebackInternalRoutes, MyBusinessChargebackKoinComponent {

    private val deeplink: Deeplink by inject()

    override fun startMyBusinessChargebackFlow(context: Context, flags: Int, uri: Uri?, action: String?) {
        try {
            // Needs both uri and action; if either is null, both are ignored.
            val intent = if (uri != null && action != null) {
                deeplink.isDeeplink = true
                Intent(action, uri, context, NavigationActivity::class.java)
            } else {
                deeplink.isDeeplink = false
                Intent(context, NavigationActivity::class.java)
            }
            intent.addFlags(flags)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Wrapping also covers failures from the lazy Deeplink injection, which first resolves
            // inside this try block.
            throw MyBusinessChargebackStartFlowException(e)
        }
    }

    override fun startMyBusinessHowToDefendFlow(context: Context, additionalFlags: String, uri: Uri?, action: String?) {
        try {
            val intent = if (uri != null && action != null) {
                deeplink.isDeeplink = true
                Intent(action, uri, context, NavigationActivity::class.java)
            } else {
                deeplink.isDeeplink = false
                Intent(context, NavigationActivity::class.java)
            }
            // The chargeback id goes under the CHARGEBACK_ID extra; no flags are added here.
            intent.putExtra("CHARGEBACK_ID", additionalFlags)
            context.startActivity(intent)
        } catch (e: Exception) {
            throw MyBusinessChargebackStartFlowException(e)
        }
    }
}
