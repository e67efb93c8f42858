/*
 * Carries what CardDetailTransactionView.bind shows: a null cardIconResource shows the no-network
 * placeholder, and showIcon enables the info button.
 */
package br.com.daldadex.iti.sdk.customviews.card

data class CardDetailTransactionViewEntity (
        val nickName: String,
        val last4Digits: String,
        val cardIconResource: Int?,
        val network: String,
        val messageTitleDialog: String,
        val messageDescriptionDialog: String,
        val showIcon: Boolean,
)
