package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.contratacao.data.dto.response.CallToActionResponse

/** A server-driven button: what it opens (its name is its text), its label and whether it shows. */
data class AccreditationButtonViewData(
    val callToAction: CallToActionResponse? = null,
    val label: String? = null,
    val visible: Boolean = false
)
