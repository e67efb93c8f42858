/*
 * Beagle action that reports the event name sent by the server to the HomeTracker each time it
 * runs.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.action

import android.view.View
import br.com.daldadex.iti.home.di.HomeKoinComponent
import br.com.daldadex.iti.home.domain.tracker.HomeTracker
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView
import org.koin.core.component.get

class HomeTrackAction(
    val action: String
) : Action, HomeKoinComponent {

    override fun execute(rootView: RootView, origin: View) {
        // The tracker is looked up through Koin on every run instead of being held as a field.
        get<HomeTracker>().trackEvent(action)
    }
}
