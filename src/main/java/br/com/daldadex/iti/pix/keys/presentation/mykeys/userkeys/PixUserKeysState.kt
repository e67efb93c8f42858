/*
 * States of the key list screen: idle, loading, failed with its cause, keys loaded with an
 * optional notification, a transfer request received for one key, and an ownership validation
 * prompt. Action wraps the key that the prompt is about.
 */
package br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys

import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.Notification
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

sealed class PixUserKeysState {
    object Idle : PixUserKeysState()
    object Loading : PixUserKeysState()
    class Error(val throwable: Throwable) : PixUserKeysState()
    class DictRootEntryLoaded(val keys: List<PixKeyInfo>, val notification: Notification?) : PixUserKeysState()
    class HasKeyTransferRequestReceived(val keyInfo: PixKeyInfo) : PixUserKeysState()

    sealed class NotificationStates : PixUserKeysState() {
        /** The user must prove the key is theirs ([action]'s value) to complete a claim. */
        class ClaimAuthorizedOwnershipValidationAction(val action: Action) : NotificationStates()
    }

    class Action(val value: PixKey)
}
