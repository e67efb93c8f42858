package br.com.daldadex.iti.contratacao.presentation.model

/** The "sold, won a machine" details: title, image, prices and analytics tag. */
data class AccreditationSoldWonViewData(
    val title: String? = null,
    val image: String? = null,
    val installments: String? = null,
    val inCash: String? = null,
    val button: AccreditationButtonViewData? = null,
    val tag: String? = null
)
