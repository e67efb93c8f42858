/*
 * The feedback screen's key lookup: idle, details available with the key's info, or not available.
 */
package br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback

import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

sealed class PixKeyFeedbackState {
    object Idle : PixKeyFeedbackState()
    class CanShowKeyDetails(val keyInfo: PixKeyInfo) : PixKeyFeedbackState()
    object CanNotShowKeyDetails : PixKeyFeedbackState()
}
