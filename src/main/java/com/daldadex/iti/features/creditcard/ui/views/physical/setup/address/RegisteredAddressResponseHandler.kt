/*
 * Forwards each StateResponse carrying UserRegisteredAddressViewData to the activity's
 * getRegisteredAddressResponse.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address

import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.features.creditcard.presentation.model.UserRegisteredAddressViewData

internal class RegisteredAddressResponseHandler(
    private val activity: CreditCardPhysicalAddressConfirmationActivity
) : Function1<StateResponse<UserRegisteredAddressViewData>, Unit> {
    /**
     * The activity handles the response directly, so all loading, success and error handling lives
     * in getRegisteredAddressResponse.
     */
    override fun invoke(
        response: StateResponse<UserRegisteredAddressViewData>
    ) = activity.getRegisteredAddressResponse(response)
}
