/*
 * Forwards every exclusion state response, unchanged, to the activity's handleDeleteResponse, so
 * this handler can be passed as a plain callback.
 */
package com.daldadex.iti.features.creditcard.ui.views.virtual

import com.daldadex.iti.core.StateResponse

/**
 * Handler for virtual card exclusion state updates
 */
internal class CreditCardVirtualCardExclusionHandler(
    private val activity: CreditCardVirtualCardActivity
) : (StateResponse<Any>) -> Unit {
    
    override fun invoke(response: StateResponse<Any>) {
        activity.handleDeleteResponse(response)
    }
}
