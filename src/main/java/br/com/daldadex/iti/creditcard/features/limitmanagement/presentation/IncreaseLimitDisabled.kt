/*
 * Marks the increase-limit toggle as off, by implementing ToggleState.Disabled.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.presentation

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

class IncreaseLimitDisabled : ToggleState.Disabled
