/*
 * A bottom sheet dialog that shows a title and subtitle given at construction and turns its three
 * buttons into calls on a CancelProposalAbandonedCardListener. onCreate hands over the layout,
 * then onViewCreated binds the views, fills the texts and wires the clicks. A caller can later
 * swap the dialog panel for a loading panel with showLoading. The lateinit view fields are
 * assigned only inside bindViews, so showLoading and getLoadingLayout must run after
 * onViewCreated.
 */
package br.com.daldadex.iti.feature.features.abandonedcart.ui

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.feature.customviews.bottomsheet.LoanOriginationBaseBottomSheetDialogFragment
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.ititextviewicon.ItiTextViewIcon

class LoanOriginationCancelProposalAbandonedCartBottomSheet(
    private val title: String,
    private val subtitle: String,
    private val cancelProposalAbandonedCardListener: CancelProposalAbandonedCardListener
) : LoanOriginationBaseBottomSheetDialogFragment() {

    private lateinit var clLoadingAbandonedCart: ConstraintLayout
    private lateinit var clDialogAbandonedCart: ConstraintLayout
    private lateinit var btDialogAbandonedCartContinue: Button
    private lateinit var btDialogAbandonedCartSeeYouLater: Button
    private lateinit var btAbandonedCartBottomSheetBack: ItiTextViewIcon

    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var tvLoadingTitleWait: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated finds all its views by ids from this layout.
        setContentLayout(R.layout.loan_origination_cancel_proposal_abandoned_cart_bottom_sheet_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)

        btDialogAbandonedCartContinue.enableAccessibility()
        // Listeners are registered through the AppDynamics instrumentation helper instead of a
        // direct setOnClickListener call.
        InstrumentationCallbacks.setOnClickListenerCalled(btDialogAbandonedCartContinue, View.OnClickListener {
            onContinueClicked(this, it)
        })

        btDialogAbandonedCartSeeYouLater.enableAccessibility()
        InstrumentationCallbacks.setOnClickListenerCalled(btDialogAbandonedCartSeeYouLater, View.OnClickListener {
            onSeeYouLaterClicked(this, it)
        })

        InstrumentationCallbacks.setOnClickListenerCalled(btAbandonedCartBottomSheetBack, View.OnClickListener {
            onBackClicked(this, it)
        })
    }

    private fun onContinueClicked(
        view: LoanOriginationCancelProposalAbandonedCartBottomSheet,
        v: View?
    ) {
        // Only the listener is told; the sheet stays open, so closing it is left to the listener
        // or the user.
        view.cancelProposalAbandonedCardListener.onCancelDismissed()
    }

    private fun onSeeYouLaterClicked(
        view: LoanOriginationCancelProposalAbandonedCartBottomSheet,
        v: View?
    ) {
        // The listener is called before dismiss, so it runs while the sheet is still showing.
        view.cancelProposalAbandonedCardListener.onCancelRequested()
        view.dismiss()
    }

    private fun onBackClicked(
        view: LoanOriginationCancelProposalAbandonedCartBottomSheet,
        v: View?
    ) {
        view.cancelProposalAbandonedCardListener.onCancelConfirmed()
        view.dismiss()
    }

    /**
     * Reading this before bindViews has assigned the field throws
     * UninitializedPropertyAccessException.
     */
    fun getLoadingLayout(): ConstraintLayout = clLoadingAbandonedCart

    private fun bindViews(view: View) {
        // The fields are assigned only when the fragment has a dialog; if dialog is null they stay
        // unset and focusTitle below throws on tvTitle.
        dialog?.let {
            clDialogAbandonedCart = view.findViewById(R.id.clDialogAbandonedCart)
            clLoadingAbandonedCart = view.findViewById(R.id.clLoadingAbandonedCart)

            btDialogAbandonedCartContinue = view.findViewById(R.id.btDialogAbandonedCartContinue)
            btDialogAbandonedCartSeeYouLater = view.findViewById(R.id.btDialogAbandonedCartSeeYouLater)
            btAbandonedCartBottomSheetBack = view.findViewById(R.id.btAbandonedCartBottomSheetBack)

            tvTitle = view.findViewById(R.id.tvDialogAbandonedCartTitle)
            tvSubTitle = view.findViewById(R.id.tvDialogAbandonedCartSubTitle)
            // The wait text is searched for inside the loading panel only, not the whole sheet.
            tvLoadingTitleWait = clLoadingAbandonedCart.findViewById(R.id.tvLoadingTitleWait)

            tvTitle.text = title
            // The content description repeats the text, so screen readers speak the same string
            // that is shown.
            tvTitle.contentDescription = title
            tvSubTitle.text = subtitle
            tvSubTitle.contentDescription = subtitle
        }
        focusTitle()
    }

    fun showLoading() {
        // With isCancelable false, back presses and outside taps no longer close the sheet while
        // loading. INVISIBLE keeps the back control's space, unlike GONE on the dialog panel.
        isCancelable = false
        btAbandonedCartBottomSheetBack.visibility = View.INVISIBLE
        clLoadingAbandonedCart.visibility = View.VISIBLE
        clDialogAbandonedCart.visibility = View.GONE
        announceLoading()
    }

    private fun announceLoading() {
        tvLoadingTitleWait.setAccessibilityHeading()
        // A focus event makes accessibility services move to and read the wait text.
        tvLoadingTitleWait.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun focusTitle() {
        // Despite its name, this only marks the title as a heading and sends no focus event.
        tvTitle.setAccessibilityHeading()
    }
}
