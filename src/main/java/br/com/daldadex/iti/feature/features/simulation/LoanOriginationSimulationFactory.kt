/*
 * Builds explicit Intents for the loan simulation screens: the caller picks an Activity constant
 * and passes the simulation data, and the Intent targets that constant's class, with the data
 * attached as a Parcelable extra.
 */
package br.com.daldadex.iti.feature.features.simulation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.features.simulation.ui.ids.LoanOriginationNewSimulationIDSActivity
import br.com.daldadex.iti.feature.features.simulation.ui.ids.LoanOriginationSimulationInstallmentIdsActivity
import br.com.daldadex.iti.feature.features.simulation.ui.ids.LoanOriginationSimulationSelectDateIdsActivity
import br.com.daldadex.iti.feature.features.simulation.ui.ids.LoanOriginationSimulationSelectValueIdsActivity
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

object LoanOriginationSimulationFactory {
    /**
     * Each constant holds the screen class its Intent targets, and that class must extend
     * BaseComponentCoreActivity.
     */
    enum class Activity(val clazz: Class<out BaseComponentCoreActivity>) {
        SIMULATION(LoanOriginationNewSimulationIDSActivity::class.java),
        SIMULATION_SELECT_VALUE(LoanOriginationSimulationSelectValueIdsActivity::class.java),
        SIMULATION_SELECT_DATE(LoanOriginationSimulationSelectDateIdsActivity::class.java),
        SIMULATION_INSTALLMENTS_SELECTION(LoanOriginationSimulationInstallmentIdsActivity::class.java)
    }

    fun createIntent(context: Context, activity: Activity, loanSimulationData: LoanOriginationSimulationData): Intent {
        return Intent(context, activity.clazz).apply {
            // The cast selects the Parcelable overload of putExtra, and it throws
            // ClassCastException at runtime if the data object is not Parcelable.
            putExtra("ARGS_LOAN_SIMULATION_DATA", loanSimulationData as Parcelable)
        }
    }
}
