/*
 * Groups an icon and a description with a list of detail entries; with no arguments given, the
 * list is empty.
 */
package br.com.daldadex.iti.mybusiness.data.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class ConsolidatedStatementVO(
  val icon: String = emptyString(),
  val description: String = emptyString(),
  val details: List<ConsolidatedStatementDetailsVO> = listOf()
)
