package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutViewEvent

/**
 * The alert dialog model that contains all variation need for your method [View]
 * @property [title] the title to be shown
 * @property [message] the message to be shown
 * @property [iconRes] the icon to be shown
 * @property [clickEvent] the event to dispatch when user click to a button
 */
data class AlertModel(
    val title: String = "",
    val message: String = "",
    val iconRes: Int? = null,
    val clickEvent: PaymentCheckoutViewEvent? = null
) {
    /**
     * Check if this model has some title or message
     */
    fun hasText() = title.isNotBlank() || message.isNotBlank()
}
