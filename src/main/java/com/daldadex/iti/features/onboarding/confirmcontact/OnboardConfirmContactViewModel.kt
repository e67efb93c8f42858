/*
 * Drives the onboarding step where the user confirms their email and phone, turning use-case
 * results into LiveData streams the screen observes. setScreenData stores the step's screen data,
 * saves any enriched phone to the session and loads user data, which buildConfirmContact merges
 * with that screen data into a ConfirmContactVO. Confirming first saves WhatsApp consent, then
 * either validates the email (non-tokenist clients) or asks for the screen after CONFIRM_CONTACT.
 * Edit, continue and back actions only track analytics and post one-shot events. Rx subscriptions
 * go into the base class disposables.
 */
package com.daldadex.iti.features.onboarding.confirmcontact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.ConsentDTO
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO.OnboardScreenBO
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO.ScreenDataBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.model.phone.AreaCodeListResponse
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.dataOrNull
import com.daldadex.iti.core.extensions.convertCpfToAccount
import com.daldadex.iti.core.extensions.isValidEmail
import com.daldadex.iti.core.extensions.onlyNumbers
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SelectUserPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateSessionEnrichedPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateWhatsAppOptInUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UserHasEditedPhoneUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * ViewModel da tela de confirmação de contato do onboarding.
 *
 * Responsável por:
 * - Carregar e exibir dados de email e telefone do usuário
 * - Validar DDD e email informados
 * - Salvar email, telefone e consentimento do WhatsApp
 * - Navegar para outras telas (edição de email/telefone ou próxima tela)
 *
 * @property getOnboardUserData Use case para buscar dados completos do usuário
 * @property getNextScreen Use case para buscar a próxima tela do fluxo
 * @property getOnboardUserFirstName Use case para buscar o primeiro nome do usuário
 * @property updateSessionEnrichedPhone Use case para salvar telefone na sessão do onboarding
 * @property userHasEditedPhone Use case para marcar que usuário editou telefone do identity
 * @property selectUserPhone Use case para selecionar o telefone exibido
 */
