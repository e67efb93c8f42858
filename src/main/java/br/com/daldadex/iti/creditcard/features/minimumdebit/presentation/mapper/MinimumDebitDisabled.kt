/*
 * Minimum-debit type for the disabled toggle state; it carries no data.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

class MinimumDebitDisabled : ToggleState.Disabled
