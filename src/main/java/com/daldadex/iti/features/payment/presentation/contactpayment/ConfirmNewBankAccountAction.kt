/*
 * Packages confirming a contact's new bank account as a no-argument function the activity can
 * invoke later.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment

import com.daldadex.iti.features.payment.infractruture.PixContactNewBankAccount
import com.daldadex.iti.features.payment.infractruture.PixContactValidateType

internal class ConfirmNewBankAccountAction(
    private val activity: SearchContactsActivity,
    private val type: PixContactValidateType
) : () -> Unit {
    private fun confirmNewBankAccount() {
        // Throws unless type is PixContactNewBankAccount; its contact becomes the view model's
        // confirmed state.
        activity.pixContactViewModel.confirmContact((type as PixContactNewBankAccount).contact)
    }

    override fun invoke() {
        confirmNewBankAccount()
    }
}
