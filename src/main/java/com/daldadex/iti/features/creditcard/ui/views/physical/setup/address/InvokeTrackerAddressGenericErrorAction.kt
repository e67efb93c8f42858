/*
 * Wraps the activity's trackerAddressGenericError call as a no-argument function, so it can be
 * passed where () -> Unit is expected.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address

internal class InvokeTrackerAddressGenericErrorAction(
    private val activity: CreditCardPhysicalAddressConfirmationActivity
) : Function0<Unit> {
    override fun invoke() = activity.trackerAddressGenericError()
}
