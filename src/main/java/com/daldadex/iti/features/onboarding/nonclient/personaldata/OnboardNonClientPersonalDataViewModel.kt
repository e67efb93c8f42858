/*
 * Drives the non-client onboarding personal-data screen. It loads the stored user data into the
 * form, checks the email and the phone area code, saves the form, and then either sends the user
 * to the minor flow or to the next screen. Most operations are Rx chains added to
 * compositeDisposable that post into a private MutableLiveData, which the screen reads through the
 * matching getter. loadUserData should finish before submitPersonalData, because it fills userCode
 * and the form state that later steps read. OnboardSession is shared mutable state: the range
 * checks read it, submitPersonalData writes clientType and isFlowStarted, and resetSessionState
 * undoes that marking.
 */
package com.daldadex.iti.features.onboarding.nonclient.personaldata

import android.graphics.Color
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.ConsentDTO
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.ui.util.OnboardExtensions
import cipher.CipherState
import com.elrerix.core.extensions.isNotNullOrEmpty
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.convertDate
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.firstName
import com.daldadex.iti.core.extensions.onlyDigits
import com.daldadex.iti.core.extensions.unmask
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePersonalDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateWhatsAppOptInUseCase
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import javax.inject.Inject

class OnboardNonClientPersonalDataViewModel @Inject constructor(
    private val validateEmailUseCase: ValidateEmailViaAWSUseCase,
    private val updatePersonalDataUseCase: UpdatePersonalDataUseCase,
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val validateAreaCodeUseCase: ValidateAreaCodeUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val awsToggleUseCase: AwsToggleUseCase,
    private val onboardSession: OnboardSession,
    private val awsTogglesFacade: AwsTogglesFacade,
    private val updateWhatsAppOptInUseCase: UpdateWhatsAppOptInUseCase
) : BaseViewModel() {


    /**
     * Receives either the remote email verdict or a locally built "valid" verdict, depending on
     * the AWS email toggle.
     */
    private val emailState = MutableLiveData<StateResponse<AWSEmailResponse>>()
    private val areaCodeValidState = MutableLiveData<StateResponse<Boolean>>()
    private val screenState = MutableLiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>()
    private val toggleState = MutableLiveData<StateResponse<ToggleResponse>>()
    /**
     * Has no initial value, so onBirthDateChanged does nothing until loadUserData has posted a
     * form.
     */
    private val personalDataState = MutableLiveData<NonClientPersonalDataVO>()
    /**
     * Holds the first name plus userCode, and is posted only on the minor branch of
     * submitPersonalData.
     */
    private val namePairState = MutableLiveData<Pair<String, String>>()
    /**
     * Stays empty until loadUserData succeeds, so a submit that finishes first emits an empty code
     * in namePairState.
     */
    private var userCode: String = emptyString()
    /**
     * Read once on first access, so later changes to isWhatsAppOptedIn in the session are not seen
     * here.
     */
    private val shouldRequestMotherName: Boolean by lazy {
        !onboardSession.isWhatsAppOptedIn
    }

    fun getEmailState(): LiveData<StateResponse<AWSEmailResponse>> = emailState

    fun getAreaCodeValidState(): LiveData<StateResponse<Boolean>> = areaCodeValidState

    fun getScreenState(): LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>> = screenState

    fun getPersonalDataState(): LiveData<NonClientPersonalDataVO> = personalDataState

    fun getToggleState(): LiveData<StateResponse<ToggleResponse>> = toggleState

    fun getNamePairState(): LiveData<Pair<String, String>> = namePairState

    fun shouldRequestMotherNameValue(): Boolean = shouldRequestMotherName

    fun onBirthDateChanged(birthDate: String) {
        // Uses setValue rather than postValue, so it must run on the main thread; while the state
        // is still null the new date is dropped.
        personalDataState.value?.let { personalDataState.value = it.copy(birthDate = birthDate) }
    }


    fun validateEmail(email: String) {
        // With the toggle on, the user data is fetched first to get the unmasked document number
        // for the remote check; a failure in either step ends up in postError.
        if (awsTogglesFacade.isEmailValidationFromAwsEnabled()) {
            compositeDisposable.add(getUserDataUseCase.getOnboardUserData(null)
                .flatMap { bo ->
                    validateEmailUseCase.validateViaAws(ValidateEmailViaAWSUseCase.Params(
                        email = email,
                        document = bo.documentNumber.unmask()
                    ))
                }
                .subscribe({
                    emailState.postSuccess(result = it)
                }) {
                    emailState.postError(throwable = it)
                }
            )
        } else {
            // With the toggle off, no request is made and a passing result is reported straight
            // away.
            emailState.postSuccess(
                AWSEmailResponse(
                    valid = true,
                    bypassed = false
                )
            )
        }
    }

    fun updatePersonalData(personalDataVO: NonClientPersonalDataVO) {
        // An empty name skips the save; otherwise the call has no success or error handlers, and
        // phone is always sent as an empty string here.
        if (personalDataVO.name == "") {
            return
        }
        compositeDisposable.add(
            updatePersonalDataUseCase.updatePersonalData(
                UpdatePersonalDataUseCase.Params(
                    name = personalDataVO.name,
                    birthDate = personalDataVO.birthDate,
                    motherName = personalDataVO.motherName,
                    phone = "",
                    email = personalDataVO.email
                )
            )
                .subscribe()
        )
    }

    /**
     * Unlike updatePersonalData, this sends the phone reduced to digits and acts on the result; a
     * save failure, or an exception inside doOnSuccess, is posted to screenState.
     */
    fun submitPersonalData(personalDataVO: NonClientPersonalDataVO) {
        compositeDisposable.add(
            updatePersonalDataUseCase.updatePersonalData(
                UpdatePersonalDataUseCase.Params(
                    name = personalDataVO.name,
                    birthDate = personalDataVO.birthDate,
                    motherName = personalDataVO.motherName,
                    phone = personalDataVO.phone.onlyDigits(),
                    email = personalDataVO.email
                )
            )
                .doOnSuccess {
                    // The pattern arguments are swapped compared with loadUserData's convertDate
                    // call, turning the screen's date back into yyyy-MM-dd before the range checks
                    // run.
                    val birthDate = convertDate(
                        personalDataVO.birthDate,
                        decrypt(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            charArrayOf(), charArrayOf(),
                            charArrayOf(), Color.red(0)
                        ).intern(),
                        "yyyy-MM-dd"
                    )

                    // Minor flow: mark the session and hand the first name over to the screen
                    if (birthDate.isValidBirthDate() && onboardSession.isLocationGranted) {
                        // This global flag stays set until resetSessionState clears it for a MINOR
                        // client.
                        OnboardSessionData.isEnabled = true
                        onboardSession.clientType = ClientType.MINOR
                        namePairState.postValue(
                            Pair(
                                personalDataVO.name.firstName(),
                                this.userCode
                            )
                        )
                    } else {
                        // The minor check runs first, so a date that passes both range checks with
                        // location granted never gets here; isFlowStarted records the result of
                        // the 18..retryCount check.
                        onboardSession.isFlowStarted = birthDate.isBirthDateOfAge()
                        loadNextScreen()
                    }
                }
                .subscribe({}, { screenState.postError(throwable = it) })
        )
    }

    /**
     * With location granted this returns retryStep, which may be null; otherwise it returns
     * retryCount.
     */
    fun getSessionCode(): Int? {
        return if (onboardSession.isLocationGranted) {
            onboardSession.retryStep
        } else
            onboardSession.retryCount
    }

    fun isSessionFlagSet(): Boolean {
        return onboardSession.isIdentityVerified
    }

    fun setWhatsAppOptIn(isChecked: Boolean) {
        // Fire-and-forget, so neither the success nor the failure of the consent update reaches
        // the screen.
        compositeDisposable.add(
            updateWhatsAppOptInUseCase.execute(consentDTO = ConsentDTO(isChecked))
                .subscribe()
        )
    }

    fun resetSessionState() {
        // Only a session marked MINOR has the global flag and client type rolled back, while
        // isFlowStarted is cleared in every case.
        if (onboardSession.clientType == ClientType.MINOR) {
            OnboardSessionData.isEnabled = false
            onboardSession.clientType = ClientType.NOT_CLIENT
        }
        onboardSession.isFlowStarted = false
    }

    private fun String.isBirthDateOfAge() =
        OnboardExtensions.isBirthDateInRange(
            this,
            18,
            onboardSession.retryCount
        )

    /**
     * A null retryStep becomes 0 for the upper bound.
     */
    private fun String.isValidBirthDate() =
        OnboardExtensions.isBirthDateInRange(
            this,
            onboardSession.retryCount,
            onboardSession.retryStep ?: 0
        )

    fun validateAreaCode(phoneText: String) {
        // The area code is the first two digits, for example "(11" gives "11".
        val areaCode = phoneText.onlyDigits().take(2)
        // The gate uses the raw text length, mask characters included, so "(1" (length 2) makes no
        // call and posts no state.
        if (phoneText.length >= 3) {
            compositeDisposable.add(validateAreaCodeUseCase.execute(null)
                .subscribe({
                    areaCodeValidState.postSuccess(
                        result = it.areaCodeList.contains(areaCode)
                    )
                }) {
                    areaCodeValidState.postError(
                        throwable = it
                    )
                })
        }
    }

    fun loadSocialName() {
        // Fetches the "social_name" toggle and passes the whole response to the screen.
        compositeDisposable.add(awsToggleUseCase.execute("social_name")
            .subscribe({
                toggleState.postSuccess(result = it)
            }) {
                toggleState.postError(throwable = it)
            })
    }

    fun loadUserData() {
        // Only a success handler is given to subscribe.
        compositeDisposable.add(getUserDataUseCase.getOnboardUserData(null)
            .subscribe {
                // Kept so that submitPersonalData can pair it with the first name on the minor
                // branch.
                this.userCode = it.onboardingId.toString()
                val personalDataVO = NonClientPersonalDataVO(
                    name = it.completeName,
                    birthDate =
                    if (it.birthday.isNotEmpty()) {
                        // Converts the stored yyyy-MM-dd birthday into the pattern returned by
                        // decrypt, which is the form the screen edits.
                        convertDate(
                            it.birthday,
                            "yyyy-MM-dd",
                            decrypt(
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                charArrayOf(), charArrayOf(),
                                charArrayOf(), -1 - KeyEvent.getModifierMetaStateMask().toByte()
                            ).intern()
                        )
                    } else {
                        emptyString()
                    },
                    motherName = if (it.parents.isNotNullOrEmpty()) {
                        // Takes the first parent entry, and a null name becomes an empty string.
                        it.parents.first().name ?: emptyString()
                    } else {
                        emptyString()
                    },
                    phone = emptyString(),
                    email = if (it.emails.isNotNullOrEmpty()) {
                        it.emails.first().address
                    } else {
                        emptyString()
                    },
                    canFillEmail = onboardSession.retryCount < 18
                )

                personalDataState.postValue(personalDataVO)
            })
    }

    private fun loadNextScreen() {
        // Reached only from the non-minor branch of submitPersonalData, after the save succeeded.
        compositeDisposable.add(getNextScreenUseCase.getNextScreen(ScreenType.NON_CLIENT_PERSONAL_DATA)
            .subscribe({
                screenState.postSuccess(result = it)
            }) {
                screenState.postError(throwable = it)
            })
    }

    private companion object {
        /**
         * The three key fields are XORed into every output char in decrypt; nothing shown changes
         * them after initialisation.
         */
        private var cipherKeyChar: Char = '\u0000'
        private var cipherKeyInt: Int = 0
        private var cipherKeyLong: Long = -822666915211038633L

        // Decodes an obfuscated string constant
        private fun decrypt(first: Char, seed: CharArray, mix: CharArray, data: CharArray, offset: Int): String {
            // CipherState.index and CipherState.current are shared static fields, so the lock
            // keeps concurrent calls from advancing the same counter.
            return synchronized(CipherState.lock) {
                // Working copies leave the caller's arrays untouched, and both need at least four
                // chars because indexes 0 to 3 are used.
                val keyState = seed.clone()
                val mixState = mix.clone()
                keyState[0] = (first.code xor keyState[0].code).toChar()
                mixState[2] = (mixState[2].code + offset.toChar().code).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // The state is a ring of four cells: at index 0 the step reads keyState[0] and
                    // mixState[2] and writes slot 3, and at index 1 it reads keyState[1] and
                    // mixState[3] and writes slot 0.
                    val mixIndex = (CipherState.index + 2) % 4
                    val stateIndex = (CipherState.index + 3) % 4
                    // Multiplying by 32718 and adding the mix cell gives the new key cell as the
                    // remainder mod 65535, and the quotient is stored in the mix cell as a carry
                    // for later steps.
                    CipherState.current =
                        ((keyState[CipherState.index % 4].code * 32718 + mixState[mixIndex].code) % 65535).toChar()
                    mixState[stateIndex] =
                        ((keyState[stateIndex].code * 32718 + mixState[mixIndex].code) / 65535).toChar()
                    keyState[stateIndex] = CipherState.current
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    // Each output char is the freshly written key cell XOR the data char XOR the
                    // three companion keys, cut back to 16 bits by toInt().toChar().
                    result[position] = (keyState[stateIndex].code.toLong() xor encoded.code.toLong() xor
                        cipherKeyLong xor cipherKeyInt.toLong() xor cipherKeyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                String(result)
            }
        }
    }
}
