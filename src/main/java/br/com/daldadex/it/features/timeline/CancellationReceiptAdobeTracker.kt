package br.com.daldadex.it.features.timeline

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The Adobe tags of the transfer cancellation's success screen (the timeline section's page). */
object CancellationReceiptAdobeTracker {

    const val PAGE_NAME = "cancellation-receipt-success"

    fun trackScreenView() = AdobeTracker.trackState(TimelineAdobeTracker.SECTION, PAGE_NAME)
}
