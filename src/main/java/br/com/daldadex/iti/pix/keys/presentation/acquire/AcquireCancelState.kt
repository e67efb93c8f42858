/*
 * The cancel screen's states: Idle, then Loading, then one outcome of success, error, Pix-disabled
 * error or cancellation.
 */
package br.com.daldadex.iti.pix.keys.presentation.acquire

sealed class AcquireCancelState {
    object Idle : AcquireCancelState()
    object Loading : AcquireCancelState()
    object Success : AcquireCancelState()
    object Error : AcquireCancelState()
    object ErrorPixDisable : AcquireCancelState()
    object Cancelled : AcquireCancelState()
}
