/*
 * Starts a view intent for the parsed URL from the given context and lets the system choose the
 * app that handles it.
 */
package br.com.daldadex.iti.feature.routes.url

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenBankingHubUrlRoutesImpl : OpenBankingHubUrlRoutes {
    override fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
