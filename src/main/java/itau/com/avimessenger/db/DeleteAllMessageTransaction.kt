/*
 * A stateless function object that, when invoked with a MessageDao, calls its deleteAll method
 * once.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.dao.MessageDao

internal object DeleteAllMessageTransaction : (MessageDao) -> Unit {
    override fun invoke(dao: MessageDao) = deleteAllInTransaction(dao)

    private fun deleteAllInTransaction(dao: MessageDao) {
        dao.deleteAll()
    }
}
