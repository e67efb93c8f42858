/*
 * Minimum-debit enabled toggle state; its enabled flag defaults to false.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

data class MinimumDebitEnabled(val enabled: Boolean = false) : ToggleState.Enabled
