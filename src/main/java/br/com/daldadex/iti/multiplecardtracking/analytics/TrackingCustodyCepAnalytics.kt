/*
 * Builds analytics page state and click actions for the custody CEP tracking screen from string
 * resources. Unlike the address screens, these tag events with the physical-card type rather than
 * the physical-person type. Each action gets its own event name and embeds a freshly built page
 * state for this screen.
 */
package br.com.daldadex.iti.multiplecardtracking.analytics

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingCustodyCepActivity
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal fun TrackingCustodyCepActivity.getPageState(): State {
    return State(
        getString(R.string.page_name_tracking_custody_cep),
        getString(R.string.type_physical_card)
    )
}

internal fun TrackingCustodyCepActivity.getBackAction(): Action {
    return Action(
        getString(R.string.action_tracking_custody_click_back),
        getString(R.string.type_physical_card),
        getPageState()
    )
}

internal fun TrackingCustodyCepActivity.getCloseAction(): Action {
    return Action(
        getString(R.string.action_tracking_custody_click_close),
        getString(R.string.type_physical_card),
        getPageState()
    )
}

/**
 * This is the continue tap, separate from the back and close exits.
 */
internal fun TrackingCustodyCepActivity.getContinueAction(): Action {
    return Action(
        getString(R.string.action_tracking_custody_click_continue),
        getString(R.string.type_physical_card),
        getPageState()
    )
}
