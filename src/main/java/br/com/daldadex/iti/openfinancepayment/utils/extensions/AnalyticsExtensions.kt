package br.com.daldadex.iti.openfinancepayment.utils.extensions

import android.content.Context
import androidx.annotation.StringRes
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGeneric
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/** The flow name the cash-in screens track under. */
internal const val CASH_IN_FLOW = "IniciadorDePagamentos"

/**
 * The analytics service for this context's application.
 */
fun Context.itauAnalytics(): ItauAnalytics = ItauAnalytics(applicationContext)

/**
 * Tracks the screen named by the string resource pageTag.
 */
fun Context.track(@StringRes pageTag: Int, featureName: String = CASH_IN_FLOW) {
    itauAnalytics().track(OPFPTrackerGeneric().buildState(getString(pageTag), featureName))
}

/**
 * Tracks a click on the button buttonTag of the screen containerTag.
 */
fun Context.trackButtonClick(@StringRes buttonTag: Int, @StringRes containerTag: Int, featureName: String = CASH_IN_FLOW) {
    itauAnalytics().track(
        OPFPTrackerGeneric().buildAction(getString(buttonTag), getString(containerTag), featureName)
    )
}
