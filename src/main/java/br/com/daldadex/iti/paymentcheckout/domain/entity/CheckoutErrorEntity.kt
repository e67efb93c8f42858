package br.com.daldadex.iti.paymentcheckout.domain.entity

/**
 * The texts an error of the checkout brings from the server.
 */
sealed interface CheckoutErrorEntity {
    val title: String
    val subtitle: String
    val limit: String
    val limitAvailable: String
    val buttonLabel: String
    val secondaryButtonLabel: String
}
