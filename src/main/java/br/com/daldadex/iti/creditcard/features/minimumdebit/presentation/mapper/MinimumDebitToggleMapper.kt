/*
 * Shared toggle mapper specialised for minimum debit. toData copies the response id and the result
 * of toState() into MinimumDebitToggleData. The two overrides supply this feature's state objects,
 * and MinimumDebitEnabled is always built with its default flag.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleMapper
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

class MinimumDebitToggleMapper : ToggleMapper() {

    override fun toData(toggle: ToggleResponse): MinimumDebitToggleData {
        return MinimumDebitToggleData(
            id = toggle.id,
            state = toggle.toState()
        )
    }

    override fun ToggleResponse.toEnabled(): ToggleState.Enabled = MinimumDebitEnabled()
    override fun ToggleResponse.toDisabled(): ToggleState.Disabled = MinimumDebitDisabled()
}
