/*
 * Maps the timeline response into sections, one per group, with each event classified by its type
 * string into a TimelineEvent.
 */
package br.com.daldadex.iti.creditcard.features.hub.data.mapper

import br.com.daldadex.iti.creditcard.features.hub.domain.model.TimelineEvent
import br.com.daldadex.iti.creditcard.features.hub.remote.model.TimelineEventResponse
import br.com.daldadex.iti.creditcard.features.hub.remote.model.TimelineEventStatusResponse
import br.com.daldadex.iti.creditcard.features.hub.remote.model.TimelineResponse

class TimelineMapper {
    fun map(response: TimelineResponse): List<TimelineSection> = response.items.map { group ->
        TimelineSection(title = group.name, events = group.events.map(::mapEvent))
    }

    private fun mapEvent(event: TimelineEventResponse): TimelineEvent {
        // realAmount is the subtitle for every kind of event.
        val subtitle = event.realAmount
        // The type is matched case-sensitively. Any string other than TAX, PAYMENT or PURCHASE
        // becomes InvalidEvent rather than failing.
        return when (event.type) {
            TAX -> TimelineEvent.TaxEvent(event.name, subtitle)
            PAYMENT -> TimelineEvent.PaymentEvent(event.name, subtitle)
            PURCHASE -> {
                // Spoken text for accessibility. For name "Store", amount "10.00" and
                // descriptionDate "D", it is "Store 10.00 D".
                val contentDescription = "${event.name} $subtitle ${event.descriptionDate}"
                // Either flag alone makes the purchase Revoked, which also carries
                // statusDescription.
                if (event.cancel || event.status == TimelineEventStatusResponse.REVOKED) {
                    TimelineEvent.PurchaseEvent.Revoked(event.name, subtitle, contentDescription, event.statusDescription)
                } else {
                    TimelineEvent.PurchaseEvent.Confirmed(event.name, subtitle, contentDescription)
                }
            }
            else -> TimelineEvent.InvalidEvent(event.name, subtitle)
        }
    }

    /**
     * Type strings the server uses for events.
     */
    private companion object {
        const val TAX = "TAX"
        const val PAYMENT = "PAYMENT"
        const val PURCHASE = "PURCHASE"
    }
}
