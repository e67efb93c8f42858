package br.com.daldadex.it.model.presentation.timeline

/** The prepaid card's message type indicator of a withdrawal posting: the withdrawal itself or its cancellation. */
enum class MessageTypeIndicator(val id: String) {
    WITHDRAWAL("WITHDRAWAL"),
    WITHDRAWAL_CANCELLATION("WITHDRAWAL_CANCELLATION")
}
