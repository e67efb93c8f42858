/*
 * Hosts a support chat screen: it asks ChatMessengerViewModel for a chat session, then configures
 * and starts a ChatMessenger from the result. onCreate creates the builder, registers the LiveData
 * observers and only then requests a session. A successful session response goes back to the view
 * model, which emits an open state, and startChat finishes the builder chain and calls start. A
 * failed response shows an error screen and sets finishOnResume, so the activity closes when the
 * user returns to it. While the chat runs, the activity serves as the messenger's callbacks for
 * fragments, toolbar, navigation, analytics, errors and crash reports.
 */
package br.com.daldadex.iti.feature.ui.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import br.com.daldadex.iti.attendance.R
import br.com.daldadex.iti.feature.data.response.GeneratedSessionResponse
import br.com.daldadex.iti.feature.data.response.MessengerSessionVO
import br.com.daldadex.iti.feature.di.AttendanceKoinComponent
import br.com.daldadex.iti.feature.providers.AttendanceAccountProvider
import br.com.daldadex.iti.feature.providers.AttendanceCrashlytics
import br.com.daldadex.iti.feature.providers.AttendanceEnvironmentProvider
import br.com.daldadex.iti.feature.providers.AttendanceRemoteConfigProvider
import br.com.daldadex.iti.feature.routes.AttendanceExternalRoutes
import br.com.daldadex.iti.feature.tracker.AttendanceTracker
import br.com.daldadex.iti.feature.tracker.AttendanceTrackerImpl
import br.com.daldadex.iti.feature.ui.custom.ButtonIcon
import br.com.daldadex.iti.feature.ui.router.ErrorScreens
import br.com.daldadex.iti.feature.ui.viewmodel.ChatMessengerViewModel
import br.com.daldadex.iti.feature.ui.viewmodel.ChatMessengerViewState
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.buildName
import br.com.daldadex.iti.sdk.itiktxcore.observeStateResponse
import br.com.daldadex.sdk.android.core.SessionManager

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.builder.listener.MessageListener
import itau.com.avimessenger.builder.listener.NavigationListener
import itau.com.avimessenger.builder.listener.ToolbarListener
import itau.com.avimessenger.feature.error.eventservice.EventListenerError
import itau.com.avimessenger.feature.error.model.TimeOutRetry
import itau.com.avimessenger.feature.error.ui.ErrorFragment
import itau.com.avimessenger.feature.message.model.MessageAction
import itau.com.avimessenger.feature.message.ui.AviMessageFragment
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.analytics.AnalyticsMessengerListener
import itau.com.avimessenger.util.analytics.AnalyticsMessengerModel
import itau.com.avimessenger.util.crashlytics.CrashlyticsReportEventModel
import itau.com.avimessenger.util.crashlytics.CrashlyticsReportListener
import itau.com.avimessenger.util.focusAccessibility
import itau.com.avimessenger.util.removeActivityTitleForAccessibility
import itau.com.avimessenger.util.toAccessibilityHeaderType

import java.util.HashMap

import codec.Aux

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Passes itself as most of the ChatMessenger listeners, so the messenger calls back into this
 * activity to swap fragments, change the title, open links and report analytics and crash events.
 */
