package br.com.daldadex.iti.creditcard.features.hub.domain.model

/** One event of the hub's timeline: a tax, a payment, a purchase (kept or revoked) or one the app can't read. */
sealed class TimelineEvent {
    abstract val title: String
    abstract val subtitle: String

    data class TaxEvent(override val title: String, override val subtitle: String) : TimelineEvent()

    data class PaymentEvent(override val title: String, override val subtitle: String) : TimelineEvent()

    sealed class PurchaseEvent : TimelineEvent() {
        abstract val contentDescription: String

        data class Confirmed(
            override val title: String,
            override val subtitle: String,
            override val contentDescription: String
        ) : PurchaseEvent()

        data class Revoked(
            override val title: String,
            override val subtitle: String,
            override val contentDescription: String,
            val description: String?
        ) : PurchaseEvent()
    }

    data class InvalidEvent(override val title: String, override val subtitle: String) : TimelineEvent()
}
