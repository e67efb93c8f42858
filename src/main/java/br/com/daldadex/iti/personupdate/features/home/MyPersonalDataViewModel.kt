/*
 * Loads a person's record and the occupation list at the same time, then turns the record into a
 * plain and a masked five-row list of personal data. Both requests run from init; failures go to
 * the failure state, and successes fill the cached occupations before the client is turned into
 * display data. The masked phone also sets the title text, and refreshDisplay then pushes the
 * masked rows and that title to the exposed states. Occupations are fetched once and reused on
 * later loads, and the update event fires only on the first success.
 */
package br.com.daldadex.iti.personupdate.features.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.domain.occupation.model.OccupationBO
import br.com.daldadex.iti.personupdate.domain.occupation.model.OccupationListBO
import br.com.daldadex.iti.personupdate.domain.occupation.usecase.GetOccupationUseCase
import br.com.daldadex.iti.personupdate.domain.person.usecase.GetPersonUseCase
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressVO
import br.com.daldadex.iti.personupdate.features.common.utils.AddressUtil
import br.com.daldadex.iti.personupdate.features.home.data.HidePersonalData
import br.com.daldadex.iti.personupdate.features.home.data.MyPersonalDataVO
import br.com.daldadex.iti.personupdate.features.home.data.PersonalDataItemVO
import br.com.daldadex.iti.personupdate.features.home.data.PersonalDataVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyPattern
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatAmount
import br.com.daldadex.iti.sdk.itiktxcore.util.Event
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Loads the person's data and occupations and exposes them as plain and masked
 * [PersonalDataVO] lists, using the masking defaults of [HidePersonalData].
 */
