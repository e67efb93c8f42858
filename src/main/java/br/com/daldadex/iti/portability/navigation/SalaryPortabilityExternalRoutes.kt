/*
 * Navigation targets the flow calls but does not implement here; each takes a Context to start
 * from.
 */
package br.com.daldadex.iti.portability.navigation

import android.content.Context

interface SalaryPortabilityExternalRoutes {

    fun openRequest(context: Context, requestId: String)

    fun openIntroduction(context: Context)

    fun openCreate(context: Context)

    fun exitToHome(context: Context)

    fun openDirection(context: Context)
}
