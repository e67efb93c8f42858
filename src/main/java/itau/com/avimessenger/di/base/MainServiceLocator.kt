/*
 * Root locator that starts and clears every feature locator in one fixed order, starting with the
 * database locator and ending with the message locator. Because initServiceLocatorInstances
 * returns at once when a locator is already initialized, a locator that another one already
 * started as a dependency is skipped here.
 */
package itau.com.avimessenger.di.base

import itau.com.avimessenger.db.di.MessengerDBServiceLocator
import itau.com.avimessenger.feature.contact.di.ContactServiceLocator
import itau.com.avimessenger.feature.di.MapperServiceLocator
import itau.com.avimessenger.feature.feedback.di.FeedbackServiceLocator
import itau.com.avimessenger.feature.message.di.MessageServiceLocator
import itau.com.avimessenger.feature.subject.di.SubjectServiceLocator
import itau.com.avimessenger.socket.di.AppSocketServiceLocator
import itau.com.avimessenger.toggle.di.ToggleServiceLocator

object MainServiceLocator : ChatServiceLocator() {

    private val servicesLocators: List<ChatServiceLocator>  = listOf(
        MessengerDBServiceLocator,
        ToggleServiceLocator,
        AppSocketServiceLocator,
        WithoutDependenciesServiceLocator,
        MapperServiceLocator,
        ContactServiceLocator,
        SubjectServiceLocator,
        FeedbackServiceLocator,
        MessageServiceLocator
    )

    /**
     * Runs in list order, so a locator with an empty dependencyList relies on the locators listed
     * before it having been started already.
     */
    override fun initInstances() {
        servicesLocators.forEach {
            it.initServiceLocatorInstances()
        }
    }

    override fun dependencyList(): List<ChatServiceLocator> {
        return emptyList()
    }

    override fun clearInstances() {
        servicesLocators.forEach {
            it.clearServiceLocatorInstances()
        }
    }
}
