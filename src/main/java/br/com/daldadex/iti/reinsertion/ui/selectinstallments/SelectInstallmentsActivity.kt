/*
 * Lets the customer pick one of the loaded proposals and sends it back to the simulation screen.
 * onCreate reads the proposals and the current simulation data from the intent extras. It
 * preselects the proposal whose id matches the one already simulated, and keeps selectedPosition
 * in step with the selection row. confirm asks the view model for simulation data with the
 * proposal at selectedPosition, reopens the simulation screen with it, then closes this one.
 */
package br.com.daldadex.iti.reinsertion.ui.selectinstallments

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.selectinstallment.SelectInstallmentsTracker
import br.com.daldadex.iti.reinsertion.domain.map.toDataModel
import br.com.daldadex.iti.reinsertion.domain.model.response.GetProposalsResponse
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.UpdatedSimulationDataVO
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.customviews.InstallmentSelectionRow
import br.com.daldadex.iti.reinsertion.ui.simulation.RenegotiationSimulationActivity
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The number of installments of the simulation ("proposalsExtra"): the chosen proposal goes back to
 * the simulation with the simulation data ("updatedSimulationDataExtra").
 */
class SelectInstallmentsActivity : BaseReinsertionCoreActivity(R.layout.activity_select_installments) {

    /**
     * Views are looked up lazily, so findViewById runs on first use, which here is inside onCreate
     * after super.onCreate.
     */
    private val headerView by lazy { findViewById<ItiHeaderView>(R.id.header_view_select_installments) }
    private val installmentSelectionRow by lazy {
        findViewById<InstallmentSelectionRow>(R.id.installment_selection_row_select_installments)
    }
    private val confirmButton by lazy { findViewById<Button>(R.id.button_select_installments_confirm) }
    private val viewModel: SelectInstallmentsViewModel by inject()
    /**
     * parametersOf hands this activity to the tracker's Koin definition.
     */
    private val tracker: SelectInstallmentsTracker by inject { parametersOf(this) }

    private val proposalsResponse: GetProposalsResponse? by lazy { intent.getParcelableExtra("proposalsExtra") }
    private val simulationData: UpdatedSimulationDataVO? by lazy { intent.getParcelableExtra("updatedSimulationDataExtra") }
    private var selectedPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val proposals = proposalsResponse?.proposals.orEmpty()
        // indexOfFirst gives -1 when no proposal matches or there is no simulation data, and
        // coerceAtLeast turns that into the first row. For example, with ids 7, 9 and 12 and a
        // simulated id 9 the position is 1, and with id 5 it is 0.
        selectedPosition = proposals.indexOfFirst { it.id == simulationData?.proposal?.id }.coerceAtLeast(0)
        headerView.setOnIconLeftClickListener { onBackPressed() }
        installmentSelectionRow.setData(proposals.toDataModel())
        installmentSelectionRow.setOnSelectionChange { position -> selectedPosition = position }
        confirmButton.setOnClickListener { confirm() }
        tracker.trackScreen()
    }

    private fun confirm() {
        val response = proposalsResponse ?: return
        // Nothing happens if the extras held no proposals response or the position is outside the
        // list, as with an empty list.
        val proposal = response.proposals.getOrNull(selectedPosition) ?: return
        // CLEAR_TOP with SINGLE_TOP brings back a simulation screen already in the back stack. It
        // removes the screens above that screen and hands it this intent instead of creating a new
        // instance.
        val intent = Intent(this, RenegotiationSimulationActivity::class.java)
            .putExtra("proposalResponseExtra", response)
            .putExtra("updatedSimulationDataExtra", viewModel.selectProposal(simulationData, proposal))
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }
}
