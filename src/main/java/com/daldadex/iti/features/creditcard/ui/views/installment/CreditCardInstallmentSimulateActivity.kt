/*
 * Shows a credit card installment simulation read from the launching intent and lets the user
 * confirm it or go back to change one of its choices. onCreate logs a screen view, marks headings
 * and buttons for accessibility, fills every label from the InstallmentChoiceDTO and wires the
 * buttons. Confirming passes the same DTO to the request confirmation screen; each change button
 * ends this screen with a result code taken from an InstallmentEnum ordinal so the caller can tell
 * which step to reopen. When confirmation reports FINISH_INSTALLMENT, this screen forwards that
 * code and closes too.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityButton
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setOnClick
import com.daldadex.iti.core.extensions.toAccessibleText
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.InstallmentEnum
import javax.inject.Inject

class CreditCardInstallmentSimulateActivity :
    BaseCoreActivity(R.layout.activity_creditcard_installment_simulate, true) {

    /**
     * Used in onCreate, so it must already be set by then; reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    // Views
    private val headerTitle by lazy { findViewById<TextView>(R.id.tvHeaderTitleSimulate) }
    /**
     * Each view is looked up lazily on first access, which happens only after super.onCreate in
     * onCreate, so findViewById runs against the inflated layout.
     */
    private val costDetailTitle: TextView by lazy { findViewById(R.id.tvCostDetailLabel) }
    private val titleCardEntry: TextView by lazy { findViewById(R.id.tvSimulateChosenOption) }
    private val titleCardInstallmentDetail: TextView by lazy { findViewById(R.id.tvLabelTitleInstallment) }
    private val btnChangeInstallmentValue: TextView by lazy { findViewById(R.id.btnInstallmentSimulateChangeValue) }
    private val btnChangeInstallmentDate: TextView by lazy { findViewById(R.id.btnInstallmentSimulateChangePaySlip) }
    private val btnChangeInstallmentNumber: TextView by lazy { findViewById(R.id.btnChangeNumberInstallment) }
    private val valueUpFrontAmount: TextView by lazy { findViewById(R.id.txtInstallmentSimulateInputValue) }
    private val dueDateInstallment: TextView by lazy { findViewById(R.id.txtInstallmentSimulatePaySlipValue) }
    private val numberInstallments: TextView by lazy { findViewById(R.id.tvNumberInstallment) }
    private val totalAmountInstallment: TextView by lazy { findViewById(R.id.tvCardTotalInstallment) }

    // Detail cost
    private val financedAmount : TextView by lazy { findViewById(R.id.tvFinancialValue) }
    private val restInstallment : TextView by lazy { findViewById(R.id.tvValueRestInvoice) }
    private val percentsFinanced : TextView by lazy { findViewById(R.id.tvPercentsRestInvoice) }
    private val iofAmount : TextView by lazy { findViewById(R.id.tvValueTaxIof) }
    private val percentsIofAmount: TextView by lazy { findViewById(R.id.tvPercentsTaxIof) }
    private val interestRate : TextView by lazy { findViewById(R.id.tvPercentsInterestInstall) }
    private val totalInterest : TextView by lazy { findViewById(R.id.tvValueInterestInstall) }
    private val totalInstallmentCardDetail : TextView by lazy { findViewById(R.id.tvValueTotalInstallment) }
    private val costEffect : TextView by lazy { findViewById(R.id.tvValueCostEffect) }
    private val transactionTax : TextView by lazy { findViewById(R.id.tvValueTransactionTax) }
    private val btnConfirmInstallment : Button by lazy { findViewById(R.id.btnConfirmInstallment) }
    /**
     * Read once on first access and shared by binding, accessibility and the confirmation intent;
     * the `!!` throws if the extra is absent, so launchers must always put it under this key.
     */
    private val installmentChoice : InstallmentChoiceDTO by lazy { intent.getParcelableExtra("ARGS_INSTALLMENT_CHOICE")!! }
    private val valueInvoiceDueDate : TextView by lazy { findViewById(R.id.valueInvoiceDueDate) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreenView()
        initView()
    }

    /**
     * setupAccessibility runs first and is where installmentChoice is first read, so a missing
     * extra fails here before any data is bound.
     */
    private fun initView() {
        setupAccessibility()
        bindInstallmentData()
        setupListeners()
    }

    /**
     * Every value comes straight from the DTO as preformatted text; no amounts or percentages are
     * computed on this screen.
     */
    private fun bindInstallmentData() {
        // Set data in views
        valueUpFrontAmount.text = installmentChoice.upfrontAmount
        dueDateInstallment.text = installmentChoice.firstPaymentDate
        numberInstallments.text = installmentChoice.shortDescriptionOfInstallment
        // The total is wrapped in a string resource, so the resource decides its surrounding text
        // while the DTO supplies the value.
        totalAmountInstallment.text = getString(
            R.string.creditcard_installment_simulate_card_install_detail_label_total,
            installmentChoice.totalAmount
        )
        // Detail cost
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
        // Shows the same totalAmount as the card above, but through a different string resource.
        totalInstallmentCardDetail.text = getString(R.string.credit_card_installment_simulate_installment_total, installmentChoice.totalAmount)
        costEffect.text = installmentChoice.cet
        transactionTax.text = installmentChoice.percentsOfIof
        // The resource takes two format arguments, first and last invoice due date, in that order.
        valueInvoiceDueDate.text = getString(
            R.string.credit_card_agreement_confirmation_due_date_invoice_value,
            installmentChoice.firstInvoiceDueDate,
            installmentChoice.lastInvoiceDueDate
        )
    }

    private fun setupContentDescription() {
        // Sets a spoken description for the installment count, converted with the toAccessibleText
        // extension, instead of the raw text the screen reader would read.
        numberInstallments.contentDescription = installmentChoice.shortDescriptionOfInstallment.toAccessibleText()
    }

    /**
     * Each change button sets a different result code so the launching screen can reopen the
     * matching step; because codes are enum ordinals, reordering InstallmentEnum changes what
     * callers receive.
     */
    private fun setupListeners() {
        btnConfirmInstallment.setOnClick { openRequestConfirmation() }
        // Back to input installment
        btnChangeInstallmentValue.setOnClick {
            // Returns without result data, so only the code tells the caller to go back to value
            // input.
            setResult(InstallmentEnum.BACK_INPUT_INSTALLMENT.ordinal)
            finish()
        }
        // Back to available date installment
        btnChangeInstallmentDate.setOnClick {
            setResult(InstallmentEnum.BACK_AVAILABLE_DATE.ordinal)
            finish()
        }
        // Back to available installment option
        btnChangeInstallmentNumber.setOnClick {
            setResult(InstallmentEnum.BACK_AVAILABLE_OPTIONS.ordinal)
            finish()
        }
    }

    /**
     * The DTO is passed on unchanged under the same extra key this screen reads.
     */
    private fun openRequestConfirmation() {
        val intent = Intent(this, CreditCardInstallmentRequestConfirmationActivity::class.java)
        intent.putExtra("ARGS_INSTALLMENT_CHOICE", installmentChoice)
        // The request code is set here, but onActivityResult decides only from resultCode, so any
        // returning child is handled the same way.
        startActivityForResult(intent, InstallmentEnum.REQUEST_INSTALLMENT.ordinal)
    }

    /**
     * Only a FINISH_INSTALLMENT result closes this screen; any other code leaves it open on the
     * simulation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == InstallmentEnum.FINISH_INSTALLMENT.ordinal) {
            if (resultCode == InstallmentEnum.BACK_INSTALLMENT.ordinal) return
            // Forwards the code with this activity's own launching intent (the property, not the
            // returned data), then finishes so the caller sees completion.
            setResult(resultCode, intent)
            finish()
        }
    }

    /**
     * Marks the section titles as headings and the text-view change links as buttons for screen
     * readers, then applies the installment count description.
     */
    private fun setupAccessibility() {
        headerTitle.setAccessibilityHeading()
        titleCardEntry.setAccessibilityHeading()
        titleCardInstallmentDetail.setAccessibilityHeading()
        btnChangeInstallmentValue.setAccessibilityButton()
        btnChangeInstallmentDate.setAccessibilityButton()
        btnChangeInstallmentNumber.setAccessibilityButton()
        costDetailTitle.setAccessibilityHeading()
        setupContentDescription()
    }
}
