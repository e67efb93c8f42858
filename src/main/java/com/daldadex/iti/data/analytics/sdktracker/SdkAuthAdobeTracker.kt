package com.daldadex.iti.data.analytics.sdktracker

import br.com.daldadex.sdk.android.authcore.SDKTrackerListener
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The sign-in SDK's pages and clicks, sent through the app's [AdobeTracker]. */
class SdkAuthAdobeTracker : SDKTrackerListener {

    override fun sendAuthPage(value: String) = AdobeTracker.trackState(value)

    override fun sendAuthClick(name: String, page: String) = AdobeTracker.trackAction(page, name)
}
