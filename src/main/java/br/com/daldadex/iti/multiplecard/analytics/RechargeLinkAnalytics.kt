/*
 * Builds the State and Action reported for RechargeLinkTransportActivity; both are internal to the
 * module.
 */
package br.com.daldadex.iti.multiplecard.analytics

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.recharge.RechargeLinkTransportActivity
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// region recharge link state analytics
internal fun RechargeLinkTransportActivity.rechargeLinkState(): State {
    // The screen name and type are fixed literals, not string resources, so they don't follow the
    // device language as the other fields do.
    return State(
        nameScreen = "RecargasLinkTransporte",
        type = "CF"
    )
}

internal fun RechargeLinkTransportActivity.rechargeLinkAction(): Action {
    return Action(
        tagAction = "cartaoFisicoDaConta",
        customerType = getString(R.string.type_physical_card),
        additionalInfo = this.rechargeLinkState()
    )
}
// endregion recharge link state analytics
