/*
 * Shows a loan simulation. The view model's view state is observed and, on each change, fills the
 * value, date and installment texts. Values from the intent data are shown first, then handed to
 * the view model with setSimulationData so its state can take over.
 */
package br.com.daldadex.iti.feature.features.simulation.ui.ids

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationIDSActivity
import br.com.daldadex.iti.feature.features.simulation.viewmodel.LoanOriginationSimulationViewModel
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The loan simulation: the value and first payment date chosen so far and the installments the
 * simulation answers for them.
 */
internal class LoanOriginationNewSimulationIDSActivity :
    BaseLoanOriginationIDSActivity(R.layout.loan_origination_simulation_ids_activity) {

    /**
     * Activity-scoped via Koin; it receives the simulation data and emits viewStateLiveData.
     */
    private val viewModel: LoanOriginationSimulationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the simulation event on every onCreate, including after recreation.
        analytics.simularEmprestimo()
        // Registered before the data is set, so it can catch a state emitted right after
        // setSimulationData.
        viewModel.viewStateLiveData.observe(this) { state ->
            findViewById<TextView>(R.id.tvSimulationValue).text = state.loanValue.formatValueToMonetary()
            // The date text comes from the state as given, with no formatting here.
            findViewById<TextView>(R.id.tvSimulationDate).text = state.loanDate
            // Uses the same installments format as the open loan screen: count, then
            // money-formatted value.
            findViewById<TextView>(R.id.tvSimulationInstallments).text = getString(
                R.string.loan_origination_open_loan_installments,
                state.loanInstallmentAmount,
                state.loanInstallmentValue.formatValueToMonetary()
            )
        }
        // Literal key; a missing or mistyped extra returns here with only the observer registered.
        val data = intent.getParcelableExtra<Parcelable>("ARGS_LOAN_SIMULATION_DATA") as? LoanOriginationSimulationData ?: return
        // Shows the intent's value and overdue date at once; a later view state overwrites both.
        findViewById<TextView>(R.id.tvSimulationValue).text = data.originationValue.formatValueToMonetary()
        findViewById<TextView>(R.id.tvSimulationDate).text = data.overdueDate
        // Called last, after the initial texts, so the view state replaces them.
        viewModel.setSimulationData(data)
    }
}
