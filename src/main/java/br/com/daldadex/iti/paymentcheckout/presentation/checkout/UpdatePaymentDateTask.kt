/*
 * Applies a date the user picked to the checkout view model. runUpdate either refetches
 * credentials or sets the QR code due date, stores the due date for account credentials, and then
 * sends the schedule date and applies the payment date.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout

import android.text.format.DateUtils
import br.com.daldadex.iti.paymentcheckout.domain.entity.Account
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters

internal class UpdatePaymentDateTask(
    private val day: Int,
    private val month: Int,
    private val year: Int,
    private val impl: PaymentCheckoutViewModelImpl,
) {

    suspend fun runUpdate() {
        val newDate = DateModel(year = year, month = month, day = day)
        val isDuePaymentEnabled = impl.isDatePaymentEnabled
        // Forces the update below for an eligible Account when due payment is enabled and no
        // current date is set yet.
        val shouldFetchCredentials = isDuePaymentEnabled
                && impl.paymentDateModel.value.currentDate.isEmpty
                && impl.selectedCredential is Account && (impl.selectedCredential as Account).isEligible()

        // Today's date refetches the credentials, any other date becomes the QR code due date
        if (impl.isDateChanged(newDate) || shouldFetchCredentials) {
            if (DateUtils.isToday(newDate.date.time)) {
                // Uses default parameters when the checkout data holds none.
                val parameters = impl.checkoutData.value.parameters
                    ?: PaymentCheckoutParameters()
                impl.fetchCredentials(parameters = parameters, forceUpdate = true)
            } else {
                impl.setDuePaymentQrCodeDate(newDate)
            }
        }

        val dueDate = if (impl.selectedCredential is Account) {
            // Today is stored as an empty DateModel. When the stored due date is today or empty,
            // the picked date is applied instead.
            impl._dueDate.value = if (DateUtils.isToday(newDate.date.time)) DateModel() else newDate
            if (!impl.dueDate.value.isTodayOrEmpty) impl.dueDate.value else newDate
        } else {
            newDate
        }

        impl.sendScheduleFromDate(newDate)
        impl.applyPaymentDate(newDate = dueDate)
    }
}
