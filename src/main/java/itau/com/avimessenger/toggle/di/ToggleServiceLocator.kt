/*
 * Holds a ChatToggle built from the shared Gson of WithoutDependenciesServiceLocator when
 * initInstances runs, and drops it in clearInstances. Before init or after clearing, chatToggle
 * returns whatever ChatToggle.createDefault() gives on that read.
 */
package itau.com.avimessenger.toggle.di

import itau.com.avimessenger.di.base.ChatServiceLocator
import itau.com.avimessenger.di.base.WithoutDependenciesServiceLocator
import itau.com.avimessenger.toggle.ChatToggle
import itau.com.avimessenger.toggle.ChatToggleDefinition

object ToggleServiceLocator : ChatServiceLocator() {
    private var chatToggleCleanable: ChatToggle? = null

    val chatToggle: ChatToggle
        get() = chatToggleCleanable ?: ChatToggle.createDefault()

    override fun initInstances() {
        chatToggleCleanable = ChatToggleDefinition.create(WithoutDependenciesServiceLocator.gson)
    }

    override fun clearInstances() {
        chatToggleCleanable = null
    }

    /**
     * WithoutDependenciesServiceLocator is listed as a dependency because initInstances reads its
     * gson.
     */
    override fun dependencyList() = listOf(WithoutDependenciesServiceLocator)
}
