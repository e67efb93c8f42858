/*
 * Turns a ToggleResponse into AutomaticDebitData by copying its id and getting its state from
 * toState, while the two overrides below supply this feature's own enabled and disabled state
 * objects.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleMapper
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

class AutomaticDebitToggleMapper: ToggleMapper() {

    /**
     * Narrows the generic ToggleMapper entry point to the automatic debit mapping.
     */
    override fun toData(response: ToggleResponse): ToggleData {
       return mapAutomaticDebitData(response)
    }

    fun mapAutomaticDebitData(
        toggle: ToggleResponse
    ): AutomaticDebitData {
        return AutomaticDebitData(
            id = toggle.id,
            state = toggle.toState()
        )
    }

    companion object {
        const val FEATURE_DISABLED = "FEATURE_DISABLED"
    }

    override fun ToggleResponse.toEnabled(): ToggleState.Enabled {
        return AutomaticDebitEnabled()
    }

    /**
     * Every reasonId, FEATURE_DISABLED or any other value, yields a new AutomaticDebitDisabled.
     */
    override fun ToggleResponse.toDisabled(): ToggleState.Disabled {
        return when (reasonId) {
            FEATURE_DISABLED -> AutomaticDebitDisabled()
            else -> AutomaticDebitDisabled()
        }
    }
}
