/*
 * Turns a remote ToggleResponse into IncreaseLimitToggleData, copying its id and getting its state
 * from the inherited toState.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.presentation

import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleMapper
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

class IncreaseLimitToggleMapper : ToggleMapper() {

    /**
     * The base class's override point delegates here, so both names give the same result.
     */
    override fun toData(response: ToggleResponse) = toToggleData(response)

    fun toToggleData(toggle: ToggleResponse) = IncreaseLimitToggleData(

        id = toggle.id,

        state = toState(toggle)

    )

    /**
     * These overridden hooks supply this feature's state objects, and each call makes a new
     * instance.
     */
    override fun ToggleResponse.toEnabled() = IncreaseLimitEnabled()

    override fun ToggleResponse.toDisabled() = IncreaseLimitDisabled()

}
