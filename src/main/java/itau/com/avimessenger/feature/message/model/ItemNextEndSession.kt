package itau.com.avimessenger.feature.message.model

/**
 * One step of what an end-of-session option sends, kept by message id and option label.
 */
data class ItemNextEndSession(
    var id: Long = 0L,
    var msgId: String = "",
    var label: String = "",
    var event: String = "",
    var from: String? = "",
    var type: String? = "",
    var text: String? = "",
    var value: String = ""
)
