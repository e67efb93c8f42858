/*
 * Shows the Open Finance approval screen and routes the user either back to the loan home or into
 * the loan simulation. onCreate logs an analytics event, wires three click targets, reads the
 * LoanOriginationHomeResponse passed in by createIntent and sets accessibility labels, in that
 * order. Each click first logs its own analytics event. The two dismiss-style actions restart home
 * with the same response and close this screen, while the new-loan button builds simulation data
 * from the personal offer.
 */
package br.com.daldadex.iti.feature.features.openfinance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.feature.domain.model.home.FeatureStatus
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.feature.domain.model.home.toMonthLoans
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreActivity
import br.com.daldadex.iti.feature.features.home.ui.LoanOriginationHomeActivity
import br.com.daldadex.iti.feature.features.simulation.LoanOriginationSimulationFactory
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeadingAccessibility

internal class LoanOriginationOpenFinanceSuccessActivity :
    BaseLoanOriginationCoreActivity(R.layout.loan_origination_open_finance_success_activity) {

    companion object {
        fun createIntent(
            homeResponse: LoanOriginationHomeResponse,
            context: Context
        ): Intent =
            Intent(context, LoanOriginationOpenFinanceSuccessActivity::class.java).apply {
                putExtra("PARAM_OPF_OFFER", homeResponse)
            }
    }

    /**
     * Assigned in parseHomeResponse during onCreate and read by both navigation methods, so clicks
     * rely on that step having run.
     */
    private lateinit var homeResponse: LoanOriginationHomeResponse

    private val tvDismiss by lazy { findViewById<TextView>(R.id.tvDismiss) }
    private val tvSeeYouLaterOpenFinanceSuccess by lazy { findViewById<TextView>(R.id.tvSeeYouLaterOpenFinanceSucess) }
    private val btNewLoanOpenFinanceSuccess by lazy { findViewById<Button>(R.id.btNewLoanOpenFinanceSucess) }
    private val tvTitleOpenFinanceSuccess by lazy { findViewById<TextView>(R.id.tvTitleOpenFinanceSucess) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.creditoOpbAprovadoSucesso()
        tvDismiss.setOnClickListener(::onDismissClick)
        // Dismiss and "see you later" lead to the same place; only their analytics events differ.
        tvSeeYouLaterOpenFinanceSuccess.setOnClickListener(::onSeeYouLaterClick)
        btNewLoanOpenFinanceSuccess.setOnClickListener(::onNewLoanClick)
        parseHomeResponse()
        configureAccessibility()
    }

    private fun onDismissClick(view: View) {
        analytics.creditoOpbAprovadoSair()
        navigateToHome()
    }

    private fun onSeeYouLaterClick(view: View) {
        analytics.creditoOpbAprovadoVerDepois()
        navigateToHome()
    }

    private fun onNewLoanClick(view: View) {
        analytics.creditoOpbAprovadoNovoEmprestimo()
        navigateToSimulation()
    }

    private fun parseHomeResponse(){
        // This is a hard cast: a missing extra, or one of another type, throws here and onCreate
        // fails, so the screen must be opened through createIntent.
        homeResponse = intent.getParcelableExtra<Parcelable>("PARAM_OPF_OFFER") as LoanOriginationHomeResponse
    }

    fun configureAccessibility(){
        tvTitleOpenFinanceSuccess.setHeadingAccessibility()
        tvTitleOpenFinanceSuccess.contentDescription = tvTitleOpenFinanceSuccess.text
        tvSeeYouLaterOpenFinanceSuccess.setButtonAccessibility()
        tvDismiss.setButtonAccessibility()
    }

    private fun navigateToSimulation(){
        // This local shadows the activity's intent property inside this method. It stays null
        // unless the offer carries data.
        var intent: Intent? = null
        // Under maintenance the simulation is not offered: the user is sent home and this screen
        // finishes.
        if (homeResponse.personalOffer.status == FeatureStatus.FEATURE_MAINTENANCE)
            navigateToHome()
        else {
            val personalOfferDataResponse = homeResponse.personalOffer.data
            // When the personal offer has no data, no intent is built and the click has no visible
            // effect beyond its analytics event.
            personalOfferDataResponse?.let {

                // Seeds the simulation with the offer's ticket range, expiration range, product
                // identifiers, solicitation id, months and suggested payment date. The 0.0 and
                // empty-string arguments and the -1 installment indexes act as starting
                // placeholders.
                val simulationData = LoanOriginationSimulationData(
                    0.0,
                    it.ticketValueMin,
                    it.ticketValueMax,
                    it.expirationDateMin,
                    it.expirationDateMax,
                    it.productIdentification,
                    it.productFantasyName,
                    it.solicitationId,
                    "",
                    0.0,
                    // No installment selected yet
                    LoanOriginationSimulationData.SelectedInstallment(
                        -1,
                        -1,
                        LoanOriginationSimulationData.InstallmentType.NONE
                    ),
                    LoanOriginationSimulationData.InstallmentType.NONE,
                    it.months.toMonthLoans(),
                    true,
                    it.suggestedPaymentDate
                )

                // Opens the select-value step of the simulation flow. Unlike navigateToHome, this
                // path does not finish the screen, so pressing back returns here.
                intent = LoanOriginationSimulationFactory.createIntent(
                    baseContext,
                    LoanOriginationSimulationFactory.Activity.SIMULATION_SELECT_VALUE,
                    simulationData
                )
            }
            intent?.let { startActivity(it) }
        }
    }

    private fun navigateToHome() {
        startActivity(
            LoanOriginationHomeActivity.createIntent(homeResponse, this)
        )
        // finish() keeps this screen off the back stack once home is shown.
        finish()
    }



}
