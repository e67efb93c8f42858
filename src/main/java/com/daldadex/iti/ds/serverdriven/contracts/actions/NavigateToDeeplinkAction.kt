/*
 * Opens a deeplink given as a bound value that may be an expression evaluated against the screen.
 * execute resolves and trims the value, parses it as an intent URI and starts the activity; any
 * exception on that path is wrapped and reported to Datadog RUM instead of propagating to the
 * caller.
 */
package com.daldadex.iti.ds.serverdriven.contracts.actions

import android.content.Intent
import android.view.View

import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.evaluateExpression
import br.com.zup.beagle.android.widget.RootView

import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumErrorSource
import com.daldadex.ids.serverdriven.extensions.asActivity

class NavigateToDeeplinkAction(
    val deeplink: Bind<String>,
    override var analytics: ActionAnalyticsConfig? = null
) : AnalyticsAction {
    private companion object {
        const val SD_ITI_NAVIGATION_ERROR_MESSAGE = "ITI_SD_NAVIGATION_ERROR"
        const val SD_ITI_NAVIGATION_ERROR_DATA_KEY = "deeplink"
    }

    override fun execute(rootView: RootView, origin: View) {
        try {
            // A value that evaluates to null does nothing: no navigation and no error report.
            evaluateExpression<String>(rootView, origin, deeplink)?.trim()?.let {
                navigate(rootView, Intent.parseUri(it, Intent.URI_INTENT_SCHEME))
            }
        } catch (exception: Exception) {
            logException(ItiServerDrivenNavigateToDeeplinkException(exception))
        }
    }

    private fun logException(exception: ItiServerDrivenNavigateToDeeplinkException) {
        try {
            // The extra attribute holds the Bind's own text, not the evaluated link, and any
            // failure in this reporting call itself is swallowed.
            GlobalRum.get().addError(
                SD_ITI_NAVIGATION_ERROR_MESSAGE,
                RumErrorSource.SOURCE,
                exception,
                mapOf(
                    SD_ITI_NAVIGATION_ERROR_DATA_KEY to deeplink.toString()
                )
            )
        } catch (_: Throwable) { }
    }

    private fun navigate(rootView: RootView, intent: Intent) {
        val context = rootView.context
        // Starting an activity from a context that is not an Activity needs the new task flag.
        if (rootView.asActivity() == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
