/*
 * Lists the outcomes the key-creation confirmation can be told to show: loading on and off, going
 * back or closing the flow, and the result screens after a creation or claim attempt. The objects
 * carry nothing. The classes carry what their screen needs: the created key's info, the key being
 * ported or claimed, or the clashing key's text.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.confirm

import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

internal sealed class ConfirmCreateKeyViewState {
    object InitialState : ConfirmCreateKeyViewState()
    object ShowLoading : ConfirmCreateKeyViewState()
    object HideLoading : ConfirmCreateKeyViewState()
    object PressBack : ConfirmCreateKeyViewState()
    object OpenGenericError : ConfirmCreateKeyViewState()
    class OpenPixKeyCreated(val info: PixKeyInfo) : ConfirmCreateKeyViewState()
    class OpenPortabilityRequired(val keyData: PixKey) : ConfirmCreateKeyViewState()
    class OpenClaimRequired(val keyData: PixKey) : ConfirmCreateKeyViewState()
    class OpenKeyAlreadyExists(val key: String) : ConfirmCreateKeyViewState()
    object OpenCreateKeySolicitationSent : ConfirmCreateKeyViewState()
    object OpenKeyAlreadyReclaimed : ConfirmCreateKeyViewState()
    object OpenPixKeyDisabled : ConfirmCreateKeyViewState()
    class ClaimKeySuccess(val info: PixKeyInfo) : ConfirmCreateKeyViewState()
    object StateCancelled : ConfirmCreateKeyViewState()
    object MaxKeyCreatedLimitError : ConfirmCreateKeyViewState()
    object CloseFlow : ConfirmCreateKeyViewState()
}
