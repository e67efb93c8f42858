/*
 * Hands out the messenger database, its four DAOs and a wrapper built from those DAOs, caching
 * them all once initInstances has run. Every getter prefers its cached field and otherwise asks
 * the database again. initInstances must fill the database before the DAOs, and the DAOs before
 * the wrapper. clearInstances nulls every field, so later reads fall back to fresh lookups.
 */
package itau.com.avimessenger.db.di

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.db.MessengerDb
import itau.com.avimessenger.db.MessengerDbWrapper
import itau.com.avimessenger.di.base.ChatServiceLocator
import itau.com.avimessenger.feature.contact.dao.ContactDao
import itau.com.avimessenger.feature.contact.dao.WelcomeDao
import itau.com.avimessenger.feature.message.dao.MessageDao
import itau.com.avimessenger.feature.subject.dao.SubjectDao

object MessengerDBServiceLocator : ChatServiceLocator() {
    /**
     * Each field stays null until initInstances runs and again after clearInstances; while null,
     * its getter builds or looks up the object on every call.
     */
    private var messengerDbWrapperCleanable: MessengerDbWrapper? = null
    private var messengerDbCleanable: MessengerDb? = null
    private var contactDaoCleanable: ContactDao? = null
    private var messageDaoCleanable: MessageDao? = null
    private var subjectDaoCleanable: SubjectDao? = null
    private var welcomeDaoCleanable: WelcomeDao? = null

    fun getMessengerDb(): MessengerDb {
        // Until initInstances runs, each call goes back to MessengerDb.getInstance with the
        // application context from ChatMessenger.
        return messengerDbCleanable ?: MessengerDb.getInstance(ChatMessenger.applicationContext)
    }

    /**
     * When no wrapper is cached, each read calls MessengerDbWrapper.getInstance again, passing the
     * four DAO getters in subject, contact, welcome, message order.
     */
    val messengerDbWrapperDataBase: MessengerDbWrapper
        get() = messengerDbWrapperCleanable ?: MessengerDbWrapper.getInstance(
                getSubjectDao(),
                getContactDao(),
                getWelcomeDao(),
                getMessageDao())

    fun getContactDao() : ContactDao {
        return contactDaoCleanable ?: getMessengerDb().contactDao()
    }

    fun getMessageDao() : MessageDao {
        return messageDaoCleanable ?: getMessengerDb().messageDao()
    }

    fun getSubjectDao() : SubjectDao {
        return subjectDaoCleanable ?: getMessengerDb().subjectDao()
    }

    fun getWelcomeDao() : WelcomeDao {
        return welcomeDaoCleanable ?: getMessengerDb().welcomeDao()
    }

    public override fun dependencyList(): List<ChatServiceLocator> {
        return emptyList()
    }

    public override fun initInstances() {
        // The database is cached first so the four DAO lines reuse it, and the wrapper is built
        // last so its DAO getters return the cached DAOs.
        messengerDbCleanable = MessengerDb.getInstance(ChatMessenger.applicationContext)
        contactDaoCleanable = getMessengerDb().contactDao()
        messageDaoCleanable = getMessengerDb().messageDao()
        subjectDaoCleanable = getMessengerDb().subjectDao()
        welcomeDaoCleanable = getMessengerDb().welcomeDao()
        messengerDbWrapperCleanable = MessengerDbWrapper.getInstance(
                getSubjectDao(),
                getContactDao(),
                getWelcomeDao(),
                getMessageDao())
    }

    public override fun clearInstances() {
        messengerDbWrapperCleanable = null
        messengerDbCleanable = null
        contactDaoCleanable = null
        messageDaoCleanable = null
        subjectDaoCleanable = null
        welcomeDaoCleanable = null
    }
}
