/*
 * Join progress as sealed singletons: either joined or still loading.
 */
package itau.com.avimessenger.feature.contact.viewstate

sealed class JoinViewState {
    object JoinedViewState: JoinViewState()
    object Loading: JoinViewState()
}
