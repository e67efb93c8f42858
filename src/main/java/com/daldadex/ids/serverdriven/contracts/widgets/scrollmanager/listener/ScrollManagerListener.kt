package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener

import android.view.View
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SectionReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SwipeDirection

/**
 * ScrollManager's listener
 */

interface ScrollManagerListener : ScrollEventsListener {

    /**
     * Notify that the user scrolled to the end
     */
    fun onEnd(rootView: RootView, view: View)

    /**
     * Notify the item that has been scrolled to and the viewport screen edge has reached its bounds
     */
    fun onSectionChanged(
        section: Int,
        referenceSection: SectionReference,
        rootView: RootView,
        view: View
    )

    /**
     * Notify that the user scrolled to be on the view's top
     */
    fun onStart(rootView: RootView, view: View)

    /**
     * Notify the current scroll percentage and swipe direction
     */
    fun onSwipe(
        currentScrollPercent: Int,
        orientation: SwipeDirection,
        rootView: RootView,
        view: View
    )
}
