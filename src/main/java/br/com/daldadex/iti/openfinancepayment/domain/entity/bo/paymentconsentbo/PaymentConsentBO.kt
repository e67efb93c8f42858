/*
 * Holds a payment consent as nullable parts and converts it to a PaymentConsentVO, handing each
 * present part to that part's own mapper.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO

data class PaymentConsentBO(
    val sourceHolderBO: SourceHolderBO?,
    val pisp: PispBO?,
    val destinationHolder: DestinationHolderBO?,
    val payment: PaymentBO?,
    val warning: WarningBO?,
    val recurringConfiguration: RecurringConfigurationBO?,
    val paymentMethods: List<PaymentMethodsBO>?,
    val error: ErrorBO?,
    val redirectUrl: String?
){

    /**
     * Arguments are positional and must follow the PaymentConsentVO constructor order. Null parts
     * and a null list stay null, and redirectUrl passes through unchanged.
     */
    fun toPaymentConsentVO(): PaymentConsentVO = PaymentConsentVO(
        sourceHolderBO?.toVO(),
        pisp?.toPispVO(),
        destinationHolder?.toDestinationHolderVO(),
        payment?.toPaymentVO(),
        warning?.toVO(),
        recurringConfiguration?.toRecurringConfigurationVO(),
        paymentMethods?.map { it.toPaymentMethodsVO() },
        error?.toErrorVO(),
        redirectUrl
    )

}
