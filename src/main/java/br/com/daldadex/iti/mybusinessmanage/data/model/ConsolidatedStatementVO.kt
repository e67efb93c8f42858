/*
 * Immutable statement summary with an icon, a description and detail rows; chargesButtonAppear is
 * true unless the caller passes false.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class ConsolidatedStatementVO(
    val icon: String = defaultString(),
    val description: String = defaultString(),
    val details: List<ConsolidatedStatementDetailsVO> = emptyList(),
    val chargesButtonAppear: Boolean = true
)
