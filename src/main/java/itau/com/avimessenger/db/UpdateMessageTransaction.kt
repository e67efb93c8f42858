/*
 * Asks updateNewMessage for an updated message, given the wrapper's current list, and stores any
 * non-null result.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.dao.MessageDao
import itau.com.avimessenger.feature.message.model.Message

internal class UpdateMessageTransaction(
    private val message: Message,
    private val wrapper: MessengerDbWrapper
) : (MessageDao) -> Unit {
    override fun invoke(dao: MessageDao) = updateMessageInTransaction(dao)

    private fun updateMessageInTransaction(dao: MessageDao) {
        val updated = dao.updateNewMessage(message, wrapper.listMessage.value)
        updated?.let { msg ->
            if (wrapper.roomDatabaseEnabled) {
                dao.insert(msg)
            } else {
                var copy = wrapper.listMessage.value?.plus(msg)
                copy = copy ?: mutableListOf<Message>(msg)
                // Sets the value directly and does no msgId duplicate check.
                wrapper.listMessage.value = copy.toMutableList()
            }
        }
    }
}
