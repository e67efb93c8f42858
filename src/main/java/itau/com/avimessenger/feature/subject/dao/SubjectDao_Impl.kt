/*
 * A Room DAO for the subjects and item_next_subjects tables. Writes go straight to the writable
 * database through execSQL with bound arguments. Reads go through RoomDatabase.query and map each
 * cursor row by column name. loadSubjects is the only observable query: Room's invalidation
 * tracker reruns it whenever subjects changes. Both update methods run the base class's logic
 * inside one transaction, so its steps commit or roll back together.
 */
package itau.com.avimessenger.feature.subject.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import itau.com.avimessenger.feature.subject.model.ItemNextSubject
import itau.com.avimessenger.feature.subject.model.Subject
import java.util.concurrent.Callable

/**
 * The Room implementation of SubjectDao (Room's code generator is not run in this build): each
 * method runs the SQL its annotation names, on the tables subjects and item_next_subjects.
 */
class SubjectDao_Impl(private val __db: RoomDatabase) : SubjectDao() {

    /**
     * Arguments bind to the ? marks in order, and a null binds SQL NULL.
     */
    private fun write(sql: String, vararg args: Any?) {
        __db.openHelper.writableDatabase.execSQL(sql, args)
    }

    /**
     * use closes the cursor even if map throws; an empty result gives an empty list.
     */
    private fun <T> read(sql: String, args: Array<Any?>, map: (Cursor) -> T): List<T> =
        __db.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val list = mutableListOf<T>()
            while (cursor.moveToNext()) list.add(map(cursor))
            list
        }

    /**
     * A column missing from the result throws IllegalArgumentException, while a NULL value returns
     * null.
     */
    private fun Cursor.text(column: String): String? = getString(getColumnIndexOrThrow(column))

    override fun loadSubjects(): LiveData<List<Subject>> =
        __db.invalidationTracker.createLiveData(arrayOf("subjects"), false, Callable {
            // Runs each time subjects is invalidated. id and name fall back to "" when NULL, and
            // disable is true for any non-zero value.
            read("SELECT * FROM subjects", arrayOf()) { c ->
                Subject(
                    c.text("id") ?: "", c.text("event"), c.getInt(c.getColumnIndexOrThrow("priority")),
                    c.text("name") ?: "", c.text("icon"), c.getInt(c.getColumnIndexOrThrow("disable")) != 0
                )
            }
        })

    /**
     * Rows come back in id order. inputState is not stored, so it always reads as null.
     */
    override fun loadItemNext(idSubject: String): List<ItemNextSubject> =
        read("SELECT * FROM item_next_subjects where idLastSubject = ? ORDER BY id ASC", arrayOf(idSubject)) { c ->
            ItemNextSubject(
                id = c.getLong(c.getColumnIndexOrThrow("id")),
                subjectId = c.text("idLastSubject") ?: "",
                event = c.text("event") ?: "",
                from = c.text("from"),
                type = c.text("type"),
                text = c.text("text"),
                contactId = c.text("contactId") ?: "",
                inputState = null
            )
        }

    override fun insert(vararg subject: Subject) = insertAll(subject.toList())

    override fun insertNextSubject(vararg itemNext: ItemNextSubject) = insertAllNextSubjects(itemNext.toList())

    override fun deleteAll() = write("DELETE FROM subjects")

    override fun deleteAllItemNext() = write("DELETE FROM item_next_subjects")

    override fun updateSubjects(subjects: List<Subject>) = __db.runInTransaction(Runnable { super.updateSubjects(subjects) })

    override fun updateItemNextSubjects(itemNextList: List<ItemNextSubject>) =
        __db.runInTransaction(Runnable { super.updateItemNextSubjects(itemNextList) })

    /**
     * OR REPLACE: a subject whose id already exists overwrites that row. disable is stored as 1 or
     * 0.
     */
    override fun insertAll(subjects: List<Subject>) = subjects.forEach {
        write(
            "INSERT OR REPLACE INTO subjects (id,event,priority,name,icon,disable) VALUES (?,?,?,?,?,?)",
            it.id, it.event, it.priority, it.name, it.icon, if (it.disable) 1 else 0
        )
    }

    /**
     * id is left out, so the table supplies it. from is back-quoted because it is an SQL keyword.
     */
    override fun insertAllNextSubjects(itemNextList: List<ItemNextSubject>) = itemNextList.forEach {
        write(
            "INSERT INTO item_next_subjects (idLastSubject,event,`from`,type,text,contactId) VALUES (?,?,?,?,?,?)",
            it.subjectId, it.event, it.from, it.type, it.text, it.contactId
        )
    }

    companion object {
        /**
         * Reports no type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
