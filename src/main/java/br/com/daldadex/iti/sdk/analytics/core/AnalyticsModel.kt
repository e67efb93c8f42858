package br.com.daldadex.iti.sdk.analytics.core

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.AnalyticsContextData

/** Something the analytics service tracks: a page state, a user action or an attribution event. */
abstract class AnalyticsModel {

    /** The service tracking this model; set by [ItauAnalytics.track] before the model is sent. */
    internal var tracker: ItauAnalytics? = null

    abstract fun send(data: AnalyticsContextData?)
}

/** A model that carries its own parameters (see [AnalyticsDataProvider]). */
abstract class ItauAnalyticsModel : AnalyticsModel() {

    protected val dataProvider = AnalyticsDataProvider(this)

    fun analytics(): AnalyticsDataProvider = dataProvider

    fun extras(): Map<String, String> = dataProvider.params()

    open fun applyContext(context: AnalyticsContextData?) {
        dataProvider.creatorStateA(context)
    }

    open fun attachData(attributes: Map<String, String>) {
        dataProvider.analytics(attributes)
    }

    override fun send(data: AnalyticsContextData?) {
        dataProvider.send(data)
    }
}

/** A model's parameters, in the order they were added, and its way out to the service tracking it. */
class AnalyticsDataProvider internal constructor(private val model: AnalyticsModel) {

    private val params = linkedMapOf<String, String>()

    fun params(): Map<String, String> = params

    fun addParam(key: String, value: String) {
        params[key] = value
    }

    fun addParam(values: Map<String, String>) {
        params.putAll(values)
    }

    /** Lays the context data's parameters under the model's own: a key the model has keeps its value. */
    fun creatorStateA(context: AnalyticsContextData?) {
        context?.params()?.forEach { (key, value) -> if (key !in params) params[key] = value }
    }

    fun analytics(attributes: Map<String, String>) = addParam(attributes)

    /** Hands the model to its service with [data]'s parameters under its own; untracked, it goes nowhere. */
    fun send(data: AnalyticsContextData?) {
        model.tracker?.deliver(model, data?.params().orEmpty() + params)
    }
}
