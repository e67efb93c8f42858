package br.com.daldadex.iti.contratacao.presentation.model

/** The payment link and tap on phone offer. */
data class AccreditationFlagMachineViewData(
    val title: String? = null,
    val subtitle: String? = null,
    val cardPaymentLink: CardPaymentlinkViewData? = null,
    val cardTapOnPhone: CardTapOnPhoneViewData? = null,
    val tag: String? = null
)
