/*
 * Builds the views the scroll manager widget uses: a Beagle flex container for a given style, and
 * a vertical or horizontal scroll view. Both scroll views are built from the same root view,
 * listener and coroutine dispatcher, and both have fill-viewport turned on before they are
 * returned.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager

import br.com.zup.beagle.android.view.custom.BeagleFlexView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.core.Style
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.ScrollManagerListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.ScrollManagerHorizontalView
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.ScrollManagerView
import kotlinx.coroutines.CoroutineDispatcher

internal object ScrollManagerFactory {

    fun makeBeagleFlexView(rootView: RootView, style: Style): BeagleFlexView {
        return BeagleFlexView.create(rootView, style)
    }

    fun makeScrollView(rootView: RootView, listener: ScrollManagerListener, dispatcher: CoroutineDispatcher): ScrollManagerView {
        val scrollView = ScrollManagerView(
            rootView = rootView,
            listener = listener,
            dispatcher = dispatcher
        )
        // With fill-viewport on, content shorter than the viewport is stretched to the scroll
        // view's height instead of keeping its own size.
        scrollView.isFillViewport = true
        return scrollView
    }

    fun makeHorizontalScrollView(rootView: RootView, listener: ScrollManagerListener, dispatcher: CoroutineDispatcher): ScrollManagerHorizontalView {
        val scrollView = ScrollManagerHorizontalView(
            rootView = rootView,
            listener = listener,
            dispatcher = dispatcher
        )
        scrollView.isFillViewport = true
        return scrollView
    }
}
