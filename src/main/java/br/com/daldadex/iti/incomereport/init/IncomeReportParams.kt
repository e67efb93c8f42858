/*
 * What the app hands IncomeReport.initialize: the application for Koin's context, the service
 * builder and the FAQ routes.
 */
package br.com.daldadex.iti.incomereport.init

import android.app.Application
import br.com.daldadex.iti.incomereport.navigation.IncomeReportRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class IncomeReportParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val routes: IncomeReportRoutes
)
