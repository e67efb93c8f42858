/*
 * Holds one message id and, when invoked with a MessageDao, passes that id to its deleteMessage
 * method.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.dao.MessageDao

internal class DeleteMessageByIdTransaction(private val messageId: String) : (MessageDao) -> Unit {
    override fun invoke(dao: MessageDao) = deleteMessageInTransaction(dao)

    private fun deleteMessageInTransaction(dao: MessageDao) {
        dao.deleteMessage(messageId)
    }
}
