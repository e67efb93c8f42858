/*
 * Returns an AviMessageViewModel whatever class is asked for, with the repository and Gson taken
 * from the service locators; the unchecked cast lets a request for another type fail only where
 * the result is used.
 */
package itau.com.avimessenger.feature.message.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import itau.com.avimessenger.di.base.WithoutDependenciesServiceLocator
import itau.com.avimessenger.feature.message.di.MessageServiceLocator

class AviMessageViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AviMessageViewModel(
            messageRepository = MessageServiceLocator.messageRepository,
            gson = WithoutDependenciesServiceLocator.gson
        ) as T
    }
}
