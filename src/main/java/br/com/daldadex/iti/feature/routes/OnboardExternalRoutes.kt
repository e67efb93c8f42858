package br.com.daldadex.iti.feature.routes

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Where the onboarding screens hand over to the app: leaving the flow, help, home, login and the next step. */
interface OnboardExternalRoutes {
    fun exitFlow(activity: Activity)
    fun exitOnboarding(activity: Activity)
    fun navigateAfterClose(activity: Activity)
    fun getHelpIntent(context: Context): Intent
    fun getHomeScreenIntent(activity: Activity)
    fun openExternal(context: Context)
    fun openNextStep(source: Activity, parameters: String)
    fun openRejected(activity: Activity)
    fun redirectToLogin(activity: Activity)
    fun startFlow(activity: Activity, screenKey: String)
}
