package br.com.daldadex.iti.recallfaces.domain.entity

/** The client's answer to the offer, sent as its value. */
enum class OfferStatus(val value: Int) {
    OFFER_NOT_ACCEPTED(0),
    ACCEPTED_AT_FIRST_OFFER(1),
    ACCEPTED_AT_SECOND_OFFER(2),
    ERROR_ON_OFFER(3);

    companion object {
        fun fromValue(value: Int): OfferStatus = values().firstOrNull { it.value == value } ?: ERROR_ON_OFFER
    }
}
