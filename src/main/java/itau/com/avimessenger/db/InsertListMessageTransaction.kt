/*
 * Keeps the messages given at construction and, when invoked with a MessageDao, hands the whole
 * list to insertAll in one call.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.dao.MessageDao
import itau.com.avimessenger.feature.message.model.Message

internal class InsertListMessageTransaction(
    private val messages: List<Message>
) : (MessageDao) -> Unit {
    override fun invoke(dao: MessageDao) = insertAllInTransaction(dao)

    private fun insertAllInTransaction(dao: MessageDao) {
        dao.insertAll(messages)
    }
}
