/*
 * Shows a confirmation screen for a credit card installment choice, filling its text views from an
 * InstallmentChoiceDTO read from the launching intent. onCreate tracks the screen, then setupViews
 * sets accessibility roles, wires the click listeners, binds the values and shows the due-date and
 * card-release sections. Confirming starts CreditCardAgreementLastInformation for a result. The
 * change buttons send the user back by setting a result code from an AgreementType ordinal and
 * finishing; value and date changes first pass through a bottom sheet. A FINISH_AGREEMENT result
 * from the next screen is passed on to this screen's caller, which then closes too.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.toAccessibilityDescription
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setAccessibilityButton
import com.daldadex.iti.core.extensions.setDebouncedClickListener
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.AgreementType
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView

import javax.inject.Inject

class CreditCardAgreementConfirmationActivity :
    BaseCoreActivity(
        R.layout.activity_creditcard_agreement_confirmation,
        true,
        false,
        R.id.btSimpleHeaderBack
    ) {
    /**
     * Read in onCreate and in every click handler. Because it is lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var tracker: CreditCardAdobeTracker

    /**
     * Each lazy lookup runs findViewById on first access and caches the result. These are first
     * read from setupViews, after super.onCreate.
     */
    private val title by lazy { findViewById<TextView>(R.id.tvTitleAgreementConfirm) }
    private val costDetailTitle by lazy { findViewById<TextView>(R.id.tvCostDetailLabel) }
    private val titleCardEntry by lazy { findViewById<TextView>(R.id.tvSimulateChosenOption) }
    private val titleCardInstallmentDetail by lazy { findViewById<TextView>(R.id.tvLabelTitleInstallment) }
    private val btnChangeInstallmentValue by lazy { findViewById<TextView>(R.id.btnInstallmentSimulateChangeValue) }
    private val btnChangeInstallmentDate by lazy { findViewById<TextView>(R.id.btnInstallmentSimulateChangePaySlip) }
    private val btnChangeInstallmentNumber by lazy {
        findViewById<TextView>(
            R.id.btnChangeNumberInstallment
        )
    }
    private val valueUpFrontAmount by lazy { findViewById<TextView>(R.id.txtInstallmentSimulateInputValue) }
    private val dueDateInstallment by lazy { findViewById<TextView>(R.id.txtInstallmentSimulatePaySlipValue) }
    private val numberInstallments by lazy { findViewById<TextView>(R.id.tvNumberInstallment) }
    private val totalAmountInstallment by lazy { findViewById<TextView>(R.id.tvCardTotalInstallment) }
    private val financedAmount by lazy { findViewById<TextView>(R.id.tvFinancialValue) }
    private val restInstallment by lazy { findViewById<TextView>(R.id.tvValueRestInvoice) }
    private val percentsFinanced by lazy { findViewById<TextView>(R.id.tvPercentsRestInvoice) }
    private val iofAmount by lazy { findViewById<TextView>(R.id.tvValueTaxIof) }
    private val percentsIofAmount by lazy { findViewById<TextView>(R.id.tvPercentsTaxIof) }
    private val interestRate by lazy { findViewById<TextView>(R.id.tvPercentsInterestInstall) }
    private val totalInterest by lazy { findViewById<TextView>(R.id.tvValueInterestInstall) }
    private val totalInstallmentCardDetail by lazy { findViewById<TextView>(R.id.tvValueTotalInstallment) }
    private val costEffect by lazy { findViewById<TextView>(R.id.tvValueCostEffect) }
    private val transactionTax by lazy { findViewById<TextView>(R.id.tvValueTransactionTax) }
    private val btnConfirmInstallment by lazy { findViewById<Button>(R.id.btnConfirmAgreement) }
    /**
     * Holds the sheet most recently built by showModalEdit so its buttons can dismiss it. It stays
     * null until the first modal opens, hence the safe calls.
     */
    private var bottomSheetView: BottomSheetView? = null
    /**
     * Read once on first access, which is in setupNumberInstallmentsDescription. The `!!` throws
     * NullPointerException if the intent has no extra under this key. The same key is used to
     * forward the choice in setupListeners.
     */
    private val installmentChoice: InstallmentChoiceDTO by lazy {
        intent.getParcelableExtra("ARGS_INSTALLMENT_CHOICE")!!
    }
    private val tvLabelFinancialValue by lazy { findViewById<TextView>(R.id.tvLabelFinancialValue) }
    private val viewInstallmentDueDate by lazy { findViewById<ConstraintLayout>(R.id.viewInvoiceDueDate) }
    private val viewCardReleased by lazy { findViewById<ConstraintLayout>(R.id.viewCardReleased) }
    private val tvValueInvoiceDueDate by lazy { findViewById<TextView>(R.id.valueInvoiceDueDate) }
    private val tvValueCardRelease by lazy { findViewById<TextView>(R.id.textValueCardRelease) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreen()
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result codes are AgreementType ordinals, so reordering that enum changes the codes
        // exchanged with other screens. requestCode is not checked, and any other code leaves this
        // screen open.
        if (resultCode == AgreementType.FINISH_AGREEMENT.ordinal) {
            // Passes this screen's own launching intent, still carrying the choice extra, back as
            // the result data.
            setResult(resultCode, intent)
            finish()
        }
    }

    /**
     * setupAccessibility runs first, so its read of installmentChoice is the one that resolves the
     * lazy extra. If the extra is missing, the crash happens there.
     */
    private fun setupViews() {
        setupAccessibility()
        setupListeners()
        bindValues()
        viewInstallmentDueDate.visible()
        viewCardReleased.visible()
    }

    private fun setupAccessibility() {
        title.setAccessibilityHeading()
        titleCardEntry.setAccessibilityHeading()
        titleCardInstallmentDetail.setAccessibilityHeading()
        btnChangeInstallmentValue.setAccessibilityButton()
        btnChangeInstallmentDate.setAccessibilityButton()
        btnChangeInstallmentNumber.setAccessibilityButton()
        costDetailTitle.setAccessibilityHeading()
        setupNumberInstallmentsDescription()
    }

    /**
     * The visible text gets the raw string in bindValues, while screen readers get this converted
     * form.
     */
    private fun setupNumberInstallmentsDescription() {
        val content = installmentChoice.shortDescriptionOfInstallment

        numberInstallments.contentDescription = content.toAccessibilityDescription()
    }

    /**
     * Most fields are copied as preformatted strings from the DTO. A few are wrapped in format
     * resources: totalAmount is used twice with different resources, at the card total and at the
     * detail total.
     */
    private fun bindValues() {
        tvLabelFinancialValue.text =
            getString(R.string.credit_card_agreement_confirm_label_negotiated_value)
        costDetailTitle.text = getString(R.string.credit_card_agreement_confirm_label_detail_cost)
        valueUpFrontAmount.text = installmentChoice.upfrontAmount
        dueDateInstallment.text = installmentChoice.firstPaymentDate
        numberInstallments.text = installmentChoice.shortDescriptionOfInstallment
        totalAmountInstallment.text = getString(
            R.string.creditcard_installment_simulate_card_install_detail_label_total,
            installmentChoice.totalAmount
        )
        financedAmount.text = getString(
            R.string.creditcard_installment_simulate_card_install_detail_label_financial_plus,
            installmentChoice.financedAmount
        )
        restInstallment.text = installmentChoice.remainingInvoiceAmount
        percentsFinanced.text = installmentChoice.percentsOfRemainingInvoiceAmount
        iofAmount.text = installmentChoice.totalIofAmount
        percentsIofAmount.text = installmentChoice.percentsOfIofFinancedAmount
        interestRate.text = installmentChoice.interestRate
        totalInterest.text = getString(
            R.string.creditcard_installment_simulate_card_install_detail_label_interest_plus,
            installmentChoice.totalInterestAmount
        )
        totalInstallmentCardDetail.text = getString(
            R.string.credit_card_installment_simulate_installment_total,
            installmentChoice.totalAmount
        )
        costEffect.text = installmentChoice.cet
        transactionTax.text = installmentChoice.percentsOfIof
        // Fills one format string with two arguments, the first and then the last invoice due
        // date, so argument order must match the resource.
        tvValueInvoiceDueDate.text = getString(
            R.string.credit_card_agreement_confirmation_due_date_invoice_value,
            installmentChoice.firstInvoiceDueDate, installmentChoice.lastInvoiceDueDate
        )
        tvValueCardRelease.text = installmentChoice.statementsNumberDescription
    }

    /**
     * Builds a new sheet on every call and stores it before show(). The setView lambda inflates
     * view_edit_installment with no parent, wires cancel, binds the text and buttons, marks the
     * title as a heading and returns the view as the sheet content.
     */
    private fun showModalEdit(isValueEdit: Boolean) {
        this.bottomSheetView = BottomSheetProvider(this) {
            setShowHideIndicator {
                true
            }
            setView {
                val modalEdit =
                    LayoutInflater.from(this@CreditCardAgreementConfirmationActivity)
                        .inflate(R.layout.view_edit_installment, null, false)
                setupFinishModal(modalEdit)
                bindEditModal(isValueEdit, modalEdit)
                setupEditTitleAccessibility(modalEdit)
                modalEdit
            }
        }.show()
    }

    private fun bindEditModal(isValueEdit: Boolean, modalEdit: View) {
        // With true, the inflated title and message are kept as they come from the layout. With
        // false, both are replaced by the date texts. For example, showModalEdit(false) shows the
        // date texts, and its confirm button returns BACK_BANK_SLIP_EXPIRATION_SELECT_DATES.
        if (isValueEdit) {
            setupModalEditValueButtons(modalEdit)
        } else {
            modalEdit.findViewById<TextView>(R.id.titleEditInstallment).text =
                getString(R.string.credit_card_agreement_confirm_edit_modal_title_date)
            modalEdit.findViewById<TextView>(R.id.messageEditInstallment).text =
                getString(R.string.credit_card_agreement_confirm_edit_modal_message_date)
            setupModalEditDateButtons(modalEdit)
        }
    }

    private fun setupEditTitleAccessibility(modalEdit: View) {
        val titleEdit = modalEdit.findViewById<TextView>(R.id.titleEditInstallment)
        titleEdit.setAccessibilityHeading()
    }

    private fun setupModalEditDateButtons(modalEdit: View) {
        val btnConfirm = modalEdit.findViewById<Button>(R.id.btnContinueEditInstallment)

        // The date button in setupListeners already calls trackChangeDueDate, so confirming here
        // records it a second time. setResult comes before finish so the caller receives the code.
        btnConfirm.setDebouncedClickListener {
            tracker.trackChangeDueDate()
            setResult(AgreementType.BACK_BANK_SLIP_EXPIRATION_SELECT_DATES.ordinal)
            bottomSheetView?.dismiss()
            finish()
        }
    }

    /**
     * Mirrors the date path but returns BACK_INPUT_AGREEMENT. As with the date path,
     * trackChangeValue was already called when the change button was tapped.
     */
    private fun setupModalEditValueButtons(modalEdit: View) {
        val btnConfirm = modalEdit.findViewById<Button>(R.id.btnContinueEditInstallment)
        btnConfirm.setDebouncedClickListener {
            tracker.trackChangeValue()
            setResult(AgreementType.BACK_INPUT_AGREEMENT.ordinal)
            bottomSheetView?.dismiss()
            finish()
        }
    }

    /**
     * Cancel only closes the sheet: no result is set and this screen stays open.
     */
    private fun setupFinishModal(modalEdit: View) {
        val btnCancel = modalEdit.findViewById<Button>(R.id.btnCancelEditInstallment)
        btnCancel.setDebouncedClickListener { bottomSheetView?.dismiss() }
    }

    private fun setupListeners() {
        // The REQUEST_AGREEMENT ordinal is used as the request code. The answer arrives in
        // onActivityResult, where only FINISH_AGREEMENT closes this screen.
        btnConfirmInstallment.setDebouncedClickListener {
            tracker.trackConfirmAgreement()
            val intent = Intent(this, CreditCardAgreementLastInformation::class.java)
            intent.putExtra("ARGS_INSTALLMENT_CHOICE", installmentChoice)
            startActivityForResult(intent, AgreementType.REQUEST_AGREEMENT.ordinal)
        }

        btnChangeInstallmentValue.setDebouncedClickListener {
            tracker.trackChangeValue()
            showModalEdit(true)
        }

        btnChangeInstallmentDate.setDebouncedClickListener {
            tracker.trackChangeDueDate()
            showModalEdit(false)
        }

        // Unlike value and date, changing the number of installments skips the bottom sheet and
        // returns BACK_SELECT_INSTALLMENTS_QUANTITY at once.
        btnChangeInstallmentNumber.setDebouncedClickListener {
            tracker.trackChangeInstallmentNumber()
            setResult(AgreementType.BACK_SELECT_INSTALLMENTS_QUANTITY.ordinal)
            finish()
        }
    }
}
