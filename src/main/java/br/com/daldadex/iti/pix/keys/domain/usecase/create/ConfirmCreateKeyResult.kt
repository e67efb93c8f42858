/*
 * Models the outcome of confirming a key creation as a closed hierarchy: one success carrying the
 * registered key info, a family of failure cases and a separate cancelled case, so callers can
 * branch on it exhaustively with when.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.create

import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

internal sealed class ConfirmCreateKeyResult {
    class Success(
        val keyInfo: PixKeyInfo,
    ) : ConfirmCreateKeyResult()

    sealed class Failed : ConfirmCreateKeyResult() {
        object CreateKeySolicitationSent : Failed()

        class ClaimRequired(
            val keyInfo: PixKey,
        ) : Failed()

        class PortabilityRequired(
            val keyInfo: PixKey,
        ) : Failed()

        object AlreadyExists : Failed()

        object LimitReached : Failed()

        object KeyAlreadyReclaimed : Failed()

        object PixKeyDisabled : Failed()

        class GenericError(
            val throwable: Throwable,
        ) : Failed()
    }

    /**
     * Not a subtype of Failed, so checks against Failed do not match a cancelled flow.
     */
    object Cancelled : ConfirmCreateKeyResult()
}
