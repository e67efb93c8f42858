package br.com.daldadex.iti.contratacao.presentation.model

/** The machine offer shown in a modal. */
data class AccreditationModalMachineOfferViewData(
    val title: String? = null,
    val description: String? = null,
    val footerDescription: String? = null,
    val image: String? = null,
    val button: AccreditationButtonViewData? = null,
    val tag: String? = null
)
