package br.com.daldadex.it.utils

import android.app.Application
import android.content.Context
import br.com.daldadex.sdk.android.analytics.infrastructure.ServiceBuilder
import br.com.daldadex.sdk.android.analytics.infrastructure.model.ServicesModel
import br.com.daldadex.sdk.android.analytics.infrastructure.view.AnalyticsView

/**
 * Starts the app's tagging: the bank's analytics SDK (GA4 through Firebase), which ItauDigitalAnalytics and
 * the app's trackers send to. ItApplication.initTagManager calls `TagManager.initialize(TagManager.Scope.ALL, this)`.
 */
object TagManager {

    enum class Scope { ALL }

    fun initialize(scope: Scope, context: Context) {
        if (scope == Scope.ALL) {
            AnalyticsView.createViewModel(
                ServiceBuilder(
                    ServicesModel().apply {
                        contextApplication = context.applicationContext as Application
                        firebase = true
                    }
                )
            )
        }
    }
}
