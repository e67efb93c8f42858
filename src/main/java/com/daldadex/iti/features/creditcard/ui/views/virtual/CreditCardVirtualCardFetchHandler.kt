/*
 * Passes each virtual card fetch response straight to the activity's handleCardResponse, so it can
 * be registered wherever a StateResponse<VirtualCardViewData> callback is expected.
 */
package com.daldadex.iti.features.creditcard.ui.views.virtual

import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.features.creditcard.presentation.model.VirtualCardViewData

internal class CreditCardVirtualCardFetchHandler(
    private val activity: CreditCardVirtualCardActivity
) : (StateResponse<VirtualCardViewData>) -> Unit {
    override fun invoke(response: StateResponse<VirtualCardViewData>) {
        activity.handleCardResponse(response)
    }
}
