package br.com.daldadex.iti.contratacao.presentation.model

/** The payment link card of an offer. */
data class CardPaymentlinkViewData(
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val brands: CardFlagsViewData? = null
)