class ChatMessengerActivity : BaseComponentCoreActivity(
    R.layout.activity_chat_messenger_module,
    true
), FragmentListener, ToolbarListener, NavigationListener, MessageListener,
    AnalyticsMessengerListener, EventListenerError, CrashlyticsReportListener,
    AttendanceKoinComponent {

    /**
     * Koin-injected dependencies, resolved lazily on first access; the view model is the only
     * source of session data and view states.
     */
    private val chatViewModel: ChatMessengerViewModel by inject()
    private val accountProvider: AttendanceAccountProvider by inject()
    private val environmentProvider: AttendanceEnvironmentProvider by inject()
    private val remoteConfigProvider: AttendanceRemoteConfigProvider by inject()
    private val crashlyticsProvider: AttendanceCrashlytics by inject()
    private val externalRoutes: AttendanceExternalRoutes by inject()
    private val tracker: AttendanceTracker by inject()
    private val externalRoutesOld: AttendanceExternalRoutes by inject()
    /**
     * Set when a session request fails and an error screen is opened on top; onResume checks it so
     * the activity finishes once the user comes back from that screen.
     */
    private var finishOnResume: Boolean = false
    private var messengerBuilder: ChatMessenger.Builder? = null
    private var messenger: ChatMessenger? = null
    /**
     * Message text read from the launching intent in startChat; empty when the extra is absent.
     */
    private var pendingMessage: String = ""
    /**
     * Chooses between sending pendingMessage at once (true, the default) and only pre-filling it
     * (false).
     */
    private var submitOnOpen: Boolean = true
    private var progressDialog: ProgressDialog? = null
    private lateinit var actionBarButtonBack: ButtonIcon
    private lateinit var actionBarTitleChat: TextView
    /**
     * Copied from the open state's closeChatAfterBack flag; when true, back always leaves the
     * activity instead of popping fragments.
     */
    private var deferBackPress: Boolean = false

    /**
     * Null whenever the container is empty or holds any fragment that is not an
     * AviMessageFragment, such as an ErrorFragment.
     */
    private val aviMessageFragment
        get() = supportFragmentManager
            .findFragmentById(R.id.chat_messenger_container) as? AviMessageFragment

    /**
     * Built on first use, which is the ChatMessenger.Builder construction in onCreate, from the
     * account hash and document number.
     */
    private val analyticsModel: AnalyticsMessengerModel by lazy {
        AttendanceTrackerImpl.build(
            this,
            accountProvider.getAccountHash(),
            accountProvider.getDocumentNumber()
        )
    }

    /**
     * Order matters: the builder and views must exist before any observer can call startChat or
     * the title methods, and observers are registered before startChatSession so its responses
     * have a listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        messengerBuilder = ChatMessenger.Builder(
            this,
            this,
            analyticsModel,
            this,
            {
                // Builder callback for an unknown error; it forwards to startUnknownErrorFragment.
                startUnknownErrorFragment()
            }
        )

        actionBarButtonBack = findViewById(R.id.action_bar_button_back)
        // The toolbar back button goes through the same onBackPressed logic as the system back
        // key.
        actionBarButtonBack.setOnClickListener { onBackPressed() }

        actionBarTitleChat = findViewById(R.id.action_bar_title_chat)

        tracker.trackAttendanceStart()

        accessibilityHeaderTitle()
        removeActivityTitleForAccessibility()

        configureObservers()

        chatViewModel.startChatSession(
            if (accountProvider.getDocumentNumber().isEmpty()) "" else "",
            ""
        )
    }

    /**
     * Four observers: view states that open the chat, progress events, and the two session
     * responses that feed the view model back its own data.
     */
    private fun configureObservers() {
        observeViewState()
        observeGeneratedSession()
        observeSessionData()
        observeGeneratedSessionResponse()
    }

    private fun observeViewState() {
        // Both open states end in startChat; the generated-session state first turns its response
        // into a MessengerSessionVO and a nickname. ErrorState goes to onInvalidSession and every
        // other state to onUnknownError.
        chatViewModel.viewState.observe(this) { state ->
            when (state) {
                is ChatMessengerViewState.OpenChatMessengerState -> startChat(
                    state.session,
                    state.timeOutJoin,
                    state.timeOutRetry,
                    state.closeChatAfterBack
                )
                is ChatMessengerViewState.OpenGeneratedChatMessengerState -> startChatWithSession(
                    state.sessionResponse,
                    state.timeOutJoin,
                    state.timeOutRetry,
                    state.closeChatAfterBack
                )
                is ChatMessengerViewState.ErrorState -> onInvalidSession()
                else -> onUnknownError()
            }
        }
    }

    private fun observeGeneratedSession() {
        // Any event other than ShowProgressBarEvent hides the dialog, so a single event type
        // toggles the spinner both ways.
        chatViewModel.events.observe(this) { state ->
            if (state is ChatMessengerViewState.ShowProgressBarEvent) showProgressDialog() else hideProgressDialog()
        }
    }

    private fun observeSessionData() {
        chatViewModel.messengerSession
            .observeStateResponse(this) { response ->
                if (response is StateSuccess) {
                    // On success, the session data is handed back to the view model, which in turn
                    // emits OpenChatMessengerState for observeViewState.
                    chatViewModel.openMessengerChat(response.data)
                } else {
                    // Set before the error screen opens so the next onResume, when the user
                    // returns, finishes this activity.
                    finishOnResume = true
                    ErrorScreens.showSecondaryUnknownError(this, externalRoutesOld)
                }
            }
    }

    private fun observeGeneratedSessionResponse() {
        chatViewModel.generatedSession
            .observeStateResponse(this) { response ->
                if (response is StateSuccess) {
                    // Same round trip as observeSessionData, but it ends in
                    // OpenGeneratedChatMessengerState.
                    chatViewModel.openGeneratedChat(response.data)
                } else {
                    finishOnResume = true
                    ErrorScreens.showSecondaryUnknownError(this, externalRoutesOld)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so a flag set during onCreate's observers
        // would also close the activity right away.
        if (!finishOnResume) return
        finish()
    }

    override fun onDestroy() {
        // The chat fragment and the messenger are shut down before super.onDestroy, while the
        // fragment manager can still find the fragment; a null fragment or messenger is skipped.
        aviMessageFragment?.onAviMessageFragmentFinish()
        messenger?.stop()
        super.onDestroy()
    }

    override fun accessibilityHeaderTitle() {
        actionBarTitleChat.toAccessibilityHeaderType()
    }

    override fun changeTitle(title: String) {
        actionBarTitleChat.text = title
    }

    override fun focusAccessibilityButtonBack() {
        actionBarButtonBack.focusAccessibility()
    }

    override fun removeActivityTitleForAccessibility() {
        (this as Activity).removeActivityTitleForAccessibility()
    }

    /**
     * Each call replaces the container's content; with addToBackStack the previous fragment is
     * kept so onBackPressed can pop back to it.
     */
    override fun startFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.chat_messenger_container, fragment)

        if (!addToBackStack) {
            transaction.commit()
        } else {
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Image the messenger shows on its error screens.
     */
    override fun getErrorImage(): Int = R.drawable.img_paper_airplane

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The first matching branch wins: a REQUEST_CODE_CHAT result is handled by request code
        // alone, and the other branches compare only result codes, whatever request produced them.
        when {
            requestCode == REQUEST_CODE_CHAT -> {
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                }
                // Reset after every REQUEST_CODE_CHAT result, whether or not the activity
                // finishes.
                MessengerSession.isAvi = false
            }
            resultCode == RESULT_CODE_RELOAD_SESSION -> {
                // Same request onCreate makes, so the whole observer chain runs again and a new
                // messenger replaces the old one.
                chatViewModel.startChatSession(
                    if (accountProvider.getDocumentNumber().isEmpty()) "" else "",
                    ""
                )
            }
            resultCode == externalRoutes.getResultCodeInvalidSession() -> {
                // Restarts the current messenger without fetching a new session; does nothing if
                // no chat was started yet.
                messenger?.start()
            }
        }
    }

    override fun onBackPressed() {
        // Leaves the chat when the open state asked for it, when there is nothing to pop, or when
        // an ErrorFragment is showing; otherwise it pops one fragment. For example, two backstack
        // entries with a message fragment visible pops one.
        if (deferBackPress || supportFragmentManager.backStackEntryCount < 1 || supportFragmentManager.findFragmentById(
                R.id.chat_messenger_container
            ) is ErrorFragment
        ) {
            // Leaving is tracked before finish so the messenger session records it.
            MessengerSession.trackLeave()
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onClickExternalOption(uri: Uri) {
        openExternalUri(uri)
    }

    override fun onClickInternalOption(opkey: String) {
        if (opkey.contains("://")) {
            val uri = Uri.parse(opkey)
            openExternalUri(uri)
        } else {
            Timber.tag(TAG).d("NavUrl: %s", opkey)
        }
    }

    override fun trackAction(screenName: String, data: HashMap<String, String>) {
        Timber.tag(TAG).d("trackAction: screenName = %s - data = %s", screenName, data)
        // Calls are logged and then forwarded unchanged to the injected tracker.
        tracker.trackAction(screenName.removePrefix(""), data)
    }

    override fun trackState(screenName: String, data: HashMap<String, String>) {
        Timber.tag(TAG).d("trackState: screenName = %s - data = %s", screenName, data)
        tracker.trackState(screenName.removePrefix(""), data)
    }

    override fun onCrashlyticsDataReceived(crashlyticsReportEvent: CrashlyticsReportEventModel) {
        Timber.tag(TAG).d("Crashlytics: %s", crashlyticsReportEvent)
        crashlyticsProvider.report(crashlyticsReportEvent)
    }

    override fun onMessageReceivedByServer() {
        // Each message the server accepts triggers an update on the shared SessionManager
        // instance.
        SessionManager.getInstance().update()
    }

    private fun showProgressDialog() {
        // Local copy so the null check smart-casts; the dialog is created once and reused by later
        // show calls.
        var progressDialog = progressDialog

        if (progressDialog == null) {
            progressDialog = createProgressDialog()
        }

        progressDialog.show()
        this.progressDialog = progressDialog
    }

    private fun hideProgressDialog() {
        // cancel, unlike dismiss, fires the cancel listener, which makes the activity window
        // touchable again; the dialog object stays stored for reuse.
        progressDialog?.cancel()
        removeActivityTitle()
    }

    /**
     * Not cancelable by back or outside touch, so only hideProgressDialog closes it and restores
     * input.
     */
    private fun createProgressDialog(): ProgressDialog {
        val progressDialog =
            ProgressDialog(this, R.style.DefaultDialog).apply {
                isIndeterminate = true
                setProgressStyle(ProgressDialog.STYLE_SPINNER)

                // Blocks touches on the activity while the dialog is visible
                setOnShowListener {
                    // Inside apply the receiver is the dialog, so setWindowFlag resolves to the
                    // activity extension and acts on the activity's window, not the dialog's.
                    setWindowFlag(false)
                }

                setOnCancelListener {
                    setWindowFlag(true)
                }

                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }

        progressDialog.applyDialogLayout()

        return progressDialog
    }

    /**
     * true clears FLAG_NOT_TOUCHABLE, false sets it; nothing happens if the window is null.
     */
    private fun FragmentActivity.setWindowFlag(clearFlags: Boolean) {
        window?.apply {
            if (clearFlags) clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            else setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    private fun ProgressDialog.applyDialogLayout() {
        window?.attributes?.apply {
            // Shifts the dialog horizontally by the 12dp dimension, converted to pixels.
            x = resources.getDimensionPixelSize(R.dimen.attendance_12_dp)
        }
    }

    /**
     * Converts a generated session into startChat's arguments: the token becomes the session value
     * and preferredName becomes the nickname.
     */
    private fun startChatWithSession(
        generatedSessionResponse: GeneratedSessionResponse,
        timeoutJoin: Long,
        timeoutRetry: Long,
        deferBackPress: Boolean
    ) {
        val sessionString = generatedSessionResponse.token
        val session = MessengerSessionVO(sessionString)
        val environment = generatedSessionResponse.additionalInfo.preferredName

        startChat(session, timeoutJoin, timeoutRetry, deferBackPress, environment)
    }

    /**
     * Reads the launch extras, picks the endpoint by environment, finishes the builder chain, then
     * builds and starts the messenger; every builder call is null-safe, so without a builder
     * nothing starts.
     */
    private fun startChat(
        session: MessengerSessionVO,
        timeoutJoin: Long,
        timeoutRetry: Long,
        deferBackPress: Boolean,
        environment: String = ""
    ) {
        // The extra names are produced at run time by decodeString instead of being stored as
        // literals; a missing message extra becomes an empty string.
        pendingMessage = intent.getStringExtra(
            decodeString(
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                applicationInfo.targetSdkVersion - 502048064
            ).intern()
        ).orEmpty()
        // Defaults to true, so an intent without this extra sends its message as soon as the chat
        // opens.
        submitOnOpen = intent.getBooleanExtra(
            decodeString(
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                resources.getString(com.elrerix.mgm.R.string.material_timepicker_select_time).substring(0, 5).length - 5
            ).intern(),
            true
        )

        // Stored on the field so onBackPressed sees the value of the last started chat.
        this.deferBackPress = deferBackPress

        val sessionId = session.vSession
        // Protected environments get an endpoint from decodeString, release candidates an empty
        // one, and every other environment a fixed address.
        val url = when {
            environmentProvider.isProtected() -> {
                val maxVolume = AudioTrack.getMaxVolume()
                decodeString(
                    (resources.getString(br.com.daldadex.it.R.string.action_expand).substring(20, 26).length - 6).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1221611514
                ).intern()
            }
            environmentProvider.isReleaseCandidate() -> ""
            else -> "http://203.0.113.10:3008"
        }

        // Account values gathered for the builder; the hash identifies the user to the messenger.
        val tenantId = if (accountProvider.getDocumentNumber().isEmpty()) "" else ""
        val hash = accountProvider.getAccountHash()

        // Each builder call returns the builder or null, so the chain stops harmlessly at the
        // first null. The nickname is the generated session's preferredName when given, otherwise
        // the formatted account name.
        messengerBuilder?.withTenantId(tenantId)
            ?.withContactId("")
            ?.withMessage(
                pendingMessage.takeIf { it.isNotEmpty() }.orEmpty(),
                if (submitOnOpen) MessageAction.SUBMIT_MESSAGE else MessageAction.PRE_TYPED
            )
            ?.withBklSession(sessionId)
            ?.withNickname(if (environment.isEmpty()) accountProvider.getName().buildName() else environment)
            ?.withUserType("customer")
            ?.withContacts(true)
            ?.withEEmissor(
                decodeString(
                    (applicationInfo.targetSdkVersion + 63612).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    -884604535 - (ViewConfiguration.getScrollBarSize() shr 8)
                ).intern()
            )
            ?.withSegment(accountProvider.getDocumentNumber())
            ?.withChaveChat(
                decodeString(
                    (resources.getString(com.cyvaren.R.string.KMC_NFC_EXCEPTION).substring(4, 5)
                        .codePointAt(0) - 114).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    AndroidCharacter.getMirror('0').code - 502048078
                ).intern()
            )
            ?.withAppId(
                decodeString(
                    (packageName.length - 12).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    packageName.codePointAt(7) - 117
                ).intern()
            )
            ?.withHashId(hash)
            ?.withUrlEnvironment(url)
            ?.withAvatarAvi(R.drawable.logo_iti)
            ?.withTimeOutJoin(timeoutJoin)
            ?.withTimeOutRetry(timeoutRetry, createTimeOutRetry())
            ?.withFileNpsAvi(R.raw.iti_nps_avi)
            ?.withFileNpsSpecialist(R.raw.iti_nps_specialist)
            ?.withEventListenerError(this@ChatMessengerActivity)
            ?.withChatToggleJsonString(remoteConfigProvider.getChatToggleKey())
            ?.withExtraHeaders(remoteConfigProvider.getExtraHeaders())

        // A new messenger is built on every call, so a session reload or a second open state
        // replaces the reference; the previous one is not stopped here.
        messenger = messengerBuilder?.build()
        messenger?.start()
    }

    /**
     * Title and subtitle the messenger shows when joining times out and offers a retry.
     */
    private fun createTimeOutRetry(): TimeOutRetry {
        val timeOutJoinTitle = getString(R.string.chat_retry_loading_error_title)
        val timeOutJoinSubTitle = getString(R.string.chat_retry_loading_error_subtitle)

        return TimeOutRetry(
            title = timeOutJoinTitle,
            subTitle = timeOutJoinSubTitle
        )
    }

    /**
     * A link that no installed app can handle is dropped silently rather than crashing the chat.
     */
    private fun openExternalUri(uri: Uri) {
        Intent(Intent.ACTION_VIEW)
            .also {
                it.data = uri
            }
            .also {
                try {
                    startActivity(it)
                } catch (exception: ActivityNotFoundException) {
                    // No installed app opens this link; the chat stays open.
                }
            }
    }

    /**
     * Same effect as removeActivityTitleForAccessibility; called each time the progress dialog is
     * hidden.
     */
    private fun removeActivityTitle() {
        (this as Activity).removeActivityTitleForAccessibility()
    }

    /**
     * Request and result codes used by onActivityResult, and the key constants mixed into the two
     * string decoders.
     */
    companion object {

        private const val TAG = "ChatMessengerActivity"
        /**
         * Request code that marks a result as coming from the chat flow.
         */
        private const val REQUEST_CODE_CHAT = 33114
        /**
         * Result code that makes onActivityResult request a fresh session.
         */
        private const val RESULT_CODE_RELOAD_SESSION = 1001

        private const val ACTIVITY_KEY_CHAR = '\uee5c'
        private const val ACTIVITY_KEY_INT = 0
        private const val ACTIVITY_KEY_LONG = 0L

        private const val INTENT_KEY_CHAR = '\u2dc1'
        private const val INTENT_KEY_INT = 0
        private const val INTENT_KEY_LONG = 0L

        /**
         * Puts the message and submit flag into extras under names produced by decodeIntentKey;
         * both parameters have defaults, so createIntent(context) gives an empty message and
         * submitOnOpen true.
         */
        fun createIntent(context: Context, message: String = "", submitOnOpen: Boolean = true) =
            Intent(context, ChatMessengerActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        decodeIntentKey(
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            charArrayOf(),
                            -522899280 - Color.rgb(0, 0, 0)
                        ).intern() to message,
                        decodeIntentKey(
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            charArrayOf(),
                            ViewConfiguration.getScrollDefaultDelay() shr 16
                        ).intern() to submitOnOpen
                    )
                )
            }

        // Decodes the activity's protected strings with the activity keys
        private fun decodeString(seed: Char, state: CharArray, mix: CharArray, data: CharArray, offset: Int): String {
            // Aux.index and Aux.current are shared fields, so the lock keeps concurrent decodes
            // from interleaving; state and mix are cloned so the caller's arrays are never
            // changed.
            synchronized(Aux.lock) {
                val keys = state.clone()
                val carry = mix.clone()
                keys[0] = (seed.code xor keys[0].code).toChar()
                // Only the low 16 bits of offset are added, so an offset of 0x12345 adds 0x2345,
                // and the sum wraps when converted back to a Char.
                carry[2] = (carry[2].code + (offset and 0xFFFF)).toChar()
                val length = data.size
                val result = CharArray(length)
                Aux.index = 0
                // For each position i, a new value is (keys[i % 4] * 32718 + carry[(i + 2) % 4]) %
                // 65535, stored in keys[(i + 3) % 4]. The quotient becomes the new carry. With
                // keys[0] = 2 and carry[2] = 10, step 0 gives 65446 in keys[3].
                while (Aux.index < length) {
                    val next = (Aux.index + 2) % 4
                    val target = (Aux.index + 3) % 4
                    Aux.current = ((keys[Aux.index % 4].code * 32718 + carry[next].code) % 65535).toChar()
                    carry[target] = ((keys[target].code * 32718 + carry[next].code) / 65535).toChar()
                    keys[target] = Aux.current
                    // The output character is the new key value XORed with the data character and
                    // the three activity key constants, so the result depends on both the seed and
                    // the offset.
                    result[Aux.index] = (keys[target].code.toLong() xor data[Aux.index].code.toLong() xor
                        ACTIVITY_KEY_LONG xor ACTIVITY_KEY_INT.toLong() xor ACTIVITY_KEY_CHAR.code.toLong()).toInt().toChar()
                    Aux.index++
                }
                return String(result)
            }
        }

        // Decodes the intent extra keys with the companion keys
        private fun decodeIntentKey(seed: Char, state: CharArray, mix: CharArray, data: CharArray, offset: Int): String {
            // Same algorithm as decodeString, under the same lock and shared Aux fields; the only
            // difference is the INTENT_KEY constants XORed into each output character.
            synchronized(Aux.lock) {
                val keys = state.clone()
                val carry = mix.clone()
                keys[0] = (seed.code xor keys[0].code).toChar()
                // Offset is masked to its low 16 bits before being added to carry[2], just as in
                // decodeString.
                carry[2] = (carry[2].code + (offset and 0xFFFF)).toChar()
                val length = data.size
                val result = CharArray(length)
                Aux.index = 0
                while (Aux.index < length) {
                    val next = (Aux.index + 2) % 4
                    val target = (Aux.index + 3) % 4
                    Aux.current = ((keys[Aux.index % 4].code * 32718 + carry[next].code) % 65535).toChar()
                    carry[target] = ((keys[target].code * 32718 + carry[next].code) / 65535).toChar()
                    keys[target] = Aux.current
                    // Using the intent constants here means equal inputs decode differently than
                    // in decodeString.
                    result[Aux.index] = (keys[target].code.toLong() xor data[Aux.index].code.toLong() xor
                        INTENT_KEY_LONG xor INTENT_KEY_INT.toLong() xor INTENT_KEY_CHAR.code.toLong()).toInt().toChar()
                    Aux.index++
                }
                return String(result)
            }
        }
    }
}
