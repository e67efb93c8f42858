package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.CredentialsViewEvent

/**
 * The button model that contains all variations need to your method [View]
 *
 * @property [label] the label to be shown
 * @property [isLoading] if true show loading
 * @property [isEnabled] if true the user can click
 * @property [clickEvent] the event to be reacted when user click
 */
data class ContinueButtonModel(
    val label: String = "",
    val isLoading: Boolean = false,
    val isEnabled: Boolean = false,
    val clickEvent: CredentialsViewEvent = CredentialsViewEvent.OpenReviewFragment
)
