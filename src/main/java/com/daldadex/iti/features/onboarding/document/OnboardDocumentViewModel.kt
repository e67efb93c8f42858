/*
 * Drives the onboarding document step: it runs authentication checks (pre-login, user token, menu
 * feature lookup, document encryption), reads two remote toggles, and builds the screen flow that
 * the following onboarding screens use. Each public action starts an Rx chain whose result lands
 * in a private MutableLiveData that is exposed read-only, and every subscription is added to
 * compositeDisposable. The main path is startDocumentFlow. It either stores a local PF flow or
 * fetches occupations, then the remote flow, then optionally enrichment, and on success ends by
 * posting a screen to screenState. onboardSession is shared state: it is read for isPF and
 * identity verification and written with the fetched flow's client data. publishDocument reads
 * userOnboardData, so it has an effect only after loadUserOnboardData has delivered.
 */
package com.daldadex.iti.features.onboarding.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.init.OnboardFeatureInitializer
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import com.google.gson.Gson
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO.OnboardScreenBO
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO.OnboardScreenFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.common.domain.onboard.usecase.flow.FetchOnboardFlowUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase
import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase
import com.daldadex.iti.core.StateDisabled
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.removeMask
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postErrorState
import com.daldadex.iti.core.postState
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.data.common.blockErrorType
import com.daldadex.iti.domain.login.usecases.CheckUserTokenUseCase
import com.daldadex.iti.domain.login.usecases.EncryptionUseCase
import com.daldadex.iti.domain.login.usecases.PreLoginUseCase
import com.daldadex.iti.domain.login.usecases.PreMenuUseCase
import com.daldadex.iti.domain.models.business.authentication.BlockTypeState
import com.daldadex.iti.domain.models.data.EncryptionResponse
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.daldadex.iti.domain.models.data.login.PreLoginItauDTO
import com.daldadex.iti.domain.models.data.login.UsuarioDTO
import com.daldadex.iti.features.onboarding.router.ProgressConstants
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetNonClientEnrichmentDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetScreenFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyDocumentUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateProductProposalUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserDocumentUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserLastFlowUseCase
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase

/**
 * Every use case it calls comes in through the constructor; Gson is used only to parse block
 * errors from failed authentication calls, and awsFacade only to choose between flows.
 */
