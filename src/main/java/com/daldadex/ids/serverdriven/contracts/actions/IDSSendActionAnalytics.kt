/*
 * Runs every action in its list through the executeAll extension under one fixed name, while
 * holding an analytics config for itself.
 */
package com.daldadex.ids.serverdriven.contracts.actions

import android.view.View

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView

import com.daldadex.ids.serverdriven.extensions.executeAll

/**
 * Beagle's annotation that registers this custom action so server-driven screens can use it.
 */
@RegisterAction
class IDSSendActionAnalytics(
    val actions: List<Action>,
    override var analytics: ActionAnalyticsConfig?
) : AnalyticsAction {
    override fun execute(rootView: RootView, origin: View) {
        with(actions) {
            executeAll(
                rootView,
                origin,
                "IDSSendActionAnalytics_actionClick"
            )
        }
    }
}
