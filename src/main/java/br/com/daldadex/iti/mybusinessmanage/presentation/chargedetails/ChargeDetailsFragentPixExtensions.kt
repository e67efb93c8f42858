/*
 * Turns a ChargeDetailsPixVO into position-ordered (position, SectionView) pairs for
 * ChargeDetailsFragment, using the same placement scheme as the link screen. The QR-code card,
 * receiver and inline list go in at their own positions, and buttons are shifted past the highest
 * of them. createPixCardView reuses CardPaymentLinkView for the QR-code card. Its share callback
 * sends the item's prebuilt shareMessage, and its copy callback copies the QR code; both pass Pix
 * analytics Actions.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.PaymentLinkCardVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsPixVO
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.SectionView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.paymentlink.CardPaymentLinkView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeCustomView
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory

fun buildPixSections(
    fragment: ChargeDetailsFragment,
    chargeDetails: ChargeDetailsPixVO,
): MutableList<Pair<Int, SectionView>> {
    val sectionMap = mutableListOf<Pair<Int, SectionView>>()

    chargeDetails.run {
        val paymentLinkCardData = this.qrCodeCard
        val receiverData = this.receiver
        val inlineListData = this.chargeDetails
        val buttonsData = this.buttons

        // The QR-code card data is a PaymentLinkCardVO, the same type the link screen's card
        // takes.
        paymentLinkCardData?.let {
            sectionMap += Pair(it.position, createPixCardView(fragment, it))
        }

        receiverData?.let {
            sectionMap += Pair(it.position, buildReceiverView(fragment, it))
        }

        inlineListData?.let {
            sectionMap += Pair(it.position, buildInlineListView(fragment, it))
        }

        if (sectionMap.size > 1) {
            sectionMap.sortBy { it.first }
        }

        // When the card, receiver and inline list are all null, buttons keep their own
        // positions.
        val maxPosition = sectionMap.lastOrNull()?.first ?: -1

        buttonsData.forEach {
            // Example: with only a receiver at position 1, maxPosition is 1, so a button at
            // position 0 moves to 2.
            sectionMap += Pair(it.getPosition() + (maxPosition + 1), buildButtonView(fragment, it))
        }

        if (sectionMap.size > 1) {
            sectionMap.sortBy { it.first }
        }
    }
    return sectionMap
}

fun createPixCardView(fragment: ChargeDetailsFragment, item: PaymentLinkCardVO): SectionView {

    // Context is required when the card is built. The share and copy lambdas resolve their strings
    // only when tapped.
    val sectionFactory = SectionFactory(fragment.requireContext())
    val paymentLinkCard =
        CardPaymentLinkView(fragment.requireContext())
    return sectionFactory.makeCustomView(
        paymentLinkCard.bind(
            item,
            onShare = {
                // Share action
                val shareTitle = fragment.getString(R.string.my_business_manage_share_title)
                shareLink(fragment, shareTitle, item.shareMessage, getShareLinkAction(isPix = true))
            },
            onCopy = { view ->
                // Copy action
                item.qrCode.takeIf { it.isNotEmpty() }?.let {
                    // This runs only for a non-empty qrCode. With an empty one, the tap shows no
                    // snackbar and sends no analytics Action.
                    val textToCopy = it
                    val textToSnackbar =
                        fragment.getString(R.string.my_business_manage_button_copy_code)
                    val customMessage =
                        fragment.getString(R.string.my_business_manage_action_code_copied)
                    copyToClipboard(fragment, view, textToSnackbar, textToCopy, 0, customMessage, getCopyAction(isPix = true))
                }
            }
        )
    )
}
