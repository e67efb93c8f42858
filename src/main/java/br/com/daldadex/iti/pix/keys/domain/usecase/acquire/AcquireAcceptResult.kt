/*
 * Models the outcome of accepting an acquire: a success that carries the fetched key info, or one
 * of three failure kinds.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.acquire

import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

sealed class AcquireAcceptResult {
    data class Success(val pixKeyInfo: PixKeyInfo) : AcquireAcceptResult()

    sealed class Failed : AcquireAcceptResult() {
        class GenericError(val throwable: Throwable) : Failed()
        object Cancelled : Failed()
        object KeyLimitReached : Failed()
    }
}
