/*
 * Fragment extensions that get each feature's view model through that feature's own factory.
 * ViewModelProvider ties the instance to the fragment's ViewModelStore, so repeated calls from the
 * same fragment return the same view model. The factory built on each call is only used when no
 * instance exists yet.
 */
package itau.com.avimessenger.feature.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import itau.com.avimessenger.feature.contact.ui.ContactViewModel
import itau.com.avimessenger.feature.contact.ui.ContactViewModelFactory
import itau.com.avimessenger.feature.feedback.ui.FeedbackViewModel
import itau.com.avimessenger.feature.feedback.ui.FeedbackViewModelFactory
import itau.com.avimessenger.feature.message.ui.AviMessageViewModel
import itau.com.avimessenger.feature.message.ui.AviMessageViewModelFactory
import itau.com.avimessenger.feature.subject.ui.SubjectViewModel
import itau.com.avimessenger.feature.subject.ui.SubjectViewModelFactory
import itau.com.avimessenger.feature.waiting.viewmodel.WaitingViewModel
import itau.com.avimessenger.feature.waiting.viewmodel.WaitingViewModelFactory

fun Fragment.initAviMessageViewModel(): AviMessageViewModel {
    val factory = AviMessageViewModelFactory()
    // The lookup is keyed by class, giving one instance per type per fragment. That instance lives
    // as long as the fragment's store, including across configuration changes.
    return ViewModelProvider(this, factory)[AviMessageViewModel::class.java]
}
fun Fragment.initSubjectViewModel(): SubjectViewModel {
    val factory = SubjectViewModelFactory()
    return ViewModelProvider(this, factory)[SubjectViewModel::class.java]
}
fun Fragment.initFeedbackViewModel(): FeedbackViewModel {
    val factory = FeedbackViewModelFactory()
    return ViewModelProvider(this, factory)[FeedbackViewModel::class.java]
}
fun Fragment.initWaitingViewModel(): WaitingViewModel {
    val factory = WaitingViewModelFactory()
    return ViewModelProvider(this, factory)[WaitingViewModel::class.java]
}
fun Fragment.initContactViewModel(): ContactViewModel {
    val factory = ContactViewModelFactory()
    return ViewModelProvider(this, factory)[ContactViewModel::class.java]
}
