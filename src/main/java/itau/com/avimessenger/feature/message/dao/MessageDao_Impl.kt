/*
 * Stores chat messages, their answer options and end-of-session steps in SQLite through a
 * RoomDatabase, using hand-written SQL. Every write goes through write, which executes one
 * statement on the writable database. Every query goes through read, which maps each cursor row to
 * a model with toMessage, toOptions or toItemNext. The two load methods return LiveData from
 * Room's invalidation tracker, so they run their query again whenever a named table changes.
 * Inserting a message together with its options runs the superclass logic inside one transaction.
 */
package itau.com.avimessenger.feature.message.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import itau.com.avimessenger.feature.message.model.ItemNextEndSession
import itau.com.avimessenger.feature.message.model.Message
import itau.com.avimessenger.feature.message.model.MessageOptions
import itau.com.avimessenger.feature.message.model.NextOptionAvi
import itau.com.avimessenger.feature.message.model.Options
import itau.com.avimessenger.feature.message.model.StatusMessage
import java.util.concurrent.Callable

/**
 * The Room implementation of MessageDao (Room's code generator is not run in this build): each
 * method runs the SQL its annotation names, on the tables message, options and itemNextEndSession.
 */
class MessageDao_Impl(private val __db: RoomDatabase) : MessageDao() {

    /**
     * Each arg binds to the next ? in order, so the vararg order must match the column list
     * written in the SQL.
     */
    private fun write(sql: String, vararg args: Any?) {
        __db.assertNotSuspendingTransaction()
        __db.openHelper.writableDatabase.execSQL(sql, args)
    }

