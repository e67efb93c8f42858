/*
 * A parcelable payment consent that groups its holders, payment, recurrence, methods, error and
 * redirect URL; every field may be null.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentConsentVO(
    val sourceHolder: SourceHolderVO?,
    val pisp: PispVO?,
    val destinationHolder: DestinationHolderVO?,
    val payment: PaymentVO?,
    val warning: WarningVO?,
    val recurringConfiguration: RecurringConfigurationVO?,
    val paymentMethods: List<PaymentMethodsVO>?,
    val error: ErrorVO?,
    val redirectUrl: String?
) : Parcelable
