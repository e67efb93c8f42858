package br.com.daldadex.iti.contratacao.presentation.model

/** The tap on phone card of an offer: the card brands and the digital wallets it takes. */
data class CardTapOnPhoneViewData(
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val cardBrands: CardFlagsViewData? = null,
    val walletBrands: CardFlagsViewData? = null
)