class OnboardConfirmContactViewModel @Inject constructor(
    private val getOnboardUserData: GetOnboardUserDataUseCase,
    private val getNextScreen: GetNextScreenUseCase,
    private val getOnboardUserFirstName: GetOnboardUserFirstNameUseCase,
    private val updateSessionEnrichedPhone: UpdateSessionEnrichedPhoneUseCase,
    private val userHasEditedPhone: UserHasEditedPhoneUseCase,
    private val selectUserPhone: SelectUserPhoneUseCase,
    private val removeScreenFromFlow: RemoveScreenFromFlowUseCase,
    private val validateAreaCode: ValidateAreaCodeUseCase,
    private val validateEmailViaAws: ValidateEmailViaAWSUseCase,
    private val awsToggles: AwsTogglesFacade,
    private val updateEmail: UpdateEmailUseCase,
    private val updatePhone: UpdatePhoneUseCase,
    private val updateWhatsAppOptIn: UpdateWhatsAppOptInUseCase,
    private val onboardSession: OnboardSession,
    private val onboardingTracker: OnboardingTracker
) : BaseViewModel() {

    /**
     * Each stream is private and mutable and is exposed read-only through a getter, so only this
     * class posts state; values are posted with postValue or the StateResponse helpers.
     */
    private val confirmContactData = MutableLiveData<StateResponse<ConfirmContactVO>>()
    private val emailScreen = MutableLiveData<OnboardScreenBO>()
    private val phoneScreen = MutableLiveData<OnboardScreenBO>()
    private val continueEvent = MutableLiveData<Unit>()
    private val nextScreen = MutableLiveData<StateResponse<OnboardScreenBO>>()
    private val backEvent = MutableLiveData<Unit>()
    private val areaCodeValid = MutableLiveData<StateResponse<Boolean>>()
    private val emailValidation = MutableLiveData<StateResponse<AWSEmailResponse>>()

    /**
     * Stays null until setScreenData runs; buildConfirmContact then falls back to empty strings
     * for telephone, email and enrichment message.
     */
    private var screenData: ScreenDataBO? = null

    fun getConfirmContactData(): LiveData<StateResponse<ConfirmContactVO>> = confirmContactData

    fun getEmailScreen(): LiveData<OnboardScreenBO> = emailScreen

    fun getPhoneScreen(): LiveData<OnboardScreenBO> = phoneScreen

    fun getContinueEvent(): LiveData<Unit> = continueEvent

    fun getNextScreen(): LiveData<StateResponse<OnboardScreenBO>> = nextScreen

    fun getBackEvent(): LiveData<Unit> = backEvent

    fun getAreaCodeValid(): LiveData<StateResponse<Boolean>> = areaCodeValid

    fun getEmailValidation(): LiveData<StateResponse<AWSEmailResponse>> = emailValidation

    /**
     * Inicializa a tela CONFIRM_CONTACT com seus screenData.
     *
     * @param screenDataBO Dados da tela CONFIRM_CONTACT
     */
    fun setScreenData(screenDataBO: ScreenDataBO?) {
        // Stored before loadUserData so that buildConfirmContact, which runs when user data
        // arrives, reads this screen's telephone, email and message keys.
        screenData = screenDataBO

        // Salvar telefone na sessão
        screenDataBO?.data?.get("telephone")?.let { phone ->
            updateSessionEnrichedPhone.execute(UpdateSessionEnrichedPhoneUseCase.Params(phone))
        }

        loadUserData()
    }

    fun refresh() {
        loadUserData()
    }

    /**
     * Marca que o usuario editou o telefone, remove CONFIRM_IDENTITY do fluxo atual
     * e recarrega os dados.
     */
    fun resetToIdentityScreen() {
        // The flag is set and CONFIRM_IDENTITY is removed before the reload, so the rebuilt model
        // and later next-screen lookups see the changed flow.
        userHasEditedPhone.execute(Unit)
        removeScreenFromFlow.removeScreen(ScreenType.CONFIRMATION_IDENTITY)
        loadUserData()
    }

    fun onEditEmail() {
        // Reads the last posted model; tracking is skipped when no data has been loaded yet, but
        // navigation to the email screen is still posted.
        val userData = currentConfirmContact()
        userData?.let {
            onboardingTracker.trackEditEmailClick(it.hasEmail)
        }
        emailScreen.postValue(OnboardScreenBO(ScreenType.EMAIL))
    }

    fun onEditPhone() {
        // As with email: without a loaded model the phone click is not tracked, yet the phone
        // screen event is always posted.
        val userData = currentConfirmContact()
        userData?.let {
            onboardingTracker.trackEditPhoneClick(it.hasPhone)
        }
        phoneScreen.postValue(OnboardScreenBO(ScreenType.PHONE))
    }

    fun onContinue() {
        if (isNonTokenistClient()) {
            onboardingTracker.trackContinueClickNonTokenist()
        } else {
            onboardingTracker.trackContinueClick()
        }
        continueEvent.postValue(Unit)
    }

    fun confirmContact(userEmail: String, consent: Boolean) {
        // Consent is sent first and in parallel; the path below runs regardless of whether that
        // save succeeds.
        updateConsent(consent)

        // Non-tokenist clients must pass email validation and the screen reacts to
        // emailValidation; other clients go straight to the next-screen lookup.
        if (isNonTokenistClient()) {
            onboardingTracker.trackConfirmContactNonTokenist()
            validateEmail(userEmail)
        } else {
            onboardingTracker.trackConfirmContact()
            loadNextScreen()
        }
    }

    fun onBack() {
        if (isNonTokenistClient()) {
            onboardingTracker.trackBackClickNonTokenist()
        } else {
            onboardingTracker.trackBackClick()
        }
        backEvent.postValue(Unit)
    }

    /**
     * Both conditions are required: with the tokenist v2 A/B toggle off, every client counts as
     * tokenist, whatever clientType the session holds.
     */
    fun isNonTokenistClient(): Boolean =
        awsToggles.isTokenistV2AbTestEnabled() && onboardSession.clientType == ClientType.NOT_TOKENIST

    fun validateAreaCode(phoneText: String) {
        val numbersOnly = phoneText.onlyNumbers()
        // The length check uses the raw text, so masking characters count; for "(11" the digits
        // are "11" and the check passes, while "11" alone returns without posting anything.
        if (phoneText.length < VALIDATION_AREA_CODE_LENGTH) return

        // The area code is the first two digits, e.g. "(11) 98765" gives numbersOnly "1198765" and
        // areaCode "11", which is then looked up in the fetched list.
        val areaCode = numbersOnly.take(AREA_CODE_LENGTH)

        disposables.add(
            validateAreaCode.execute(null).subscribe(
                { validCodes -> handleAreaCodeResponse(areaCode, validCodes) },
                { error -> handleAreaCodeError(error) }
            )
        )
    }

    private fun handleAreaCodeResponse(areaCode: String, validCodes: AreaCodeListResponse) {
        // Exact string match against the list; a failed fetch posts an error instead of false.
        val isValid = validCodes.areaCodeList.contains(areaCode)
        areaCodeValid.postSuccess(isValid)
    }

    private fun handleAreaCodeError(error: Throwable) {
        areaCodeValid.postError(error)
    }

    /**
     * Email is saved first and the phone step runs only after it succeeds; a failure in this chain
     * is posted to emailValidation, and success moves on to loadNextScreen.
     */
    fun updateEmailAndPhone(userEmail: String, userPhone: String) {
        val cleanPhone = userPhone.onlyNumbers()
        disposables.add(
            updateEmail.execute(UpdateEmailUseCase.Params(userEmail))
                .flatMap { updatePhoneSingle(cleanPhone, it) }
                .subscribe(::onPhoneUpdateDone, ::handleEmailUpdateError)
        )
    }

    private fun updatePhoneSingle(cleanPhone: String, unit: Unit): Single<Unit> {
        // The digits are split into DDD and number, e.g. "11987654321" gives ddd "11" and
        // phoneNumber "987654321"; shorter input just yields shorter pieces.
        updatePhone.execute(
            UpdatePhoneUseCase.Params(
                ddd = cleanPhone.take(AREA_CODE_LENGTH),
                phoneNumber = cleanPhone.takeLast(TELEPHONE_LENGTH),
                validationId = ""
            )
        )
        // Emits Unit immediately, so the chain continues to onPhoneUpdateDone without waiting on
        // the updatePhone call above.
        return Single.just(Unit)
    }

    private fun onPhoneUpdateDone(unit: Unit) {
        loadNextScreen()
    }

    private fun handleEmailUpdateError(error: Throwable) {
        emailValidation.postError(error)
    }

    private fun updateConsent(consent: Boolean) {
        disposables.add(
            updateWhatsAppOptIn.execute(ConsentDTO(consent)).subscribe({}, {})
        )
    }

    private fun validateEmail(userEmail: String) {
        if (userEmail.isValidEmail()) {
            validateEmailViaAws(userEmail)
        } else {
            // A malformed address never reaches the remote check; observers get valid=false right
            // away.
            emailValidation.postSuccess(AWSEmailResponse(valid = false, bypassed = false))
        }
    }

    private fun loadNextScreen() {
        disposables.add(
            getNextScreen.getNextScreen(ScreenType.CONFIRM_CONTACT).subscribe(
                { nextOnboardScreen -> handleNextScreen(nextOnboardScreen) },
                { error -> handleNextScreenError(error) }
            )
        )
    }

    private fun handleNextScreen(nextOnboardScreen: OnboardScreenBO) {
        nextScreen.postSuccess(nextOnboardScreen)
    }

    private fun handleNextScreenError(error: Throwable) {
        nextScreen.postError(error)
    }

    private fun validateEmailViaAws(userEmail: String) {
        // With the toggle off, no remote call is made and the email is reported as valid and not
        // bypassed.
        if (awsToggles.isEmailValidationFromAwsEnabled()) {
            disposables.add(
                getOnboardUserData.execute(null)
                    .flatMap { onboardData ->
                        validateEmailViaAws.validateViaAws(
                            ValidateEmailViaAWSUseCase.Params(
                                userEmail,
                                onboardData.documentNumber.convertCpfToAccount()
                            )
                        )
                    }
                    .subscribe(::handleEmailValidation, ::handleEmailValidationError)
            )
        } else {
            emailValidation.postSuccess(AWSEmailResponse(valid = true, bypassed = false))
        }
    }

    private fun handleEmailValidation(result: AWSEmailResponse) {
        emailValidation.postSuccess(result)
    }

    private fun handleEmailValidationError(error: Throwable) {
        emailValidation.postError(error)
    }

    /**
     * Used on first load, refresh and after an identity reset; each call posts a fresh success or
     * error to confirmContactData.
     */
    private fun loadUserData() {
        disposables.add(
            getOnboardUserData.execute(null).subscribe(
                { userData -> handleUserData(userData) },
                { error -> handleUserDataError(error) }
            )
        )
    }

    private fun handleUserData(userData: OnboardUserDataBO) {
        confirmContactData.postSuccess(buildConfirmContact(userData))
    }

    private fun handleUserDataError(error: Throwable) {
        confirmContactData.postError(error)
    }

    /**
     * Returns null when nothing has been posted yet; because postValue is asynchronous, a value
     * just posted may not be visible here yet.
     */
    private fun currentConfirmContact(): ConfirmContactVO? = getConfirmContactData().value?.dataOrNull()

    /**
     * Constrói o modelo de dados da tela de confirmação de contato.
     */
    private fun buildConfirmContact(userData: OnboardUserDataBO): ConfirmContactVO {
        // Telefone escolhido pelo use case a partir do telefone enriquecido do screenData
        val phone = selectUserPhone.execute(
            SelectUserPhoneUseCase.Params(enrichedPhone = screenData?.data?.get("telephone") ?: "")
        )

        // Priorizar email do userData, fallback para screenData
        val email = if (userData.emails.isNotEmpty()) {
            // Only the first address is shown when the user data holds several; the screen data
            // email is used only when the list is empty.
            userData.emails.first().address
        } else {
            screenData?.data?.get("email") ?: ""
        }

        val enrichmentMessage = screenData?.data?.get("enrichment_message") ?: ""

        val hasPhone = phone.isNotEmpty()
        val hasEmail = !email.isNullOrEmpty()
        val firstName = getOnboardUserFirstName.execute(null)
        // True only when both a phone and an email are present, e.g. an empty email from both
        // sources makes it false even with a phone.
        val isDataConfirmed = hasPhone && hasEmail

        return ConfirmContactVO(
            firstName,
            email,
            hasEmail,
            phone,
            hasPhone,
            isDataConfirmed,
            enrichmentMessage
        )
    }

    /**
     * AREA_CODE_LENGTH slices the DDD, VALIDATION_AREA_CODE_LENGTH is the minimum raw input length
     * before an area code lookup, and TELEPHONE_LENGTH is how many trailing digits form the
     * number.
     */
    companion object ScreenData {
        private const val AREA_CODE_LENGTH = 2
        private const val VALIDATION_AREA_CODE_LENGTH = 3
        private const val TELEPHONE_LENGTH = 9
    }
}
