/*
 * Drives the credit card settings screen: each public load or action method subscribes an Rx
 * stream from an injected use case, posts Loading, success or error states into its own
 * MutableLiveData, and adds the subscription to the inherited compositeDisposable. One combined
 * toggle request fans out through processToggles to the calendar, due date, minimum debit and card
 * reissue handlers, so one response updates several screen states at once. pendingToggleIds is
 * shared between those handlers and the error paths: failures append ids, a processed response
 * clears it, and a network failure in the combined load resets it to every toggle id.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper.AutomaticDebitData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.extensions.isServerError
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postNetworkError
import com.daldadex.iti.core.postResult
import com.daldadex.iti.core.postServerError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.PhysicalCardPasswordResponse
import com.daldadex.iti.features.creditcard.data.model.ReminderConsentResponse
import com.daldadex.iti.features.creditcard.data.model.hasToggle
import com.daldadex.iti.features.creditcard.data.model.toToggleData
import com.daldadex.iti.features.creditcard.domain.usecases.AuthenticatePhysicalCardPasswordUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetPhysicalCardPasswordUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetSavedTogglesUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.PostReminderCalendarUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.PostReminderConsentUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit.GetMinimumDebitToggle
import com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking.BlockPhysicalCard
import com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking.UnblockPhysicalCard
import com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc.DisablePhysicalCardNfc
import com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc.EnablePhysicalCardNfc
import javax.inject.Inject

/**
 * Every dependency is constructor-injected; the two reminder use cases are stored under names that
 * differ from their types: revoking goes through PostReminderConsentUseCase and granting through
 * PostReminderCalendarUseCase.
 */