class OnboardDocumentViewModel(
    private val preLoginUse: PreLoginUseCase,
    private val preMenuUseCase: PreMenuUseCase,
    private val checkUserTokenUseCase: CheckUserTokenUseCase,
    private val encryptionUseCase: EncryptionUseCase,
    private val awsToggleUseCase: AwsToggleUseCase,
    private val fetchOnboardFlowUseCase: FetchOnboardFlowUseCase,
    private val setScreenFlowUseCase: SetScreenFlowUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateUserDocumentUseCase: UpdateUserDocumentUseCase,
    private val updateCompanyDocumentUseCase: UpdateCompanyDocumentUseCase,
    private val updateUserLastFlowUseCase: UpdateUserLastFlowUseCase,
    private val fetchAWSEnrichmentUseCase: FetchAWSEnrichmentUseCase,
    private val clearOnboardUserDataUseCase: ClearOnboardUserDataUseCase,
    private val fetchAWSOccupationListUseCase: FetchAWSOccupationListUseCase,
    private val updateOnboardingIdUseCase: UpdateOnboardingIdUseCase,
    private val setNonClientEnrichmentDataUseCase: SetNonClientEnrichmentDataUseCase,
    private val updateProductProposalUseCase: UpdateProductProposalUseCase,
    private val onboardSession: OnboardSession,
    private val gson: Gson,
    private val awsFacade: AwsTogglesFacade
) : BaseViewModel() {

    /**
     * Holds StateSuccess wrapping the AuthenticationResult, the block type parsed from the error,
     * or GenericError.
     */
    private val _preLoginState = MutableLiveData<BlockTypeState>()
    private val _checkTokenState = MutableLiveData<BlockTypeState>()
    /**
     * Holds the menu response when the requested feature exists, StateDisabled when it does not,
     * and an error state when the menu call fails.
     */
    private val _menuState = MutableLiveData<StateResponse<*>>()
    private val _encryptionState = MutableLiveData<StateResponse<EncryptionResponse>>()
    /**
     * Holds the document digits without mask and is filled only by publishDocument.
     */
    private val _document = MutableLiveData<String>()
    /**
     * Filled by publishUserName with the stored lastFlow value, or with emptyString() when that is
     * null.
     */
    private val _userIdentifier = MutableLiveData<String>()
    private val _userOnboardData = MutableLiveData<UserOnboardDTO>()
    /**
     * Receives the screen from both loadNextScreen and loadDocumentScreen, so observers cannot
     * tell which call produced it.
     */
    private val _screenState = MutableLiveData<StateResponse<OnboardScreenBO>>()
    private val _documentTipsToggleState = MutableLiveData<StateResponse<ToggleResponse>>()
    private val _cpfAutoToggleState = MutableLiveData<StateResponse<ToggleResponse>>()
    /**
     * Fires only when the occupation list fails; in that case the remote onboarding flow is never
     * fetched.
     */
    private val _fallbackSignal = MutableLiveData<Unit>()
    /**
     * Receives errors from storing the screen flow or fetching the remote flow; failures of the
     * next-screen lookup go to screenState instead.
     */
    private val _error = MutableLiveData<Throwable>()

    val preLoginState: LiveData<BlockTypeState> = _preLoginState
    val checkTokenState: LiveData<BlockTypeState> = _checkTokenState
    val menuState: LiveData<StateResponse<*>> = _menuState
    val encryptionState: LiveData<StateResponse<EncryptionResponse>> = _encryptionState
    val documentTipsToggleState: LiveData<StateResponse<ToggleResponse>> = _documentTipsToggleState
    val userOnboardData: LiveData<UserOnboardDTO> = _userOnboardData
    val document: LiveData<String> = _document
    val userIdentifier: LiveData<String> = _userIdentifier
    val screenState: LiveData<StateResponse<OnboardScreenBO>> = _screenState
    val fallbackSignal: LiveData<Unit> = _fallbackSignal
    val error: LiveData<Throwable> = _error
    val cpfAutoToggleState: LiveData<StateResponse<ToggleResponse>> = _cpfAutoToggleState

    /**
     * Read from onboardSession.isSignatureDone on first access and cached for the ViewModel's
     * lifetime, so later session changes are not seen. updateDocument uses it to choose between
     * the user update and the company update.
     */
    val isPF: Boolean by lazy {
        onboardSession.isSignatureDone
    }

    /**
     * Wraps the document in a UsuarioDTO inside the pre-login request and adapts the two lambdas
     * into an AuthenticatorSubscriber via subscriber. The outcome is set with value rather than
     * posted.
     */
    fun performPreLogin(document: String) {
        val disposable = preLoginUse.execute(
            PreLoginUseCase.Params(
                PreLoginItauDTO(
                    user = UsuarioDTO(document)
                ),
                subscriber(
                    { result -> _preLoginState.value = BlockTypeState.StateSuccess(result) },
                    { throwable ->
                        val blockError = throwable?.blockErrorType(gson)
                        // The throwable is parsed with Gson into a block error. If the throwable
                        // is null, parsing yields nothing, or the parsed error has no block type,
                        // the state falls back to GenericError carrying the throwable.
                        _preLoginState.value = blockError?.blockType ?: BlockTypeState.GenericError(throwable)
                    }
                ),
                false,
                true
            )
        ).subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * Loads the menu tree and checks whether opKey is listed under the Features node. Errors are
     * reported through doOnError and then swallowed by the empty error consumer, which keeps
     * RxJava from treating them as unhandled.
     */
    fun checkFeatureMenu(opKey: String) {
        val disposable = preMenuUseCase.execute(null)
            .map { response ->
                if (hasFeature(response, opKey)) {
                    _menuState.postState(response)
                } else {
                    _menuState.value = StateDisabled<Any>()
                }
            }
            .doOnError { throwable -> _menuState.postErrorState<Any>(throwable) }
            .subscribe({}, {})

        compositeDisposable.add(disposable)
    }

    /**
     * Looks only at the first top-level child named Features and then at that node's direct
     * children. Example: a menu whose Features node holds A and B returns true for opKey B. A menu
     * with no Features node makes the safe-call chain yield null, and the == true comparison turns
     * that into false.
     */
    private fun hasFeature(response: MenuResponse, opKey: String): Boolean {
        return response.filhos
            .firstOrNull { it.nome == FEATURE_NODE }
            ?.filhos
            ?.any { it.nome == opKey } == true
    }

    /**
     * Uses the same success and error mapping as performPreLogin, but the use case returns an Rx
     * stream that is subscribed directly. Here the throwable handed to blockErrorType is never
     * null.
     */
    fun checkUserToken(userCpf: String) {
        val disposable = checkUserTokenUseCase.execute(CheckUserTokenUseCase.Params(userCpf))
            .subscribe(
                { response -> _checkTokenState.value = BlockTypeState.StateSuccess(response) },
                { throwable ->
                    val blockError = throwable.blockErrorType(gson)
                    _checkTokenState.value = blockError?.blockType ?: BlockTypeState.GenericError(throwable)
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Encrypts the document number and publishes either the response or the error to
     * encryptionState.
     */
    fun encryptDocument(docNumber: String) {
        val disposable = encryptionUseCase.execute(docNumber)
            .subscribe(
                { response -> _encryptionState.postSuccess(response) },
                { throwable -> _encryptionState.postError(throwable) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The two toggle loaders differ only in the key and the target LiveData; each call starts a
     * new request.
     */
    fun loadDocumentTipsToggle() {
        val disposable = awsToggleUseCase.execute(DOCUMENT_TIPS_TOGGLE_KEY)
            .subscribe(
                { response -> _documentTipsToggleState.postSuccess(response) },
                { throwable -> _documentTipsToggleState.postError(throwable) }
            )
        compositeDisposable.add(disposable)
    }

    fun loadCpfAutoToggle() {
        val disposable = awsToggleUseCase.execute(CPF_AUTO_TOGGLE_KEY)
            .subscribe(
                { response -> _cpfAutoToggleState.postSuccess(response) },
                { throwable -> _cpfAutoToggleState.postError(throwable) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * When the Caronte flow is fully enabled, the flow comes from the server after the occupation
     * list loads. Otherwise a local PF flow with the default screens is stored and the next screen
     * is requested at once, skipping occupations, the remote flow and enrichment.
     */
    fun startDocumentFlow(document: String, deviceId: String) {
        if (awsFacade.isCaronteFlowFullyEnabled()) {
            fetchOccupations(document, deviceId)
        } else {
            val disposable = setScreenFlowUseCase.setScreenFlow(buildPfFlow())
                .subscribe(
                    { loadNextScreen() },
                    { throwable -> _error.value = throwable }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * The occupation list result is not used here; only success or failure matters. On failure
     * fallbackSignal fires and nothing else happens. On success the remote onboarding flow is
     * fetched with the same document and device id.
     */
    private fun fetchOccupations(document: String, deviceId: String) {
        val disposable = fetchAWSOccupationListUseCase.execute(null)
            .doOnError { _fallbackSignal.value = Unit }
            .doOnSuccess { fetchOnboardFlow(document, deviceId) }
            .subscribe({}, {})
        compositeDisposable.add(disposable)
    }

    /**
     * Strips the mask from the document before sending it. On success it saves the proposal and
     * onboarding id, routes the flow, and copies client data into the session; on failure it fills
     * error.
     */
    private fun fetchOnboardFlow(document: String, deviceId: String) {
        val disposable = fetchOnboardFlowUseCase.execute(
            FetchOnboardFlowUseCase.Params(
                document = removeMask(document),
                deviceId = deviceId,
                requestOrigin = ""
            )
        )
            .subscribe(
                { onboardFlow ->
                    updateProductProposal(onboardFlow)
                    // The proposal and onboarding id are saved through separate subscriptions
                    // before routing. The proposal must be read from the fetched flow here,
                    // because routing may replace the flow with a copy whose proposal is null.
                    updateOnboardingId(onboardFlow)
                    routeOnboardFlow(onboardFlow, document, deviceId)
                    // These session fields are written after the three calls above are subscribed,
                    // not after they complete.
                    onboardSession.apply {
                        setStep(onboardFlow.minimumAge)
                        setProgress(onboardFlow.underAgeLimit)
                        clientType = onboardFlow.clientType
                    }
                },
                { throwable -> _error.value = throwable }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Example: a dynamic flow whose screens include one INVALID entry is replaced by a copy
     * holding the local screens from selectScreenFlow, marked not dynamic, and after storing it
     * enrichment is fetched. A dynamic flow with only valid screens is stored unchanged and goes
     * straight to the next screen.
     */
    private fun routeOnboardFlow(onboardFlow: OnboardFlowBO, document: String, deviceId: String) {
        // Falls back to a local screen flow when the fetched one is not dynamic or has invalid screens
        val flow =
            if (onboardFlow.isDynamic && onboardFlow.onboardScreenFlowBO.hasNoInvalidScreens()) {
                onboardFlow
            } else {
                onboardFlow.withScreenFlow(screenFlow = selectScreenFlow())
            }
        val disposable = setScreenFlowUseCase.setScreenFlow(flow)
            .subscribe(
                {
                    // Checked on the stored flow. A replaced copy therefore takes the enrichment
                    // path because withScreenFlow sets isDynamic to false, and so does any remote
                    // flow that was already non-dynamic.
                    if (flow.isDynamic) {
                        loadNextScreen()
                    } else {
                        fetchEnrichment(document, deviceId)
                    }
                },
                { throwable -> _error.value = throwable }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Stores the fetched flow's onboarding id; the result is not observed.
     */
    private fun updateOnboardingId(onboardFlow: OnboardFlowBO) {
        val disposable = updateOnboardingIdUseCase.execute(
            UpdateOnboardingIdUseCase.Params(onboardFlow.onboardingId)
        ).subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * A missing proposal still triggers the update, with all three fields sent as null.
     */
    private fun updateProductProposal(onboardFlow: OnboardFlowBO) {
        val proposal = onboardFlow.proposal
        val disposable = updateProductProposalUseCase.execute(
            UpdateProductProposalUseCase.Params(
                productId = proposal?.productId,
                productName = proposal?.productName,
                proposalPartner = proposal?.proposalPartner
            )
        ).subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * An enrichment failure is not reported: the next screen is loaded anyway, so the flow
     * continues without stored enrichment data.
     */
    private fun fetchEnrichment(document: String, deviceId: String) {
        val disposable = fetchAWSEnrichmentUseCase.execute(
            EnrichmentAWSRequest.create(removeMask(document), deviceId)
        ).subscribe(
            { enrichment -> saveEnrichment(enrichment) },
            { loadNextScreen() }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Stores the enrichment through the use case, then moves on to the next screen.
     */
    private fun saveEnrichment(enrichment: EnrichmentBO) {
        setNonClientEnrichmentDataUseCase.execute(enrichment)
        loadNextScreen()
    }

    /**
     * Requests the next screen with no screen type, unlike loadDocumentScreen, which passes
     * DOCUMENT; both publish to screenState.
     */
    private fun loadNextScreen() {
        val disposable = getNextScreenUseCase.getNextScreen(null)
            .subscribe(
                { screen -> _screenState.postSuccess(screen) },
                { throwable -> _screenState.postError(throwable) }
            )
        compositeDisposable.add(disposable)
    }

    fun loadDocumentScreen() {
        val disposable = getNextScreenUseCase.getNextScreen(ScreenType.DOCUMENT)
            .subscribe(
                { screen -> _screenState.postSuccess(screen) },
                { throwable -> _screenState.postError(throwable) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Does nothing until loadUserOnboardData has filled userOnboardData.
     */
    fun publishDocument() {
        userOnboardData.value?.let { userOnboardDTO ->
            _document.value = removeMask(userOnboardDTO.document)
        }
    }

    /**
     * Maps the stored onboarding data to a DTO, sets it synchronously, and then derives
     * userIdentifier from it. This order matters because publishUserName reads the value that was
     * just set.
     */
    fun loadUserOnboardData() {
        val disposable = getOnboardUserDataUseCase.getOnboardUserData(null)
        .subscribe { userOnboardBO ->
            _userOnboardData.value = UserOnboardDTO.UserOnboardMapper.map(userOnboardBO)
            publishUserName()
        }
        compositeDisposable.add(disposable)
    }

    private fun publishUserName() {
        userOnboardData.value?.let { userOnboardDTO ->
           _userIdentifier.value = userOnboardDTO.lastFlow ?: emptyString()
       }
    }

    /**
     * When isPF is true the user document is updated, otherwise the company document; the result
     * is not observed.
     */
    fun updateDocument(document: String) {
        val operation =
            if (isPF) updateUserDocumentUseCase.execute(UpdateUserDocumentUseCase.Params(document))
            else updateCompanyDocumentUseCase.execute(UpdateCompanyDocumentUseCase.Params(document))

        val disposable = operation.subscribe()
        compositeDisposable.add(disposable)
    }

    fun updateLastFlow(onboardFlow: String) {
        val disposable =
            updateUserLastFlowUseCase.execute(UpdateUserLastFlowUseCase.Params(onboardFlow))
                .subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * Deletes the six secure-storage entries for minor and parent selfies and document sides, then
     * clears the stored onboarding user data.
     */
    fun initFlowFeatures() {
        OnboardFeatureInitializer.getClearSecureStorageKeyUseCase().removeKeys(
            listOf(
                "MINOR_SELFIE",
                "MINOR_FRONT_DOCUMENT",
                "MINOR_REAR_DOCUMENT",
                "PARENT_SELFIE",
                "PARENT_FRONT_DOCUMENT",
                "PARENT_REAR_DOCUMENT"
            )
        )
        val disposable = clearOnboardUserDataUseCase.execute(null).subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * Builds the local flow used when the Caronte flow is off: a non-dynamic PF flow for a
     * NOT_TOKENIST client with the default screens and no proposal. Of all its fields, only
     * isIdentityVerified is taken from the session.
     */
    private fun buildPfFlow() = OnboardFlowBO(
        isDynamic = false,
        onboardingId = emptyString(),
        flowType = FlowType.PF,
        onboardScreenFlowBO = buildDefaultScreenFlow(),
        clientType = ClientType.NOT_TOKENIST,
        isEarlyRegistration = false,
        firstName = emptyString(),
        proposal = null,
        isMinorAdModalEnabled = false,
        isIdentityVerified = onboardSession.isIdentityVerified
    )

    /**
     * Copies the fetched flow but forces isDynamic to false, swaps in the given screens and drops
     * the proposal. routeOnboardFlow relies on the false flag to send the copy down the enrichment
     * path.
     */
    private fun OnboardFlowBO.withScreenFlow(screenFlow: OnboardScreenFlowBO) = OnboardFlowBO(
        isDynamic = false,
        onboardingId = onboardingId,
        flowType = flowType,
        onboardScreenFlowBO = screenFlow,
        clientType = clientType,
        isEarlyRegistration = isEarlyRegistration,
        firstName = firstName,
        proposal = null,
        isMinorAdModalEnabled = isMinorAdModalEnabled,
        modalMinorAdCreditInfo = modalMinorAdCreditInfo,
        isIdentityVerified = isIdentityVerified
    )

    /**
     * When the non-client toggle is on, the shorter non-client list is used; otherwise the default
     * list.
     */
    private fun selectScreenFlow(): OnboardScreenFlowBO =
        if (awsFacade.isNonClientFlowEnabled()) buildNonClientScreenFlow()
        else buildDefaultScreenFlow()

    /**
     * Each screen carries a start and an end value from ProgressConstants.progressOf20, and each
     * end equals the next screen's start, so the arguments run unbroken from 2 to 20. Example:
     * ADDRESS spans progressOf20(7) to progressOf20(13), the largest jump, while SUCCESS starts
     * and ends at 20.
     */
    private fun buildDefaultScreenFlow() = OnboardScreenFlowBO(
        screens = mutableListOf(
        OnboardScreenBO(ScreenType.NAME, ProgressConstants.progressOf20(2), ProgressConstants.progressOf20(3), null),
        OnboardScreenBO(ScreenType.BIRTH_DATE, ProgressConstants.progressOf20(3), ProgressConstants.progressOf20(4), null),
        OnboardScreenBO(ScreenType.MOTHER_NAME, ProgressConstants.progressOf20(4), ProgressConstants.progressOf20(5), null),
        OnboardScreenBO(ScreenType.OCCUPATION, ProgressConstants.progressOf20(5), ProgressConstants.progressOf20(6), null),
        OnboardScreenBO(ScreenType.INCOME, ProgressConstants.progressOf20(6), ProgressConstants.progressOf20(7), null),
        OnboardScreenBO(ScreenType.ADDRESS, ProgressConstants.progressOf20(7), ProgressConstants.progressOf20(13), null),
        OnboardScreenBO(ScreenType.EMAIL, ProgressConstants.progressOf20(13), ProgressConstants.progressOf20(14), null),
        OnboardScreenBO(ScreenType.PHONE, ProgressConstants.progressOf20(14), ProgressConstants.progressOf20(16), null),
        OnboardScreenBO(ScreenType.PASSWORD, ProgressConstants.progressOf20(16), ProgressConstants.progressOf20(18), null),
        OnboardScreenBO(ScreenType.BIOMETRY, ProgressConstants.progressOf20(18), ProgressConstants.progressOf20(20), null),
        OnboardScreenBO(ScreenType.SUCCESS, ProgressConstants.progressOf20(20), ProgressConstants.progressOf20(20), null)
    ))

    /**
     * The four non-client data screens all share the 2 to 3 range, so progress does not move
     * across them. From PASSWORD onward the ranges match the default flow.
     */
    private fun buildNonClientScreenFlow() = OnboardScreenFlowBO(
        screens = mutableListOf(
        OnboardScreenBO(ScreenType.NON_CLIENT_PERSONAL_DATA, ProgressConstants.progressOf20(2), ProgressConstants.progressOf20(3), null),
        OnboardScreenBO(ScreenType.NON_CLIENT_ADDRESS, ProgressConstants.progressOf20(2), ProgressConstants.progressOf20(3), null),
        OnboardScreenBO(ScreenType.NON_CLIENT_ADDRESS_COMPLEMENT, ProgressConstants.progressOf20(2), ProgressConstants.progressOf20(3), null),
        OnboardScreenBO(ScreenType.NON_CLIENT_PHONE, ProgressConstants.progressOf20(2), ProgressConstants.progressOf20(3), null),
        OnboardScreenBO(ScreenType.PASSWORD, ProgressConstants.progressOf20(16), ProgressConstants.progressOf20(18), null),
        OnboardScreenBO(ScreenType.BIOMETRY, ProgressConstants.progressOf20(18), ProgressConstants.progressOf20(20), null),
        OnboardScreenBO(ScreenType.SUCCESS, ProgressConstants.progressOf20(20), ProgressConstants.progressOf20(20), null)
    ))

    /**
     * Resets the flow state held in the shared onboardSession.
     */
    fun clearOnboardSessionFlow() {
        onboardSession.resetFlow()
    }

    /**
     * Returns true for an empty screen list as well, so an empty dynamic flow is kept unchanged.
     */
    private fun OnboardScreenFlowBO.hasNoInvalidScreens(): Boolean =
        screens.none { it.screenType == ScreenType.INVALID }

    /**
     * Adapts two lambdas to the AuthenticatorSubscriber used by pre-login. The failure lambda
     * accepts a nullable throwable, but onError always passes a non-null one.
     */
    private fun subscriber(
        onResult: (AuthenticationResult) -> Unit,
        onFailure: (Throwable?) -> Unit
    ): AuthenticatorSubscriber<AuthenticationResult> =
        object : AuthenticatorSubscriber<AuthenticationResult> {
            override fun onSuccess(result: AuthenticationResult) {
                onResult(result)
            }

            override fun onError(throwable: Throwable) {
                onFailure(throwable)
            }
        }

    /**
     * FEATURE_NODE is the menu node name that hasFeature searches for; the other two constants are
     * the keys of the remote toggles.
     */
    companion object {
        private const val FEATURE_NODE = "Features"
        private const val DOCUMENT_TIPS_TOGGLE_KEY = "onboarding_document_tips"
        private const val CPF_AUTO_TOGGLE_KEY = "feat_cpf_auto"
    }
}
