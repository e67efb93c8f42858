package br.com.daldadex.iti.creditcard.common.toggle.data

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

abstract class ToggleMapper {

    abstract fun toEnabled(response: ToggleResponse): ToggleState.Enabled
    abstract fun toDisabled(response: ToggleResponse): ToggleState.Disabled
    abstract fun toData(response: ToggleResponse): ToggleData

    fun ToggleResponse.toState(): ToggleState {
        val status = if (enabled) {
            if (reasonId.isNullOrEmpty()) {
                toEnabled(this)
            } else {
                toDisabled(this)
            }
        } else {
            toDisabled(this)
        }
        return status
    }
}
