/*
 * Builds analytics page state and click actions for the address-not-deliverable screen from string
 * resources. Each action pairs an event name with the physical-person type string and embeds a
 * page state built fresh on every call. Because of that, every action from this screen reports the
 * same page name and type.
 */
package br.com.daldadex.iti.multiplecardtracking.analytics

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.AddressNotDeliverableActivity
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal fun AddressNotDeliverableActivity.getPageState(): State {
    // The page name plus customer type; the same type string is repeated in every action below.
    return State(
        getString(R.string.page_name_addr_not_deliverable),
        getString(R.string.type_physical_person)
    )
}

internal fun AddressNotDeliverableActivity.getBackAction(): Action {
    return Action(
        getString(R.string.action_addr_not_deliverable_click_back),
        getString(R.string.type_physical_person),
        getPageState()
    )
}

internal fun AddressNotDeliverableActivity.getSendNewCardAction(): Action {
    return Action(
        getString(R.string.action_addr_not_deliverable_click_send_new_card),
        getString(R.string.type_physical_person),
        getPageState()
    )
}

/**
 * This is the action for choosing to enter a different address, as opposed to sending a new card.
 */
internal fun AddressNotDeliverableActivity.getInformAddressAction(): Action {
    return Action(
        getString(R.string.action_addr_not_deliverable_click_inform_another_address),
        getString(R.string.type_physical_person),
        getPageState()
    )
}
