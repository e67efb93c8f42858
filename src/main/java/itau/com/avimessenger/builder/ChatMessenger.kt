/*
 * Configures and drives the lifecycle of an embedded chat session. A nested Builder writes every
 * setting into companion-object fields, and the rest of the library reads those fields through
 * getters that either supply defaults or fail when a required value is missing. The instance
 * returned by build() wires process-lifecycle and network monitoring into the chat, routes socket
 * errors, starts the background service and opens the first fragment. stop() undoes this in the
 * reverse direction. Because the configuration is static, it is shared process-wide, and a second
 * Builder overwrites the first.
 */
package itau.com.avimessenger.builder

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.builder.observer.ChatLifecycleObserver
import itau.com.avimessenger.db.di.MessengerDBServiceLocator
import itau.com.avimessenger.di.base.MainServiceLocator
import itau.com.avimessenger.feature.contact.model.DescriptionContact
import itau.com.avimessenger.feature.contact.model.Info
import itau.com.avimessenger.feature.contact.model.ValueReceive
import itau.com.avimessenger.feature.error.eventservice.EventListenerError
import itau.com.avimessenger.feature.error.model.TimeOutRetry
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState
import itau.com.avimessenger.feature.feedback.listener.ChatNpsDigitalListener
import itau.com.avimessenger.feature.message.model.MessageAction
import itau.com.avimessenger.feature.message.model.request.Canal
import itau.com.avimessenger.feature.transaction.eventservice.MessengerTransactionListener
import itau.com.avimessenger.feature.waiting.ui.WaitingFragment
import itau.com.avimessenger.socket.di.AppSocketServiceLocator
import itau.com.avimessenger.socket.feature.valuecatcher.SocketValuesCatcherListener
import itau.com.avimessenger.socket.model.AviCard
import itau.com.avimessenger.util.MessengerService
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.NetworkUtil
import itau.com.avimessenger.util.adjust.EventsAdjustListener
import itau.com.avimessenger.util.adjust.model.AdjustModel
import itau.com.avimessenger.util.analytics.AnalyticsMessengerListener
import itau.com.avimessenger.util.analytics.AnalyticsMessengerModel
import itau.com.avimessenger.util.crashlytics.CrashlyticsReportListener
import itau.com.avimessenger.util.onboardavi.OnBoardListener
import itau.com.avimessenger.util.sealeds.MessengerFlowStage
import timber.log.Timber

/**
 * The constructor is private, so an instance can only come from Builder.build(). That guarantees
 * the Builder's init block has assigned applicationContext and the listeners before start() runs.
 * The class doubles as the fallback EventListenerError, turning socket error events into fragment
 * navigation.
 */
