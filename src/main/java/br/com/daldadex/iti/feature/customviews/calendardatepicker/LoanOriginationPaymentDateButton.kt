/*
 * A compound view showing a chosen payment date with a continue button, driven by a Model. A
 * non-empty date is formatted into the date text and wires the button to the model's action. An
 * empty date shows a placeholder instead. Both paths rebuild the layout's accessibility
 * description from the current texts, and the button is enabled only for a non-empty date.
 */
package br.com.daldadex.iti.feature.customviews.calendardatepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.loanOrigination.databinding.LoanOriginationViewPaymentDateButtonBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

class LoanOriginationPaymentDateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LoanOriginationViewPaymentDateButtonBinding
    
    init {
        // Passing true attaches the inflated layout as children of this view.
        binding = LoanOriginationViewPaymentDateButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }
    
    fun setModel(model: Model) {
        val paymentDate = model.paymentDate
        if (paymentDate.isNotEmpty()) bindPaymentDate(model) 
        else resetInstallmentValue()

        // The button is only usable once a payment date has been chosen
        setButtonEnabled(model.paymentDate.isNotEmpty())
    }

    private fun bindPaymentDate(model: Model) {
        binding.paymentDateText.text =
            getString(R.string.loan_origination_every_day_month_ids, model.paymentDate)
        binding.continueButton.setOnClickListener { model.action.invoke() }
        // Runs after the text is set, since it reads the current text.
        updateContentDescription()
    }

    private fun resetInstallmentValue() {
        binding.paymentDateText.text =
            getString(R.string.loan_origination_installment_value_empty)

        binding.paymentDateText.contentDescription =
            getString(R.string.loan_origination_installment_value_empty)
        updateContentDescription()
    }

    /**
     * Reads whatever title and date text are currently shown, so callers must set the texts first.
     */
    private fun updateContentDescription() {
        binding.paymentDateLayout.contentDescription =
            getString(R.string.loan_origination_total_payable_accessibility,
                binding.paymentDateTitle.text, binding.paymentDateText.text)
    }

    fun setButtonEnabled(enabled: Boolean) {
        // Clickability follows the enabled flag as well.
        binding.continueButton.apply { isEnabled = enabled; isClickable = enabled }
    }

    data class Model(
        val paymentDate: String,
        val action: () -> Unit
    )
}
