/*
 * The three states of the waiting screen: loading, connected, or a connection error that carries
 * its message.
 */
package itau.com.avimessenger.feature.waiting.viewstate

sealed class WaitingViewState {
    object Loading : WaitingViewState()
    object Connected : WaitingViewState()
    data class ConnectError(val message: String) : WaitingViewState()
}
