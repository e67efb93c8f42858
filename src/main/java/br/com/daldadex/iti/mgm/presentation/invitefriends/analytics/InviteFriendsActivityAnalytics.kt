/*
 * Sends the invite-friends screen's view and its back, help and invite clicks to AdobeTracker, all
 * with one screen-data object built from the screen and flow names.
 */
package br.com.daldadex.iti.mgm.presentation.invitefriends.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Tracks the invite-friends screen and its clicks on the app's page tracker. */
class InviteFriendsActivityAnalytics {

    /**
     * Built once per instance, with an empty second argument; every click reuses it and adds its
     * action data.
     */
    private val screenData = AdobeTracker.buildScreenData(SCREEN, "", FLOW)

    fun trackScreenView() = AdobeTracker.track(screenData)

    fun trackBackClick() = trackClick(BACK)

    fun trackHelpClick() = trackClick(HELP)

    fun trackInviteClick() = trackClick(INVITE)

    /**
     * The action is one of the three fixed names below.
     */
    private fun trackClick(action: String) = AdobeTracker.track(screenData, AdobeTracker.buildActionData(action))

    private companion object {
        const val FLOW = "Convidar"
        const val SCREEN = "ConvidarAmigos"
        const val BACK = "voltar"
        const val HELP = "ajuda"
        const val INVITE = "convidar"
    }
}
