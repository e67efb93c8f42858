/*
 * Exposes the repository's contact list and welcome data, and drives joining and selecting a chat
 * contact. At construction it registers itself as the repository's join listener, so the
 * repository's onJoined callback moves the join status from Loading to JoinedViewState.
 * selectContact stores the choice in the shared MessengerSession, asks the repository to leave the
 * previous room when the contact changes, sends join and history requests, then publishes a
 * selection event. requestJoin sends the join request on a coroutine with a timeout picked by
 * retry flag, and checkTimeOutRetryConnection steps a shared retry state and reports which retry
 * case applies.
 */
package itau.com.avimessenger.feature.contact.ui

import androidx.lifecycle.LiveData
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.base.BaseViewModel
import itau.com.avimessenger.feature.contact.eventservice.EventListenerJoin
import itau.com.avimessenger.feature.contact.mapper.ContactMapper
import itau.com.avimessenger.feature.contact.model.data.Contact
import itau.com.avimessenger.feature.contact.model.data.Welcome
import itau.com.avimessenger.feature.contact.repository.ContactRepository
import itau.com.avimessenger.feature.contact.ui.viewstate.ContactViewEvent
import itau.com.avimessenger.feature.contact.ui.viewstate.ContactViewEvent.ContactSelectedViewState
import itau.com.avimessenger.feature.contact.ui.viewstate.ContactViewEvent.IllegalArgumentEvent
import itau.com.avimessenger.feature.contact.viewstate.JoinViewState
import itau.com.avimessenger.feature.contact.viewstate.JoinViewState.JoinedViewState
import itau.com.avimessenger.feature.contact.viewstate.JoinViewState.Loading
import itau.com.avimessenger.feature.error.util.TimeOutRetryUtils
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState.AlreadyTimeOutRetried
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState.FirstTimeOutRetry
import itau.com.avimessenger.util.LiveEvent
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.adjust.AdjustUtil
import itau.com.avimessenger.util.adjust.model.StageEnum
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import itau.com.avimessenger.util.analytics.toPascalCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContactViewModel(
    private val contactRepository: ContactRepository,
    private val contactMapper: ContactMapper
) : BaseViewModel(), EventListenerJoin {

    /**
     * Both sources are fetched once, when the view model is built, and the same LiveData objects
     * are kept for its whole life.
     */
    val listContact: LiveData<List<Contact>> = contactRepository.loadContact()

    val resultWelcome: LiveData<Welcome> = contactRepository.loadWelcome()

    private val contactSelected = LiveEvent<ContactViewEvent>()
    val viewContactSelected: LiveData<ContactViewEvent> = contactSelected

    /**
     * Starts as Loading so isLoading can report true before any join answer; only onJoined moves
     * it on.
     */
    private val joinStatus = LiveEvent<JoinViewState>().apply {
        value = Loading
    }
    val viewJoinStatus: LiveData<JoinViewState> = joinStatus

    private val retryConnection = LiveEvent<TimeOutRetryViewState>()
    val viewRetryConnection: LiveData<TimeOutRetryViewState> = retryConnection

    init {
        // Without this registration onJoined is never called and the join status stays Loading.
        contactRepository.eventListenerJoin = this
    }

    fun selectContact(contact: Contact) {
        // Leaves the old room only when a different contact was already selected; a first
        // selection or picking the same contact again sends no leave.
        MessengerSession.contactSelected?.let {
            if (it.contactId != contact.contactId) {
                contactRepository.emitLeaveRoom()
            }
        }
        // Set before the try block, so it stays assigned even when building the join request
        // throws, and trackActionContactSelected reads this value.
        MessengerSession.contactSelected = contact
        try {
            // When isTransFriend is set, no join_contact message is sent, but history, the event,
            // tracking and the attribution event still run.
            if(!MessengerSession.isTransFriend) {
                val joinContact = contactMapper.fromContactToRequestJoinContactJson(contact.contactId)
                contactRepository.onMessageFor("join_contact", joinContact)
            }
            getHistoric()
            contactSelected.postValue(ContactSelectedViewState)
            trackActionContactSelected()
            emitAdjustEventWithContactId(contact.contactId)
        } catch (error: IllegalArgumentException) {
            contactSelected.value = IllegalArgumentEvent
        }
    }

    fun isLoading(): Boolean {
        // True only while no join answer has arrived, no contacts are loaded yet and the join has
        // not timed out; for example, Loading with an empty list but hadTimeoutJoin true gives
        // false.
        return joinStatus.value == Loading && (listContact.value.isNullOrEmpty() && !contactRepository.hadTimeoutJoin)
    }

    private fun trackActionContactSelected() {
        val assunto =
            MessengerSession.contactSelected?.name.toString().toPascalCase()
        AnalyticsUtil.trackClick("Assunto", assunto)
    }

    private fun emitAdjustEventWithContactId(contactId: String) {
        AdjustUtil.emitEventAdjust(contactId, StageEnum.SELECT_CONTACT)
    }

    private fun getHistoric() {
        val message = contactMapper.createRequestMessages()
        contactRepository.onMessageFor("messages", message)
    }

    /**
     * Runs in the coroutine scope BaseViewModel provides; the returned Job lets the caller wait
     * for or cancel the request.
     */
    fun requestJoin(isTimeOutRetry: Boolean): Job = launch {
        try {
            val requestJoin = contactMapper.createRequestJoin()
            // A retry uses ChatMessenger.timeOutRetry, a first attempt ChatMessenger.timeoutJoin.
            if(isTimeOutRetry) {
                contactRepository.emitJoin(requestJoin, ChatMessenger.timeOutRetry)
            } else {
                contactRepository.emitJoin(requestJoin, ChatMessenger.timeoutJoin)
            }
        } catch (error: IllegalArgumentException) {
            // Failures here reach the screen as the same IllegalArgumentEvent that selectContact
            // uses.
            contactSelected.postValue(IllegalArgumentEvent)
        }
    }

    fun checkTimeOutRetryConnection(isFromTimeOut: Boolean) {
        // Posts FirstTimeOutRetry and advances the shared state only when that state is still
        // FirstTimeOutRetry and the call comes from a timeout; any other case resets the shared
        // state and posts AlreadyTimeOutRetried.
        if (TimeOutRetryUtils.timeOutRetryViewState is FirstTimeOutRetry && isFromTimeOut) {
            TimeOutRetryUtils.updateTimeOutRetryViewState()
            retryConnection.postValue(FirstTimeOutRetry)
        } else {
            TimeOutRetryUtils.resetTimeOutRetryViewState()
            retryConnection.postValue(AlreadyTimeOutRetried)
        }
    }

    override fun onJoined() {
        joinStatus.postValue(JoinedViewState)
    }
}
