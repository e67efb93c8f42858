/*
 * Turns a ChargeDetailsLinkVO into a list of (position, SectionView) pairs for
 * ChargeDetailsFragment, sorted by position, and builds the payment-link card. buildLinkSections
 * adds each non-null content section under its own position and sorts the list. It then places
 * every button after the highest content position and sorts again. createLinkCardView binds a
 * CardPaymentLinkView with two lambdas that run only when the user acts. Each lambda formats
 * strings from the fragment's resources and passes them, with a non-Pix analytics Action, to
 * shareLink or copyToClipboard.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.PaymentLinkCardVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsLinkVO
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.SectionView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.paymentlink.CardPaymentLinkView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeCustomView
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory

fun buildLinkSections(
    fragment: ChargeDetailsFragment,
    chargeDetails: ChargeDetailsLinkVO,
): MutableList<Pair<Int, SectionView>> {
    // Although it is named a map, this is a list, so two sections with the same position both
    // stay. sortBy is stable and keeps their insertion order.
    val sectionMap = mutableListOf<Pair<Int, SectionView>>()

    chargeDetails.run {
        val cardInfoData = this.infoCard
        val paymentLinkCardData = this.paymentLinkCard
        val receiverData = this.receiver
        val detailsData = this.chargeDetails
        val buttonsData = this.buttons

        cardInfoData?.let {
            sectionMap += Pair(it.position, buildCardInformationView(fragment, it))
        }

        paymentLinkCardData?.let {
            sectionMap += Pair(
                it.position,
                createLinkCardView(fragment, it, detailsData?.finalValue?.value)
            )
        }

        receiverData?.let {
            sectionMap += Pair(it.position, buildReceiverView(fragment, it))
        }

        detailsData?.let {
            sectionMap += Pair(it.position, buildDetailsView(fragment, it))
        }

        // A list with fewer than two entries is already in order. After this sort, positions run
        // in ascending order.
        if (sectionMap.size > 1) {
            sectionMap.sortBy { it.first }
        }

        // With no content sections, buttons keep their own positions. After the sort this is the
        // highest content position.
        val maxPosition = sectionMap.lastOrNull()?.first ?: -1

        buttonsData.forEach {
            // Example: content at positions 0, 2 and 5 gives maxPosition 5, so buttons at
            // positions 0 and 1 move to 6 and 7. They stay after all content as long as
            // getPosition() is not negative.
            sectionMap += Pair(it.getPosition() + (maxPosition + 1), buildButtonView(fragment, it))
        }

        // This second sort orders the buttons among themselves by their shifted positions.
        if (sectionMap.size > 1) {
            sectionMap.sortBy { it.first }
        }
    }

    return sectionMap
}

fun createLinkCardView(
    fragment: ChargeDetailsFragment,
    item: PaymentLinkCardVO,
    finalValue: String?
): SectionView {
    // requireContext throws if the fragment is not attached. Here it runs when the card is built,
    // while the lambdas below call getString later, when the user taps.
    val sectionFactory = SectionFactory(fragment.requireContext())
    val paymentLinkCard =
        CardPaymentLinkView(fragment.requireContext())
    return sectionFactory.makeCustomView(
        paymentLinkCard.bind(
            item,
            onShare = {

                val shareMessage =
                    fragment.getString(
                        R.string.my_business_manage_share_message_value_only,
                        finalValue,
                        item.content
                    )

                val shareTitle = fragment.getString(R.string.my_business_manage_share_title)
                val messageDescription = fragment.getString(
                    R.string.my_business_manage_share_description,
                    shareMessage
                )

                shareLink(fragment, shareTitle, messageDescription, getShareLinkAction(isPix = false))
            },
            onCopy = { view ->
                val textToCopy = item.content
                val textToSnackbar =
                    fragment.getString(R.string.my_business_manage_button_copy_code)
                val customMessage =
                    fragment.getString(R.string.my_business_manage_action_link_copied)
                copyToClipboard(fragment, view, textToSnackbar, textToCopy, 0, customMessage, getCopyAction(isPix = false))
            }
        )
    )
}
