/*
 * Callback through which InviteFriendBottomView reports taps on its invite button.
 */
package br.com.daldadex.iti.sdk.customviews.invitefriend

interface InviteFriendListener {
    fun onInviteClick()
}
