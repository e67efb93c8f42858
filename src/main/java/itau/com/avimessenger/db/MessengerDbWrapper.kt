/*
 * Gives the messenger one storage front for subjects, contacts, welcome messages, chat messages,
 * their options and end-of-session items, choosing on each call between Room DAOs and in-memory
 * LiveData by the roomDatabaseEnabled flag read once at construction. In Room mode, reads are
 * wrapped in NetworkBoundResource objects that override only loadFromDb, and message writes are
 * handed to messageDao.withTransaction as transaction objects. In memory mode, message and option
 * writes that build on the current list run through onMainThread, so they apply one after another
 * on the main looper. Callers that go through getInstance share one instance and so the same
 * in-memory lists.
 */
package itau.com.avimessenger.db

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.base.BaseDao
import itau.com.avimessenger.feature.contact.dao.ContactDao
import itau.com.avimessenger.feature.contact.dao.WelcomeDao
import itau.com.avimessenger.feature.contact.model.data.Contact
import itau.com.avimessenger.feature.contact.model.data.Welcome
import itau.com.avimessenger.feature.message.dao.MessageDao
import itau.com.avimessenger.feature.message.model.ItemNextEndSession
import itau.com.avimessenger.feature.message.model.Message
import itau.com.avimessenger.feature.message.model.MessageOptions
import itau.com.avimessenger.feature.message.model.Options
import itau.com.avimessenger.feature.subject.dao.SubjectDao
import itau.com.avimessenger.feature.subject.model.ItemNextSubject
import itau.com.avimessenger.feature.subject.model.Subject
import itau.com.avimessenger.socket.repository.NetworkBoundResource

