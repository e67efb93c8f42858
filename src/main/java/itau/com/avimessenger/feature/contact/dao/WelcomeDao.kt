/*
 * Room data access for welcome rows: insert with replace, clear all, and observe the single
 * welcome of type toContact or toSubject as LiveData.
 */
package itau.com.avimessenger.feature.contact.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import itau.com.avimessenger.feature.base.BaseDao
import itau.com.avimessenger.feature.contact.model.data.Welcome
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Dao
abstract class WelcomeDao : BaseDao() {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertWelcome(vararg welcome: Welcome)

    @Query("delete from welcome where 1=1")
    abstract fun deleteAll()

    /**
     * With limit 1 this yields at most one row, and the LiveData emits again when the welcome
     * table changes.
     */
    @Query("select * from welcome where type = 'toContact' limit 1")
    abstract fun loadWelcomeToContact(): LiveData<Welcome>

    @Query("select * from welcome where type = 'toSubject' limit 1")
    abstract fun loadWelcomeToSubject(): LiveData<Welcome>

    /**
     * Returns the launched Job, so callers can wait on or cancel the work.
     */
    fun withTransaction(function: (WelcomeDao) -> Unit): Job {
        return this.launch(IO) {
            function.invoke(this@WelcomeDao)
        }
    }
}