class ChatMessenger private constructor(private val errorStartChatCallBack: () -> Unit) :
    EventListenerError {
    /**
     * Each instance has its own observer. stop() can only detach it when called on the same
     * instance that ran start(); stopping through another instance leaves the first observer
     * attached to the process lifecycle.
     */
    private val chatLifecycleObserver = ChatLifecycleObserver()

    /**
     * These three accessors read the locators on every call instead of caching the result. After
     * stop() clears the locators, a later start() therefore sees freshly initialised objects.
     */
    private fun getSocket() = AppSocketServiceLocator.appSocket
    private fun getDb() = MessengerDBServiceLocator.getMessengerDb()
    private fun getMessengerDbWrapper() = MessengerDBServiceLocator.messengerDbWrapperDataBase

    fun start() {
        // Reading the companion lateinit is safe here, because the private constructor guarantees
        // the Builder already set it.
        val context = applicationContext
        // The locators are initialised first, ahead of the error wiring, the service start and the
        // fragment, all of which depend on the chat infrastructure.
        MainServiceLocator.initServiceLocatorInstances()
        ProcessLifecycleOwner.get().lifecycle.addObserver(chatLifecycleObserver)
        NetworkUtil.register(context)
        // The error routing is attached before the service starts. Socket failures that arrive
        // during joining then already reach a handler.
        configErrorListener()
        startServiceChat(context)
        // Onboarding is shown only when the host supplied an OnBoardListener; otherwise nothing
        // happens.
        _onBoardListener?.showOnBoard()
        // The elvis operator runs errorStartChatCallBack when no FragmentListener is stored, or if
        // startFragment itself yields null. In that case the host is told the chat could not open.
        _fragmentListener?.startFragment(WaitingFragment.newInstance(), false)
            ?: errorStartChatCallBack()
    }

    /**
     * Tears down in roughly reverse order of start(). Companion configuration is not cleared, so
     * the same settings apply to the next start().
     */
    fun stop() {
        // The leave-room emit comes before destroyAll and disconnect, while the socket still
        // exists and is connected. Every socket call is null-safe, so stop() still clears local
        // state when no socket was ever created.
        getSocket()?.emitLeaveRoom()
        getSocket()?.destroyAll()
        getSocket()?.disconnect()
        // toggleRoomDatabase defaults to true when unset, so by default the Room database is
        // dropped. Only an explicit withRoomDatabase(false) switches to clearing the wrapper
        // store.
        if (toggleRoomDatabase) {
            getDb().dataBaseDrop()
        } else {
            getMessengerDbWrapper().clear()
        }
        // The session is reset before the locators are cleared. A restarted chat then begins at
        // the Joining stage with zeroed counters and flags.
        resetMessengerSession()
        NetworkUtil.unregister()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(chatLifecycleObserver)
        // Clearing the locators last keeps getSocket() and the database accessors above usable
        // until everything that needs them has finished.
        MainServiceLocator.clearServiceLocatorInstances()
    }

    /**
     * Chooses who receives socket error events. Example: with a host listener and a live socket,
     * the host gets the events. With no host listener, or no socket yet, any existing socket
     * reports to this instance, which navigates via the FragmentListener.
     */
    private fun configErrorListener() {
        val listener = _eventListenerError
        // The socket is fetched only when a host listener exists; otherwise socket stays null and
        // the else branch is taken.
        val socket = listener?.let { getSocket() }

        if (listener != null && socket != null) {
            socket.setEventListenerError(listener)
        } else {
            getSocket()?.setEventListenerError(this)
        }
    }

    /**
     * The three error callbacks below only forward to the FragmentListener. If none is stored, the
     * error is silently dropped.
     */
    override fun onInvalidSession() {
        _fragmentListener?.startInvalidSessionFragment()
    }

    override fun onTimeOutJoin(timeOutRetryViewState: TimeOutRetryViewState) {
        _fragmentListener?.startTimeOutJoinFragment(timeOutRetryViewState)
    }

    override fun onUnknownError() {
        _fragmentListener?.startUnknownErrorFragment()
    }

    /**
     * Restores every MessengerSession field this class knows about to its initial value and
     * empties the event stack. Fields added to MessengerSession elsewhere must be reset here too,
     * or they leak into the next chat.
     */
    private fun resetMessengerSession() {
        MessengerSession.selectedSubject = null
        MessengerSession.contactSelected = null
        MessengerSession.selectedCard = AviCard()
        MessengerSession.noteNps = 0
        MessengerSession.contMessageSendAvi = 0
        MessengerSession.isOverflow = false
        MessengerSession.isEndSession = false
        MessengerSession.isAvi = false
        MessengerSession.error = false
        MessengerSession.lastError = null
        MessengerSession.enableOpenFeedback = true
        MessengerSession.isTransFriend = false
        MessengerSession.isAdjustEventEmitted = false
        MessengerSession.historic = false
        // A fresh Joining instance is created each time rather than reusing an old stage object.
        MessengerSession.stage = MessengerFlowStage.Joining()
        MessengerSession.isStartSessionAuto = null
        MessengerSession.clearEventStack()
    }

    /**
     * Starts MessengerService with an explicit intent. Nothing in this class stops the service.
     */
    private fun startServiceChat(context: Context) {
        val intent = Intent(context, MessengerService::class.java)
        context.startService(intent)
    }

    /**
     * Every with-method writes straight into the shared companion fields and returns the Builder
     * for chaining. Settings therefore take effect even if build() is never called, and the last
     * Builder used wins.
     */
    class Builder(
        applicationContext: Context,
        analyticsMessengerListener: AnalyticsMessengerListener,
        analyticsMessengerModel: AnalyticsMessengerModel,
        fragmentListener: FragmentListener,
        private val errorStartChatCallBack: () -> Unit
    ) {
        /**
         * These assignments run when the Builder is constructed, not at build(). Merely creating a
         * Builder replaces the context, analytics objects and FragmentListener for any running
         * chat.
         */
        init {
            Timber.plant()

            ChatMessenger.applicationContext = applicationContext

            _analyticsMessengerListener = analyticsMessengerListener

            _analyticsMessengerModel = analyticsMessengerModel

            /**
             * FragmentListener needed to navigate across chat.
             */
            _fragmentListener = fragmentListener
        }

        fun withTenantId(tenantId: String) = apply {
            _tenantId = tenantId
        }

        fun withContactId(contactId: String) = apply {
            _contactId = contactId
        }

        /**
         * The action defaults to SUBMIT_MESSAGE both here and in the messageAction getter. Calling
         * or skipping this method therefore yields the same action unless one is passed.
         */
        fun withMessage(message: String, messageAction: MessageAction = MessageAction.SUBMIT_MESSAGE) = apply {
            _message = message
            _messageAction = messageAction
        }

        fun withManagerId(managerId: String) = apply {
            _managerId = managerId
        }

        fun withOperatorName(operatorName: String) = apply {
            _operatorName = operatorName
        }

        fun withCompanyName(companyName: String) = apply {
            _companyName = companyName
        }

        fun withTheme(theme: Int) = apply {
            _theme = theme
        }

        fun withBklSession(bklSession: String) = apply {
            _bklSession = bklSession
        }

        /**
         * An empty list is swapped for MessengerSession.aviCardEmpty. So withListCard(emptyList())
         * makes listCard return aviCardEmpty, while never calling this makes listCard return an
         * empty list.
         */
        fun withListCard(listCard: List<AviCard>) = apply {
            _listCard = listCard.ifEmpty {
                MessengerSession.aviCardEmpty
            }
        }

        fun withNickname(nickname: String) = apply {
            _nickname = nickname
        }

        fun withContacts(contacts: Boolean) = apply {
            _contacts = contacts
        }

        fun withChannelTransaction(channelTransaction: String) = apply {
            _channelTransaction = channelTransaction
        }

        fun withUserType(userType: String) = apply {
            _userType = userType
        }

        fun withEEmissor(eEmissor: String) = apply {
            _eEmissor = eEmissor
        }

        fun withSegment(segment: String) = apply {
            _segment = segment
        }

        fun withUrlEnvironment(urlEnvironment: String) = apply {
            _urlEnvironment = urlEnvironment
        }

        /**
         * One value feeds two fields. Setting a hash id also fixes databaseName, overriding the
         * timestamp-based default.
         */
        fun withHashId(hashId: String) = apply {
            _databaseName = hashId
            _hashId = hashId
        }

        fun withChaveChat(chaveChat: String) = apply {
            _chaveChat = chaveChat
        }

        fun withRede(rede: String) = apply {
            _rede = rede
        }

        fun withInfo(info: Info) = apply {
            _info = info
        }

        fun withValueReceive(valueReceive: ValueReceive) = apply {
            _valueReceive = valueReceive
        }

        fun withFileNpsAvi(file: Int) = apply {
            _fileNpsAvi = file
        }

        fun withFileNpsSpecialist(file: Int) = apply {
            _fileNpsSpecialist = file
        }

        fun withChatTitle(title: Int) = apply {
            _chatTitle = title
        }

        fun withAvatarAvi(avatarAvi: Int) = apply {
            _avatarAvi = avatarAvi
        }

        fun withAppId(appId: String) = apply {
            _appId = appId
        }

        fun withInputStateEnabled(enabled: Boolean) = apply {
            _inputStateEnabled = enabled
        }

        fun withTimeOutJoin(timeInMilliseconds: Long) = apply {
            _timeOutJoin = timeInMilliseconds
        }

        /**
         * The retry delay and its TimeOutRetry payload are stored together. Their getters fall
         * back independently, to 0L and to a TimeOutRetry of two empty strings.
         */
        fun withTimeOutRetry(timeInMilliseconds: Long, timeOutRetryObject: TimeOutRetry) = apply {
            _timeOutRetry = timeInMilliseconds
            _timeOutRetryObject = timeOutRetryObject
        }

        fun withMicrophoneEnable(enabled: Boolean) = apply {
            _microphoneEnabled = enabled
        }

        fun withButtonHistoricEnable(enabled: Boolean) = apply {
            _historicEnabled = enabled
        }

        /**
         * When set, configErrorListener hands socket errors to this listener instead of to
         * ChatMessenger's own navigation handlers.
         */
        fun withEventListenerError(eventListenerError: EventListenerError) = apply {
            _eventListenerError = eventListenerError
        }

        fun withDescriptionContact(list: List<DescriptionContact>) = apply {
            _listDescriptionContact = list
        }

        fun withNpsEnabled(npsEnabled: Boolean) = apply {
            _npsEnabled = npsEnabled
        }

        fun withNpsDigital(chatNpsDigitalListener: ChatNpsDigitalListener) = apply {
            _chatNpsDigitalListener = chatNpsDigitalListener
        }

        fun withExternalChatListener(externalChatListener: () -> Unit) = apply {
            _externalChatListener = externalChatListener
        }

        fun withCrashlyticsReportListener(listener: CrashlyticsReportListener) = apply {
            _crashlyticsReportListener = listener
        }

        fun withSocketValuesCatcher(socketValuesCatcher: SocketValuesCatcherListener) {
            _socketValuesCatcher = socketValuesCatcher
        }

        fun withTransaction(
            listener: MessengerTransactionListener,
            enabled: Boolean,
        ) = apply {
            _transactionListener = listener
            _onToggleTransactionChat = enabled
        }

        fun withEventsAdjust(listener: EventsAdjustListener, list: List<AdjustModel>) = apply {
            _eventsAdjustListener = listener
            _adjustList = list
        }

        fun withChatToggleJsonString(toggleString: String?) = apply {
            _chatToggleJsonString = toggleString
        }

        fun withAbTestingExperiment(abTesting: String?) = apply {
            _abTestingExperiment = abTesting
        }

        fun withExtraHeaders(extraHeaders: Map<String, List<String>>) = apply {
            _channelExtraHeaders = extraHeaders
        }

        fun withOnBoardListener(listener: OnBoardListener) = apply {
            _onBoardListener = listener
        }

        fun withForceStartSessionMessage(message: String) = apply {
            _forceStartSession = message
        }

        /**
         * Chooses between the two cleanup paths in stop(). Leaving it unset behaves like passing
         * true.
         */
        fun withRoomDatabase(enabled: Boolean) = apply {
            _toggleRoomDatabase = enabled
        }

        /**
         * Each call creates a new ChatMessenger with its own lifecycle observer, but all instances
         * share the same companion configuration.
         */
        fun build() = ChatMessenger(errorStartChatCallBack)
    }

    /**
     * Holds the process-wide configuration. The public getters are how the rest of the library
     * reads what the Builder wrote.
     */
    companion object {

        const val ACCOUNT = ""
        const val BANK_BRANCH = ""
        const val CARD = ""
        const val CHANNEL = ""
        private const val DEFAULT_STRING = ""
        const val DIRECTION = ""
        const val MSG_ID = ""
        const val ONFEEDBACK = true

        /**
         * Set by the Builder's init block. Reading it before any Builder exists throws
         * UninitializedPropertyAccessException.
         */
        lateinit var applicationContext: Context

        /**
         * These getters return the raw nullable fields, so callers must handle null when the host
         * never supplied the value.
         */
        val eventListenerError get() = _eventListenerError
        val chatNpsDigitalListener get() = _chatNpsDigitalListener
        val socketValuesCatcher get() = _socketValuesCatcher
        val externalChatListener get() = _externalChatListener
        val analyticsMessengerListener get() = _analyticsMessengerListener
        val analyticsMessengerModel get() = _analyticsMessengerModel
        val urlEnvironment get() = _urlEnvironment
        val theme get() = _theme
        val transactionListener get() = _transactionListener
        val crashlyticsReportListener get() = _crashlyticsReportListener
        val INFO_CANAL get() = _infoCanal

        private var _eventListenerError: EventListenerError? = null
        private var _fragmentListener: FragmentListener? = null
        private var _onBoardListener: OnBoardListener? = null
        private var _toggleRoomDatabase: Boolean? = null
        private var _tenantId: String? = null
        /**
         * Captured once, when the companion is first initialised, so the default database name
         * stays stable for the life of the process.
         */
        private val _timestamp = System.currentTimeMillis()
        /**
         * Created once and shared by every reader of INFO_CANAL.
         */
        private val _infoCanal = Canal("SUPERAPP_OFF")
        private var _message: String? = null
        private var _messageAction: MessageAction? = null
        private var _databaseName: String? = null
        private var _hashId: String? = null
        private var _contactId: String? = null
        private var _bklSession: String? = null
        private var _chaveChat: String? = null
        private var _rede: String? = null
        private var _info: Info? = null
        private var _valueReceive: ValueReceive? = null
        private var _listCard: List<AviCard>? = null
        private var _timeOutRetryObject: TimeOutRetry? = null
        private var _listDescriptionContact: List<DescriptionContact>? = null
        private var _channelExtraHeaders: Map<String, List<String>>? = null
        private var _userType: String? = null
        private var _eEmissor: String? = null
        private var _segment: String? = null
        private var _appId: String? = null
        private var _urlEnvironment: String? = null
        private var _theme: Int? = null
        private var _avatarAvi: Int? = null
        private var _chatTitle: Int? = null
        private var _fileNpsAvi: Int? = null
        private var _fileNpsSpecialist: Int? = null
        private var _timeOutJoin: Long? = null
        private var _timeOutRetry: Long? = null
        private var _inputStateEnabled: Boolean? = null
        private var _microphoneEnabled: Boolean? = null
        private var _historicEnabled: Boolean? = null
        private var _npsEnabled: Boolean? = null
        private var _contacts: Boolean? = null
        private var _onToggleTransactionChat: Boolean? = null
        private var _transactionListener: MessengerTransactionListener? = null
        private var _chatNpsDigitalListener: ChatNpsDigitalListener? = null
        private var _crashlyticsReportListener: CrashlyticsReportListener? = null
        private var _socketValuesCatcher: SocketValuesCatcherListener? = null
        private var _externalChatListener: (() -> Unit)? = null
        private var _eventsAdjustListener: EventsAdjustListener? = null
        private var _adjustList: List<AdjustModel>? = null
        private var _chatToggleJsonString: String? = null
        private var _abTestingExperiment: String? = null
        private var _forceStartSession: String? = null
        private var _companyName: String? = null
        private var _operatorName: String? = null
        private var _nickname: String? = null
        private var _managerId: String? = null
        private var _channelTransaction: String? = null
        private var _myInstance: ChatMessenger? = null

        private var _analyticsMessengerListener: AnalyticsMessengerListener? = null
        private var _analyticsMessengerModel: AnalyticsMessengerModel? = null

        /**
         * contactId and message are the only settings, besides forceStartMessage, that can be
         * reassigned after build. When unset they read as empty strings.
         */
        var contactId: String
            get() = _contactId.optional("")
            set(value) {
                _contactId = value
            }
        var message: String
            get() = _message.optional("")
            set(value) {
                _message = value
            }
        /**
         * These three have no default. Reading tenantId, bklSession or hashId before the matching
         * with-method was called throws IllegalArgumentException from requireNotNull.
         */
        val tenantId get() = _tenantId.obligatory()
        val bklSession get() = _bklSession.obligatory()
        val hashId get() = _hashId.obligatory()
        /**
         * A null default makes these getters equivalent to returning the raw nullable field.
         */
        val chatToggleJsonString get() = _chatToggleJsonString.optional(null)
        val abTestExperiment get() = _abTestingExperiment.optional("default")
        val channelExtraHeaders get() = _channelExtraHeaders.optional(mapOf())
        /**
         * Example: if the companion was initialised when currentTimeMillis returned 12345 and
         * withHashId was never called, the database name is "12345".
         */
        val databaseName get() = _databaseName.optional("$_timestamp")
        val operatorName get() = _operatorName.optional("")
        val companyName get() = _companyName.optional("")
        val nickName get() = _nickname.optional("")
        val managerId get() = _managerId.optional("")
        val channelTransaction get() = _channelTransaction.optional("")
        val chaveChat get() = _chaveChat.optional("")
        val rede get() = _rede.optional("")

        val userType get() = _userType.optional("")
        val eEmissor get() = _eEmissor.optional("")
        val segment get() = _segment.optional("")
        val appId get() = _appId.optional("")
        val info get() = _info.optional(Info(""))
        val valueReceive get() = _valueReceive.optional(ValueReceive("", "", ""))
        /**
         * This default applies only when withListCard was never called; an explicit empty list is
         * already replaced inside the Builder.
         */
        val listCard get() = _listCard.optional(emptyList())
        val messageAction get() = _messageAction.optional(MessageAction.SUBMIT_MESSAGE)
        val fileNpsAvi get() = _fileNpsAvi.optional(R.raw.nps_avi)
        val fileNpsEspecialist get() = _fileNpsSpecialist.optional(R.raw.nps_specialist)
        val chatTitle get() = _chatTitle.optional(R.string.avi_text_title_chat)
        val avatarAvi get() = _avatarAvi.optional(R.mipmap.messenger_avatar_avi)
        val timeoutJoin get() = _timeOutJoin.optional(1L)
        val inputStateEnabled get() = _inputStateEnabled.optional(true)
        val microphoneEnabled get() = _microphoneEnabled.optional(true)
        val historicEnabled get() = _historicEnabled.optional(true)
        val contacts get() = _contacts.optional(false)
        val timeOutRetry get() = _timeOutRetry.optional(0L)
        val timeOutRetryObject get() = _timeOutRetryObject.optional(TimeOutRetry("",""))
        val listDescriptionContact get() = _listDescriptionContact.optional(listOf())
        val toggleTransactionChat get() = _onToggleTransactionChat.optional(false)
        /**
         * The true default is what makes stop() drop the Room database unless the host opted out.
         */
        val toggleRoomDatabase get() = _toggleRoomDatabase.optional(true)
        val eventsAdjustListener get() = _eventsAdjustListener.optional(null)
        val onBoardListener get() = _onBoardListener.optional(null)
        val adjustList get() = _adjustList.optional(emptyList())
        /**
         * No default is applied, so this reads as null until either the Builder or a later
         * assignment sets it.
         */
        var forceStartMessage: String?
            get() = _forceStartSession
            set(value) {
                _forceStartSession = value
            }

        val npsEnabled get() = _npsEnabled.optional(true)
        val initJourneyScreenAnalyticsName: String
            get() = if (contactId.isNotBlank()) {
                ""
            } else {
                ""
            }

        // Returns the stored value, or the given default when nothing was set.
        private fun <T> T?.optional(defaultValue: T): T = this ?: defaultValue

        // Returns the stored value, failing when it was never set.
        private fun <T> T?.obligatory(): T = requireNotNull(this)
    }
}
