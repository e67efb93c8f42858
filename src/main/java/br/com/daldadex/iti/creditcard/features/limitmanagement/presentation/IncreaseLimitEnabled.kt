/*
 * Marks the increase-limit toggle as on, by implementing ToggleState.Enabled.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.presentation

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

class IncreaseLimitEnabled : ToggleState.Enabled
