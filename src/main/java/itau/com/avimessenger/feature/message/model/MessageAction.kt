package itau.com.avimessenger.feature.message.model

/** What the chat does with the message handed in at start: send it, or only type it in the field. */
enum class MessageAction {
    SUBMIT_MESSAGE,
    PRE_TYPED
}
