/*
 * Builds analytics events for the yield simulator and its approximate-value info sheet. This
 * object is not itself a Koin component; session ids reach it through RentabilityAnalytics. All
 * three of its actions attach to the simulator page State, including the info and close actions.
 */
package br.com.daldadex.iti.rentability.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object RentabilitySimulatorAnalytics {

    fun getSimulatorState(): State =
        RentabilityAnalytics.createState(RentabilitySimulatorConst.PAGE_SIMULATOR)

    /**
     * The info sheet has its own page State, but the close action on it still reports the
     * simulator page.
     */
    fun getApproxValueInfoState(): State =
        RentabilityAnalytics.createState(RentabilitySimulatorConst.PAGE_INFO_VALUE)

    fun getPutMoneyApproxAction(): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = RentabilitySimulatorConst.PUT_MONEY_BUTTON_APPROX,
            pageName = getSimulatorState()
        )

    fun getApproxValueInfoAction(): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = RentabilitySimulatorConst.INFO_VALUE_ACTION,
            pageName = getSimulatorState()
        )

    fun getCloseApproxValueAction(): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = RentabilitySimulatorConst.CLOSE_VALUE_ACTION,
            pageName = getSimulatorState()
        )
}
