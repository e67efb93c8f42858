/*
 * When invoked with a MessageDao, calls deleteAllOptions and then deleteAllItemNextEndSession, in
 * that order, on the same DAO.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.dao.MessageDao

internal object DeleteNextEndSessionTransaction : (MessageDao) -> Unit {
    override fun invoke(dao: MessageDao) = deleteNextEndSessionInTransaction(dao)

    private fun deleteNextEndSessionInTransaction(dao: MessageDao) {
        dao.deleteAllOptions()
        dao.deleteAllItemNextEndSession()
    }
}
