/*
 * Supplies the subject repository, built from the messenger database wrapper and the app socket.
 * One instance is cached between initInstances and clearInstances.
 */
package itau.com.avimessenger.feature.subject.di

import itau.com.avimessenger.db.di.MessengerDBServiceLocator
import itau.com.avimessenger.di.base.ChatServiceLocator
import itau.com.avimessenger.feature.subject.repository.SubjectRepository
import itau.com.avimessenger.socket.di.AppSocketServiceLocator

object SubjectServiceLocator : ChatServiceLocator() {
    private var subjectRepositoryCleanable: SubjectRepository? = null

    /**
     * Before initInstances, or after clearInstances, each read builds a fresh repository that is
     * not cached, so separate reads return different instances.
     */
    val subjectRepository: SubjectRepository
        get() = subjectRepositoryCleanable ?: SubjectRepository(
            MessengerDBServiceLocator.messengerDbWrapperDataBase,
            AppSocketServiceLocator.appSocket
        )

    override fun initInstances() {
        subjectRepositoryCleanable =
            SubjectRepository(
                MessengerDBServiceLocator.messengerDbWrapperDataBase,
                AppSocketServiceLocator.appSocket
            )
    }

    override fun clearInstances() {
        subjectRepositoryCleanable = null
    }

    /**
     * Names the database and socket locators whose instances the repository constructor reads.
     */
    override fun dependencyList(): List<ChatServiceLocator> = listOf(MessengerDBServiceLocator, AppSocketServiceLocator)
}
