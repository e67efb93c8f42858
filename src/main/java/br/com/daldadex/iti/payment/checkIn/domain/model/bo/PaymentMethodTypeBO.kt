/*
 * Names five payment-method cases as plain constants with no attached data.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo

enum class PaymentMethodTypeBO {
    ToggleUnderageEnabled,
    HasItiBalance,
    NoItiBalanceMinimumPaymentMethodWithCard,
    NoItiBalanceToggleAddCardEnabled,
    NoItiBalanceSelectCard
}
