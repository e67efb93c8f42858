package br.com.daldadex.it.sdkinitializer.features.customviews

import br.com.daldadex.iti.sdk.customviews.CustomViewAnalytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

import java.util.HashMap

class CustomViewAnalyticsImpl : CustomViewAnalytics {
    override fun trackEventWithFields(
        component: String,
        name: String,
        linkType: String?,
        contextIdentifier: String?,
        source: String?
    ) = AdobeTracker.trackEventWithFields(
        component,
        name,
        linkType,
        contextIdentifier,
        source
    )

    override fun getAnalyticsId(name: String): String = AdobeTracker.getAnalyticsId(name)

    // The fields map is not forwarded; the tracker's default is used instead
    override fun trackEventWithMap(
        prefix: String,
        name: String?,
        fields: HashMap<String, Any>
    ) = AdobeTracker.trackEventWithMap(
        prefix,
        name
    )
}
