/*
 * Lets the user pick a loan amount between a minimum and a maximum, in one of two modes chosen by
 * whether a caller is waiting for a result. With no caller, it reads the simulation data from the
 * intent, stores the typed amount in that data and opens the date-selection screen. With a caller,
 * it prefills the current amount and returns the edited value as the result. Both paths go through
 * bindValues, which sets the bounds that onMaskError later checks to show an error and enable or
 * disable the continue button.
 */
package br.com.daldadex.iti.feature.features.simulation.ui.ids

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationIDSActivity
import br.com.daldadex.iti.feature.features.simulation.LoanOriginationSimulationFactory
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.loanOrigination.databinding.LoanOriginationSelectValueIdsActivityBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isTablet
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toBrazilianCurrency

import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.masks.base.IdsMask

class LoanOriginationSimulationSelectValueIdsActivity :
    BaseLoanOriginationIDSActivity(R.layout.loan_origination_select_value_ids_activity), IdsMask.OnMaskErrorListener {

    /**
     * These are the inclusive bounds that onMaskError checks, and both stay 0.0 until bindValues
     * replaces them.
     */
    private var minValue: Double = 0.0
    private var maxValue: Double = 0.0

    val binding by lazy { LoanOriginationSelectValueIdsActivityBinding.inflate(layoutInflater) }

    /**
     * The sheet is built on first use and then reused, so showHelpSheet applies its settings again
     * each time it opens.
     */
    val actionSheet: IdsActionSheet by lazy {
        IdsActionSheet(this, R.layout.loan_origination_credit_analysis_action_sheet)
    }

    private fun getSelectDateActivity() = LoanOriginationSimulationFactory.Activity.SIMULATION_SELECT_DATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialize()
    }

    private fun initialize() {
        binding.valueInputCurrency.setOnMaskErrorListener(this)
        setupHelpIcon()

        // Started for a result: the value is being edited and is returned to the caller
        if (hasCallingActivity()) {
            analytics.editValor()
            loadValuesFromEdit()
        } else {
            analytics.valor()
            loadDefaultValues()
        }
    }

    private fun setupHelpIcon() {
        binding.navigationHeader.setFirstIconClick { showHelpSheet() }
        binding.navigationHeader.setFirstIconContentDescription(getString(R.string.loan_origination_help))
    }

    private fun showHelpSheet() {
        with(actionSheet) {
            setTitle(getString(R.string.loan_origination_credit_analysis_action_sheet_title))
            setShowCloseButton(isTablet.not())
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        actionSheet.show()
    }

    override fun <E> onMaskError(view: BaseTextField, value: E?, raw: String) {
        // The check reads the field's own decimal value, not the callback arguments, and includes
        // both bounds: with a range of 1000.0 to 5000.0, an entry of 5000.0 clears the error and
        // enables continue, while 5000.01 shows the interval message and disables it.
        val currentValue = binding.valueInputCurrency.getDecimalValue().toDouble()
        val hasError = !(minValue <= currentValue && currentValue <= maxValue)
        if (hasError) view.setError(
            getString(
                R.string.loan_origination_loan_interval_value,
                minValue.toBrazilianCurrency(),
                maxValue.toBrazilianCurrency()
            )
        ) else view.setError(null)
        binding.btnContinue.isEnabled = !hasError
    }

    override fun <E> onMaskValid(view: BaseTextField, value: E?, raw: String) {}

    /**
     * Stores the bounds, shows them in reais as helper text, and makes the continue button log the
     * event and then run cta.
     */
    private fun bindValues(minValue: Double, maxValue: Double, defaultValue: Double?, cta: (() -> Unit)?) {
        this.minValue = minValue
        this.maxValue = maxValue

        binding.valueInputCurrency.setHelperText(
            getString(
                R.string.loan_origination_loan_interval_value,
                this.minValue.toBrazilianCurrency(),
                this.maxValue.toBrazilianCurrency()
            )
        )
        binding.btnContinue.setOnClickListener {
            analytics.confirmarValor()
            cta?.invoke()
        }
        // Only edit mode passes a value here, so a new simulation leaves the field untouched.
        defaultValue?.let { binding.valueInputCurrency.setValue(it) }
    }

    private fun loadDefaultValues() {
        // The safe cast gives null when the extra is missing or has another type; bindValues is
        // then skipped and the button gets no click listener.
        val data =
            intent.getParcelableExtra<Parcelable>("ARGS_LOAN_SIMULATION_DATA") as? LoanOriginationSimulationData
        data?.run {
            bindValues(ticketValueMin, ticketValueMax, null) {
                // The amount is written into the same data object that goes into the next intent,
                // so the date screen receives it.
                data.originationValue = binding.valueInputCurrency.getDecimalValue().toDouble()
                startActivity(
                    LoanOriginationSimulationFactory.createIntent(
                        this@LoanOriginationSimulationSelectValueIdsActivity,
                        getSelectDateActivity(),
                        this
                    )
                )
            }
        }
    }

    private fun loadValuesFromEdit() {
        val data = intent?.getParcelableExtra<LoanOriginationSimulationData>("ARGS_LOAN_SIMULATION_DATA")
        // If the data is missing, both bounds and the prefill become 0.0, so only zero passes the
        // range check.
        val defaultValue = data?.originationValue ?: 0.0
        bindValues(data?.ticketValueMin ?: 0.0, data?.ticketValueMax ?: 0.0, defaultValue) {
            val editedValue = binding.valueInputCurrency.getDecimalValue().toDouble()
            val editedIntent = Intent().apply {
                putExtra("CHANGE_VALUE_PARAM_EDITED_VALUE", editedValue)
            }
            // The caller reads the amount under CHANGE_VALUE_PARAM_EDITED_VALUE; in this mode the
            // simulation data itself is not changed.
            setResult(Activity.RESULT_OK, editedIntent)
            finish()
        }
    }

    private fun hasCallingActivity() = callingActivity != null
}
