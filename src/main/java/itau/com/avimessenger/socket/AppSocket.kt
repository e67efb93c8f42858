/*
 * Bridges a Socket.IO connection to the messenger's feature listeners: it registers handlers for
 * named server events, turns each payload's first argument into a string, maps it through
 * SocketMapper where a typed response exists, and passes the result to whichever listener is set.
 * The feature listeners are plain nullable fields that are read when an event fires, so they can
 * be set or replaced before or after connect(). connect() registers every handler before opening
 * the socket, so the connect event itself is caught. Most handlers also record the event name in
 * MessengerSession, and disconnect() detaches the handlers registered on the socket before closing
 * it.
 */
package itau.com.avimessenger.socket

import android.os.Process
import android.util.Log
import android.view.ViewConfiguration
import io.socket.client.Manager
import io.socket.client.Socket
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.contact.eventservice.EventListenerContact
import itau.com.avimessenger.feature.error.eventservice.EventListenerConnectionError
import itau.com.avimessenger.feature.error.eventservice.EventListenerError
import itau.com.avimessenger.feature.error.util.TimeOutRetryUtils
import itau.com.avimessenger.feature.feedback.eventservice.EventListenerFeedback
import itau.com.avimessenger.feature.message.eventservice.EventListenerMessage
import itau.com.avimessenger.feature.subject.eventservice.EventListenerSubject
import itau.com.avimessenger.feature.transaction.eventservice.EventListenerAuthTransaction
import itau.com.avimessenger.feature.transaction.eventservice.EventListenerValidationTransaction
import itau.com.avimessenger.feature.transferenciaamigos.eventservice.EventListenerTransferFriends
import itau.com.avimessenger.feature.waiting.listener.WaitingListener
import itau.com.avimessenger.socket.feature.valuecatcher.SocketValuesCatcher
import itau.com.avimessenger.socket.mapper.SocketMapper
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import itau.com.avimessenger.util.sealeds.MessengerFlowStage
import java.lang.ref.WeakReference

/**
 * Every dependency is nullable; when mSocket is null, connect, emit and disconnect do nothing, and
 * when socketMapper is null the mapped responses reach listeners as null.
 */
