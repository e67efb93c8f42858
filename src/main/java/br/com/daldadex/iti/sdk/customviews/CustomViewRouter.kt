package br.com.daldadex.iti.sdk.customviews

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The app's navigation as the custom views' screens use it; the app hands in its implementation through
 * InitCustomViews.init.
 */
interface CustomViewRouter {
    fun createDeeplinkIntent(context: Context, deeplink: String): Intent
    fun defaultCloseDestination(context: Context): Class<out Activity>
}
