/*
 * Groups display strings, a required list of tips and an optional button response; every field
 * except tips may be null.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationButtonResponse

data class AccreditationSoldWonViewData(
    val image: String?,
    val installments: String?,
    val inCash: String?,
    val tips: List<ItemIconLabelData>,
    val title: String?,
    val button: AccreditationButtonResponse?,
    val tag: String?
)
