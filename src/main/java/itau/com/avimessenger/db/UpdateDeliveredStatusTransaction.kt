/*
 * Stores a message id and a delivered value; invoking it with a MessageDao calls
 * updateDeliveredStatus with the value first, id second.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.dao.MessageDao

internal class UpdateDeliveredStatusTransaction(private val messageId: String, private val delivered: String) : (MessageDao) -> Unit {
    override fun invoke(dao: MessageDao) = updateDeliveredStatusInTransaction(dao)

    private fun updateDeliveredStatusInTransaction(dao: MessageDao) {
        dao.updateDeliveredStatus(delivered, messageId)
    }
}
