/*
 * Models the steps of releasing a Pix key: idle, loading, two error kinds, cancellation, and
 * separate success states that carry the accept or reject result.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import br.com.daldadex.iti.pix.keys.api.model.response.claim.ReleaseKeyResponse
import br.com.daldadex.iti.pix.keys.data.dto.AcceptKeyReleaseResult

sealed class ReleaseKeyState {
    object Idle: ReleaseKeyState()
    object Loading: ReleaseKeyState()
    object Error: ReleaseKeyState()
    object ErrorPixDisable: ReleaseKeyState()
    object Cancelled: ReleaseKeyState()

    data class SuccessAccept(val data: AcceptKeyReleaseResult): ReleaseKeyState()
    data class SuccessReject(val data: ReleaseKeyResponse): ReleaseKeyState()
}
