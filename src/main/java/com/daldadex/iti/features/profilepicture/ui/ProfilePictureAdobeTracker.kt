package com.daldadex.iti.features.profilepicture.ui

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * The profile picture flow's page tracking: each option of the picker, each iticon chosen and
 * the saved picture are sent as states of the "FotoPerfil" flow.
 */
interface ProfilePictureAdobeTracker {

    fun trackItIconClick() = AdobeTracker.trackState(FLOW, "Iticon")

    fun trackGalleryClick() = AdobeTracker.trackState(FLOW, "Galeria")

    fun trackCameraClick() = AdobeTracker.trackState(FLOW, "Camera")

    fun trackRemovePictureClick() = AdobeTracker.trackState(FLOW, "RemoverFoto")

    fun trackIticonSelection(position: Int) = AdobeTracker.trackState(FLOW, "Iticon$position")

    fun trackScreenAdobe() = AdobeTracker.trackState(FLOW, "FotoSalva")

    companion object {
        const val FLOW = "FotoPerfil"
    }
}
