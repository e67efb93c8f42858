package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.contratacao.data.dto.response.Technologies

/** A proposal the merchant started on the web, resumed in the app. */
data class WebProposalViewData(
    val technology: Technologies? = null,
    val remarketing: Boolean = false
) {
    fun isRemarketing(): Boolean = remarketing
}
