/*
 * Base for the locators, giving them a guarded init order: dependencies first, then the locator's
 * own instances, then the flag.
 */
package itau.com.avimessenger.di.base

abstract class ChatServiceLocator {

    var isInitialized: Boolean = false

    fun initServiceLocatorInstances() {
        if (isInitialized) {
            return
        }

        initDependencies()

        initInstances()

        isInitialized = true
    }

    private fun initDependencies() {
        dependencyList().forEach {
            it.initServiceLocatorInstances()
        }
    }

    protected abstract fun initInstances()

    protected abstract fun dependencyList() : List<ChatServiceLocator>

    /**
     * Clears only this locator's own instances; its dependencies are left as they are.
     */
    fun clearServiceLocatorInstances() {
        clearInstances()
        isInitialized = false
    }

    protected abstract fun clearInstances()
}
