/*
 * Keeps a list of ItemNextEndSession values and, when invoked with a MessageDao, passes the whole
 * list to insertItemNextEndSession in one call.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.dao.MessageDao
import itau.com.avimessenger.feature.message.model.ItemNextEndSession

internal class InsertNextEndSessionTransaction(
    private val items: List<ItemNextEndSession>
) : (MessageDao) -> Unit {
    override fun invoke(dao: MessageDao) = insertNextEndSessionInTransaction(dao)

    private fun insertNextEndSessionInTransaction(dao: MessageDao) {
        dao.insertItemNextEndSession(items)
    }
}
