/*
 * A layout that explains why the due day can't change, choosing its subtitle, extra views and
 * buttons from a status string. The host sets bankSlipStates, optionally the two day texts, and
 * the two listener lambdas. Every status or text setter re-runs updateByStatus, so the values can
 * be assigned in any order and the last assignment decides what is drawn. Button clicks are
 * forwarded to the listeners, and a click with no listener set does nothing.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.databinding.ViewChangeDueDayImpossibilityBinding

import com.daldadex.iti.core.extensions.getFormattedString
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.setAccessibilityAsButton
import com.daldadex.iti.core.extensions.setAccessibilityAsHeading
import com.daldadex.iti.core.extensions.toContentDescription

class ChangeDueDayImpossibilityView : ConstraintLayout {

    /**
     * Only wired to the pay button, which only the overdue status reveals.
     */
    var listenerPayBankSlip: (() -> Unit)? = null
    var listenerUnderstand: (() -> Unit)? = null
    /**
     * Expected to hold a ChangeDueDateStatus name; a null or unmatched value leaves the layout as
     * inflated.
     */
    var bankSlipStates: String? = null
        set(value) {
            field = value
            updateByStatus()
        }

    var textDaysToTheNextChange: String? = null
        set(value) {
            field = value
            updateByStatus()
        }

    var textDaysMinimumForChange: String? = null
        set(value) {
            field = value
            updateByStatus()
        }

    /**
     * attachToRoot is true, so the inflated layout becomes this view's children; the first access,
     * in the constructor, performs the inflation.
     */
    val binding by lazy {
        ViewChangeDueDayImpossibilityBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        // updateByStatus runs here while every property is still null, so no branch fires; the
        // real render comes from the setters.
        configureAccessibility()
        updateByStatus()
    }

    private fun updateByStatus() {
        when (bankSlipStates) {
            ChangeDueDateStatus.INSTALLMENT_WITH_INTEREST.name -> showInstallmentFees()
            ChangeDueDateStatus.STATEMENT_OVERDUE.name -> showOverdueInvoice()
            ChangeDueDateStatus.STATEMENT_AGREEMENT.name -> showAgreementInvoice()
            ChangeDueDateStatus.STATEMENT_INSTALLMENT.name -> showInstallmentInvoice()
            ChangeDueDateStatus.STATEMENT_COMPULSORY.name -> showFinancedInvoice()
            ChangeDueDateStatus.MINIMUM_TIME_FOR_CHANGE.name -> showMinimumTimeForChange()
        }
    }

    private fun showOverdueInvoice() {
        with(binding) {
            subTitleText.text =
                getString(R.string.change_due_day_impossibility_overdue_invoice)
            // Overdue is the only status that makes the pay button visible and gives it button
            // semantics and a click handler.
            btnCalendarChangeDueDateImpossibilityPayBankSlip.visibility = View.VISIBLE
            btnCalendarChangeDueDateImpossibilityPayBankSlip.setAccessibilityAsButton()
            btnCalendarChangeDueDateImpossibilityPayBankSlip.setOnClickListener {
                invokePayBankSlipListener()
            }
            btnCalendarChangeDueDateImpossibilityUnderstand.setOnClickListener {
                invokeUnderstandListener()
            }
        }
    }

    private fun showMinimumTimeForChange() {
        val descriptionRes =
            R.string.change_due_day_impossibility_minimum_time_for_change_description
        binding.apply {
            // The subtitle is formatted with the minimum interval, e.g. a textDaysMinimumForChange
            // of 180 is passed as the format argument of the description resource; the content
            // description is built from the same resource and argument.
            subTitleText.text = subTitleText.context.getString(
                descriptionRes,
                textDaysMinimumForChange
            )
            subTitleText.contentDescription = subTitleText.getFormattedString(
                descriptionRes,
                textDaysMinimumForChange
            ).toContentDescription()
            iconCalendarChangeDueDateImpossibility.visibility = View.VISIBLE
            textCalendarChangeDueDateImpossibilityDaysLeft.visibility = View.VISIBLE
            // The remaining days go into a separate text, so textDaysToTheNextChange and
            // textDaysMinimumForChange feed different views.
            textCalendarChangeDueDateImpossibilityDaysLeft.text = getFormattedString(
                R.string.change_due_day_impossibility_days_left,
                textDaysToTheNextChange
            )
        }
        binding.btnCalendarChangeDueDateImpossibilityUnderstand.setOnClickListener {
            invokeUnderstandListener()
        }
    }

    private fun showAgreementInvoice() {
        binding.subTitleText.text =
            getString(R.string.change_due_day_impossibility_agreement_invoice)
        binding.btnCalendarChangeDueDateImpossibilityUnderstand.setOnClickListener {
            invokeUnderstandListener()
        }
    }

    private fun showInstallmentInvoice() {
        binding.subTitleText.text =
            getString(R.string.change_due_day_impossibility_installment_invoice)
        binding.btnCalendarChangeDueDateImpossibilityUnderstand.setOnClickListener {
            invokeUnderstandListener()
        }
    }

    private fun showFinancedInvoice() {
        binding.subTitleText.text =
            getString(R.string.change_due_day_impossibility_financed_invoice)
        binding.btnCalendarChangeDueDateImpossibilityUnderstand.setOnClickListener {
            invokeUnderstandListener()
        }
    }

    private fun showInstallmentFees() {
        val feesRes = R.string.change_due_day_impossibility_installment_fees
        // Unlike the other single-string states, this one also sets an explicit content
        // description from the same resource.
        binding.subTitleText.apply {
            text = getString(feesRes)
            contentDescription = getString(feesRes).toContentDescription()
        }
        binding.btnCalendarChangeDueDateImpossibilityUnderstand.setOnClickListener {
            invokeUnderstandListener()
        }
    }

    private fun invokePayBankSlipListener() {
        // A click before the listener is assigned does nothing.
        listenerPayBankSlip?.invoke()
    }

    private fun invokeUnderstandListener() {
        listenerUnderstand?.invoke()
    }

    /**
     * Called from the constructor, so the understand button and title get their accessibility
     * roles once, whatever status is shown later.
     */
    private fun configureAccessibility() {
        binding.btnCalendarChangeDueDateImpossibilityUnderstand.setAccessibilityAsButton()
        binding.textCalendarChangeDueDateImpossibilityTitle.setAccessibilityAsHeading()
    }

    /**
     * Only the constant names are used, compared as strings against bankSlipStates here and
     * against the reason in the activity, so renaming a constant stops that status from matching.
     */
    enum class ChangeDueDateStatus {
        STATEMENT_OVERDUE,
        MINIMUM_TIME_FOR_CHANGE,
        STATEMENT_AGREEMENT,
        STATEMENT_INSTALLMENT,
        STATEMENT_COMPULSORY,
        INSTALLMENT_WITH_INTEREST,
    }
}
