package br.com.daldadex.it.features.receive

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Page tracking of the receive screens (charge requests sent, charge management). */
interface ReceiveAdobeTracker {

    /** The screen was shown. */
    fun trackScreenView() = AdobeTracker.trackScreenView(SECTION, javaClass.simpleName)

    /** The screen switched to another page of the same receipt (a batch or a split request). */
    fun trackPageSwitch() = AdobeTracker.trackScreenView(SECTION, javaClass.simpleName + PAGE_SWITCH)

    companion object {
        private const val SECTION = "receive"
        private const val PAGE_SWITCH = ":batch"
    }
}
