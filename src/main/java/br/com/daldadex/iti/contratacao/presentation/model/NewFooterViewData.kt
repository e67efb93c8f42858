/*
 * Holds a footer's position, texts and button, defaulting to 0 and nulls.
 */
package br.com.daldadex.iti.contratacao.presentation.model

data class NewFooterViewData(
    val position: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val buttonResponse: AccreditationButtonViewData? = null
)
