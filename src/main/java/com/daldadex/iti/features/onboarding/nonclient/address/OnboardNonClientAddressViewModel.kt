/*
 * Resolves a postal code into an address for the non-client onboarding screens, saves the address
 * and complement data, and moves the user through the onboarding flow. A lookup first reads the
 * stored onboarding user data and reuses the first stored address when its zip code matches;
 * otherwise it asks one of two lookup services, chosen by a toggle at call time. Each resolved
 * address first passes through saveOccupationChoice, which inserts or removes the
 * occupation-and-income screen, and only then is posted to addressState. Save-and-navigate methods
 * chain the save into getNextScreen and post to screenState. Every subscription is added to
 * disposables from BaseViewModel.
 */
package com.daldadex.iti.features.onboarding.nonclient.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import com.daldadex.iti.common.domain.address.model.AddressCaronteResponse
import com.daldadex.iti.common.domain.address.model.AddressResponse
import com.daldadex.iti.common.domain.address.usecases.FetchAddressUseCase
import com.daldadex.iti.common.domain.address.usecases.FetchAwsAddressUseCase
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO.OnboardScreenBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.formatZipCode
import com.daldadex.iti.core.extensions.toTitleCase
import com.daldadex.iti.core.extensions.unmaskCurrency
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.occupation.OccupationVO
import com.daldadex.iti.features.onboarding.router.ProgressConstants
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetZipCodeFlowType
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressZipCodeUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateComplementDataUseCase
import javax.inject.Inject

