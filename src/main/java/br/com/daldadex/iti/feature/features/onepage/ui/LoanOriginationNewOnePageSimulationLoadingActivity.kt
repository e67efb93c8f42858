/*
 * Acts as a pass-through screen: it reads the simulation data from its intent, starts the
 * simulation screen built by the factory with that data, and finishes at once.
 */
package br.com.daldadex.iti.feature.features.onepage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreActivity
import br.com.daldadex.iti.feature.features.simulation.LoanOriginationSimulationFactory
import br.com.daldadex.iti.loanOrigination.R

/**
 * The one-page journey's entry: shows the loading layout and hands the offer's simulation data on
 * to the simulation screen.
 */
class LoanOriginationNewOnePageSimulationLoadingActivity :
    BaseLoanOriginationCoreActivity(R.layout.loan_origination_loading_layout_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The loading layout is only visible for the short time before finish takes effect.
        super.onCreate(savedInstanceState)
        (intent.getParcelableExtra<Parcelable>(ARGS_DATA) as? LoanOriginationSimulationData)?.let {
            // Only a present LoanOriginationSimulationData extra starts the simulation screen.
            startActivity(
                LoanOriginationSimulationFactory.createIntent(this, LoanOriginationSimulationFactory.Activity.SIMULATION, it)
            )
        }
        // Always runs, so a missing or mistyped extra closes this screen without going on.
        finish()
    }

    companion object {
        /**
         * Same literal key the simulation screens in this feature read their data from.
         */
        private const val ARGS_DATA = "ARGS_LOAN_SIMULATION_DATA"

        /**
         * The only builder that stores data under ARGS_DATA for onCreate to find.
         */
        fun newIntent(context: Context, data: LoanOriginationSimulationData): Intent =
            Intent(context, LoanOriginationNewOnePageSimulationLoadingActivity::class.java).putExtra(ARGS_DATA, data)
    }
}
