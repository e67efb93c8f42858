package br.com.daldadex.it.features.nativecamera

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The camera redirection screen's Adobe tags: actions of the "camera" section, named after their members. */
interface RedirectionCameraAdobeTracker {

    fun trackOwnerCodeShown() = AdobeTracker.trackAction(SECTION, "OwnerCodeShown")

    fun trackGenericError() = AdobeTracker.trackAction(SECTION, "GenericError")

    companion object {
        const val SECTION = "camera"
    }
}
