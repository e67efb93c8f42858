package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener

import android.view.View
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SectionVisibility

/**
 * ScrollManager's events listener
 */

interface ScrollEventsListener {

    /**
     * Get what is the current scroll percentage according to ScrollManager's orientation
     */
    fun onScrollChanged(
        currentScrollPercent: Int,
        orientation: ScrollReference,
        rootView: RootView,
        view: View
    )

    /**
     * Get which section the [ScrollManagerView] is scrolling to and if the viewport screen edge is crossing the section
     */
    fun onSectionVisibilityChanged(
        section: Int,
        scrollReference: ScrollReference,
        sectionVisibility: SectionVisibility,
        visibilityPercentage: Int? = null,
        rootView: RootView,
        view: View
    )
}