class OnboardNonClientAddressViewModel @Inject constructor(
    private val fetchAddressUseCase: FetchAddressUseCase,
    private val fetchAwsAddressUseCase: FetchAwsAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val updateAddressZipCodeUseCase: UpdateAddressZipCodeUseCase,
    private val updateComplementDataUseCase: UpdateComplementDataUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val removeScreenFromFlowUseCase: RemoveScreenFromFlowUseCase,
    private val addNextScreenUseCase: AddNextScreenUseCase,
    private val setZipCodeFlowType: SetZipCodeFlowType,
    private val awsTogglesFacade: AwsTogglesFacade,
    private val onboardSession: OnboardSession
) : BaseViewModel() {

    /**
     * Filled only by loadUserAddressForDisplay, and exposed as mutable through userAddress so
     * observers can also write it.
     */
    private val userAddressLiveData = MutableLiveData<UserAddressDTO>()
    /**
     * Receives the outcome of loadAddressByZipCode: a stored or fetched address, or an error from
     * the user-data read or from the lookup.
     */
    private val userAddressStateLiveData = MutableLiveData<StateResponse<UserAddressDTO>>()
    /**
     * Receives the next screen after a successful save-and-navigate, or the error from either the
     * save or the next-screen lookup.
     */
    private val screenStateLiveData = MutableLiveData<StateResponse<OnboardScreenBO>>()
    private val zipCodeLiveData = MutableLiveData<String>()
    private val complementDataLiveData = MutableLiveData<NonClientComplementDataVO>()

    val addressState: LiveData<StateResponse<UserAddressDTO>>
        get() = userAddressStateLiveData

    val userAddress: MutableLiveData<UserAddressDTO>
        get() = userAddressLiveData

    val screenState: LiveData<StateResponse<OnboardScreenBO>>
        get() = screenStateLiveData

    val zipCode: LiveData<String>
        get() = zipCodeLiveData

    val complementData: LiveData<NonClientComplementDataVO>
        get() = complementDataLiveData

    /**
     * True only when credit is not approved and OnboardSessionData.isEnabled is false; either flag
     * being set makes it false.
     */
    val isAddressRequired: Boolean
        get() = !onboardSession.isCreditApproved && !OnboardSessionData.isEnabled

    val isOccupationRequired: Boolean
        get() = !onboardSession.isNotificationsEnabled && !OnboardSessionData.isEnabled

    val isAddressOrOccupationRequired: Boolean
        get() = isOccupationRequired || isAddressRequired

    /**
     * Example: occupation required and address not gives occupation_text, while address required
     * alone or neither required both give income_text.
     */
    val subtitleResId: Int
        get() = when {
            isOccupationRequired && isAddressRequired -> R.string.occupation_and_income_text
            isOccupationRequired -> R.string.occupation_text
            else -> R.string.income_text
        }

    /**
     * Null when the session has no flow.
     */
    val flowScreens: ArrayList<String>?
        get() = onboardSession.flow?.modalMinorAdCreditInfo

    /**
     * The == true comparison treats a missing flow as false.
     */
    val isAddressScreenPending: Boolean
        get() = onboardSession.isSessionActive && onboardSession.flow?.isMinorAdModalEnabled == true

    /**
     * Reads the user data once, and falls back to a service lookup when no address has been stored
     * yet.
     */
    fun loadAddressByZipCode(cep: String) {
        disposables.add(
            getUserDataUseCase.getOnboardUserData(null).subscribe({ userData ->
                if (userData.address.isNotEmpty()) {
                    applyStoredAddress(userData, cep)
                } else {
                    fetchAddressByZipCode(cep)
                }
            }, userAddressStateLiveData::postError)
        )
    }

    private fun applyStoredAddress(userData: OnboardUserDataBO, cep: String) {
        // Safe to call first() here because the caller only comes here with a non-empty address
        // list.
        val storedAddress = userData.address.first()
        // Plain string equality, so any difference, formatting included, leads to a fresh lookup
        // instead of reuse.
        if (storedAddress.zipCode == cep) {
            // The occupation screen is wanted when any of the four fields is empty or the zip code
            // is marked unique. Example: a stored address with an empty neighborhood passes true.
            saveOccupationChoice(
                storedAddress.state.isEmpty() || storedAddress.neighborhood.isEmpty() ||
                        storedAddress.city.isEmpty() || storedAddress.street.isEmpty() ||
                        userData.isUniqueZipCode
            )
            userAddressStateLiveData.postSuccess(storedAddress)
        } else {
            fetchAddressByZipCode(cep)
        }
    }

    /**
     * Saves without navigating; nothing is posted to any LiveData.
     */
    fun saveUserAddress(userAddress: UserAddressDTO) {
        disposables.add(
            updateAddressUseCase.updateAddress(userAddress).subscribe()
        )
    }

    /**
     * Saves only the zip code, again without posting to any LiveData.
     */
    fun updateZipCode(userZipCode: String) {
        disposables.add(
            updateAddressZipCodeUseCase.updateAddressZipCode(userZipCode).subscribe()
        )
    }

    /**
     * Navigation starts only after the address update succeeds. A failure goes to screenState.
     */
    fun saveAddressAndNavigate(userAddress: UserAddressDTO, currentScreen: ScreenType) {
        // doOnSuccess runs before the empty success consumer, so navigation starts only once the
        // update emits. A failed update skips goToNextScreen entirely.
        disposables.add(
            updateAddressUseCase.updateAddress(userAddress)
                .doOnSuccess { goToNextScreen(currentScreen) }
                .subscribe({}, screenStateLiveData::postError)
        )
    }

    fun saveComplementData(addressNumber: String, addressComplement: String, occupation: OccupationVO, income: String) {
        disposables.add(
            updateComplementDataUseCase.execute(
                params = UpdateComplementDataUseCase.Params(
                    addressNumber = addressNumber,
                    addressComplement = addressComplement,
                    occupationId = occupation.occupationID,
                    isCbo = occupation.isCbo,
                    occupationDescription = occupation.occupationDescription,
                    income = if (income.isEmpty()) 0.0 else unmaskCurrency(income).toDouble()
                )
            ).subscribe()
        )
    }

    /**
     * Builds the same params as saveComplementData, then navigates from the complement screen only
     * after the update succeeds.
     */
    fun saveComplementDataAndNavigate(addressNumber: String, addressComplement: String, occupation: OccupationVO, income: String) {
        disposables.add(
            updateComplementDataUseCase.execute(
                params = UpdateComplementDataUseCase.Params(
                    addressNumber = addressNumber,
                    addressComplement = addressComplement,
                    occupationId = occupation.occupationID,
                    isCbo = occupation.isCbo,
                    occupationDescription = occupation.occupationDescription,
                    income = if (income.isEmpty()) 0.0 else unmaskCurrency(income).toDouble()
                )
            )
                .doOnSuccess { goToNextScreen(ScreenType.NON_CLIENT_ADDRESS_COMPLEMENT) }
                .subscribe({}, screenStateLiveData::postError)
        )
    }

    /**
     * Produces "street, neighborhood, city - state - zip": street, neighborhood and city go
     * through toTitleCase, the state is used as stored, and the zip goes through formatZipCode.
     */
    fun formatAddress(address: UserAddressDTO): String {
        return "${toTitleCase(address.street)}, " +
                "${toTitleCase(address.neighborhood)}, " +
                "${toTitleCase(address.city)} - ${address.state} - ${formatZipCode(address.zipCode)}"
    }

    fun loadUserAddressForDisplay() {
        disposables.add(
            getUserDataUseCase.getOnboardUserData(null).subscribe { userData ->
                val address = userData.address.first()
                userAddressLiveData.value = address
            }
        )
    }

    /**
     * Publishes the zip code of the first stored address, under the same non-empty precondition.
     */
    fun loadZipCode() {
        disposables.add(
            getUserDataUseCase.getOnboardUserData(null).subscribe { userData ->
                zipCodeLiveData.value = userData.address.first().zipCode
            }
        )
    }

    /**
     * Rebuilds the complement form from stored data so the screen can be prefilled.
     */
    fun loadComplementData() {
        disposables.add(
            getUserDataUseCase.getOnboardUserData(null).subscribe { userData ->
                val complementData =
                    NonClientComplementDataVO(
                        addressNumber = userData.address.first().number,
                        addressComplement = userData.address.first().complement,
                        occupation = OccupationVO(
                            occupationID = userData.occupation.id ?: "",
                            occupationDescription = userData.occupationDescription ?: "",
                            isCbo = userData.occupation.isCbo
                        ),
                        income = userData.income
                    )
                complementDataLiveData.value = complementData
            }
        )
    }

    // Inserts the occupation and income screen after the address complement screen
    private fun addComplementScreenToFlow() {
        // The new screen is attached to the flow right after this one.
        val previousScreen = ScreenType.NON_CLIENT_ADDRESS_COMPLEMENT
        val addComplementScreen = OnboardScreenBO(
            screenType = ScreenType.NON_CLIENT_OCCUPATION_AND_INCOME,
            screenPercent = ProgressConstants.progressOf20(2),
            nextScreenPercent = ProgressConstants.progressOf20(3),
            null,
        )
        addNextScreenUseCase.execute(AddNextScreenUseCase.Params(previousScreen, addComplementScreen))
    }

    private fun saveOccupationChoice(shouldShowOccupation: Boolean) {
        // The choice is stored on every call, whatever happens to the flow below.
        disposables.add(setZipCodeFlowType.setZipCodeFlow(shouldShowOccupation).subscribe())
        // The screen is added only when it is wanted and either address or occupation is required;
        // otherwise it is removed. The flow therefore follows the latest lookup, so a complete
        // address removes a screen an earlier incomplete one added.
        if (shouldShowOccupation && isAddressOrOccupationRequired) {
            addComplementScreenToFlow()
        } else {
            removeScreenFromFlowUseCase.removeScreen(ScreenType.NON_CLIENT_OCCUPATION_AND_INCOME)
        }
    }

    /**
     * Posts the screen that follows currentScreen, or the lookup error, to screenState.
     */
    private fun goToNextScreen(currentScreen: ScreenType) {
        disposables.add(
            getNextScreenUseCase.getNextScreen(currentScreen)
                .subscribe(screenStateLiveData::postSuccess, screenStateLiveData::postError)
        )
    }

    private fun fetchAddressByZipCode(cep: String) {
        // The toggle is read on each lookup, and both branches map to UserAddressDTO so the
        // subscriber below handles either source alike.
        val addressSingle = if (awsTogglesFacade.isCepEnabled()) {
            fetchAwsAddressUseCase.fetchAwsAddress(cep).map { it.toUserAddressFromCaronte() }
        } else {
            fetchAddressUseCase.fetchAddress(cep).map { it.toUserAddress() }
        }

        disposables.add(
            addressSingle.subscribe(
                { address ->
                    address.zipCode = cep
                    // Unlike the stored-address path, only the four fields decide this; the
                    // unique-zip-code flag is not consulted.
                    saveOccupationChoice(
                        address.state.isEmpty() || address.neighborhood.isEmpty() ||
                                address.city.isEmpty() || address.street.isEmpty()
                    )
                    // Posted after saveOccupationChoice, so the flow is already updated when
                    // observers react.
                    userAddressStateLiveData.postSuccess(address)
                },
                userAddressStateLiveData::postError
            )
        )
    }

    /**
     * Copies the same six fields as toUserAddress, keeping both lookup services interchangeable
     * for the rest of the class.
     */
    private fun AddressCaronteResponse.toUserAddressFromCaronte() = UserAddressDTO(
        street = street,
        city = city,
        neighborhood = neighborhood,
        state = state,
        zipCode = zipCode,
        number = number
    )

    private fun AddressResponse.toUserAddress() = UserAddressDTO(
        street = street,
        city = city,
        neighborhood = neighborhood,
        state = state,
        zipCode = zipCode,
        number = number
    )
}
