/*
 * A sealed state with one singleton case, for opening an external chat.
 */
package itau.com.avimessenger.feature.externalchat.data

sealed class ExternalChatState {
    object OpenExternalChatState: ExternalChatState()
}
