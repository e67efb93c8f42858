/*
 * Turns a toggle response into a state: subclasses supply the enabled and disabled states and the
 * data object, while the shared rule here picks between them.
 */
package br.com.daldadex.iti.creditcard.common.toggle.data

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

abstract class ToggleMapper {

    abstract fun ToggleResponse.toEnabled(): ToggleState.Enabled
    abstract fun ToggleResponse.toDisabled(): ToggleState.Disabled
    abstract fun toData(response: ToggleResponse): ToggleData

    @JvmName("stateOf")
    fun toState(response: ToggleResponse): ToggleState = response.toState()

    fun ToggleResponse.toState(): ToggleState {
        val status = if (enabled) {
            // A set flag with a non-empty reasonId still maps to the disabled state.
            if (reasonId.isNullOrEmpty()) {
                toEnabled()
            } else {
                toDisabled()
            }
        } else {
            toDisabled()
        }
        return status
    }
}
