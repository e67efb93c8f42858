/*
 * Holds a toggle id and its state. The private enabled flag is computed once at construction, from
 * whether the state is Enabled.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

class MinimumDebitToggleData(
    override val id: String,
    override val state: ToggleState
) : ToggleData {
    private val enabled = state is ToggleState.Enabled
}
