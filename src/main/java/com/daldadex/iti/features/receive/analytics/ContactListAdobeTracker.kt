/*
 * Reports the contact list screen and its clicks to Adobe. trackContactList sends the page view,
 * and every other method sends one action under the same state name, labelled with the section
 * prefix.
 */
package com.daldadex.iti.features.receive.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Pages and clicks of the contact list (charge contacts). */
class ContactListAdobeTracker {

    private val stateName = AdobeTracker.buildStateName(SECTION, STATE)

    /**
     * Passes SECTION and STATE straight to trackScreenView, so the page view and the actions carry
     * the same section and state.
     */
    fun trackContactList() = AdobeTracker.trackScreenView(SECTION, STATE)

    fun trackEmptyState() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:ListaVazia"))

    fun trackPermissionRequest() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:PedirPermissao"))

    fun trackPermissionClick() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:PermitirContatos"))

    fun trackPermissionRequested() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:PermissaoPedida"))

    fun trackInviteFriends() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:ConvidarAmigos"))

    fun trackInviteClick() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:Convidar"))

    private companion object {
        const val SECTION = "Receber"
        const val STATE = "Contatos"
    }
}
