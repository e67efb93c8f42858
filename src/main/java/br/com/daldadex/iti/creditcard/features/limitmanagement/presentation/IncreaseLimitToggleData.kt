/*
 * Holds one increase-limit toggle's id and state, plus a flag derived from that state.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.presentation

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

/**
 * isEnabled is true for any ToggleState.Enabled subtype, not only IncreaseLimitEnabled.
 */
class IncreaseLimitToggleData(

    override val id: String,

    override val state: ToggleState

) : ToggleData {

    // Evaluated once, when the toggle data is created
    val isEnabled: Boolean = state is ToggleState.Enabled
}
