package itau.com.avimessenger.db

internal class MarkDeliveredInList(
    private val messageId: String,
    private val delivered: String
) : (MessengerDbWrapper) -> Unit {
    override fun invoke(wrapper: MessengerDbWrapper) = markDeliveredInList(wrapper)

    /**
     * Changes the existing message objects in place and then sets a fresh list.
     */
    private fun markDeliveredInList(wrapper: MessengerDbWrapper) {
        val updated = wrapper.listMessage.value?.map { message ->
            if (message.msgId == messageId) {
                // Messages whose status is null are left unchanged.
                message.status?.delivered = delivered
            }
            message
        }
        // A null list sets null again.
        wrapper.listMessage.value = updated?.toMutableList()
    }
}
