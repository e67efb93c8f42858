/*
 * The iti world screen's states: loading, a failure with its cause, or the screen content.
 */
package br.com.daldadex.iti.hub.presentation.itiworld

sealed class ItiWorldViewState {
    object OnLoading : ItiWorldViewState()
    class OnError(val error: Throwable) : ItiWorldViewState()
    /** The iti world's server-driven screen. */
    class OnSuccess(val content: String) : ItiWorldViewState()
}
