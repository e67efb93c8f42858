/*
 * Service locator that builds the contact repository from the socket, mapper and database
 * locators, and caches it between initInstances and clearInstances.
 */
package itau.com.avimessenger.feature.contact.di

import itau.com.avimessenger.db.di.MessengerDBServiceLocator
import itau.com.avimessenger.di.base.ChatServiceLocator
import itau.com.avimessenger.feature.contact.repository.ContactRepository
import itau.com.avimessenger.feature.di.MapperServiceLocator
import itau.com.avimessenger.socket.di.AppSocketServiceLocator

object ContactServiceLocator : ChatServiceLocator() {

    private var contactRepositoryCleanable: ContactRepository? = null

    /**
     * While nothing is cached, each read builds a new ContactRepository that is not stored, so
     * separate reads get separate objects.
     */
    val contactRepository: ContactRepository
        get() = contactRepositoryCleanable ?: ContactRepository(
            AppSocketServiceLocator.appSocket,
            MapperServiceLocator.contactMapper,
            MessengerDBServiceLocator.messengerDbWrapperDataBase
        )

    override fun initInstances() {
        contactRepositoryCleanable = ContactRepository(
            AppSocketServiceLocator.appSocket,
            MapperServiceLocator.contactMapper,
            MessengerDBServiceLocator.messengerDbWrapperDataBase
        )
    }

    override fun clearInstances() {
        // After clearing, reads fall back to fresh uncached instances until initInstances runs
        // again.
        contactRepositoryCleanable = null
    }

    override fun dependencyList(): List<ChatServiceLocator> = listOf(
        AppSocketServiceLocator,
        MapperServiceLocator,
        MessengerDBServiceLocator
    )
}
