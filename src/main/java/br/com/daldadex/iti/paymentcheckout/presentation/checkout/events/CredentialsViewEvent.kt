/*
 * Credentials-step navigation events: opening the review screen, or going to add a card.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.events

sealed class CredentialsViewEvent : PaymentCheckoutViewEvent {
    object OpenReviewFragment : CredentialsViewEvent()
    
    /**
     * This single object holds the card details for all holders. Call setCardDetails before
     * reading the getters, or they return empty defaults; values persist until the next call.
     */
    object NavigateToAddCard : CredentialsViewEvent() {
        private var _card: String = ""
        private var _network: String = ""
        private var _lastDigits: String = ""
        
        val card: String get() = _card
        val network: String get() = _network
        val lastDigits: String get() = _lastDigits
        
        fun setCardDetails(card: String, network: String, lastDigits: String) {
            _card = card
            _network = network
            _lastDigits = lastDigits
        }
    }
}
