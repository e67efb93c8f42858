/*
 * Runs an identity check in which a minor and a responsible adult each capture a selfie plus the
 * front and rear of a document, then registers the user. Camera results are encoded, saved per
 * owner through the use cases and mirrored into minorUserData and parentUserData. Once both owners
 * have all three images stored, registration data is fetched through an Rx chain and handed to a
 * coroutine that sends the images to registerUserUseCase. Collected status responses set the view
 * state, and stored keys are cleared on account creation or fraud. startMinorFlow or
 * startResponsibleFlow must run before onCameraResult so the capture is saved for the right owner.
 */
package br.com.daldadex.iti.feature.ui.wayout.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.feature.domain.api.usecases.registration.RegisterUserUseCaseImpl
import br.com.daldadex.iti.feature.domain.api.usecases.registration.RegisterUserUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.ClearSecureStorageKeyUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.EncodeImageUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchWayoutDocumentUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.SaveWayoutDocumentUseCase
import br.com.daldadex.iti.feature.domain.model.MinorFlowWayoutDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.model.WayoutUserDataDTO
import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import br.com.daldadex.iti.feature.domain.type.ResponseTypeWithoutBiometry
import br.com.daldadex.iti.feature.domain.type.WayoutDocumentOwner
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetRegistrationDataUseCase
import br.com.daldadex.iti.feature.session.OnboardingSessionProvider
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.exhaustive
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
internal class IdentityValidationViewModel(
    private val identityValidationMapper: IdentityValidationMapper,
    private val encodeImageUseCase: EncodeImageUseCase,
    private val saveWayoutDocumentUseCase: SaveWayoutDocumentUseCase,
    private val fetchWayoutDocumentUseCase: FetchWayoutDocumentUseCase,
    private val clearSecureStorageKeyUseCase: ClearSecureStorageKeyUseCase,
    private val getRegistrationDataUseCase: GetRegistrationDataUseCase,
    private val registerUserUseCase: RegisterUserUseCase,
    private val onboardingSessionProvider: OnboardingSessionProvider,
    private val onboardTracker: OnboardTracker,
) : BaseViewModel() {

    /**
     * Screen state moves through Loading, then either LoadingSuccess, Fraud or Error, and Success
     * only after onSuccessAcknowledged.
     */
    private val viewStateLiveData: MutableLiveData<IdentityValidationViewState> = MutableLiveData()
    private val actionLiveData: MutableLiveData<IdentityValidationAction> = MutableLiveData()
    /**
     * Each owner's flag is set from storage in updateDocumentStatus and set to true right after
     * that owner's capture is saved.
     */
    private val minorSelectedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val parentSelectedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Both stay null until loaded or saved; registerUser turns a null owner into empty image
     * strings.
     */
    private var minorUserData: WayoutUserDataDTO? = null
    private var parentUserData: WayoutUserDataDTO? = null

    /**
     * Because this defaults to the minor flow, a camera result arriving before either start call
     * is saved as the minor's documents.
     */
    private var flow = IdentityValidationFlow.MINOR_FLOW

    val viewState: LiveData<IdentityValidationViewState>
        get() = viewStateLiveData
    val actions: LiveData<IdentityValidationAction>
        get() = actionLiveData
    val minorSelected: LiveData<Boolean>
        get() = minorSelectedLiveData
    val parentSelected: LiveData<Boolean>
        get() = parentSelectedLiveData

    /**
     * Both owners are loaded unconditionally, unlike the short-circuit in onCameraResult, so both
     * caches and both flags are refreshed on every call.
     */
    fun updateDocumentStatus() {
        val minorWasSaved = loadOwnerDocuments(WayoutDocumentOwner.MINOR)
        val responsibleWasSaved = loadOwnerDocuments(WayoutDocumentOwner.PARENT)

        minorSelectedLiveData.value = minorWasSaved
        parentSelectedLiveData.value = responsibleWasSaved

        if (minorWasSaved && responsibleWasSaved) {
            loadRegistrationData()
        }
    }

    fun onBackClicked() {
        actionLiveData.value = IdentityValidationAction.Back
    }

    fun onCloseClicked() {
        actionLiveData.value = IdentityValidationAction.Close
    }

    /**
     * Records which owner the next camera result belongs to before asking the screen to open the
     * capture steps.
     */
    fun startMinorFlow() {
        flow = IdentityValidationFlow.MINOR_FLOW
        val wayouts = identityValidationMapper.getMinorFlows()
        actionLiveData.value = IdentityValidationAction.StartWayout(wayouts)
    }

    fun startResponsibleFlow() {
        flow = IdentityValidationFlow.RESPONSIBLE_FLOW
        val wayouts = identityValidationMapper.getResponsibleFlows()
        actionLiveData.value = IdentityValidationAction.StartWayout(wayouts)
    }

    fun onDismissClicked() {
        actionLiveData.value = IdentityValidationAction.Close
    }

    /**
     * Saves the capture for the current owner, then starts registration as soon as both owners are
     * complete in storage.
     */
    fun onCameraResult(cameraResultMap: Map<String, String>) {
        when (flow) {
            IdentityValidationFlow.MINOR_FLOW -> saveMinorDocuments(cameraResultMap)
            IdentityValidationFlow.RESPONSIBLE_FLOW -> saveResponsibleDocuments(cameraResultMap)
            else -> Unit
        }
        // The && stops after the minor check. For example, if the minor lacks a rear image, the
        // parent is not reloaded and registration does not start.
        if (loadOwnerDocuments(WayoutDocumentOwner.MINOR) && loadOwnerDocuments(WayoutDocumentOwner.PARENT)) {
            loadRegistrationData()
        }
    }

    /**
     * Restarts the whole chain: fetches registration data again and, if that succeeds, registers
     * again.
     */
    fun onRegistrationRetry() {
        loadRegistrationData()
    }

    /**
     * Moves from LoadingSuccess, reached after account creation, to the final Success state.
     */
    fun onSuccessAcknowledged() {
        viewStateLiveData.value = IdentityValidationViewState.Success
    }

    fun trackIntroductionView() {
        onboardTracker.onboardStarted("Wayout:NovaIntrodução")
    }

    fun trackIntroductionTap() {
        onboardTracker.onboardStepSkipped("Wayout:NovaIntrodução")
    }

    fun trackIntroductionContinue() {
        onboardTracker.onboardFieldFilled("Wayout:NovaIntrodução")
    }

    /**
     * Photo-step starts are reported through onboardStepFailed, using the introduction label plus
     * a per-owner step name.
     */
    fun trackMinorPhotosStart() {
        onboardTracker.onboardStepFailed("Wayout:NovaIntrodução", "FotosMenor")
    }

    fun trackResponsiblePhotosStart() {
        onboardTracker.onboardStepFailed("Wayout:NovaIntrodução", "FotosResponsavel")
    }

    /**
     * Replaces the cached DTO for that owner even when it is incomplete. It returns true only when
     * selfie, front and rear are all non-empty.
     */
    private fun loadOwnerDocuments(documentOwner: WayoutDocumentOwner): Boolean {
        val wayoutDocumentDTO = fetchWayoutDocumentUseCase.fetchWayoutDocument(documentOwner)
        when (documentOwner) {
            WayoutDocumentOwner.MINOR -> minorUserData = wayoutDocumentDTO
            WayoutDocumentOwner.PARENT -> parentUserData = wayoutDocumentDTO
            else -> Unit
        }
        return wayoutDocumentDTO.selfie.isNotEmpty() &&
            wayoutDocumentDTO.frontDocument.isNotEmpty() &&
            wayoutDocumentDTO.rearDocument.isNotEmpty()
    }

    private fun saveMinorDocuments(cameraResultMap: Map<String, String>) {
        // A missing key gives the text "null" from toString, and that text is passed on to
        // encodeImage like any other value.
        val minorSelfie = cameraResultMap["IDENTIFIER_SELFIE_MINOR"].toString()
        val minorFrontDocument = cameraResultMap["IDENTIFIER_DOCUMENT_FRONT_MINOR"].toString()
        val minorRearDocument = cameraResultMap["IDENTIFIER_DOCUMENT_BACK_MINOR"].toString()
        val wayoutMinorUserData = WayoutUserDataDTO(
            encodeImageUseCase.encodeImage(minorSelfie),
            encodeImageUseCase.encodeImage(minorFrontDocument),
            encodeImageUseCase.encodeImage(minorRearDocument),
            dataOwner = WayoutDocumentOwner.MINOR,
        )
        // Storage is written first, so a later loadOwnerDocuments sees this capture; the cache and
        // flag then follow.
        saveWayoutDocumentUseCase.saveWayoutDocument(wayoutMinorUserData)
        minorUserData = wayoutMinorUserData
        minorSelectedLiveData.value = true
    }

    private fun saveResponsibleDocuments(cameraResultMap: Map<String, String>) {
        val responsibleSelfie = cameraResultMap["IDENTIFIER_SELFIE_RESPONSIBLE"].toString()
        val responsibleFrontDocument = cameraResultMap["IDENTIFIER_DOCUMENT_FRONT_RESPONSIBLE"].toString()
        val responsibleRearDocument = cameraResultMap["IDENTIFIER_DOCUMENT_BACK_RESPONSIBLE"].toString()
        val wayoutParentUserData = WayoutUserDataDTO(
            encodeImageUseCase.encodeImage(responsibleSelfie),
            encodeImageUseCase.encodeImage(responsibleFrontDocument),
            encodeImageUseCase.encodeImage(responsibleRearDocument),
            WayoutDocumentOwner.PARENT,
        )
        saveWayoutDocumentUseCase.saveWayoutDocument(wayoutParentUserData)
        parentUserData = wayoutParentUserData
        parentSelectedLiveData.value = true
    }

    /**
     * doOnSubscribe emits Loading before the fetch runs, and a fetch error becomes Error. On
     * success, registerUser only launches a coroutine and returns, so the Rx chain completes while
     * registration continues on its own.
     */
    private fun loadRegistrationData() {
        getRegistrationDataUseCase
            .getRegistrationData()

            .doOnSuccess {
                registerUser(it)
            }
            .doOnSubscribe {
                viewStateLiveData.value = IdentityValidationViewState.Loading
            }
            .subscribe({ }, { viewStateLiveData.value = IdentityValidationViewState.Error(it) })
            .also(compositeDisposable::add)
    }

    /**
     * Sends both owners' cached images with the registration data and device info, and turns every
     * emitted status into a view state.
     */
    private fun registerUser(userOnboardDTO: UserOnboardDTO) {
        viewModelScope.launch {
            // Exceptions thrown while building and starting the request reach onFailure, and so do
            // errors raised later while collecting the flow.
            runCatching {
                registerUserUseCase.execute(
                    RegisterUserUseCaseImpl.Params(
                        userOnboardDTO = userOnboardDTO,
                        deviceInfo = onboardingSessionProvider.deviceInfo(),
                        minorFlowWayoutDTO = MinorFlowWayoutDTO(
                            minorUserData?.selfie.orEmpty(),
                            minorUserData?.frontDocument.orEmpty(),
                            minorUserData?.rearDocument.orEmpty(),
                            parentUserData?.selfie.orEmpty(),
                            parentUserData?.frontDocument.orEmpty(),
                            parentUserData?.rearDocument.orEmpty(),
                        ),
                    ),
                )
            }
                .mapCatching { it.collect(::handleStatusResponse) }
                .onFailure { viewStateLiveData.value = IdentityValidationViewState.Error(it) }
        }
    }

    /**
     * Account creation and fraud both end the process, so the stored images are removed before the
     * final state is posted.
     */
    private fun handleStatusResponse(status: StatusResponse) {
        when (status.toResponseTypeWithoutBiometry()) {
            ResponseTypeWithoutBiometry.ACCOUNT_CREATED -> {
                clearSecureStorage()
                viewStateLiveData.value = IdentityValidationViewState.LoadingSuccess
            }
            ResponseTypeWithoutBiometry.FRAUD -> {
                clearSecureStorage()
                viewStateLiveData.value = IdentityValidationViewState.Fraud
            }
            // An unmapped status (null) is treated like an unknown error, and the raw status text
            // becomes the error message.
            ResponseTypeWithoutBiometry.UNKNOWN_ERROR,
            null,
            -> {
                viewStateLiveData.value = IdentityValidationViewState.Error(Throwable(status.getStatus()))
            }
        }.exhaustive
    }

    /**
     * Removes all six stored images, three per owner, in one call.
     */
    private fun clearSecureStorage() {
        clearSecureStorageKeyUseCase.removeKeys(
            listOf(
                "MINOR_SELFIE",
                "MINOR_FRONT_DOCUMENT",
                "MINOR_REAR_DOCUMENT",
                "PARENT_SELFIE",
                "PARENT_FRONT_DOCUMENT",
                "PARENT_REAR_DOCUMENT",
            ),
        )
    }
}