internal class MyPersonalDataViewModel(
    private val addressUtil: AddressUtil,
    private val getPersonUseCase: GetPersonUseCase,
    private val getOccupationUseCase: GetOccupationUseCase,
    private val context: Context,
    private val isUpdatePersonalDataEnabled: Boolean
) : ViewModel(), HidePersonalData {

    private val loadingState = MutableLiveData<Boolean>()
    private val buttonEnabled = MutableLiveData<Boolean>()
    private val failureState = MutableLiveData<Failure>()
    private val maskedDataState = MutableLiveData<PersonalDataVO>()
    private val personalDataState = MutableLiveData<PersonalDataVO>()
    private val plainDataState = MutableLiveData<PersonalDataVO>()
    private val titleState = MutableLiveData<String>()

    /**
     * Never reset, so a later successful init in the same ViewModel emits no further update event.
     */
    private var occupationAlertShown = false

    /**
     * Filled in buildPlainData; buildMaskedData reads it, so it must run after buildPlainData.
     */
    private lateinit var plainPersonalData: MyPersonalDataVO
    private var maskedPersonalData: MyPersonalDataVO? = null
    private var clientModel: ClientModel? = null
    private var occupations = emptyList<OccupationBO>()
    /**
     * Replaced during buildMaskedData with the masked phone's display text; it keeps its default
     * if no load has succeeded.
     */
    private var titleText = defaultText()

    val loading: LiveData<Boolean> get() = loadingState
    val buttonEnabledState: LiveData<Boolean> get() = buttonEnabled
    val failure: LiveData<Failure> get() = failureState
    /**
     * Backed by plainDataState, which refreshDisplay fills from maskedDataState, so observers of
     * personalData receive the masked rows.
     */
    val personalData: LiveData<PersonalDataVO> get() = plainDataState
    val title: LiveData<String> get() = titleState

    /**
     * Emitted once, the first time the person and occupation data load successfully.
     */
    val updateEvent = MutableLiveData<Event<Unit>>()

    fun init() {
        viewModelScope.launch {
            if (!isUpdatePersonalDataEnabled) {
                // With the flag off, nothing is loaded and the loading state is set to true.
                loadingState.value = true
            } else {
                // The button is true only while the load is suspended and is set back to false
                // once the display has been refreshed.
                buttonEnabled.value = true
                getPersonData()
                // Runs even after a failed load; on the first call maskedDataState has no value
                // yet, so personalData gets null and the title keeps its default.
                refreshDisplay()
                buttonEnabled.value = false
            }
        }
    }

    /**
     * Publishes the masked data set and the masked title.
     */
    fun refreshDisplay() {
        plainDataState.value = maskedDataState.value
        titleState.value = titleText
    }

    private suspend fun getPersonData() {
        // Occupations are only requested while none are cached yet.
        val occupationResult = when {
            // Started before the person request so both calls run concurrently.
            occupations.isEmpty() -> viewModelScope.async { getOccupationUseCase() }
            else -> null
        }
        val person = viewModelScope.async { getPersonUseCase() }.await()
        // When the list is already cached, it is wrapped as a Complete result so onResultsLoaded
        // sees success or failure in the same form either way.
        val occupationResultOrDefault: UpdatePersonResult<OccupationListBO> =
            occupationResult?.await()
                ?: UpdatePersonResult.Complete(OccupationListBO(occupations))
        onResultsLoaded(person, occupationResultOrDefault)
    }

    private fun onResultsLoaded(
        personResult: UpdatePersonResult<ClientModel>,
        occupationResult: UpdatePersonResult<OccupationListBO>
    ) {
        // An error from either request fails the whole load; no partial data is built.
        if (occupationResult is UpdatePersonResult.Error || personResult is UpdatePersonResult.Error) {
            postFailure(Failure.InitFailure)
        } else {
            emitUpdateEventOnce()
            // The casts assume any result that is not Error is Complete. Occupations must be
            // stored before the client model, because getOccupationName reads the cached list
            // while the plain data is built.
            setOccupations((occupationResult as UpdatePersonResult.Complete).value)
            setClientModel((personResult as UpdatePersonResult.Complete).value)
        }
    }

    private fun emitUpdateEventOnce() {
        if (!occupationAlertShown) {
            updateEvent.value = Event(Unit)
            occupationAlertShown = true
        }
    }

    private fun setClientModel(clientModel: ClientModel) {
        this@MyPersonalDataViewModel.clientModel = clientModel
        buildPlainData(clientModel)
        buildMaskedData()
    }

    private fun setOccupations(occupationListBO: OccupationListBO) {
        // A null list leaves the cached occupations unchanged.
        occupationListBO.occupations?.let { occupations = it }
    }

    private fun postFailure(failure: Failure) {
        failureState.value = failure
        // The button is disabled here as well, although init also disables it after the load
        // finishes.
        buttonEnabled.value = false
    }

    /**
     * Uses the first phone marked default and joins area code and number, e.g. "11" and
     * "987654321" give "11987654321". The pattern has eleven # slots for those digits. It returns
     * an empty string if there is no default phone.
     */
    private fun getPhoneText(clientModel: ClientModel): String =
        clientModel.phones?.find { it.isDefault == true }?.let { "${it.areaCode}${it.number}" }
            ?.let { applyPattern(it, "(##) #####-####") } ?: ""

    private fun getEmailText(clientModel: ClientModel): String =
        clientModel.emails?.find { it.principal == true }?.email ?: ""

    private fun getAddressVO(clientModel: ClientModel): UpdatePersonAddressVO {
        // Only the address flagged as main is used. Missing fields become empty strings, and with
        // no main address an empty UpdatePersonAddressVO is returned.
        val addressModel = clientModel.addresses?.find { it.isMain == true }
        return addressModel?.let {
            UpdatePersonAddressVO(
                zipCode = it.zipCode ?: "",
                street = it.street ?: "",
                complement = it.complement ?: "",
                city = it.city ?: "",
                number = it.number ?: "",
                state = it.state ?: "",
                neighborhood = it.neighborhood ?: ""
            )
        } ?: UpdatePersonAddressVO()
    }

    /**
     * Matches the client's occupation against the cached occupation ids and returns an empty
     * string when there is no match, for example when the list is empty.
     */
    private fun getOccupationName(clientModel: ClientModel): String =
        occupations.firstOrNull { it.id == clientModel.occupation }?.name ?: ""

    private fun getIncomeText(clientModel: ClientModel): String =
        clientModel.income?.let { formatAmount(it) } ?: ""

    private fun buildPlainData(clientModel: ClientModel) {
        plainPersonalData = MyPersonalDataVO(
            phone = getPhoneText(clientModel),
            email = getEmailText(clientModel),
            address = getAddressVO(clientModel),
            occupation = getOccupationName(clientModel),
            income = getIncomeText(clientModel)
        )
        // Sets personalDataState, which no public property exposes.
        personalDataState.value = plainPersonalData.toPersonalDataVO()
    }

    private fun buildMaskedData() {
        maskedPersonalData = plainPersonalData.let {
            MyPersonalDataVO(
                phone = maskPhone(it.phone).also { phone -> titleText = hideTextForDisplay(phone) },
                email = maskEmail(it.email),
                address = maskAddress(it.address),
                occupation = it.occupation,
                income = maskIncome(it.income)
            )
        }
        // The !! cannot fail here, because maskedPersonalData was assigned just above.
        maskedDataState.value = maskedPersonalData!!.toPersonalDataVO()
    }

    private fun hideTextForDisplay(s: String): String = getAccessiblePhone(context, s)

    /**
     * Builds the rows in a fixed order (phone, mail, address, occupation, income), each with a
     * stable key and a label from resources. The address is flattened to text by
     * addressUtil.format with false as its second argument.
     */
    private fun MyPersonalDataVO.toPersonalDataVO(): PersonalDataVO =
        PersonalDataVO(
            listOf(
                PersonalDataItemVO(
                    key = "PHONE",
                    label = context.getString(R.string.label_cellphone),
                    content = phone
                ),
                PersonalDataItemVO(
                    key = "MAIL",
                    label = context.getString(R.string.label_email),
                    content = email
                ),
                PersonalDataItemVO(
                    key = "ADDRESS",
                    label = context.getString(R.string.label_address),
                    content = addressUtil.format(address, false)
                ),
                PersonalDataItemVO(
                    key = "OCCUPATION",
                    label = context.getString(R.string.label_occupation),
                    content = occupation
                ),
                PersonalDataItemVO(
                    key = "INCOME",
                    label = context.getString(R.string.label_monthly_income),
                    content = income
                )
            )
        )
}
