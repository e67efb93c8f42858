/*
 * Declares the Room database with four DAOs, clears all of their tables on request and hands out
 * one shared instance that is built on first use.
 */
package itau.com.avimessenger.db

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.contact.dao.ContactDao
import itau.com.avimessenger.feature.contact.dao.WelcomeDao
import itau.com.avimessenger.feature.message.dao.MessageDao
import itau.com.avimessenger.feature.subject.dao.SubjectDao

/**
 * Banco de dados Room
 */
abstract class MessengerDb : RoomDatabase() {

    abstract fun contactDao(): ContactDao
    abstract fun messageDao(): MessageDao
    abstract fun subjectDao(): SubjectDao
    abstract fun welcomeDao(): WelcomeDao

    /**
     * Clears the tables DAO by DAO, each group of deletes in its own withTransaction call. The
     * subject and message DAOs clear several tables in one block.
     */
    fun dataBaseDrop() {
        Log.d(javaClass.name, "dataBaseDrop")
        contactDao().withTransaction { it.deleteAll() }
        welcomeDao().withTransaction { it.deleteAll() }
        subjectDao().withTransaction {
            deleteAll()
            deleteAllItemNext()
        }
        messageDao().withTransaction {
            it.deleteAll()
            it.deleteAllOptions()
            it.deleteAllItemNextEndSession()
        }
    }

    companion object {
        @Volatile
        private var instance: MessengerDb? = null

        fun getInstance(context: Context): MessengerDb {
            // The first check skips the lock once the database is built. The second check, inside
            // synchronized, stops two threads from building two databases. @Volatile makes the
            // stored instance visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        /**
         * The file name is ChatMessenger.databaseName followed by messenger.db. On a schema
         * version change with no migration, Room drops and recreates the tables, which loses the
         * stored data.
         */
        private fun buildDatabase(context: Context): MessengerDb =
            Room.databaseBuilder(context, MessengerDb::class.java, ChatMessenger.databaseName + "messenger.db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
