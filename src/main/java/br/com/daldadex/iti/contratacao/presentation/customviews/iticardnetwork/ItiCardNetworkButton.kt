/*
 * A custom ConstraintLayout that shows an expandable fee card. On construction it inflates its
 * layout, styles itself, makes a tap on the expand button toggle the bottom section and the arrow
 * icon, and fills a RecyclerView with a fixed list of card brands. Child views are looked up
 * lazily by id, so nothing may touch them before inflate runs in init. Callers later pass fee
 * values to setFeesCreditValue, which stops the shimmer placeholders and shows the formatted fees.
 * The isExpanded flag drives both the visible section and the accessibility text.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.iticardnetwork

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.features.offer.AccreditationLinkOfferBrandCards
import br.com.daldadex.iti.contratacao.presentation.model.ImageFlagViewData
import br.com.daldadex.iti.contratacao.utils.extensions.toFormattedString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.string
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.dimension
import com.elrerix.core.extensions.drawable
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.show
import com.elrerix.icon.ItiIcon
import com.elrerix.ititextviewicon.ItiTextViewIcon

class ItiCardNetworkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Starts false, which matches the collapsed state that init announces to accessibility
     * services and the down arrow.
     */
    private var isExpanded: Boolean = false
    /**
     * Each lazy lookup casts its view to a concrete type, so a layout missing that id, or holding
     * another view type there, throws the first time the property is read.
     */
    private val arrowIcon by lazy { findViewById<View>(R.id.icArrow) as ItiTextViewIcon }
    private val descriptionIcon by lazy { findViewById<View>(R.id.icDescription) as ItiIcon }
    private val container by lazy { findViewById<View>(R.id.container) as ConstraintLayout }
    private val expandButton by lazy { findViewById<View>(R.id.btExpandable) as ConstraintLayout }
    private val cardBottom by lazy { findViewById<View>(R.id.cardBottomExpandable) as LinearLayoutCompat }
    private val creditCardsRecycler by lazy { findViewById<View>(R.id.rvCreditCards) as RecyclerView }
    private val creditFeeText by lazy { findViewById<View>(R.id.tvCreditFee) as TextView }
    private val creditFeeInstallmentText by lazy { findViewById<View>(R.id.tvCreditFeeInstallment) as TextView }
    private val cashInstallmentLoading by lazy { findViewById<View>(R.id.loading_info_in_cash_installment) as ShimmerFrameLayout }
    private val feeDisclaimerLoading by lazy { findViewById<View>(R.id.loading_info_fee_disclamer) as ShimmerFrameLayout }

    init {
        // This must run first, because every lazy view property used below resolves against the
        // children it inflates.
        inflate(context, R.layout.itimalia_card_expandable_button, this)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        background = drawable(R.drawable.card_view_expandable_button)
        elevation = dimension(R.dimen.act_int_card_elevation)
        // The CHANGING transition animates the container's size when cardBottom is shown or
        // hidden. This line requires the inflated container to already carry a LayoutTransition,
        // or the call fails.
        container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        descriptionIcon.setAppearance(
            R.string.iti_icon_itaufonts_exclusivo_beneficios,
            textSize = R.dimen.iti_ts_xl,
            color = R.color.itimalia_pink_califoria,
        )
        // Gives the button its collapsed-state description before any tap.
        updateAccessibility()
        expandButton.setOnClickListener {
            // The flag flips before updateAccessibility runs, so the text reflects the new state.
            // For example, a tap while collapsed sets true, and the button then reports the
            // expanded state with the retract hint.
            this.isExpanded = !isExpanded
            if (isExpanded) {
                updateAccessibility()
                cardBottom.show()
                arrowIcon.setText(R.string.iti_icon_itaufonts_seta_up)
            } else {
                updateAccessibility()
                arrowIcon.setText(R.string.iti_icon_itaufonts_seta_down)
                cardBottom.hide()
            }
        }
        // Seeds the brand list from the value held by a fixed entry, so it does not wait for any
        // caller.
        showCreditCards(AccreditationLinkOfferBrandCards.LINK_PAYMENT_OFFER_TOP.value)
    }

    // Announces the expand button as a button, with its current state and the action a tap performs.
    private fun updateAccessibility() {
        val retractText = if (isExpanded)
            string(R.string.accreditation_accessibility_expanded)
        else
            string(R.string.accreditation_accessibility_collected)

        // retractText names the current state, while expandText names what the next tap will do.
        val expandText = if (isExpanded)
            string(R.string.accreditation_retract_accessibility)
        else
            string(R.string.accreditation_expand_accessibility)

        expandButton.setAccessibility(
            contentDescriptionText = string(R.string.accreditation_offer_fees_accessibility),
            className = "android.widget.Button",
            hintText = expandText,
            stateDescriptionText = retractText
        )
    }

    private fun showCreditCards(cards: List<ImageFlagViewData>) {
        creditCardsRecycler.show()
        // A fresh adapter is built on each call. Its differ therefore diffs the submitted list
        // against an empty one.
        val ccAdapter = CreditCardAdapter()
        creditCardsRecycler.adapter = ccAdapter
        ccAdapter.differ.submitList(cards)
    }

    /**
     * Both amounts are formatted with toFormattedString. feeValue appears twice: once on its own,
     * and once as the first argument of the installment template.
     */
    fun setFeesCreditValue(feeValue: Double, feeInstallment: Double) {
        this.run {
            // Both shimmer placeholders are stopped and hidden before the real text views are
            // shown in their place.
            cashInstallmentLoading.stopShimmer()
            cashInstallmentLoading.hide()
            feeDisclaimerLoading.stopShimmer()
            feeDisclaimerLoading.hide()
            creditFeeText.show()
            creditFeeText.text = feeValue.toFormattedString()
            creditFeeInstallmentText.show()
            // The resource is used as a format string, with the formatted fee and installment
            // values filling its two arguments in that order.
            creditFeeInstallmentText.text = creditFeeInstallmentText.string(
                R.string.accreditation_offer_fees,
                feeValue.toFormattedString(),
                feeInstallment.toFormattedString()
            )
        }
    }
}
