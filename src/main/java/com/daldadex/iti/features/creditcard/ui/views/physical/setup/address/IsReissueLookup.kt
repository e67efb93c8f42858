/*
 * Returns true exactly when the activity's reissueReason is non-null, checked again on every call.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address

internal class IsReissueLookup(
    private val activity: CreditCardPhysicalAddressConfirmationActivity
) : Function0<Boolean> {
    override fun invoke(): Boolean = activity.reissueReason != null
}
