/*
 * Key lookup states: idle, loading, key not found, or key found.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

sealed class PixKeyInfoState {
    object Idle : PixKeyInfoState()
    object Loading : PixKeyInfoState()
    object KeyNotFoundError : PixKeyInfoState()
    object KeyFounded : PixKeyInfoState()
}
