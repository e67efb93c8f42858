package br.com.daldadex.iti.creditcard.features.hub.data

/** One button of the hub's services menu. */
data class CardServiceData(
    val title: String,
    val type: CardServiceType
)
