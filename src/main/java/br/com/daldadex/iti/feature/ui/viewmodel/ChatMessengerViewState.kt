/*
 * Describes the states and one-off events a chat messenger screen can receive: opening a chat from
 * an existing or a generated session, an error, and showing or hiding a progress bar. Because the
 * class is sealed, a `when` over these subtypes can be exhaustive.
 */
package br.com.daldadex.iti.feature.ui.viewmodel

import br.com.daldadex.iti.feature.data.response.GeneratedSessionResponse
import br.com.daldadex.iti.feature.data.response.MessengerSessionVO
import br.com.daldadex.sdk.android.core.exception.BackendException

sealed class ChatMessengerViewState {
    /**
     * Being a data class, two open states are equal when the session, both timeouts and the back
     * flag all match.
     */
    data class OpenChatMessengerState(
        val session: MessengerSessionVO,
        val timeOutJoin: Long,
        val timeOutRetry: Long,
        val closeChatAfterBack: Boolean
    ) : ChatMessengerViewState()

    /**
     * Carries the same timeouts and back flag as the state above, with a generated session in
     * place of an existing one.
     */
    data class OpenGeneratedChatMessengerState(
        val sessionResponse: GeneratedSessionResponse,
        val timeOutJoin: Long,
        val timeOutRetry: Long,
        val closeChatAfterBack: Boolean
    ) : ChatMessengerViewState()

    class ErrorState protected constructor() : ChatMessengerViewState() {
        // Never assigned: the class offers no way to set it.
        private val backendException: BackendException? = null

        /**
         * Two error states are equal when they are the same instance or hold equal
         * `backendException` values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState) return false
            return backendException == other.backendException
        }

        override fun hashCode(): Int = backendException!!.hashCode()

        override fun toString(): String = "ErrorState(backendException=$backendException)"
    }

    /**
     * Each event is a singleton object, so every use refers to one shared instance.
     */
    object HideProgressBarEvent : ChatMessengerViewState()

    object ShowProgressBarEvent : ChatMessengerViewState()
}
