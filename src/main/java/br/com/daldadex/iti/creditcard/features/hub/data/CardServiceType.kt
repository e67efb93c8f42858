package br.com.daldadex.iti.creditcard.features.hub.data

/** The services the hub's menu offers, in the order the server sends them. */
enum class CardServiceType {
    REQUEST_PHYSICAL_CARD,
    VIRTUAL_CARD,
    CARD_MANAGEMENT,
    LIMIT_MANAGEMENT
}
