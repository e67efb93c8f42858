/*
 * Holds the join state and turns socket replies into database writes and UI events. emitJoin marks
 * a join in progress and starts one time-out timer. onJoined ends the join, cancels that timer,
 * stores the welcome and contact list, and then tells eventListenerJoin. The joined_contact and
 * rejoined_contact callbacks store a welcome, the subjects and their next steps, then post true on
 * screenSubjectEvent; a specialist join posts false. The screen reads contacts and the welcome
 * back as LiveData from MessengerDbWrapper, so the repository only writes.
 */
package itau.com.avimessenger.feature.contact.repository

import android.util.Log
import androidx.lifecycle.LiveData
import itau.com.avimessenger.db.MessengerDbWrapper
import itau.com.avimessenger.feature.contact.eventservice.EventListenerContact
import itau.com.avimessenger.feature.contact.eventservice.EventListenerJoin
import itau.com.avimessenger.feature.contact.mapper.ContactMapper
import itau.com.avimessenger.feature.contact.model.data.Contact
import itau.com.avimessenger.feature.contact.model.data.Welcome
import itau.com.avimessenger.feature.contact.model.response.ResponseJoined
import itau.com.avimessenger.feature.message.model.response.ResponseRejoinedContact
import itau.com.avimessenger.feature.subject.model.Subject
import itau.com.avimessenger.socket.AppSocket
import itau.com.avimessenger.util.LiveEvent
import itau.com.avimessenger.util.MessengerSession

/**
 * The join of the chat: emits join and join_contact, and keeps what joined, joined_contact and
 * rejoined_contact answer (contacts, subjects, their scripted next steps and the welcome texts).
 */
class ContactRepository(
    val appSocket: AppSocket?,
    private val contactMapper: ContactMapper,
    private val messengerDbWrapper: MessengerDbWrapper
) : EventListenerContact {

    /** True from the join emitted until joined arrives or the join times out. */
    var inJoin = false
    /**
     * Reset to false by emitJoin before each new join.
     */
    var hadTimeoutJoin = false
    /**
     * Told after onJoined has issued both database writes; when null, nobody is told.
     */
    var eventListenerJoin: EventListenerJoin? = null

    /**
     * Carries true when the subject screen should open with stored subjects, and false for a
     * specialist join.
     */
    private val screenSubjectEvent = LiveEvent<Boolean>()
    /**
     * Exposed by getSelectSubjectEvent; this class never posts to it.
     */
    private val selectSubjectEvent = LiveEvent<Subject>()
    /**
     * At most one pending timer: emitJoin replaces it, and onJoined cancels it.
     */
    private var initTimeOutTimer: InitTimeOutTimer? = null

    init {
        // Registering here routes the socket's contact callbacks to the overrides below; with a
        // null socket, no replies ever arrive.
        appSocket?.setEventListenerContact(this)
    }

    /** Emits join; without joined before timeout ms, the socket reports a join time-out. */
    fun emitJoin(requestJoin: String, timeout: Long) {
        inJoin = true
        hadTimeoutJoin = false
        appSocket?.requestEmit("join", requestJoin)
        MessengerSession.registerEvent("join")
        // Cancelling first keeps a repeated emitJoin from leaving an older timeout still running
        // beside the new one.
        initTimeOutTimer?.cancel()
        initTimeOutTimer = InitTimeOutTimer(timeout, this).also { it.start() }
    }

    fun emitLeaveRoom() {
        appSocket?.emitLeaveRoom()
    }

    fun onMessageFor(event: String, message: String) {
        // The event is recorded in the session only after the emit is requested.
        appSocket?.requestEmit(event, message)
        MessengerSession.registerEvent(event)
    }

    fun loadContact(): LiveData<List<Contact>> = messengerDbWrapper.getListContact()

    fun loadWelcome(): LiveData<Welcome> = messengerDbWrapper.getWelcomeToContact()

    /** Posts true when a specialist's subjects arrived and the subject screen is to be shown. */
    fun getScreenSubjectEvent(): LiveEvent<Boolean> = screenSubjectEvent

    fun getSelectSubjectEvent(): LiveEvent<Subject> = selectSubjectEvent

    override fun onJoined(responseJoined: ResponseJoined?) {
        Log.d(javaClass.name, "joined $responseJoined")
        // A null reply is ignored without clearing inJoin or cancelling the timer, so the timeout
        // can still fire.
        responseJoined ?: return
        inJoin = false
        initTimeOutTimer?.cancel()
        messengerDbWrapper.insertWelcome(contactMapper.fromResponseJoinedToWelcome(responseJoined))
        messengerDbWrapper.updateListContact(contactMapper.fromResponseJoinedToListContact(responseJoined).toMutableList())
        eventListenerJoin?.onJoined()
    }

    override fun onJoinedContact(responseSocket: String) {
        Log.d(javaClass.name, "joined_contact $responseSocket")
        // The raw JSON string is parsed separately by each of the three mapper calls.
        messengerDbWrapper.insertWelcome(contactMapper.fromResponseJoinedContactSpecislistToWelcome(responseSocket))
        messengerDbWrapper.updateListSubject(contactMapper.fromResponseJoinedContactSpecislistToListSubject(responseSocket).toMutableList())
        messengerDbWrapper.updateListNextSubject(contactMapper.fromResponseJoinedContactSpecislistToListNextSubject(responseSocket).toMutableList())
        // postValue lets the socket's thread publish, and observers get the value on the main
        // thread.
        screenSubjectEvent.postValue(true)
    }

    override fun onJoinedSpecialist() {
        Log.d(javaClass.name, "joined_contact (specialist)")
        screenSubjectEvent.postValue(false)
    }

    override fun onJoinedTransfer(responseSocket: String) {
        val contactIdNew = contactMapper.getContactIdNew(responseSocket)
        // With no selected contact, the new id is dropped, but isTransFriend is still set to true.
        MessengerSession.contactSelected?.contactId = contactIdNew
        MessengerSession.isTransFriend = true
    }

    override fun onRejoinedContact(responseRejoinedContact: ResponseRejoinedContact?) {
        Log.d(javaClass.name, "rejoined_contact $responseRejoinedContact")
        // A null reply changes nothing and posts no event.
        responseRejoinedContact ?: return
        messengerDbWrapper.insertWelcome(contactMapper.fromResponseRejoinedContactJsonToWelcome(responseRejoinedContact))
        messengerDbWrapper.updateListSubject(contactMapper.fromResponseRejoinedContactToListSubject(responseRejoinedContact).toMutableList())
        messengerDbWrapper.updateListNextSubject(contactMapper.fromResponseRejoinedContactToListNextSubject(responseRejoinedContact).toMutableList())
        screenSubjectEvent.postValue(true)
    }
}
