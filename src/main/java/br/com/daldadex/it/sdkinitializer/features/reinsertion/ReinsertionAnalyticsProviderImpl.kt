/*
 * Forwards reinsertion analytics events to the Adobe tracker, passing on only part of each event's
 * fields.
 */
package br.com.daldadex.it.sdkinitializer.features.reinsertion

import br.com.daldadex.iti.reinsertion.analytics.ReinsertionAnalyticsProvider
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class ReinsertionAnalyticsProviderImpl(private val tracker: AdobeTracker) : ReinsertionAnalyticsProvider {

    /**
     * A null category or subcategory is sent as an empty string, and label and value are dropped.
     */
    override fun sendAction(
        category: String?,
        subCategory: String?,
        action: String,
        label: String?,
        value: String?
    ) {
        // The tracker's middle optional arguments keep their defaults
        tracker.trackAction(category.orEmpty(), subCategory.orEmpty(), action)
    }

    override fun sendPage(
        pageName: String,
        section: String,
        subSection: String?,
        label: String?,
        value: String?
    ) {
        // Only the page name and section reach the tracker; the sub-section, label and value are
        // ignored.
        tracker.trackPage(pageName, section)
    }
}
