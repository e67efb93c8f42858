/*
 * Builds a SubjectViewModel for ViewModelProvider by pulling the three repositories from their
 * service locators. Each mapper gets its own new Gson instance.
 */
package itau.com.avimessenger.feature.subject.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import itau.com.avimessenger.feature.contact.di.ContactServiceLocator
import itau.com.avimessenger.feature.contact.mapper.ContactMapper
import itau.com.avimessenger.feature.message.di.MessageServiceLocator
import itau.com.avimessenger.feature.subject.di.SubjectServiceLocator
import itau.com.avimessenger.feature.subject.mapper.SubjectMapper

class SubjectViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val messageRepository = MessageServiceLocator.messageRepository
        val subjectRepository = SubjectServiceLocator.subjectRepository
        val contactRepository = ContactServiceLocator.contactRepository
        // modelClass is never checked, so whatever class is requested, a SubjectViewModel is built
        // and cast to T.
        @Suppress( "UNCHECKED_CAST") return SubjectViewModel(
            subjectRepository,
            messageRepository,
            contactRepository,
            SubjectMapper(Gson()),
            ContactMapper(Gson())
        ) as T
    }

}
