/*
 * Holds an event name and forwards `send` straight to the analytics object inherited from
 * `ItauAnalyticsModel`; the class is open for subclasses.
 */
package br.com.daldadex.iti.sdk.analytics.domain.model.itau

import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.AnalyticsContextData

open class Event(adjustEventName: String) : ItauAnalyticsModel() {

    val eventName = adjustEventName

    override fun send(data: AnalyticsContextData?) {
        analytics().send(data)
    }

}
