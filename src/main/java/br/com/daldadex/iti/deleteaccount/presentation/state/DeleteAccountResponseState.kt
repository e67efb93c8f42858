/*
 * Sealed set of delete-account check results: loading, an error carrying its Throwable, a list of
 * restriction features, or cancellation reasons when there are no restrictions. Every
 * data-carrying variant holds its value in a read-only val.
 */
package br.com.daldadex.iti.deleteaccount.presentation.state

import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO
import br.com.daldadex.iti.deleteaccount.domain.models.FeatureBO

sealed class DeleteAccountResponseState {
    data class StateError(val error: Throwable) : DeleteAccountResponseState()
    data class HasRestrictions(val restrictions: List<FeatureBO>) : DeleteAccountResponseState()
    data class HasNoRestrictions(val reasons: List<CancellationReasonBO>) : DeleteAccountResponseState()
    object LoadingVerification : DeleteAccountResponseState()
}