class CreditCardSettingsViewModel @Inject constructor(
    private val getTogglesUseCase: GetTogglesUseCase,
    private val authenticatePhysicalCardPasswordUseCase: AuthenticatePhysicalCardPasswordUseCase,
    private val getPhysicalCardPasswordUseCase: GetPhysicalCardPasswordUseCase,
    private val postSendCalendarConsentRevokedUseCase: PostReminderConsentUseCase,
    private val postSendCalendarConsentGrantedUseCase: PostReminderCalendarUseCase,
    private val blockPhysicalCard: BlockPhysicalCard,
    private val unblockPhysicalCard: UnblockPhysicalCard,
    private val enablePhysicalCardNfc: EnablePhysicalCardNfc,
    private val disablePhysicalCardNfc: DisablePhysicalCardNfc,
    private val getSavedToggles: GetSavedTogglesUseCase,
    private val getMinimumDebitToggle: GetMinimumDebitToggle
) : BaseViewModel() {

    /**
     * Holds the due date toggle chosen by handleDueDateType; Loading is posted by
     * loadDueDateToggles, and by loadToggles when either due date id is requested.
     */
    private val togglesState = MutableLiveData<StateResponse<ToggleData>>()
    val togglesLiveData: LiveData<StateResponse<ToggleData>> = this.togglesState

    private val physicalCardReissueState = MutableLiveData<StateResponse<ToggleData>>()
    val physicalCardReissueLiveData: LiveData<StateResponse<ToggleData>> =
        this.physicalCardReissueState

    /**
     * Filled by authenticatePhysicalCard only after authentication succeeds; its Loading state is
     * posted inside the flatMap, not at subscription.
     */
    private val physicalCardPasswordState = MutableLiveData<StateResponse<String>>()
    /**
     * Starts at false so observers see a defined value before any authentication; it drops back to
     * false when the first step succeeds or when either step fails.
     */
    private val authenticating = MutableLiveData(false)
    val authenticatingLiveData: LiveData<Boolean>
        get() = authenticating
    private val reminderCalendarToggleState = MutableLiveData<StateResponse<ToggleData>>()
    /**
     * Receives one-element id lists from postReminderConsent, one per consent.
     */
    private val reminderIdsState = MutableLiveData<StateResponse<List<Long>>>()
    /**
     * Reports only whether a loadToggles response came back non-empty; the success carries no
     * useful payload.
     */
    private val changeDueDateState = MutableLiveData<StateResponse<Any>>()
    /**
     * Public and mutable; loadToggles posts Loading here when REMINDERS_ON_CALENDAR is requested,
     * and postReminderCalendar writes both its result and its error here.
     */
    val reminderCalendarPostState = MutableLiveData<StateResponse<Any>>()
    private val minimumDebitState = MutableLiveData<StateResponse<String>>()
    val minimumDebitLiveData: LiveData<StateResponse<String>>
        get() = minimumDebitState
    private val automaticDebitState = MutableLiveData<StateResponse<AutomaticDebitData>>()
    val changeDueDateLiveData: LiveData<StateResponse<Any>> = this.changeDueDateState
    val reminderCalendarToggleLiveData: LiveData<StateResponse<ToggleData>> =
        this.reminderCalendarToggleState
    val physicalCardPasswordLiveData: LiveData<StateResponse<String>> = this.physicalCardPasswordState
    val reminderIdsLiveData: LiveData<StateResponse<List<Long>>> = this.reminderIdsState
    val automaticDebitLiveData: LiveData<StateResponse<AutomaticDebitData>> = this.automaticDebitState

    // Ids of the toggles whose loading failed
    val pendingToggleIds = mutableListOf<String>()

    /**
     * Set from outside through setPhysicalCardStatus, and overwritten by block or unblock success
     * before their success state is posted.
     */
    val physicalCardStatus = MutableLiveData<PhysicalCardStatus>()
    val blockCardState = MutableLiveData<StateResponse<Any>>()
    val unblockCardState = MutableLiveData<StateResponse<Any>>()

    /**
     * Holds the last known NFC setting, from setNfcEnabled or from a successful enable or disable
     * call; failures leave it unchanged.
     */
    val nfcEnabled = MutableLiveData<Boolean>()
    val nfcEnableState = MutableLiveData<StateResponse<Any>>()
    val nfcDisableState = MutableLiveData<StateResponse<Any>>()
    /**
     * Has no initial value, so it stays unset until loadMinimumDebitToggle succeeds; errors never
     * post here.
     */
    private val minimumDebitEnabled = MutableLiveData<Boolean>()
    val minimumDebitEnabledLiveData: LiveData<Boolean>
        get() = minimumDebitEnabled

    /**
     * Requests only the calendar toggle; results, including a response without that toggle, go
     * through handleCalendarToggle, and errors through handleCalendarError.
     */
    fun loadReminderCalendarToggle() {
        val disposable = getTogglesUseCase
            .execute(GetTogglesUseCase.Params(listOf("REMINDERS_ON_CALENDAR")))
            .doOnSubscribe { reminderCalendarToggleState.postValue(StateLoading()) }
            .subscribe(this::handleCalendarToggle, this::handleCalendarError)
        compositeDisposable.add(disposable)
    }

    /**
     * Reads the AUTOMATIC_DEBIT toggle through the saved toggles use case instead of the toggle
     * request used elsewhere.
     */
    fun loadAutomaticDebit() {
        val disposable = getSavedToggles.execute("AUTOMATIC_DEBIT")
            .doOnSubscribe { automaticDebitState.postValue(StateLoading()) }
            .subscribe { applyAutomaticDebit(it) }
        compositeDisposable.add(disposable)
    }

    /**
     * The cast requires the saved toggle to be an AutomaticDebitData instance; any other
     * ToggleData subtype throws ClassCastException.
     */
    private fun applyAutomaticDebit(data: ToggleData) {
        this.automaticDebitState.postSuccess(data as AutomaticDebitData)
    }

    /**
     * A non-network error queues both due date ids; a network error leaves pendingToggleIds
     * untouched. Entries are not checked before adding, so repeated failures repeat the ids until
     * the list is cleared.
     */
    fun handleTogglesError(error: Throwable) {
        if (!error.isNetworkError) {
            pendingToggleIds.add("CHANGE_DUEDATE_BY_CHAT")
            pendingToggleIds.add("CHANGE_DUEDATE_BY_APP")
            togglesState.postError(error)
        } else {
            togglesState.postNetworkError()
        }
    }

    /**
     * With postBeforeRequest true, Loading goes only to the states whose ids are requested; with
     * false, only changeDueDateState goes to Loading and the others keep what they show. Example:
     * loadToggles(listOf("CHANGE_DUEDATE_BY_APP")) posts Loading to togglesState and
     * minimumDebitState only.
     */
    fun loadToggles(togglesIds: List<String> = ALL_TOGGLE_IDS, postBeforeRequest: Boolean = true) {
        if (postBeforeRequest) {
            if (togglesIds.contains("PHYSICAL_CARD_REISSUE")) {
                physicalCardReissueState.postValue(StateLoading())
            }
            if (togglesIds.contains("CHANGE_DUEDATE_BY_CHAT") || togglesIds.contains("CHANGE_DUEDATE_BY_APP")) {
                togglesState.postValue(StateLoading())
            }
            if (togglesIds.contains("REMINDERS_ON_CALENDAR")) {
                reminderCalendarPostState.postValue(StateLoading())
            }
            if (togglesIds.contains("CHANGE_DUEDATE_BY_APP")) {
                minimumDebitState.postValue(StateLoading())
            }
        } else {
            changeDueDateState.postValue(StateLoading())
        }
        // The whole response goes to processToggles; any error goes to handleDueDateTypeError,
        // which marks all four toggle states failed.
        val disposable = getTogglesUseCase.execute(GetTogglesUseCase.Params(togglesIds))
            .subscribe(
                this::processToggles,
                this::handleDueDateTypeError
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Fetches only the CHANGE_DUEDATE_BY_CHAT and CHANGE_DUEDATE_BY_APP toggles.
     */
    fun loadDueDateToggles() {
        // Unlike loadToggles, results go straight to handleDueDateType, so calendar and reissue
        // states are not updated on success; errors still use the shared handler that fails all
        // four toggle states.
        val disposable = getTogglesUseCase
            .execute(GetTogglesUseCase.Params(DUE_DATE_TOGGLE_IDS))
            .doOnSubscribe { togglesState.postValue(StateLoading()) }
            .subscribe(this::handleDueDateType, this::handleDueDateTypeError)
        compositeDisposable.add(disposable)
    }

    private fun handleDueDateTypeError(error: Throwable) {
        // Only a network error resets pendingToggleIds to the full id list; other errors leave the
        // list as it is.
        if (error.isNetworkError) {
            changeDueDateState.postNetworkError()
            pendingToggleIds.clear()
            pendingToggleIds.addAll(ALL_TOGGLE_IDS)
        }
        // These four posts run for every error, network ones included, after the branch above.
        changeDueDateState.postError(error)
        reminderCalendarToggleState.postError(error)
        physicalCardReissueState.postError(error)
        togglesState.postError(error)
    }

    /**
     * An empty list marks changeDueDateState failed, but the per-toggle handlers still run, each
     * judging the same list on its own.
     */
    private fun processToggles(toggles: List<ToggleResponse>) {
        if (toggles.isEmpty()) {
            changeDueDateState.postError(Exception())
        } else {
            changeDueDateState.postSuccess(Any())
        }
        handleCalendarToggle(toggles)
        handleDueDateType(toggles)
        // postMinimumDebit needs the CHANGE_DUEDATE_BY_APP entry; handleDueDateType above calls it
        // once more through resolveDueDateType.
        postMinimumDebit(toggles)
        handlePhysicalCardReissue(toggles)
        // Runs after all handlers, so the list is empty once a response has been processed.
        pendingToggleIds.clear()
    }

    /**
     * Loading is set with setValue, which LiveData allows only on the main thread, so this and the
     * other setValue-based actions must be called from it.
     */
    fun revokeCalendarConsent() {
        val disposable = postSendCalendarConsentRevokedUseCase.execute()
            .doOnSubscribe { reminderIdsState.setValue(StateLoading()) }
            .subscribe({ postReminderConsent(it) }, { postReminderIdsError(it) })
        compositeDisposable.add(disposable)
    }

    /**
     * Null posts nothing, leaving the Loading from revokeCalendarConsent in place; an empty list
     * posts one empty success. Otherwise each consent gets its own success, so consents with ids 4
     * and 9 post [4] and then [9], never [4, 9].
     */
    fun postReminderConsent(consents: List<ReminderConsentResponse>?) {
        if (consents != null) {
            if (consents.isEmpty()) {
                reminderIdsState.postSuccess(emptyList())
            } else {
                for (consent in consents) {
                    reminderIdsState.postSuccess(listOf(consent.id.toLong()))
                }
            }
        }
    }

    fun postReminderIdsError(throwable: Throwable) {
        reminderIdsState.postError(throwable)
    }

    fun postReminderCalendar() {
        val disposable = postSendCalendarConsentGrantedUseCase.execute()
            .doOnSubscribe { reminderCalendarPostState.setValue(StateLoading()) }
            .subscribe(this::onCalendarPostSuccess, this::onCalendarPostError)
        compositeDisposable.add(disposable)
    }

    /**
     * requestedByUser is passed unchanged into the BlockedByUser status posted on success; errors
     * are sorted by onBlockCardError.
     */
    fun blockPhysicalCard(requestedByUser: Boolean) {
        val disposable = blockPhysicalCard.execute()
            .doOnSubscribe { blockCardState.setValue(StateLoading()) }
            .subscribe(
                { postBlockedStatus(requestedByUser) },
                this::onBlockCardError
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Mirrors blockPhysicalCard: success posts an Active status carrying requestedByUser, then the
     * success state.
     */
    fun unblockPhysicalCard(requestedByUser: Boolean) {
        val disposable = unblockPhysicalCard.execute()
            .doOnSubscribe { unblockCardState.setValue(StateLoading()) }
            .subscribe(
                { postActiveStatus(requestedByUser) },
                this::onUnblockCardError
            )
        compositeDisposable.add(disposable)
    }

    /**
     * On success nfcEnabled is posted before nfcEnableState reports success; a failure leaves
     * nfcEnabled as it was.
     */
    fun enablePhysicalCardNfc() {
        val disposable = enablePhysicalCardNfc.execute()
            .doOnSubscribe { nfcEnableState.setValue(StateLoading()) }
            .subscribe({ postNfcEnabled() }, this::onNfcEnableError)
        compositeDisposable.add(disposable)
    }

    fun disablePhysicalCardNfc() {
        val disposable = disablePhysicalCardNfc.execute()
            .doOnSubscribe { nfcDisableState.setValue(StateLoading()) }
            .subscribe({ postNfcDisabled() }, this::onNfcDisableError)
        compositeDisposable.add(disposable)
    }

    /**
     * The Boolean result is written with setValue, so the use case must deliver it on the main
     * thread.
     */
    fun loadMinimumDebitToggle() {
        val disposable = getMinimumDebitToggle.execute()
            .subscribe(
                { minimumDebitEnabled.setValue(it) },
                // Errors are ignored
                { }
            )
        compositeDisposable.add(disposable)
    }

    private fun postPhysicalCardPassword(response: PhysicalCardPasswordResponse) {
        physicalCardPasswordState.postResult(response.getPassword(), true)
    }

    /**
     * Two-step chain: flatMap fetches the password only after authentication succeeds. An error
     * from either step reaches postAuthenticationError, which also clears authenticating.
     */
    fun authenticatePhysicalCard() {
        authenticating.postValue(true)
        val disposable = authenticatePhysicalCardPasswordUseCase.execute()
            .flatMap {
                // Authentication is finished at this point, so the flag drops before the password
                // request starts.
                authenticating.postValue(false)
                physicalCardPasswordState.postValue(StateLoading())
                getPhysicalCardPasswordUseCase.execute()
            }
            .subscribe(this::postPhysicalCardPassword, this::postAuthenticationError)
        compositeDisposable.add(disposable)
    }

    /**
     * Server errors are checked before network errors, so an error matching both is reported as a
     * server error.
     */
    private fun postAuthenticationError(error: Throwable) {
        authenticating.postValue(false)
        when {
            error.isServerError -> physicalCardPasswordState.postServerError(error)
            error.isNetworkError -> physicalCardPasswordState.postNetworkError()
            else -> physicalCardPasswordState.postError(error)
        }
    }

    /**
     * Posts the given status as is; a later block or unblock success overwrites it.
     */
    fun setPhysicalCardStatus(status: PhysicalCardStatus) {
        physicalCardStatus.postValue(status)
    }

    private fun postActiveStatus(requestedByUser: Boolean) {
        physicalCardStatus.postValue(PhysicalCardStatus.Active(requestedByUser))
        unblockCardState.postSuccess(Unit)
    }

    private fun postBlockedStatus(requestedByUser: Boolean) {
        physicalCardStatus.postValue(PhysicalCardStatus.BlockedByUser(requestedByUser))
        blockCardState.postSuccess(Unit)
    }

    private fun postNfcEnabled() {
        nfcEnabled.postValue(true)
        nfcEnableState.postSuccess(Unit)
    }

    private fun postNfcDisabled() {
        nfcEnabled.postValue(false)
        nfcDisableState.postSuccess(Unit)
    }

    /**
     * Seeds the NFC flag from outside; enable or disable success overwrites it.
     */
    fun setNfcEnabled(enabled: Boolean) {
        nfcEnabled.postValue(enabled)
    }

    /**
     * Posts the app due date toggle's additional value as a whole-number string: 150.0 becomes
     * "150" and 99.9 becomes "99", since toInt truncates. first throws if CHANGE_DUEDATE_BY_APP is
     * missing, and the cast throws if the value is null or not a Double.
     */
    private fun postMinimumDebit(toggles: List<ToggleResponse>) {
        val appDueDate = toggles.first { it.id == "CHANGE_DUEDATE_BY_APP" }
        val value = appDueDate.additionalInfo?.get("")
        minimumDebitState.postSuccess((value as Double).toInt().toString())
    }

    /**
     * Requires REMINDERS_ON_CALENDAR in the list; handleCalendarToggle checks for it before
     * calling.
     */
    private fun postCalendarToggle(response: List<ToggleResponse>) {
        val toggleData = response.first { it.id == "REMINDERS_ON_CALENDAR" }.toToggleData()
        reminderCalendarToggleState.postSuccess(toggleData)
    }

    /**
     * Same server-before-network order as postAuthenticationError.
     */
    private fun onBlockCardError(error: Throwable) {
        when {
            error.isServerError -> blockCardState.postServerError(error)
            error.isNetworkError -> blockCardState.postNetworkError()
            else -> blockCardState.postError(error)
        }
    }

    private fun onUnblockCardError(error: Throwable) {
        when {
            error.isServerError -> unblockCardState.postServerError(error)
            error.isNetworkError -> unblockCardState.postNetworkError()
            else -> unblockCardState.postError(error)
        }
    }

    /**
     * Same outcome as the block handlers in another order: server first, then any non-network
     * error, leaving network errors to the last branch.
     */
    private fun onNfcEnableError(error: Throwable) {
        when {
            error.isServerError -> nfcEnableState.postServerError(error)
            !error.isNetworkError -> nfcEnableState.postError(error)
            else -> nfcEnableState.postNetworkError()
        }
    }

    private fun onNfcDisableError(error: Throwable) {
        when {
            error.isServerError -> nfcDisableState.postServerError(error)
            !error.isNetworkError -> nfcDisableState.postError(error)
            else -> nfcDisableState.postNetworkError()
        }
    }

    /**
     * A non-network failure, including a missing toggle reported by handleCalendarToggle, queues
     * the calendar id; network errors do not.
     */
    private fun handleCalendarError(error: Throwable) {
        if (!error.isNetworkError) {
            reminderCalendarToggleState.postError(error)
            pendingToggleIds.add("REMINDERS_ON_CALENDAR")
        } else {
            reminderCalendarToggleState.postNetworkError()
        }
    }

    /**
     * A response without the calendar toggle is treated as a plain error, not a success.
     */
    private fun handleCalendarToggle(toggles: List<ToggleResponse>) {
        val hasCalendarToggle = toggles.any { it.id == "REMINDERS_ON_CALENDAR" }
        if (!hasCalendarToggle) {
            handleCalendarError(Exception())
            return
        }
        postCalendarToggle(toggles)
    }

    // The due date is changed by app only when the chat toggle is disabled with FEATURE_DISABLED
    private fun resolveDueDateType(toggles: List<ToggleResponse>): String {
        // postMinimumDebit runs before the empty check, so the list must already hold
        // CHANGE_DUEDATE_BY_APP for a result to be returned.
        val validToggles = toggles.filter { it.id == "CHANGE_DUEDATE_BY_APP" || it.id == "CHANGE_DUEDATE_BY_CHAT" }
        postMinimumDebit(toggles)
        val chatDueDate = validToggles.firstOrNull { it.id == "CHANGE_DUEDATE_BY_CHAT" }
        // Example: a chat toggle with enabled false and reasonId FEATURE_DISABLED gives BY_APP; a
        // chat toggle that is enabled, disabled for another reason, or absent while the app toggle
        // exists gives BY_CHAT.
        return when {
            validToggles.isEmpty() -> "LIST_IS_EMPTY"
            chatDueDate != null && !chatDueDate.enabled && chatDueDate.reasonId == "FEATURE_DISABLED" -> "BY_APP"
            else -> "BY_CHAT"
        }
    }

    /**
     * An empty filtered list goes to handleTogglesError as a non-network error, which queues both
     * due date ids.
     */
    private fun handleDueDateType(toggles: List<ToggleResponse>) {
        when (resolveDueDateType(toggles)) {
            "LIST_IS_EMPTY" -> handleTogglesError(Exception())
            "BY_CHAT" -> onChatDueDateToggles(toggles)
            "BY_APP" -> onAppDueDateToggles(toggles)
        }
    }

    /**
     * Requires CHANGE_DUEDATE_BY_CHAT in the list; first throws otherwise.
     */
    private fun onChatDueDateToggles(response: List<ToggleResponse>) {
        val toggleData = response.first { it.id == "CHANGE_DUEDATE_BY_CHAT" }.toToggleData()
        togglesState.postSuccess(toggleData)
    }

    private fun onAppDueDateToggles(response: List<ToggleResponse>) {
        val toggleData = response.first { it.id == "CHANGE_DUEDATE_BY_APP" }.toToggleData()
        togglesState.postSuccess(toggleData)
    }

    private fun onCalendarPostSuccess(response: Any) {
        reminderCalendarPostState.postSuccess(response)
    }

    private fun onCalendarPostError(error: Throwable) {
        reminderCalendarPostState.postError(error)
    }

    /**
     * A missing reissue toggle is reported as a non-network error, which queues its id in
     * pendingToggleIds.
     */
    private fun handlePhysicalCardReissue(toggles: List<ToggleResponse>) {
        if (toggles.hasToggle("PHYSICAL_CARD_REISSUE")) {
            val reissue = toggles.first { it.id == "PHYSICAL_CARD_REISSUE" }
            physicalCardReissueState.postSuccess(reissue.toToggleData())
        } else {
            handlePhysicalCardReissueError(Exception())
        }
    }

    private fun handlePhysicalCardReissueError(error: Throwable) {
        if (!error.isNetworkError) {
            physicalCardReissueState.postError(error)
            pendingToggleIds.add("PHYSICAL_CARD_REISSUE")
        } else {
            physicalCardReissueState.postNetworkError()
        }
    }

    /**
     * ALL_TOGGLE_IDS is the default request of loadToggles and the value pendingToggleIds is reset
     * to after a network failure; DUE_DATE_TOGGLE_IDS is the subset loadDueDateToggles asks for.
     */
    companion object {
        private val ALL_TOGGLE_IDS = listOf(
            "CHANGE_DUEDATE_BY_CHAT",
            "REMINDERS_ON_CALENDAR",
            "CHANGE_DUEDATE_BY_APP",
            "AUTOMATIC_DEBIT",
            "PHYSICAL_CARD_REISSUE"
        )
        private val DUE_DATE_TOGGLE_IDS = listOf(
            "CHANGE_DUEDATE_BY_CHAT",
            "CHANGE_DUEDATE_BY_APP"
        )
    }
}
