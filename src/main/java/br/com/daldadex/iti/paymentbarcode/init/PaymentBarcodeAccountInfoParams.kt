/*
 * Holds account-holder data with a default for every field, so each argument is optional.
 */
package br.com.daldadex.iti.paymentbarcode.init

data class PaymentBarcodeAccountInfoParams(
    val documentNumber: String = "",
    val entityType: String? = null,
    val bankAccount: PaymentBarcodeBankAccountParams = PaymentBarcodeBankAccountParams()
)
