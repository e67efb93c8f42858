package itau.com.avimessenger.db

internal class MarkReadInList(
    private val messageId: String,
    private val read: String
) : (MessengerDbWrapper) -> Unit {
    override fun invoke(wrapper: MessengerDbWrapper) = markReadInList(wrapper)

    /**
     * Changes the existing message objects in place and then sets a fresh list.
     */
    private fun markReadInList(wrapper: MessengerDbWrapper) {
        val updated = wrapper.listMessage.value?.map { message ->
            if (message.msgId == messageId) {
                // Messages whose status is null are left unchanged.
                message.status?.read = read
            }
            message
        }
        // A null list sets null again.
        wrapper.listMessage.value = updated?.toMutableList()
    }
}
