/*
 * Looks up the registered-address container view in the given activity each time it is invoked,
 * returning null when the view is not found.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address

import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.features.creditcard.R

internal class AddressContainerLookup(
    private val activity: CreditCardPhysicalAddressConfirmationActivity
) : Function0<ConstraintLayout?> {
    override fun invoke(): ConstraintLayout? =
        activity.findViewById<ConstraintLayout>(R.id.registeredAddressDetailsContainer)
}