class AppSocket(
    private val mSocket: Socket?,
    private val socketMapper: SocketMapper?,
    private val socketValuesCatcher: SocketValuesCatcher?
) : EventService {

    /**
     * Each listener slot starts null and is filled only through its setter; handlers use safe
     * calls, so an event that arrives with no listener set is logged or recorded but otherwise
     * dropped.
     */
    private var mEventListenerContact: EventListenerContact? = null
    private var mEventListenerSubject: EventListenerSubject? = null
    private var mEventListenerMessage: EventListenerMessage? = null
    private var mEventListenerError: EventListenerError? = null
    private var mEventListenerConnectionError: EventListenerConnectionError? = null
    private var mEventListenerFeedback: EventListenerFeedback? = null
    private var mEventListenerValidationTransaction: EventListenerValidationTransaction? = null
    private var mEventListenerAuthTransaction: EventListenerAuthTransaction? = null
    private var mEventListenerTransferFriends: EventListenerTransferFriends? = null

    /**
     * Held weakly so this socket does not keep the waiting screen alive; once the referent is
     * collected the getter yields null and the connect, disconnect and connect-error callbacks
     * simply skip it.
     */
    private var _waitingListener: WeakReference<WaitingListener?> = WeakReference(null)
    var waitingListener: WaitingListener?
        get() = _waitingListener.get()
        set(value) {
            // A new WeakReference is built on each assignment because a WeakReference's referent
            // cannot be changed after it is created.
            _waitingListener = WeakReference(value)
        }

    /**
     * Handler registration must come before mSocket.connect(); if the socket connected first, an
     * early EVENT_CONNECT or joined event could fire with no handler attached.
     */
    override fun connect() {
        setListeners()
        setListenersContact()
        setListenerMessenger()
        setListenerFeedback()
        setListenerOverflow()
        setListenerSubject()
        setListenerTransferFriends()
        setListenerValidationTransaction()
        setListenerAuthTransaction()
        // Sent when connect() is called, before the outcome of the connection is known; a
        // successful connection is tracked separately by trackSocketConnectSuccess in the
        // EVENT_CONNECT handler.
        trackChannelSessionSuccess()
        mSocket?.connect()
    }

    private fun trackChannelSessionSuccess() =
        AnalyticsUtil.trackEvent("Sucesso:Sessao:${ChatMessenger.initJourneyScreenAnalyticsName}")


    private fun setListenerSubject() {
        mSocket?.on("subjects") { args ->
            Log.d(javaClass.name, "subjects")

            // Reads args[0] without checking that args is non-empty.
            mEventListenerSubject?.onSubjects(args[0].toString())
            MessengerSession.registerEvent("subjects")
        }
    }

    private fun setListenerOverflow() {
        mSocket?.on("end_session") { args ->
            Log.d(javaClass.name, "end_session")

            // Uses a plain let on the nullable field so the null case can be handled inside the
            // block: with no message listener the event is still recorded, and the early return
            // skips mapping and the values catcher.
            mEventListenerMessage.let {
                if (it == null) {
                    MessengerSession.registerEvent("end_session")
                    return@on
                }

                if (args.isNotEmpty()) {
                    // The payload is mapped once and then shared: the values catcher sees it only
                    // when mapping produced a non-null result, while the listener receives it even
                    // when it is null.
                    val endSession = socketMapper?.toResponseEndSession(args[0].toString())
                    endSession?.let { socketValuesCatcher?.catchEndSessionValues(it) }
                    it.onEndSession(endSession)
                }

                // Reached whether or not args were present, so end_session is recorded on every
                // path through this handler.
                MessengerSession.registerEvent("end_session")
            }
        }

        // Only records the event; no listener is notified.
        mSocket?.on("session_started") {
            Log.d(javaClass.name, "call: onStartSession - socket")
            MessengerSession.registerEvent("session_started")
        }
    }


    /**
     * Arguments go to the socket unchanged; nothing is sent when the socket is null.
     */
    override fun requestEmit(event: String, args: Any) {
        Log.d(javaClass.name, "Emit: $event - Value: $args")
        mSocket?.emit(event, args)
    }

    override fun setEventListenerContact(listener: EventListenerContact?) {
        mEventListenerContact = listener
    }

    override fun setEventListenerSubject(listener: EventListenerSubject?) {
        mEventListenerSubject = listener
    }

    override fun setEventListenerChat(listener: EventListenerMessage?) {
        mEventListenerMessage = listener
    }

    override fun setEventListenerError(listener: EventListenerError?) {
        mEventListenerError = listener
    }

    override fun setEventListenerConnectionError(listener: EventListenerConnectionError?) {
        mEventListenerConnectionError = listener
    }

    override fun setEventListenerFeedback(listener: EventListenerFeedback?) {
        mEventListenerFeedback = listener
    }

    override fun setEventListenerTransferFriends(listener: EventListenerTransferFriends?) {
        mEventListenerTransferFriends = listener
    }

    override fun setEventListenerValidationTransaction(listener: EventListenerValidationTransaction?) {
        mEventListenerValidationTransaction = listener
    }

    override fun setEventListenerAuthTransaction(listener: EventListenerAuthTransaction?) {
        mEventListenerAuthTransaction = listener
    }

    /**
     * off() with no arguments removes the handlers registered on this socket, so later events
     * reach no listener. A new connect() call registers them again.
     */
    override fun disconnect() {
        mSocket?.off()

        // disconnect() is called only while connected; the handlers are detached first either way,
        // so this call fires no DISCONNECT callback here.
        if (mSocket != null && mSocket.connected()) {
            Log.d(javaClass.name, "disconnect socket")
            mSocket.disconnect()
        }
    }

    private fun setListeners() {
        mSocket?.on(Socket.EVENT_CONNECT) {
            Log.d(javaClass.name, "call: onConnect - socket")
            MessengerSession.registerEvent(Socket.EVENT_CONNECT)
            trackSocketConnectSuccess()
            // The waiting listener is notified before the connection-error listener; both get the
            // same callback with no payload.
            waitingListener?.onConnect()
            mEventListenerConnectionError?.onConnect()
        }

        mSocket?.on(Socket.EVENT_DISCONNECT) {
            Log.d(javaClass.name, "disconnect socket")
            MessengerSession.registerEvent(Socket.EVENT_DISCONNECT)
            waitingListener?.onDisconnect()
            mEventListenerConnectionError?.onDisconnect()
        }

        mSocket?.on(Socket.EVENT_CONNECT_ERROR) { args ->
            Log.d(javaClass.name, "call: onConnectError - socket")
            MessengerSession.registerEvent(Socket.EVENT_CONNECT_ERROR)
            // A connect error with no arguments is reported with the fallback text instead of
            // failing on a missing element.
            val error = args.getOrNull(0)?.toString() ?: UnknownConnectionError
            waitingListener?.onConnectError(error)
            mEventListenerConnectionError?.onConnectionError(error)
        }

        // Registered on the underlying Manager returned by io(), not on the socket, so it receives
        // manager-level errors.
        mSocket?.io()?.on(Manager.EVENT_ERROR) { args ->
            Log.d(javaClass.name, "call: onError - socket")
            MessengerSession.registerEvent(Manager.EVENT_ERROR)
            val error = args.firstOrNull()?.toString() ?: UnknownSocketError
            // The case is chosen by substring: an error whose text includes "timeout" goes to
            // onConnectionTimeoutError, and any other text, including the fallback, goes to
            // onSocketError.
            if (error.contains("timeout")) {
                mEventListenerConnectionError?.onConnectionTimeoutError(error)
            } else {
                mEventListenerConnectionError?.onSocketError(error)
            }
        }

        mSocket?.on("invalid_session") {
            Log.d(javaClass.name, "call: onInvalidSession - socket")
            MessengerSession.registerEvent("invalid_session")
            mEventListenerError?.onInvalidSession()
        }

        // Only logs the event and its arguments; no listener or session state changes.
        mSocket?.on("disable_start_interaction") { args ->
            Log.d(javaClass.name, "disable_start_interaction")
            Log.d("args", args.toString())
        }
    }

    private fun trackSocketConnectSuccess() =
        AnalyticsUtil.trackEvent("Sucesso:Socket:${ChatMessenger.initJourneyScreenAnalyticsName}")


    /* ---------------------------------------------------------------------------------------------
     * BEGIN REGION CONTACT
     * --------------------------------------------------------------------------------------------- */

    private fun setListenersContact() {
        mSocket?.on("joined") { args ->
            Log.d(javaClass.name, "joined")
            MessengerSession.registerEvent("joined")
            // The stage moves to Talking as soon as joined arrives, before the listener check, so
            // it changes even when no contact listener is set or args is empty.
            MessengerSession.stage = MessengerFlowStage.Talking()

            mEventListenerContact?.let {
                if (args.isNotEmpty()) {
                    val responseJoined = socketMapper?.toResponseJoined(args[0].toString())
                    it.onJoined(responseJoined)
                }
            }
        }

        mSocket?.on("joined_contact") { args ->
            Log.d(javaClass.name, "joined_contact")
            MessengerSession.registerEvent("joined_contact")

            mEventListenerContact?.let {
                // The callback depends on the payload: no arguments means onJoinedSpecialist,
                // otherwise the first argument's string form goes to onJoinedContact.
                if (args.isEmpty()) {
                    it.onJoinedSpecialist()
                } else {
                    it.onJoinedContact(args[0].toString())
                }
            }
        }

        mSocket?.on("rejoined_contact") { args ->
            Log.d(javaClass.name, "rejoined_contact")
            MessengerSession.registerEvent("rejoined_contact")

            mEventListenerContact?.let {
                if (args.isNotEmpty()) {
                    val responseRejoined = socketMapper?.toResponseRejoinedContact(args[0].toString())
                    it.onRejoinedContact(responseRejoined)
                }
            }
        }
    }

    /* ---------------------------------------------------------------------------------------------
    * BEGIN REGION MESSENGER
    * --------------------------------------------------------------------------------------------- */

    private fun setListenerMessenger() {
        // Message and status handlers are registered first; the typing and flag events below use
        // the same message listener.
        listenerMessages()
        listenerStatus()

        // The typing payload is mapped only when a message listener is set and the event has
        // arguments.
        mSocket?.on("start_typing") { args ->
            mEventListenerMessage?.let {
                Log.d(javaClass.name, "start_typing")
                if (args.isNotEmpty()) {
                    val responseTyping = socketMapper?.toResponseTyping(args[0].toString())
                    it.onStartTyping(responseTyping)
                }
            }
        }

        mSocket?.on("stop_typing") { args ->
            mEventListenerMessage?.let {
                Log.d(javaClass.name, "stop_typing")
                // The presence of arguments is what triggers onStopTyping; their content is not
                // used.
                if (args.isNotEmpty()) {
                    it.onStopTyping()
                }
            }
        }

        // These three handlers only log.
        mSocket?.on("enable_message_input") {
            Log.d(javaClass.name, "enable_message_input")
        }

        mSocket?.on("transfer") {
            Log.d(javaClass.name, "transfer")
        }

        mSocket?.on("validation_transaction") {
            Log.d(javaClass.name, "validation_transaction")
        }
    }

    private fun listenerMessages() {
        mSocket?.on("messages") { args ->
            mEventListenerMessage?.let {
                Log.d(javaClass.name, "messages")
                if (args.isNotEmpty()) {
                    val responseMessages = socketMapper?.toResponseMessages(args[0].toString())
                    it.onMessages(responseMessages)
                }
            }
        }

        // Maps a single message payload with toResponseMessage and passes it to onMessage, using
        // the same guard as the other message events: a listener must be set and args must be
        // non-empty.
        mSocket?.on(decodeString(27457 + (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern()) { args ->
            mEventListenerMessage?.let {
                Log.d(javaClass.name, decodeString(27457 - (Process.myPid() shr 22), charArrayOf()).intern())
                if (args.isNotEmpty()) {
                    val responseMessage = socketMapper?.toResponseMessage(args[0].toString())
                    it.onMessage(responseMessage)
                }
            }
        }

        // Link payloads take their own mapper method and listener callback, with the same
        // non-empty guard.
        mSocket?.on("links_avi") { args ->
            mEventListenerMessage?.let {
                Log.d(javaClass.name, "links_avi")
                if (args.isNotEmpty()) {
                    val responseLinksAvi = socketMapper?.toResponseLinksAvi(args[0].toString())
                    it.onLinksAvi(responseLinksAvi)
                }
            }
        }
    }

    private fun listenerStatus() {
        mSocket?.on("received") { args ->
            mEventListenerMessage?.let {
                Log.d(javaClass.name, "received")
                if (args.isNotEmpty()) {
                    val received = socketMapper?.toResponseReceived(args[0].toString())
                    it.onReceived(received)
                }
            }
        }

        mSocket?.on("read") { args ->
            mEventListenerMessage?.let {
                Log.d(javaClass.name, "read")
                if (args.isNotEmpty()) {
                    // Read and delivered receipts are mapped with toResponseMessage, the same
                    // mapper used for a single incoming message.
                    val responseRead = socketMapper?.toResponseMessage(args[0].toString())
                    it.onRead(responseRead)
                }
            }
        }

        mSocket?.on("delivered") { args ->
            mEventListenerMessage?.let {
                Log.d(javaClass.name, "delivered")
                if (args.isNotEmpty()) {
                    val responseDelivered = socketMapper?.toResponseMessage(args[0].toString())
                    it.onDelivered(responseDelivered)
                }
            }
        }
    }

    /* ---------------------------------------------------------------------------------------------
     * FEEDBACK
     * --------------------------------------------------------------------------------------------- */
    private fun setListenerFeedback() {
        // Fires onFeedbackHuman without looking at any payload.
        mSocket?.on("onFeedbackHuman") {
            mEventListenerFeedback?.let {
                Log.d(javaClass.name, "ON_FEEDBACK_HUMAN")
                it.onFeedbackHuman()
            }
        }

        // Passes the first argument's string form to onInactiveFeedback only when a feedback
        // listener is set and args is non-empty.
        mSocket?.on("") { args ->
            mEventListenerFeedback?.let {
                Log.d(javaClass.name, "")
                if (args.isNotEmpty()) {
                    it.onInactiveFeedback(args[0].toString())
                }
            }
        }
    }

    private fun setListenerValidationTransaction() {
        // The first argument's string form serves both as the logged text and as the value passed
        // to the validation listener.
        mSocket?.on("validation_transaction") { args ->
            val logMessage = args.first().toString()

            Log.d("${this.javaClass.name} event", "validation_transaction")
            Log.d("${this.javaClass.name} args", logMessage)
            mEventListenerValidationTransaction?.onValidationTransaction(logMessage)
        }
    }

    private fun setListenerAuthTransaction() {
        // Same pattern as the validation handler: the first argument is logged and then handed to
        // the auth listener as a string.
        mSocket?.on("auth_transaction") { args ->
            val logMessage = args.first().toString()

            Log.d("${this.javaClass.name} event", "auth_transaction")
            Log.d("${this.javaClass.name} args", logMessage)
            mEventListenerAuthTransaction?.onAuthTransaction(logMessage)
        }
    }

    /* ---------------------------------------------------------------------------------------------
     * OTHER
     * --------------------------------------------------------------------------------------------- */
    fun destroyAll() {
        // Delegates to the message listener; does nothing when none is set.
        mEventListenerMessage?.destroyMessagesHistory()
    }

    /**
     * The leave-room emit is left to the message listener, so nothing is emitted when no listener
     * is set.
     */
    fun emitLeaveRoom() {
        mEventListenerMessage?.emitLeaveRoom()
    }

    /**
     * init_transfer can reach two listeners: the contact listener receives it as onJoinedTransfer
     * and the transfer listener as onInitTransfer, each getting the first argument's string form.
     */
    private fun setListenerTransferFriends() {
        mSocket?.on("init_transfer") { args ->
            MessengerSession.registerEvent("init_transfer")

            mEventListenerContact?.let {
                Log.d(javaClass.name, "joined_transfer")
                MessengerSession.registerEvent("joined_transfer")
                // Reads args[0] without checking that args is non-empty.
                it.onJoinedTransfer(args[0].toString())
            }

            mEventListenerTransferFriends?.let {
                Log.d(javaClass.name, "init_transfer")
                MessengerSession.registerEvent("init_transfer")
                it.onInitTransfer(args[0].toString())
            }
        }

        // Records joined_transfer before the listener check, so the session records it even when
        // no transfer listener is set.
        mSocket?.on("joined_transfer") { args ->
            Log.d(javaClass.name, "joined_transfer")

            MessengerSession.registerEvent("joined_transfer")
            mEventListenerTransferFriends?.let {
                it.onJoinedTransfer(args[0].toString())
            }
        }

        mSocket?.on("joined_contact_transfer") { args ->
            Log.d(javaClass.name, "joined_contact_transfer")

            MessengerSession.registerEvent("joined_contact_transfer")
            mEventListenerTransferFriends?.onJoinedContactTransfer(args[0].toString())
        }

        // Carries no payload; the transfer listener is only told that the session started.
        mSocket?.on("started_session_transfer") {
            Log.d(javaClass.name, "started_session_transfer")

            MessengerSession.registerEvent("started_session_transfer")
            mEventListenerTransferFriends?.onStartedSessionTransfer()
        }
    }
    /* ---------------------------------------------------------------------------------------------
    * OTHER
    * --------------------------------------------------------------------------------------------- */

    fun timeOutJoin() {
        // Passes the current retry view state from TimeOutRetryUtils to the error listener; does
        // nothing when no error listener is set.
        mEventListenerError?.onTimeOutJoin(TimeOutRetryUtils.timeOutRetryViewState)
    }

    companion object {

        /**
         * Fallback text used when a connect-error event carries no argument.
         */
        private const val UnknownConnectionError = "Unknown connection error"

        /**
         * Fallback text for a manager error without an argument; it does not contain "timeout", so
         * it is always sent to onSocketError.
         */
        private const val UnknownSocketError = "Unknown socket error"

        /**
         * Only the low 16 bits of this key affect the output, because each result is narrowed to
         * Int and then to Char.
         */
        private const val STRING_KEY = 43350815412972298L

        // Restores a string that was encoded at build time.
        private fun decodeString(seed: Int, chars: CharArray): String {
            // The output has the same length as the input: an empty array gives an empty string
            // whatever the seed.
            val decoded = CharArray(chars.size)
            for (index in chars.indices) {
                // Each character code is XORed with its index times the seed, widened to Long,
                // XORed with STRING_KEY and narrowed back to a 16-bit char. The character at index
                // 0 therefore does not depend on the seed.
                decoded[index] = ((chars[index].code xor index * seed).toLong() xor STRING_KEY).toInt().toChar()
            }
            return String(decoded)
        }
    }
}
