/*
 * Adapts CustomViewAnalytics to AdobeTracker. Both tracking methods send only a component or
 * prefix plus a name to trackAction.
 */
package br.com.daldadex.it.sdkinitializer.features.customviews

import br.com.daldadex.iti.sdk.customviews.CustomViewAnalytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

import java.util.HashMap

class CustomViewAnalyticsImpl : CustomViewAnalytics {
    /**
     * linkType, contextIdentifier and source are accepted but never sent.
     */
    override fun trackEventWithFields(
        component: String,
        name: String,
        linkType: String?,
        contextIdentifier: String?,
        source: String?
    ) = AdobeTracker.trackAction(
        component,
        name
    )

    override fun getAnalyticsId(name: String): String = AdobeTracker.buildActionName(name)

    // The fields map is not forwarded; the tracker's default is used instead
    override fun trackEventWithMap(
        prefix: String,
        name: String?,
        fields: HashMap<String, Any>
    ) = AdobeTracker.trackAction(
        prefix,
        name.orEmpty()
    )
}
