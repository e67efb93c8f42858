// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.action

import android.view.View
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.widget.RootView

/** Something a screen does when an event fires (a tap, a load...). */
interface Action {
    fun execute(rootView: RootView, origin: View)
}

/** An action whose runs can be reported to analytics. */
interface AnalyticsAction : Action {
    var analytics: ActionAnalyticsConfig?
}
