/*
 * Stores a message id and a read value; invoking it with a MessageDao calls updateReadStatus with
 * the value first, id second.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.dao.MessageDao

internal class UpdateReadStatusTransaction(private val messageId: String, private val read: String) : (MessageDao) -> Unit {
    override fun invoke(dao: MessageDao) = updateReadStatusInTransaction(dao)

    private fun updateReadStatusInTransaction(dao: MessageDao) {
        dao.updateReadStatus(read, messageId)
    }
}
