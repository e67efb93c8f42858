/*
 * Builds analytics page state and click actions for the edit-delivery-address screen. Every action
 * carries the physical-person type and this screen's page state.
 */
package br.com.daldadex.iti.multiplecardtracking.analytics

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.EditDeliveryAddressActivity
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal fun EditDeliveryAddressActivity.getPageState(): State {
    return State(
        getString(R.string.page_name_edit_delivery_address),
        getString(R.string.type_physical_person)
    )
}

internal fun EditDeliveryAddressActivity.getBackAction(): Action {
    // This reuses the address-not-deliverable back-click name, so a back tap here sends the same
    // event name as on that screen.
    return Action(
        getString(R.string.action_addr_not_deliverable_click_back),
        getString(R.string.type_physical_person),
        getPageState()
    )
}

internal fun EditDeliveryAddressActivity.getCloseAction(): Action {
    // This reuses the request-in-progress close name, so both screens report close taps under one
    // event name.
    return Action(
        getString(R.string.action_tracking_request_progress_close),
        getString(R.string.type_physical_person),
        getPageState()
    )
}

internal fun EditDeliveryAddressActivity.getEditAddressAction(): Action {
    return Action(
        getString(R.string.action_edit_delivery_address),
        getString(R.string.type_physical_person),
        getPageState()
    )
}
