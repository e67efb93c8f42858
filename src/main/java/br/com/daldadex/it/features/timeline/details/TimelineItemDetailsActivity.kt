/*
 * Hosts a timeline item's details screen. On first creation it picks the details fragment from the
 * runtime type of the EXTRA_DETAILS extra, hands it all the activity's extras as arguments and
 * places it in the details container. Details fragments call back into the activity to show or
 * hide its two help buttons and to attach their click actions. EXTRA_DETAILS and EXTRA_RECEIPT in
 * the companion are the keys both sides share.
 */
package br.com.daldadex.it.features.timeline.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccreditation
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDisburse
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDomicile
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsItiAdjustment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsLegalBlock
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsMedBlock
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPixCreditReceived
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPix
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPixCreditCardTax
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeCreditCard
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDiscount
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCreditCardFragment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPixCtl
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPrepaidWithdrawal
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPaymentOrder
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawal
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeCashout
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeSchedule
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeScheduleCancel
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCashoutFragment
import br.com.daldadex.it.features.timeline.details.pix.TimelineItemDetailPixFragment
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleCancelFragment
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleFragment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawalReversal
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawalTax
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog
import javax.inject.Inject

/**
 * The host of a timeline item's details (TimelineModularizationRouterImpl opens it with the
 * item's details and receipt): it shows the details fragment of the item's kind, which reads the
 * same extras as its arguments, and its details fragments put the help buttons on it.
 */
class TimelineItemDetailsActivity : BaseActivity(R.layout.activity_timeline_item_details) {

    @Inject
    lateinit var timelineScreenshotDialog: TimelineScreenshotDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. After a configuration change or process restore, the
        // fragment manager brings back the existing fragment with its arguments, and replacing it
        // again would throw away that restored state.
        if (savedInstanceState == null) {
            // The safe cast turns a missing extra, or one that is not TimelineItemDetails, into
            // null. The when in detailsFragmentFor then falls through to the generic
            // TimelineItemDetailsFragment rather than crashing here.
            val fragment = detailsFragmentFor(intent.extras?.get(EXTRA_DETAILS) as? TimelineItemDetails)
            // All extras go through unchanged, not just the details. The fragment therefore reads
            // EXTRA_DETAILS (and EXTRA_RECEIPT where it needs it) from requireArguments or
            // arguments under the same keys the activity received.
            fragment.arguments = intent.extras
            // replace clears anything already in timelineItemDetailsContainer. commit is
            // asynchronous, so the fragment's views exist only after this transaction runs, not
            // when onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.timelineItemDetailsContainer, fragment)
                .commit()
        }
    }

    /** Shows (or hides) the screen's help button, which runs [onClick]. */
    fun setHelpButton(visible: Boolean, onClick: () -> Unit) =
        showButton(findViewById(R.id.timelineItemDetailsHelp), visible, onClick)

    /** Shows (or hides) the help button in the screen's header, which runs [onClick]. */
    fun setHasHelpButtonHeader(visible: Boolean, onClick: () -> Unit) =
        showButton(findViewById(R.id.timelineItemDetailsHelpHeader), visible, onClick)

    /**
     * GONE removes the button from layout, so hiding it frees its space. The listener is set even
     * when the button is hidden. A second call replaces the earlier click action instead of adding
     * to it.
     */
    private fun showButton(button: View, visible: Boolean, onClick: () -> Unit) {
        button.visibility = if (visible) View.VISIBLE else View.GONE
        button.setOnClickListener { onClick() }
    }

    /**
     * In detailsFragmentFor the first matching `is` branch wins. If one details type extends
     * another, the more specific check must stay above the general one, or it will never be
     * reached. For example, a subtype listed below its parent would get the parent's fragment.
     * Anything unmatched, including null, gets TimelineItemDetailsFragment.
     */
    companion object {
        /** The extras' names (the callers' names are hidden strings: these are ours). */
        const val EXTRA_DETAILS = "timeline_item_details"
        /**
         * Not read in this class. It reaches the details fragments only because onCreate passes
         * the whole extras bundle as their arguments.
         */
        const val EXTRA_RECEIPT = "timeline_item_receipt"

        /** The details fragment of an item's kind; the kinds without their own show the generic details. */
        fun detailsFragmentFor(details: TimelineItemDetails?): Fragment = when (details) {
            is TimelineItemDetailsAccreditation -> TimelineItemDetailsAccreditationFragment()
            is TimelineItemDetailsDisburse -> TimelineItemDetailsDisburseFragment()
            is TimelineItemDetailsDomicile -> TimelineItemDetailsDomicileFragment()
            is TimelineItemDetailsItiAdjustment -> TimelineItemDetailsItiAdjustmentFragment()
            is TimelineItemDetailsWithdrawalReversal -> TimelineItemDetailsWithdrawalRefundFragment()
            is TimelineItemDetailsLegalBlock -> TimelineItemDetailsJudicialBlockFragment()
            is TimelineItemDetailsWithdrawal -> TimelineItemDetailsWithdrawalFragment()
            is TimelineItemDetailsWithdrawalTax -> TimelineItemDetailsWithdrawalTaxFragment()
            is TimelineItemDetailsPrepaidWithdrawal -> TimelineItemDetailsPrepaidWithdrawalFragment()
            is TimelineItemDetailsPaymentOrder -> TimelineItemDetailsPaymentOrderFragment()
            is TimelineItemDetailsMedBlock -> TimelineItemDetailsMedBlockFragment()
            is TimelineItemDetailsPixCreditReceived -> TimelineItemDetailsPixCreditFragment()
            is TimelineItemDetailsPixCtl -> TimelineItemDetailsPixCtlFragment()
            is TimelineItemDetailsPix -> TimelineItemDetailPixFragment()
            is TimelineItemDetailsBarcodeCashout -> TimelineDetailsBarcodeCashoutFragment()
            is TimelineItemDetailsBarcodeSchedule -> TimelineDetailsBarcodeScheduleFragment()
            is TimelineItemDetailsBarcodeScheduleCancel -> TimelineDetailsBarcodeScheduleCancelFragment()
            is TimelineItemDetailsPixCreditCardTax -> TimelineItemDetailsPixCreditCardTaxFragment()
            is TimelineItemDetailsBarcodeCreditCard -> TimelineDetailsBarcodeCreditCardFragment()
            is TimelineItemDetailsDiscount -> TimelineItemDetailsDiscountFragment()
            else -> TimelineItemDetailsFragment()
        }
    }
}
