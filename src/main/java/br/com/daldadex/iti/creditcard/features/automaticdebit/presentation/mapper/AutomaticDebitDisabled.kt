/*
 * Marker type for the disabled state of the automatic debit toggle.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

class AutomaticDebitDisabled : ToggleState.Disabled
