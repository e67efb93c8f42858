/*
 * Room data access for two tables, subjects and item_next_subjects. Subjects are read as
 * observable LiveData, and next-subject items are read for one previous subject. Either table can
 * be replaced in full inside a single transaction.
 */
package itau.com.avimessenger.feature.subject.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import itau.com.avimessenger.feature.base.BaseDao
import itau.com.avimessenger.feature.subject.model.ItemNextSubject
import itau.com.avimessenger.feature.subject.model.Subject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Dao
abstract class SubjectDao : BaseDao() {

    @Query("SELECT * FROM subjects")
    abstract fun loadSubjects(): LiveData<List<Subject>>

    /**
     * This is a blocking call, unlike loadSubjects. It returns the steps sorted by ascending id,
     * and an unknown idSubject gives an empty list.
     */
    @Query("SELECT * FROM item_next_subjects where idLastSubject = :idSubject ORDER BY id ASC")
    abstract fun loadItemNext(idSubject: String): List<ItemNextSubject>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg subject: Subject)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertNextSubject(vararg itemNext: ItemNextSubject)

    @Query("DELETE FROM subjects")
    abstract fun deleteAll()

    @Query("DELETE FROM item_next_subjects")
    abstract fun deleteAllItemNext()

    /**
     * Because the delete and the insert run in one transaction, a failing insertAll rolls back the
     * delete. Observers of loadSubjects also never see the table empty between the two steps.
     */
    @Transaction
    open fun updateSubjects(subjects: List<Subject>) {
        deleteAll()
        insertAll(subjects)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(subjects: List<Subject>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllNextSubjects(itemNextList: List<ItemNextSubject>)

    /**
     * Uses the same replace-all pattern as updateSubjects, applied to the next-subject items.
     */
    @Transaction
    open fun updateItemNextSubjects(itemNextList: List<ItemNextSubject>) {
        deleteAllItemNext()
        insertAllNextSubjects(itemNextList)
    }

    // Runs the given block against this DAO on the IO dispatcher
    fun withTransaction(function: (SubjectDao.() -> Unit)): Job = launch(IO) { this@SubjectDao.function() }
}
