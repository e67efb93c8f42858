/*
 * Inserts one message through a MessageDao, choosing the DAO overload by whether options were
 * supplied.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.dao.MessageDao
import itau.com.avimessenger.feature.message.model.Message
import itau.com.avimessenger.feature.message.model.Options

internal class InsertMessageTransaction(
    private val options: List<Options>?,
    private val message: Message
) : (MessageDao) -> Unit {
    override fun invoke(dao: MessageDao) = insertMessageInTransaction(dao)

    private fun insertMessageInTransaction(dao: MessageDao) {
        // Null options call insert(message); any non-null list, even an empty one, calls
        // insert(message, options).
        if (options == null) {
            dao.insert(message)
        } else {
            dao.insert(message, options)
        }
    }
}
