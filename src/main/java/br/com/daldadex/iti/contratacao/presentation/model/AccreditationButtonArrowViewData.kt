package br.com.daldadex.iti.contratacao.presentation.model

/** The expand arrow of a rates card: whether it starts open and its analytics tag. */
data class AccreditationButtonArrowViewData(
    val open: Boolean = false,
    val tag: String? = null
)
