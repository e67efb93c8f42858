/*
 * A stateless function object that, when invoked with a MessageDao, calls only its
 * deleteAllOptions method once.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.dao.MessageDao

internal object DeleteAllOptionsTransaction : (MessageDao) -> Unit {
    override fun invoke(dao: MessageDao) = deleteAllOptionsInTransaction(dao)

    private fun deleteAllOptionsInTransaction(dao: MessageDao) {
        dao.deleteAllOptions()
    }
}
