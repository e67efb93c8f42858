/*
 * Builds the page state and the single close action for the tracking-request-in-progress screen,
 * both tagged with the physical-card type.
 */
package br.com.daldadex.iti.multiplecardtracking.analytics

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingRequestInProgressActivity
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal fun TrackingRequestInProgressActivity.getPageState(): State {
    return State(
        getString(R.string.page_name_tracking_request_progress),
        getString(R.string.type_physical_card)
    )
}

internal fun TrackingRequestInProgressActivity.getCloseAction(): Action {
    // This close name is also used by the edit-delivery-address screen's close action.
    return Action(
        getString(R.string.action_tracking_request_progress_close),
        getString(R.string.type_physical_card),
        getPageState()
    )
}
