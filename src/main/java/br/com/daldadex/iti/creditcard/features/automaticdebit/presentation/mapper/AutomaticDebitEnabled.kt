/*
 * Enabled state of the automatic debit toggle; its enabled flag defaults to false.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

data class AutomaticDebitEnabled(
  private val enabled: Boolean = false
) : ToggleState.Enabled
