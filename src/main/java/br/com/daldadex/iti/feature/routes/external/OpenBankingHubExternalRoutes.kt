package br.com.daldadex.iti.feature.routes.external

import android.content.Context

/** Given by the app: where the hub's deep links and its intro sheets' button lead. */
interface OpenBankingHubExternalRoutes {
    fun navigate(context: Context)
    fun open(context: Context, data: String)
    fun isPrimaryRoute(data: String): Boolean
    fun isSecondaryRoute(data: String): Boolean
}
