/*
 * Room DAO for chat messages, their reply options and itemNextEndSession rows. Reads come back
 * either as LiveData that can be observed or as plain synchronous results. updateNewMessage finds
 * the stored message that a newly received message refers to by clientCtrl, looking either in the
 * database or in a caller's in-memory list. It removes what it matched and returns a merged
 * Message for the caller to save. withTransaction runs a block against this DAO as a launched
 * coroutine.
 */
package itau.com.avimessenger.feature.message.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import itau.com.avimessenger.feature.base.BaseDao
import itau.com.avimessenger.feature.message.model.ItemNextEndSession
import itau.com.avimessenger.feature.message.model.Message
import itau.com.avimessenger.feature.message.model.MessageOptions
import itau.com.avimessenger.feature.message.model.Options
import itau.com.avimessenger.feature.message.model.StatusMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Dao
abstract class MessageDao : BaseDao() {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @androidx.room.Transaction
    abstract fun insert(message: Message)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @androidx.room.Transaction
    abstract fun insertAll(messages: List<Message>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllOption(vararg option: Options)

    /**
     * Both steps run in one Room transaction, so the message and its options are written together
     * or not at all. updateOptions first empties the whole options table, so afterwards it holds
     * only the options passed here.
     */
    @androidx.room.Transaction
    open fun insert(message: Message, options: List<Options>){
        insert(message)
        updateOptions(options)
    }

    @Query("SELECT * FROM message WHERE contactId=:contactId Order by msgId")
    abstract fun load(contactId: String): LiveData<List<Message>>

    @Transaction
    @Query("SELECT * FROM message WHERE contactId=:contactId Order by msgId")
    abstract fun loadMessageOptions(contactId: String): LiveData<List<MessageOptions>>

    /**
     * If several rows share a clientCtrl, Room returns the first one, which is the row with the
     * lowest msgId.
     */
    @Query("SELECT * FROM message WHERE clientCtrl=:clientCtrl ORDER BY msgId")
    abstract fun getMessage(clientCtrl: String): Message?

    @Query("UPDATE message SET dateDelivered=:dateDelivered WHERE msgId=:msgId")
    abstract fun updateDeliveredStatus(dateDelivered: String?, msgId: String)

    @Query("UPDATE message SET dateRead=:dateRead WHERE msgId=:msgId")
    abstract fun updateReadStatus(dateRead: String?, msgId: String)

    @Query("SELECT * FROM options where messageId=:msgId")
    abstract fun getOptions(msgId: String): List<Options>

    /**
     * Deletes only options rows for this message id; the message row itself stays.
     */
    @Query("DELETE FROM options WHERE messageId =:msgId")
    abstract fun deleteMessage(msgId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllOption(options: List<Options>)

    @Query("DELETE FROM options")
    abstract fun deleteAllOptions()

    /**
     * Clears options for every message, not just one, before reinserting. An empty list leaves the
     * table empty.
     */
    open fun updateOptions(options: List<Options>){

        deleteAllOptions()

        insertAllOption(options)

    }

    /**
     * Returns null when clientCtrl is null or no match is found. The result takes msgId, date,
     * clientCtrl and status from messageNew and all other fields from the stored message. Missing
     * status fields become "" and the status id is 0.
     */
    fun updateNewMessage(messageNew: Message, listMessage: MutableList<Message>? = null): Message? {
        var message: Message?
        var temp : Message? = null
        messageNew.clientCtrl?.let {
            message = if (listMessage == null) {
                getMessage(it)
            }else {
                getMessage(messageNew,listMessage)
            }
            // With a list, the match is removed from that list. Without one, only its options rows
            // are deleted from the database.
            message?.let {
                listMessage?.let { lists ->
                    deleteMessage(it.msgId, lists)
                }?: deleteMessage(it.msgId)

                temp =Message(
                    messageNew.msgId,
                    it.tenantId,
                    messageNew.date,
                    messageNew.clientCtrl,
                    it.contactId,
                    it.type,
                    it.cpf,
                    it.from,
                    it.text,
                    it.to,
                    it.clientName,
                    it.userType,
                    it.nickname,
                    it.event,
                    StatusMessage(0,messageNew.status?.delivered?:"",messageNew.status?.read?:"",messageNew.status?.received?:"")
                )
            }
        }
        return temp
    }

    private fun getMessage(messageNew: Message, listMessage: MutableList<Message>): Message? {
        listMessage.forEach {
            // Matches a locally created entry whose msgId still equals its clientCtrl. For
            // example, stored msgId "abc" with clientCtrl "abc" matches a new message whose
            // clientCtrl is "abc".
            if(it.msgId == messageNew.clientCtrl && it.clientCtrl == messageNew.clientCtrl){
                return@getMessage it
            }
        }
        return null
    }

    private fun deleteMessage(msgId: String, listMessage: MutableList<Message>){
        // Removes every entry with this msgId, including duplicates.
        listMessage.removeAll { msgId == it.msgId }
    }

    @Query("DELETE FROM message")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItemNextEndSession(itemNextEndSession: ItemNextEndSession)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItemNextEndSession(itemNextEndSession: List<ItemNextEndSession>)

    @Query("DELETE FROM itemNextEndSession")
    abstract fun deleteAllItemNextEndSession()

    @Query("SELECT * FROM itemNextEndSession where msgId=:msgId and label = :label")
    abstract fun loadItemNext(msgId: String, label:String): List<ItemNextEndSession>

    /**
     * Returns the row with the highest idSqLite, or null when the table is empty.
     */
    @Query("SELECT * FROM message ORDER BY idSqLite DESC LIMIT 1")
    abstract fun getLastMessage(): Message?

    @Query("SELECT * FROM message ORDER BY idSqLite DESC")
    abstract fun getAllMessages():List<Message>

    /**
     * The block runs asynchronously and is not wrapped in a Room transaction. The returned Job
     * lets the caller wait for it or cancel it.
     */
    fun withTransaction(function: (MessageDao) -> Unit):Job{
        return launch(IO) {
            function(this@MessageDao)
        }
    }
}