    /**
     * use closes the cursor even if map throws. Rows come back in the query's order, and no match
     * gives an empty list.
     */
    private fun <T> read(sql: String, args: Array<Any?>, map: (Cursor) -> T): List<T> =
        __db.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val list = mutableListOf<T>()
            while (cursor.moveToNext()) list.add(map(cursor))
            list
        }

    /**
     * A null column value reads as "", so mapped models never hold null text. An unknown column
     * name makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    private fun Cursor.text(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""

    /**
     * The status is rebuilt from the three date columns, and its first argument is 0 here rather
     * than a value read from the row.
     */
    private fun toMessage(c: Cursor) = Message(
        c.text("msgId"), c.text("tenantId"), c.text("date"), c.text("clientCtrl"), c.text("contactId"),
        c.text("type"), c.text("cpf"), c.text("from"), c.text("text"), c.text("to"), c.text("clientName"),
        c.text("userType"), c.text("nickname"), c.text("event"),
        StatusMessage(0, c.text("dateDelivered"), c.text("dateRead"), c.text("dateReceived"))
    )

    /**
     * The option's next action is rebuilt from the flat option columns; NextOptionAvi fields that
     * are not stored keep their constructor defaults.
     */
    private fun toOptions(c: Cursor) = Options(
        c.getLong(c.getColumnIndexOrThrow("idOptions")), c.text("messageId"), c.text("label"),
        NextOptionAvi(event = c.text("event"), textSend = c.text("text"), type = c.text("type"), value = c.text("value"), typeAvi = c.text("typeAvi"))
    )

    private fun toItemNext(c: Cursor) = ItemNextEndSession(
        c.getLong(c.getColumnIndexOrThrow("id")), c.text("msgId"), c.text("label"), c.text("event"),
        c.text("from"), c.text("type"), c.text("text"), c.text("value")
    )

    /**
     * A null status writes NULL into all three date columns, which text later reads back as "".
     * INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing.
     */
    override fun insert(message: Message) {
        val status = message.status
        write(
            "INSERT OR REPLACE INTO message (msgId,tenantId,date,clientCtrl,contactId,type,cpf,`from`,text,`to`,clientName,userType,nickname,event,dateDelivered,dateRead,dateReceived) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            message.msgId, message.tenantId, message.date, message.clientCtrl, message.contactId, message.type, message.cpf,
            message.from, message.text, message.to, message.clientName, message.userType, message.nickname, message.event,
            status?.delivered, status?.read, status?.received
        )
    }

    /**
     * Each message is written by its own statement with no enclosing transaction, so a failure
     * partway keeps the messages written before it.
     */
    override fun insertAll(messages: List<Message>) = messages.forEach { insert(it) }

    /**
     * runInTransaction wraps the superclass insert of the message and its options, so either all
     * of these rows are stored or none are.
     */
    override fun insert(message: Message, options: List<Options>) = __db.runInTransaction(Runnable { super.insert(message, options) })

    override fun insertAllOption(vararg option: Options) = insertAllOption(option.toList())

    /**
     * The option's own id column is left out of the insert. Options are written one statement
     * each.
     */
    override fun insertAllOption(options: List<Options>) = options.forEach {
        write(
            "INSERT OR REPLACE INTO options (messageId,label,event,text,type,value,typeAvi) VALUES (?,?,?,?,?,?,?)",
            it.optionsMsgId, it.label, it.next.event, it.next.textSend, it.next.type, it.next.value, it.next.typeAvi
        )
    }

    /**
     * The false flag runs the query outside a transaction. The LiveData queries again whenever the
     * message table is invalidated while it is observed.
     */
    override fun load(contactId: String): LiveData<List<Message>> =
        __db.invalidationTracker.createLiveData(arrayOf("message"), false, Callable {
            read("SELECT * FROM message WHERE contactId=? Order by msgId", arrayOf(contactId), ::toMessage)
        })

    /**
     * Reads two tables, so the query runs in a transaction (true) and sees each message and its
     * options at one point in time. Either table changing triggers a reload, and each message
     * costs one more getOptions query.
     */
    override fun loadMessageOptions(contactId: String): LiveData<List<MessageOptions>> =
        __db.invalidationTracker.createLiveData(arrayOf("message", "options"), true, Callable {
            read("SELECT * FROM message WHERE contactId=? Order by msgId", arrayOf(contactId), ::toMessage).map {
                MessageOptions(it, getOptions(it.msgId))
            }
        })

    /**
     * When several rows share a clientCtrl, the one with the lowest msgId in text order is
     * returned; no match returns null.
     */
    override fun getMessage(clientCtrl: String): Message? =
        read("SELECT * FROM message WHERE clientCtrl=? ORDER BY msgId", arrayOf(clientCtrl), ::toMessage).firstOrNull()

    override fun updateDeliveredStatus(dateDelivered: String?, msgId: String) =
        write("UPDATE message SET dateDelivered=? WHERE msgId=?", dateDelivered, msgId)

    override fun updateReadStatus(dateRead: String?, msgId: String) =
        write("UPDATE message SET dateRead=? WHERE msgId=?", dateRead, msgId)

    override fun getOptions(msgId: String): List<Options> =
        read("SELECT * FROM options where messageId=?", arrayOf(msgId), ::toOptions)

    /**
     * Deletes only the options rows whose messageId matches; the message table is not touched.
     */
    override fun deleteMessage(msgId: String) = write("DELETE FROM options WHERE messageId =?", msgId)

    override fun deleteAllOptions() = write("DELETE FROM options")

    override fun deleteAll() = write("DELETE FROM message")

    override fun insertItemNextEndSession(itemNextEndSession: ItemNextEndSession) = write(
        "INSERT OR REPLACE INTO itemNextEndSession (msgId,label,event,`from`,type,text,value) VALUES (?,?,?,?,?,?,?)",
        itemNextEndSession.msgId, itemNextEndSession.label, itemNextEndSession.event, itemNextEndSession.from,
        itemNextEndSession.type, itemNextEndSession.text, itemNextEndSession.value
    )

    override fun insertItemNextEndSession(itemNextEndSession: List<ItemNextEndSession>) =
        itemNextEndSession.forEach { insertItemNextEndSession(it) }

    override fun deleteAllItemNextEndSession() = write("DELETE FROM itemNextEndSession")

    /**
     * Both msgId and label must match, so the steps of one option come back without those of the
     * message's other options.
     */
    override fun loadItemNext(msgId: String, label: String): List<ItemNextEndSession> =
        read("SELECT * FROM itemNextEndSession where msgId=? and label = ?", arrayOf(msgId, label), ::toItemNext)

    /**
     * Returns the row with the highest idSqLite, or null when the table is empty.
     */
    override fun getLastMessage(): Message? =
        read("SELECT * FROM message ORDER BY idSqLite DESC LIMIT 1", arrayOf(), ::toMessage).firstOrNull()

    /**
     * Rows come newest first by idSqLite.
     */
    override fun getAllMessages(): List<Message> =
        read("SELECT * FROM message ORDER BY idSqLite DESC", arrayOf(), ::toMessage)

    companion object {
        // JvmStatic lets Java call this on the class. The list is empty because every column here
        // is read as text or a long.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
