/*
 * Models a screen's load cycle as four states, the error one carrying its cause.
 */
package br.com.daldadex.iti.help.domain

sealed class ViewState {
    /**
     * Plain classes, not objects, so each state is a new instance compared by identity.
     */
    class Idle : ViewState()
    class Loading : ViewState()
    class Success : ViewState()
    class Error(val error: Throwable) : ViewState()
}
