/*
 * Builds analytics states for two views of the tracking status screen: the card tracking page and
 * an address bottom sheet. The close, confirm and edit actions all attach the bottom-sheet state,
 * not the card tracking state, and all use the physical-card type.
 */
package br.com.daldadex.iti.multiplecardtracking.analytics

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingStatusActivity
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal fun TrackingStatusActivity.getCardTrackingPageState(): State {
    // The name and type here are literal strings rather than resources, so they stay the same
    // whatever locale the resources resolve to.
    return State(
        "trackingCartaoFisico",
        "CF"
    )
}

internal fun TrackingStatusActivity.getBsAddressPageState(): State {
    return State(
        getString(R.string.page_name_tracking_bs_address),
        getString(R.string.type_physical_card)
    )
}

internal fun TrackingStatusActivity.getCloseAction(): Action {
    return Action(
        getString(R.string.action_tracking_bs_address_click_close),
        getString(R.string.type_physical_card),
        getBsAddressPageState()
    )
}

internal fun TrackingStatusActivity.getConfirmAction(): Action {
    return Action(
        getString(R.string.action_tracking_bs_address_click_confirm),
        getString(R.string.type_physical_card),
        getBsAddressPageState()
    )
}

/**
 * The edit tap is the third bottom-sheet action; like close and confirm, it embeds the address
 * page state.
 */
internal fun TrackingStatusActivity.getEditAction(): Action {
    return Action(
        getString(R.string.action_tracking_bs_address_click_edit),
        getString(R.string.type_physical_card),
        getBsAddressPageState()
    )
}
