/*
 * Lists a simulation's installment options as text lines. The view model receives the intent's
 * simulation data, and each success state rewrites the list, marking the recommended option with
 * an asterisk.
 */
package br.com.daldadex.iti.feature.features.simulation.ui.ids

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationIDSActivity
import br.com.daldadex.iti.feature.features.simulation.viewmodel.LoanOriginationSimulationSelectInstallmentViewModelImpl
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The installment options of a simulation, the recommended one marked. */
internal class LoanOriginationSimulationInstallmentIdsActivity :
    BaseLoanOriginationIDSActivity(R.layout.loan_origination_simulation_installment_ids_activity) {

    /**
     * Activity-scoped view model that turns the simulation data into installment options.
     */
    private val viewModel: LoanOriginationSimulationSelectInstallmentViewModelImpl by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the installments event once per onCreate.
        analytics.parcelas()
        // States other than StateSuccess leave the text as it is.
        viewModel.viewState.observe(this) { state ->
            if (state is StateSuccess) {
                // One line per option, joined by newlines, e.g. options 6 (not recommended) and 12
                // (recommended) give two lines, the second ending " *".
                findViewById<TextView>(R.id.tvInstallmentOptions).text = state.data.installments.joinToString("\n") {
                    // The formatted line and the suffix are joined before joinToString separates
                    // the options.
                    getString(R.string.loan_origination_open_loan_installments, it.qtd, it.value.formatValueToMonetary()) +
                        if (it.recommend) " *" else ""
                }
            }
        }
        // Missing or mistyped data returns before the view model gets any input.
        val data = intent.getParcelableExtra<Parcelable>("ARGS_LOAN_SIMULATION_DATA") as? LoanOriginationSimulationData ?: return
        viewModel.setLoanSimulationData(data)
    }
}
