/*
 * Holds references to the views of a stores bottom sheet and switches their enabled state
 * together. The fields are lateinit, so each getter throws UninitializedPropertyAccessException if
 * it is called before its field has been assigned.
 */
package br.com.daldadex.it.features.benefit

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import br.com.daldadex.iti.sdk.customviews.header.BenefitParticipatingHeader
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon

class BottomSheetStoresAnimationScreenState {

    private lateinit var container: ViewGroup
    private lateinit var cardView: CardView
    private lateinit var header: BenefitParticipatingHeader
    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var closeButton: ButtonIcon
    private lateinit var dividerView: View
    private lateinit var contentView: View
    private lateinit var footerView: View
    private lateinit var acceptButton: Button
    private lateinit var denyButton: Button

    fun getHeader(): BenefitParticipatingHeader {
        return header
    }

    fun getContentView(): View {
        return contentView
    }

    fun getFooterView(): View {
        return footerView
    }

    fun getDividerView(): View {
        return dividerView
    }

    fun getContainer(): ViewGroup {
        return container
    }

    fun getTitleText(): TextView {
        return titleText
    }

    fun getCardView(): CardView {
        return cardView
    }

    fun getAcceptButton(): Button {
        return acceptButton
    }

    fun getDenyButton(): Button {
        return denyButton
    }

    fun getSubtitleText(): TextView {
        return subtitleText
    }

    fun getCloseButton(): ButtonIcon {
        return closeButton
    }

    /**
     * Sets the container, card, accept button and footer to the given flag, and sets the header to
     * its opposite. Only direct children are visited, so views nested deeper keep their own state,
     * and the footer's children are not touched.
     */
    fun setChildrenEnabled(enabled: Boolean) {

        container.isEnabled = enabled
        // For example, enabled = false disables the container and each of its direct children,
        // including any of the other fields that sit directly inside it.
        for (child in container.children) {
            child.isEnabled = enabled
        }

        cardView.isEnabled = enabled
        for (child in cardView.children) {
            child.isEnabled = enabled
        }

        // The header is toggled opposite to the rest of the sheet
        header.isEnabled = !enabled
        for (child in header.children) {
            child.isEnabled = !enabled
        }

        // The deny and close buttons and the title and subtitle texts change here only if they are
        // direct children of the container or the card.
        acceptButton.isEnabled = enabled
        footerView.isEnabled = enabled

    }

}
