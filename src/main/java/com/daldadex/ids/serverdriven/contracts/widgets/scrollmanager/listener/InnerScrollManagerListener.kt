/*
 * Internal callbacks that pass the scroll percentage, or the raw start and end of the scroll
 * window, for one orientation.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener

import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollReference

internal interface InnerScrollManagerListener {

    fun onScrollChanged(currentScrollPercent: Int, orientation: ScrollReference)

    fun onSectionVisibilityChanged(scrollInit: Int, scrollFinal: Int, orientation: ScrollReference)
}
