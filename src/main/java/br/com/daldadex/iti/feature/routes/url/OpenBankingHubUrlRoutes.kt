package br.com.daldadex.iti.feature.routes.url

import android.content.Context

/** Opens a web address outside the app. */
interface OpenBankingHubUrlRoutes {
    fun openUrl(context: Context, url: String)
}
