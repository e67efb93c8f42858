/*
 * Internal transaction status enum whose only state is pending.
 */
package br.com.daldadex.iti.openfinancepayment.domain.enum_

internal enum class PaymentTransactionStatus {
    PENDING
}
