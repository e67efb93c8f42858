/*
 * Builds and holds the message feature's repository and external-URL mapper, wiring the repository
 * from the socket, mapper and database locators. Instances are created in initInstances and
 * dropped in clearInstances. Before init or after clearing, each accessor builds a new, unheld
 * object on every call instead of failing.
 */
package itau.com.avimessenger.feature.message.di

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.db.di.MessengerDBServiceLocator
import itau.com.avimessenger.di.base.ChatServiceLocator
import itau.com.avimessenger.feature.di.MapperServiceLocator
import itau.com.avimessenger.feature.message.mapper.ExternalUrlMapper
import itau.com.avimessenger.feature.message.repository.MessageRepository
import itau.com.avimessenger.socket.di.AppSocketServiceLocator

object MessageServiceLocator : ChatServiceLocator() {
    private var messageRepositoryCleanable: MessageRepository? = null
    private var externalUrlMapperCleanable: ExternalUrlMapper? = null

    /**
     * Needs the three locators named in dependencyList to be ready already, because the repository
     * reads their objects here.
     */
    override fun initInstances() {
        externalUrlMapperCleanable = ExternalUrlMapper(ChatMessenger.applicationContext)
        messageRepositoryCleanable = MessageRepository(
            AppSocketServiceLocator.appSocket,
            MapperServiceLocator.messageMapper,
            MessengerDBServiceLocator.messengerDbWrapperDataBase
        )
    }

    /**
     * After this, callers still get working objects, but each call builds a new one, so state is
     * no longer shared between callers.
     */
    override fun clearInstances() {
        externalUrlMapperCleanable = null
        messageRepositoryCleanable = null
    }

    /**
     * Lists the locators whose objects MessageRepository is built from.
     */
    override fun dependencyList(): List<ChatServiceLocator> {
        return listOf(AppSocketServiceLocator, MapperServiceLocator, MessengerDBServiceLocator)
    }

    /**
     * The fallback repository is not stored, so two reads while nothing is held give two separate
     * instances.
     */
    val messageRepository: MessageRepository
        get() = messageRepositoryCleanable ?: MessageRepository(
            AppSocketServiceLocator.appSocket,
            MapperServiceLocator.messageMapper,
            MessengerDBServiceLocator.messengerDbWrapperDataBase
        )

    fun getExternalUrlMapper(): ExternalUrlMapper {
        return externalUrlMapperCleanable ?: ExternalUrlMapper(ChatMessenger.applicationContext)
    }
}
