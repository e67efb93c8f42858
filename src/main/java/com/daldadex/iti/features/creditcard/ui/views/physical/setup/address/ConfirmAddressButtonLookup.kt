/*
 * Looks up the confirm-address LoadingButton in the given activity on every invocation and returns
 * null when it is not present.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address

import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import com.daldadex.iti.features.creditcard.R

internal class ConfirmAddressButtonLookup(
    private val activity: CreditCardPhysicalAddressConfirmationActivity
) : Function0<LoadingButton?> {
    override fun invoke(): LoadingButton? = activity.findViewById<LoadingButton>(R.id.btConfirmAddress)
}
