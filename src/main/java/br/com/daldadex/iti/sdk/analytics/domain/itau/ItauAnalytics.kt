package br.com.daldadex.iti.sdk.analytics.domain.itau

import android.content.Context
import br.com.daldadex.iti.sdk.analytics.core.AnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import br.com.daldadex.iti.sdk.analytics.extension.toBundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics service. An [Event] goes to Adjust under its event token, with its parameters as
 * callback parameters; a [State] goes to Firebase as a screen view, an [Action] as an event named after
 * its action, any other model as an event named after its class.
 */
class ItauAnalytics(
    context: Context,
    private val adjust: AdjustInstance = Adjust.getDefaultInstance()
) {

    private val firebase by lazy { FirebaseAnalytics.getInstance(context) }

    fun track(model: AnalyticsModel) {
        model.tracker = this
        model.send(null)
    }

    // The same call under the other names the screens use.
    fun trackEvent(model: AnalyticsModel) = track(model)
    fun sendEvent(model: AnalyticsModel) = track(model)
    fun dispatch(model: AnalyticsModel) = track(model)
    fun registerState(model: AnalyticsModel) = track(model)
    fun trackScreen(model: AnalyticsModel) = track(model)
    fun sendAnalytics(model: AnalyticsModel) = track(model)
    fun onStateEndPark(model: AnalyticsModel) = track(model)
    fun log(model: AnalyticsModel) = track(model)

    internal fun deliver(model: AnalyticsModel, params: Map<String, String>) {
        when (model) {
            is Event -> adjust.trackEvent(
                AdjustEvent(model.eventName).apply { params.forEach { (key, value) -> addCallbackParameter(key, value) } }
            )
            is State -> firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.toBundle())
            else -> firebase.logEvent((model as? Action)?.action ?: model.javaClass.simpleName, params.toBundle())
        }
    }
}