class MessengerDbWrapper(
    private val subjectDao: SubjectDao,
    private val contactDao: ContactDao,
    private val welcomeDao: WelcomeDao,
    private val messageDao: MessageDao
) : BaseDao() {

    /**
     * Writes that build on the current message or option list run on the main thread, in the order
     * they were asked for, and set the value there. The other writes go through postValue, which
     * applies the value later on the main thread.
     */
    private val listSubject = MutableLiveData<List<Subject>>()
    /**
     * Holds the items of every subject together; getListNextSubject picks out one subject's items
     * by subjectId.
     */
    private val listNextSubject = MutableLiveData<MutableList<ItemNextSubject>>()
    private val listContact = MutableLiveData<List<Contact>>()
    internal val listMessage = MutableLiveData<MutableList<Message>>()
    private val listOptions = MutableLiveData<MutableList<Options>>()
    private val listWelcome = MutableLiveData<MutableList<Welcome>>()
    /**
     * A plain list with no observers, changed directly on the calling thread by
     * insertNextEndSession, deleteNextEndSession and clear.
     */
    private val listNextEndSession: MutableList<ItemNextEndSession> = mutableListOf()
    /**
     * These two holders keep the welcome last picked by getWelcomeToSubject and
     * getWelcomeToContact, and are returned from those methods in memory mode.
     */
    private val liveDataWelcomeSubject = MutableLiveData<Welcome>()
    private val liveDataWelcomeContact = MutableLiveData<Welcome>()
    /**
     * Bound to the main looper, so blocks posted through onMainThread run there first-in,
     * first-out.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    // When disabled, data is kept only in memory through the LiveData fields above
    internal val roomDatabaseEnabled: Boolean = ChatMessenger.toggleRoomDatabase

    /**
     * Memory mode replaces the whole list rather than merging into it.
     */
    fun updateListSubject(list: MutableList<Subject>) {
        if (!roomDatabaseEnabled) {
            listSubject.postValue(list)
            return
        }
        subjectDao.updateSubjects(list)
    }

    /**
     * Room mode builds a new LiveData on each call, while memory mode hands every caller the same
     * listSubject, so they all see later posts.
     */
    fun getListSubject(): LiveData<List<Subject>> {
        if (roomDatabaseEnabled) {
            return object : NetworkBoundResource<List<Subject>, List<Subject>>() {
                override fun loadFromDb(): LiveData<List<Subject>> {
                    return subjectDao.loadSubjects()
                }
            }.asLiveData()
        }
        return listSubject
    }

    fun updateListNextSubject(list: MutableList<ItemNextSubject>) {
        if (roomDatabaseEnabled) {
            subjectDao.updateItemNextSubjects(list)
            return
        }
        listNextSubject.postValue(list)
    }

    /**
     * A synchronous read: in memory mode it returns null until a list has been applied, and a list
     * still pending from postValue is not yet visible.
     */
    fun getListNextSubject(id: String): List<ItemNextSubject>? {
        return if (roomDatabaseEnabled) {
            subjectDao.loadItemNext(id)
        } else {
            listNextSubject.value?.filter {
                it.subjectId == id
            }
        }
    }

    fun updateListContact(list: MutableList<Contact>) {
        if (roomDatabaseEnabled) {
            contactDao.updateContacts(list)
            return
        }
        listContact.postValue(list)
    }

    fun getListContact(): LiveData<List<Contact>> {
        if (roomDatabaseEnabled) {
            return object : NetworkBoundResource<List<Contact>, List<Contact>>() {
                override fun loadFromDb(): LiveData<List<Contact>> {
                    return contactDao.load()
                }
            }.asLiveData()
        }
        return listContact
    }

    /**
     * Memory mode matches on the string form of idContact, so an idContact of 42 matches id "42";
     * with duplicates, lastOrNull returns the one stored later.
     */
    fun getContactById(id: String): Contact? {
        return if (roomDatabaseEnabled) {
            contactDao.getContact(id)
        } else {
            listContact.value?.lastOrNull {
                it.idContact.toString() == id
            }
        }
    }

    fun insertWelcome(welcome: Welcome) {
        if (roomDatabaseEnabled) {
            welcomeDao.insertWelcome(welcome)
            return
        }
        // plus yields a new list, so the stored list is never changed in place; with nothing
        // stored yet the list starts with this welcome alone.
        val newList = listWelcome.value?.plus(welcome) ?: mutableListOf(welcome)
        listWelcome.postValue(newList.toMutableList())
    }

    fun getWelcomeToSubject(): LiveData<Welcome> {
        return if (roomDatabaseEnabled) {
            object : NetworkBoundResource<Welcome, Welcome>() {
                override fun loadFromDb(): LiveData<Welcome> {
                    return welcomeDao.loadWelcomeToSubject()
                }
            }.asLiveData()
        } else {
            // Each matching welcome is set in turn, so the value ends up as the last one of type
            // "subject"; with no match the holder keeps whatever it held before.
            listWelcome.value?.filter { it.type == "subject" }?.forEach { liveDataWelcomeSubject.value = it }
            liveDataWelcomeSubject
        }
    }

    fun getWelcomeToContact(): LiveData<Welcome> {
        return if (roomDatabaseEnabled) {
            object : NetworkBoundResource<Welcome, Welcome>() {
                override fun loadFromDb(): LiveData<Welcome> {
                    return welcomeDao.loadWelcomeToContact()
                }
            }.asLiveData()
        } else {
            listWelcome.value?.filter { it.type == "contact" }?.forEach { liveDataWelcomeContact.value = it }
            liveDataWelcomeContact
        }
    }

    /**
     * Memory mode keeps the batch order and appends only messages whose msgId is not already
     * stored.
     */
    fun insertListMessage(messages: List<Message>) {
        if (roomDatabaseEnabled) {
            messageDao.withTransaction(InsertListMessageTransaction(messages))
        } else {
            onMainThread { wrapper ->
                val newMessages = messages.filterNot { wrapper.messageAlreadyExists(it.msgId) }
                // A new list is assigned instead of adding to the old one, so observers always get
                // a fresh list instance.
                wrapper.listMessage.value = ((wrapper.listMessage.value ?: mutableListOf()) + newMessages).toMutableList()
            }
        }
    }

    fun insertMessage(message: Message, options: List<Options>?) {
        if (roomDatabaseEnabled) {
            messageDao.withTransaction(InsertMessageTransaction(options, message))
        } else {
            onMainThread { wrapper ->
                if (options != null) {
                    // Options are appended even when the message below is skipped because its
                    // msgId is already stored.
                    wrapper.listOptions.value = ((wrapper.listOptions.value ?: mutableListOf()) + options).toMutableList()
                }
                if (!wrapper.messageAlreadyExists(message.msgId)) {
                    wrapper.listMessage.value = ((wrapper.listMessage.value ?: mutableListOf()) + message).toMutableList()
                }
            }
        }
    }

    fun updateMessage(message: Message) {
        // The transaction merges the server's copy into the local one (found by clientCtrl) in
        // either mode. With no list in memory there is nothing to merge into.
        if (roomDatabaseEnabled) {
            messageDao.withTransaction(UpdateMessageTransaction(message, this))
        } else {
            // The same transaction object used in Room mode is invoked here directly with
            // messageDao and this instance.
            onMainThread { wrapper -> if (wrapper.listMessage.value != null) UpdateMessageTransaction(message, wrapper)(messageDao) }
        }
    }

    fun updateMessageDeliveredStatus(msgId: String, status: String) {
        if (roomDatabaseEnabled) {
            messageDao.withTransaction(UpdateDeliveredStatusTransaction(msgId, status))
        } else {
            // Queued behind earlier posted writes, so a message inserted just before is already in
            // the list when its status is marked.
            onMainThread(MarkDeliveredInList(msgId, status))
        }
    }

    fun updateMessageReadStatus(msgId: String, status: String) {
        if (roomDatabaseEnabled) {
            messageDao.withTransaction(UpdateReadStatusTransaction(msgId, status))
        } else {
            onMainThread(MarkReadInList(msgId, status))
        }
    }

    /**
     * Memory mode empties the message list; options are left as they are.
     */
    fun deleteAllMessage() {
        if (!roomDatabaseEnabled) {
            listMessage.postValue(mutableListOf())
            return
        }
        messageDao.withTransaction(DeleteAllMessageTransaction)
    }

    fun deleteMessageById(msgId: String) {
        if (roomDatabaseEnabled) {
            messageDao.withTransaction(DeleteMessageByIdTransaction(msgId))
        } else {
            // Does nothing if no list was ever stored. Otherwise it sets a copy without the
            // matching msgId.
            onMainThread { wrapper ->
                wrapper.listMessage.value?.filter {
                    it.msgId != msgId
                }?.toMutableList()?.also {
                    wrapper.listMessage.value = it
                }
            }
        }
    }

    /**
     * In memory mode the last message is the last one appended, or null when the list is empty or
     * was never set.
     */
    fun getLastMessage(): Message? {
        return if (roomDatabaseEnabled) {
            return messageDao.getLastMessage()
        } else {
            listMessage.value?.lastOrNull()
        }
    }

    /**
     * Reads listMessage.value directly, so it sees only values already applied; the onMainThread
     * blocks call it on the main thread where those values are set.
     */
    internal fun messageAlreadyExists(msgId: String): Boolean {
        val list = listMessage.value?.filter {
            it.msgId == msgId
        }
        return !list.isNullOrEmpty()
    }

    /**
     * Memory mode replaces all stored options at once.
     */
    internal fun updateListOptions(list: MutableList<Options>) {
        if (!roomDatabaseEnabled) {
            listOptions.postValue(list)
            return
        }
        messageDao.updateOptions(list)
    }

    /**
     * Pairs each message of one contact with its options. In memory mode it recomputes on each
     * listMessage change: with m1 for contact "A", m2 for "B" and options o1, o2 whose
     * optionsMsgId is m1, contactId "A" yields one MessageOptions(m1, [o1, o2]). A message with no
     * stored options gets an empty list. A change to listOptions alone does not trigger a
     * recompute.
     */
    fun getListMessageOptions(contactId: String): LiveData<List<MessageOptions>> {
        // A new NetworkBoundResource is built on each call, so callers with different contactIds
        // do not share a result.
        return object : NetworkBoundResource<List<MessageOptions>, List<MessageOptions>>() {
            override fun loadFromDb(): LiveData<List<MessageOptions>> {
                val messageOptions = MutableLiveData<List<MessageOptions>>()
                return if (roomDatabaseEnabled) {
                    // The DAO result is copied into a new list and posted to messageOptions, a
                    // holder created for this call, so each caller observes only the contactId
                    // it passed.
                    Transformations.switchMap(messageDao.loadMessageOptions(contactId)) { listOfMessages ->
                        val list: MutableList<MessageOptions> = mutableListOf()
                        list.addAll(listOfMessages)
                        messageOptions.postValue(list)
                        messageOptions
                    }
                } else {
                    Transformations.switchMap(listMessage) {
                        val list: MutableList<MessageOptions> = mutableListOf()
                        listMessage.value
                            ?.filter { it.contactId == contactId }
                            ?.forEach { message ->
                                listOptions.value?.filter { option ->
                                    option.optionsMsgId == message.msgId
                                }.also {
                                    list.add(
                                        MessageOptions(
                                            message = message,
                                            listOptions = it ?: listOf()
                                        )
                                    )
                                }
                            }
                        messageOptions.postValue(list)
                        messageOptions
                    }
                }
            }
        }.asLiveData()
    }

    fun deleteAllOptions() {
        if (roomDatabaseEnabled) {
            messageDao.withTransaction(DeleteAllOptionsTransaction)
            return
        }
        listOptions.postValue(mutableListOf())
    }

    /**
     * Memory mode appends without checking for items already stored.
     */
    fun insertNextEndSession(list: List<ItemNextEndSession>) {
        if (roomDatabaseEnabled) {
            messageDao.withTransaction(InsertNextEndSessionTransaction(list))
            return
        }
        listNextEndSession.addAll(list)
    }

    /**
     * An item is returned only when both msgId and label match; an empty list means no match,
     * never null.
     */
    fun getNextEndSession(msgId: String, label: String): List<ItemNextEndSession> {
        return if (roomDatabaseEnabled) {
            messageDao.loadItemNext(msgId, label)
        } else {
            listNextEndSession.filter {
                it.msgId == msgId && it.label == label
            }
        }
    }

    /**
     * Memory mode empties the stored options as well as the end-session items.
     */
    fun deleteNextEndSession() {
        if (roomDatabaseEnabled) {
            messageDao.withTransaction(DeleteNextEndSessionTransaction)
            return
        }
        listOptions.postValue(mutableListOf())
        listNextEndSession.clear()
    }

    /**
     * Resets only the in-memory stores: the LiveData lists get empty lists through postValue, and
     * the end-session list is cleared at once. Room tables and the two welcome holders are left as
     * they are.
     */
    fun clear() {
        listSubject.postValue(mutableListOf())
        listNextSubject.postValue(mutableListOf())
        listContact.postValue(mutableListOf())
        listMessage.postValue(mutableListOf())
        listOptions.postValue(mutableListOf())
        listWelcome.postValue(mutableListOf())
        listNextEndSession.clear()
    }

    /**
     * Runs the block on the main thread, after the blocks asked for before it, and hands it this
     * instance. The block finishes after the caller returns.
     */
    private fun onMainThread(function: (MessengerDbWrapper) -> Unit) {
        mainThreadHandler.post { function(this) }
    }

    companion object {

        /**
         * Volatile makes a written instance visible to other threads at once.
         */
        @Volatile
        private var instance: MessengerDbWrapper? = null

        /**
         * Once an instance exists, the DAOs passed to later calls are ignored and the first
         * instance is returned.
         */
        fun getInstance(
            subjectDao: SubjectDao,
            contactDao: ContactDao,
            welcomeDao: WelcomeDao,
            messageDao: MessageDao
        ): MessengerDbWrapper {
            // Locks on the companion object on every call, so two threads cannot both find
            // instance null and build two wrappers.
            synchronized(this) {
                if (instance == null) {
                    instance = MessengerDbWrapper(subjectDao, contactDao, welcomeDao, messageDao)
                }
                return instance as MessengerDbWrapper
            }
        }
    }
}
