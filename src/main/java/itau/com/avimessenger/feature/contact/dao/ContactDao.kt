/*
 * Room data access for the contact table: replace-on-conflict inserts, deletes, reads filtered on
 * last = 1, and a transactional swap of all rows. withTransaction hands this DAO to caller code in
 * a coroutine launched with IO.
 */
package itau.com.avimessenger.feature.contact.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import itau.com.avimessenger.feature.base.BaseDao
import itau.com.avimessenger.feature.contact.model.data.Contact
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Dao
abstract class ContactDao : BaseDao() {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(contacts: List<Contact>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg contact: Contact)

    @Delete
    abstract fun delete(contact: Contact)

    @Query("DELETE FROM contact WHERE 1 = 1")
    abstract fun deleteAll()

    @Query("select * from contact where last = 1 limit 1")
    abstract fun getContact(contactId: String): Contact

    @Query("select * from contact where last = 1 limit 1")
    abstract fun load(): LiveData<List<Contact>>

    /**
     * Runs inside one Room transaction, so readers never see the table empty between the delete
     * and the insert, and a failing insert rolls back the delete.
     */
    @Transaction
    open fun updateContacts(contacts: List<Contact>) {
        deleteAll()
        insertAll(contacts)
    }

    fun withTransaction(function: (ContactDao) -> Unit): Job {
        return this.launch(IO) {
            function.invoke(this@ContactDao)
        }
    }
}
