/*
 * Holds one labeled value with an id and a highlight flag; every field has a default, so it can be
 * built without arguments.
 */
package br.com.daldadex.iti.mybusiness.data.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class ConsolidatedStatementDetailsVO(
  val id: Long = 0,
  val isHighlighted: Boolean = false,
  val label: String = emptyString(),
  val value: String = emptyString()
)
