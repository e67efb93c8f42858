/*
 * Packages confirming a contact's new owner as a no-argument function the activity can invoke
 * later.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment

import com.daldadex.iti.features.payment.infractruture.PixContactNewOwner
import com.daldadex.iti.features.payment.infractruture.PixContactValidateType

internal class ConfirmNewOwnerAction(
    private val activity: SearchContactsActivity,
    private val type: PixContactValidateType
) : () -> Unit {
    private fun confirmNewOwner() {
        // Throws unless type is PixContactNewOwner; its contact becomes the view model's confirmed
        // state.
        activity.pixContactViewModel.confirmContact((type as PixContactNewOwner).contact)
    }

    override fun invoke() {
        confirmNewOwner()
    }
}
