/*
 * Builds every ContactViewModel from the repository held by ContactServiceLocator and a new
 * ContactMapper over the shared Gson instance. The requested class is ignored and the result is
 * cast to T unchecked, so callers must ask for ContactViewModel.
 */
package itau.com.avimessenger.feature.contact.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import itau.com.avimessenger.di.base.WithoutDependenciesServiceLocator
import itau.com.avimessenger.feature.contact.di.ContactServiceLocator
import itau.com.avimessenger.feature.contact.mapper.ContactMapper

class ContactViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContactViewModel(
            contactRepository = ContactServiceLocator.contactRepository,
            contactMapper = ContactMapper(WithoutDependenciesServiceLocator.gson)
        ) as T
    }
}
