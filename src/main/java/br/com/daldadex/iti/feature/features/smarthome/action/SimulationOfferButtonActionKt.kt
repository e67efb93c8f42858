/*
 * Turns a personal offer response into loan simulation data and starts one of two simulation
 * screens from the Beagle root view's context. The public entry points forward to private
 * builders. These copy the offer's ticket limits, expiration dates, product fields, solicitation
 * id, months and suggested payment date into a LoanOriginationSimulationData. The builders differ
 * in starting state: the select-value path starts with no amount and installment type NONE, while
 * the one-page path preselects the maximum ticket and an arbitrary installment type. Both do
 * nothing when the response has no data.
 */
@file:JvmName("SimulationOfferButtonActionKt")

package br.com.daldadex.iti.feature.features.smarthome.action

import br.com.daldadex.iti.feature.domain.model.home.PersonalOfferResponse
import br.com.daldadex.iti.feature.domain.model.home.toMonthLoans
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData.InstallmentType
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData.SelectedInstallment
import br.com.daldadex.iti.feature.features.onepage.ui.LoanOriginationNewOnePageSimulationLoadingActivity
import br.com.daldadex.iti.feature.features.simulation.LoanOriginationSimulationFactory
import br.com.daldadex.iti.feature.features.simulation.LoanOriginationSimulationFactory.Activity
import br.com.zup.beagle.android.widget.RootView

fun openOnePageSimulation(response: PersonalOfferResponse, view: RootView) {
    startOnePageSimulation(response, view)
}

fun openSimulationSelectValue(response: PersonalOfferResponse, view: RootView) {
    startSimulationSelectValue(response, view)
}

/**
 * Builds data for the screen where the customer picks an amount, so the origination value starts
 * at 0.0, the overdue date is empty and the installment type is NONE.
 */
private fun startSimulationSelectValue(response: PersonalOfferResponse, view: RootView) {
    response.data?.let {
        val data = LoanOriginationSimulationData(
            originationValue = 0.0,
            ticketValueMin = it.ticketValueMin,
            ticketValueMax = it.ticketValueMax,
            expirationDateMin = it.expirationDateMin,
            expirationDateMax = it.expirationDateMax,
            productIdentification = it.productIdentification,
            productFantasyName = it.productFantasyName,
            solicitationId = it.solicitationId,
            overdueDate = "",
            ratePortability = 0.0,
            // no installment selected yet
            selectedInstallment = SelectedInstallment(-1, -1, InstallmentType.NONE),
            installmentType = InstallmentType.NONE,
            months = it.months.toMonthLoans(),
            isBank = true,
            offerSuggestedPaymentDate = it.suggestedPaymentDate
        )

        // The factory may return null, and in that case no activity is started.
        LoanOriginationSimulationFactory.createIntent(
            view.context,
            Activity.SIMULATION_SELECT_VALUE,
            data
        )?.also {
            view.context.startActivity(it)
        }
    }
}

private fun startOnePageSimulation(response: PersonalOfferResponse, view: RootView) {
    response.data?.let {
        // Example: with ticketValueMin 1000 and ticketValueMax 5000, the one-page screen opens
        // already at 5000, whereas the select-value path would start at 0.0. overdueDate reuses
        // the latest expiration date.
        val data = LoanOriginationSimulationData(
            originationValue = it.ticketValueMax,
            ticketValueMin = it.ticketValueMin,
            ticketValueMax = it.ticketValueMax,
            expirationDateMin = it.expirationDateMin,
            expirationDateMax = it.expirationDateMax,
            productIdentification = it.productIdentification,
            productFantasyName = it.productFantasyName,
            solicitationId = it.solicitationId,
            overdueDate = it.expirationDateMax,
            ratePortability = 0.0,
            // no installment selected yet
            selectedInstallment = SelectedInstallment(-1, -1, InstallmentType.NONE),
            installmentType = InstallmentType.ARBITRARY,
            months = it.months.toMonthLoans(),
            isBank = true,
            offerSuggestedPaymentDate = it.suggestedPaymentDate
        )

        // Goes straight to the one-page loading activity instead of through the simulation
        // factory, so no null intent case arises here.
        view.context.startActivity(
            LoanOriginationNewOnePageSimulationLoadingActivity.newIntent(
                view.context,
                data
            )
        )
    }
}
