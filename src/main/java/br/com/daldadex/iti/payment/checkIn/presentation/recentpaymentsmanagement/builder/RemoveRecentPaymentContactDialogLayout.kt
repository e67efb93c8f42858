package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.builder

import androidx.annotation.LayoutRes
import br.com.daldadex.iti.payment.checkIn.R

/** The body of the remove sheet: the account's bank logo, or the contact's initials. */
sealed class RemoveRecentPaymentContactDialogLayout(@LayoutRes val layoutRes: Int) {
    object MyAccountDialogLayout :
        RemoveRecentPaymentContactDialogLayout(R.layout.payment_checkin_dialog_remove_my_account)

    object PayAgainDialogLayout :
        RemoveRecentPaymentContactDialogLayout(R.layout.payment_checkin_dialog_remove_pay_again)
}
