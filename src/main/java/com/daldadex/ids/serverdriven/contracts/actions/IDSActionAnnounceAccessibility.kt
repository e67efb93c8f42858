package com.daldadex.ids.serverdriven.contracts.actions

import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView

/** Has the screen reader (when one is on) read [message] aloud, from the view that fired the action. */
class IDSActionAnnounceAccessibility(
    val message: String,
) : Action {
    override fun execute(rootView: RootView, origin: View) {
        origin.announceForAccessibility(message)
    }
}
