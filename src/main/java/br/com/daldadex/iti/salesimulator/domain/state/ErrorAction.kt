/*
 * What an error screen can lead to: retry, leave the module, or open an external destination.
 */
package br.com.daldadex.iti.salesimulator.domain.state

import br.com.daldadex.iti.salesimulator.domain.enums.ExternalNavigationType

sealed class ErrorAction {
    object TryAgain : ErrorAction()
    object FinishModule : ErrorAction()
    data class NavigateTo(val type: ExternalNavigationType) : ErrorAction()
}
