/*
 * Passes each StateResponse<Any> from an address update straight to the activity's
 * getUpdateAddressResponse as a one-argument function.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address

import com.daldadex.iti.core.StateResponse

internal class UpdateAddressResponseHandler(
    private val activity: CreditCardPhysicalAddressConfirmationActivity
) : Function1<StateResponse<Any>, Unit> {
    override fun invoke(response: StateResponse<Any>) = activity.getUpdateAddressResponse(response)
}
