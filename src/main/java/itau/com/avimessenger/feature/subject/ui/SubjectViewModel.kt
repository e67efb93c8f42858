/*
 * Handles a user choosing a subject: the choice is stored in the shared MessengerSession, an
 * analytics click is recorded, and the repository's follow-up items for that subject are sent as
 * messages 100 ms apart. After that, success or a configuration error is signalled through
 * one-shot events. The subject and welcome data are exposed directly from SubjectRepository as
 * LiveData. joinContact separately sends a join request for the contact already held in the
 * session.
 */
package itau.com.avimessenger.feature.subject.ui

import androidx.lifecycle.LiveData

import itau.com.avimessenger.feature.base.BaseViewModel
import itau.com.avimessenger.feature.contact.mapper.ContactMapper
import itau.com.avimessenger.feature.contact.model.data.Welcome
import itau.com.avimessenger.feature.contact.repository.ContactRepository
import itau.com.avimessenger.feature.message.repository.MessageRepository
import itau.com.avimessenger.feature.subject.mapper.SubjectMapper
import itau.com.avimessenger.feature.subject.model.Subject
import itau.com.avimessenger.feature.subject.repository.SubjectRepository
import itau.com.avimessenger.feature.subject.ui.viewevent.SubjectViewEvent
import itau.com.avimessenger.util.LiveEvent
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import itau.com.avimessenger.util.analytics.toPascalCase

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubjectViewModel(
    private val subjectRepository: SubjectRepository,
    private val messageRepository: MessageRepository,
    private val contactRepository: ContactRepository,
    private val subjectMapper: SubjectMapper,
    private val contactMapper: ContactMapper
) : BaseViewModel() {

    val resultSubject: LiveData<List<Subject>> = subjectRepository.loadSubject()
    val resultWelcome: LiveData<Welcome> = subjectRepository.loadWelcome()
    private val subjectEvent = LiveEvent<SubjectViewEvent>()
    val subjectViewEvent: LiveData<SubjectViewEvent> = subjectEvent
    /**
     * Taken from ContactRepository rather than created here, so anything the repository posts to
     * it reaches observers of this property.
     */
    val selectSubjectEvent: LiveEvent<Subject> = contactRepository.getSelectSubjectEvent()

    /**
     * Posts true once the item loop finishes and false when an IllegalStateException is caught.
     */
    val subjectEmitted = LiveEvent<Boolean>()
    val subjectStartSessionAutoEmitted = LiveEvent<Boolean>()

    fun onClickSelectedSubject(subjectSelected: Subject) {
        selectSubject(subjectSelected)
    }

    private fun selectSubject(subject: Subject) {
        MessengerSession.selectedSubject = subject
        // Runs in a coroutine so the pause between sends suspends rather than blocks.
        launch(UI) {
            try {
                // A null result skips straight to the success signals with nothing sent.
                val nextSubjectJson = subjectRepository.getItemNext(subject.id)

                trackSelectedSubject(subject)

                if (nextSubjectJson != null) {
                    // Items are sent in order until one carrying data is reached
                    for (item in nextSubjectJson) {
                        // Overflow is flagged even when this same item then stops the loop because
                        // it carries data.
                        if (item.event == "start_session") {
                            MessengerSession.isOverflow = true
                        }
                        val itemData = item.data
                        // The first item with data ends the loop and is not sent itself; for items
                        // A and B without data followed by C with data, A and B are sent and the
                        // loop stops at C.
                        if (itemData != null) {
                            // Only the presence of startSessionAuto matters here; its value is
                            // never read.
                            if (itemData.startSessionAuto != null) {
                                MessengerSession.isStartSessionAuto = true
                            }
                            break
                        }

                        val data = subjectMapper.fromItemNextSubjectToRequestNextSubjectJson(item)
                        messageRepository.onMessageFor(item.event, data)
                        // With three items sent, about 300 ms pass before success is signalled.
                        delay(DELAY)
                    }
                }
                // Runs only after every send, so the screen-subject flag drops to false once the
                // sequence is complete.
                resetIsSubject()
                // Posts true whenever the session flag is non-null, whether or not this selection
                // set it; false is never posted.
                verifyStartSessionAutoEmitted()

                subjectEmitted.postValue(true)
                subjectEvent.value = SubjectViewEvent.SelectedSubjectEvent

            } catch (e: IllegalStateException){
                subjectEmitted.postValue(false)
                subjectEvent.value = SubjectViewEvent.ConfigErrorEvent
            }

        }
    }

    private fun verifyStartSessionAutoEmitted() {
        if (MessengerSession.isStartSessionAuto != null) {
            subjectStartSessionAutoEmitted.postValue(true)
        }
    }

    private fun trackSelectedSubject(subject: Subject) {

        // A missing contact or name becomes the string "null" before PascalCase conversion.
        val contact = MessengerSession.contactSelected?.name.toString().toPascalCase()
        val subjectName = subject.name.toPascalCase()

        AnalyticsUtil.trackClick(
            "$contact:Especialista",
            "$contact:Especialista:$subjectName"
        )

    }

    private fun resetIsSubject() {
        contactRepository.getScreenSubjectEvent().postValue(false)
    }

    /**
     * Does nothing when no contact is selected; an IllegalArgumentException from mapping or
     * sending becomes ConfigErrorEvent.
     */
    fun joinContact() {
        val contact = MessengerSession.contactSelected
        contact?.let {
            try {
                val data = contactMapper.fromContactToRequestJoinContactJson(it.contactId)
                contactRepository.onMessageFor("join_contact", data)
            } catch (e: IllegalArgumentException) {
                subjectEvent.value = SubjectViewEvent.ConfigErrorEvent
            }

        }

    }

    companion object {
        /**
         * Pause in milliseconds between consecutive item sends.
         */
        private const val DELAY = 100L
    }


}
