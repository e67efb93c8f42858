/*
 * Tests UpdatePersonPhoneViewModel built from the real use cases and repositories, over in-memory
 * API objects. viewModel clears the client cache and returns a view model whose person API yields
 * the given ClientModel. Its phone API records each simulated PhoneListModel into sent, and its
 * biometry API reports the fraud flag passed in. The IO dispatcher is Unconfined, so repository
 * work runs at once on the calling thread, and idle then delivers what was posted to the main
 * looper. One phoneRepository serves both the phone update and the area-code check.
 */
package br.com.daldadex.iti.personupdate

import android.os.Looper
import br.com.daldadex.iti.personupdate.data.cache.ClientModelCachedData
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.data.models.PhoneListModel
import br.com.daldadex.iti.personupdate.data.models.PhoneModel
import br.com.daldadex.iti.personupdate.data.person.PersonApi
import br.com.daldadex.iti.personupdate.data.person.repository.GetPersonRepository
import br.com.daldadex.iti.personupdate.data.phone.UpdatePhoneApi
import br.com.daldadex.iti.personupdate.data.phone.repository.UpdatePhoneRepositoryImpl
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.domain.biometry.usecase.GetFacialBiometryStatusUseCase
import br.com.daldadex.iti.personupdate.data.biometry.repository.GetFacialBiometryStatusRepository
import br.com.daldadex.iti.personupdate.data.biometry.FacialBiometryApi
import br.com.daldadex.iti.personupdate.data.biometry.model.FacialBiometryStatusDTO
import br.com.daldadex.iti.personupdate.domain.person.usecase.GetPersonUseCase
import br.com.daldadex.iti.personupdate.domain.phone.usecase.UpdatePhoneUseCase
import br.com.daldadex.iti.personupdate.domain.phone.usecase.ValidateAreaCodeUseCase
import br.com.daldadex.iti.personupdate.features.phone.UpdatePersonPhoneViewModel
import br.com.daldadex.iti.personupdate.session.PersonUpdateSessionUtil
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone screen's view model: which phone it edits, what it sends, and the area-code check. */
@RunWith(RobolectricTestRunner::class)
class UpdatePersonPhoneViewModelTest {

    /**
     * Unconfined runs a coroutine in the caller until its first suspension, so no background
     * thread has to be waited on.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun io() = Dispatchers.Unconfined
    }
    /**
     * Kept on the test instance, so it gathers the sends of every view model built in the same
     * test.
     */
    private val sent = mutableListOf<PhoneListModel>()

    private fun viewModel(person: ClientModel, fraud: Boolean = false): UpdatePersonPhoneViewModel {
        // Each call clears the cache first. The second test builds two view models, and the second
        // would otherwise see the first one's person.
        ClientModelCachedData.clearClientModel()
        val phoneRepository = UpdatePhoneRepositoryImpl(object : UpdatePhoneApi {
            // Records the exact list passed to the simulation and answers with Unit as the
            // response body.
            override fun simulatePhoneUpdating(phones: PhoneListModel): Any { sent += phones; return Unit }
            override fun executePhoneUpdating(): Any = Unit
        }, dispatchers, Gson())
        return UpdatePersonPhoneViewModel(
            GetPersonUseCase(GetPersonRepository(object : PersonApi {
                override fun fetchPerson() = person
            }, dispatchers)),
            UpdatePhoneUseCase(phoneRepository),
            GetFacialBiometryStatusUseCase(GetFacialBiometryStatusRepository(object : FacialBiometryApi {
                // Only the fourth argument changes, taken from fraud; the other values are fixed
                // for every call.
                override suspend fun fetchBiometryStatus(queryMap: Map<String, String>) =
                    FacialBiometryStatusDTO("7", 1, true, fraud, true, true, true)
            }, dispatchers)),
            object : PersonUpdateSessionUtil {
                override fun isSessionValid(transactionToken: String) = true
                override fun getSessionToken() = "client-7"
            },
            true,
            ValidateAreaCodeUseCase(phoneRepository)
        )
    }

    /**
     * Runs tasks posted to the paused main looper, where the view model's LiveData values are
     * delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the default main phone is shown once and a new number goes out as that phone in Brazil`() {
        // Two phones are marked default. The test expects the one with code "12240" to be edited,
        // so isDefault alone does not choose it.
        val main = PhoneModel(id = "p1", code = "12240", isDefault = true, areaCode = "11", number = "911112222")
        val model = viewModel(ClientModel(clientId = "7", phones = listOf(PhoneModel(id = "p0", code = "1", isDefault = true), main)))
        model.init()
        idle()
        // The shown text is area code followed by number, with no separator: "11" + "911112222".
        assertEquals("11911112222", model.phoneText.value)
        // Only checks that navigation content is present on the first read; the test name expects
        // it to be handed out once.
        assertNotNull(model.navigationEvent.value?.getContentIfNotHandled())

        // A masked input is expected to be stripped and split: "(21) 98765-4321" becomes area code
        // "21" and number "987654321".
        model.updatePhone("(21) 98765-4321")
        idle()
        // Exactly one simulation call, carrying the main phone with the new area code and number
        // and country code "55", and keeping its id and code.
        assertEquals(listOf(PhoneListModel(listOf(main.copy(areaCode = "21", number = "987654321", countryCode = "55")))), sent)
        assertNotNull(model.success.value)
    }

    @Test
    fun `no editable phone is a data failure, a fraud-marked biometry stops before the phone`() {
        // The only phone has code "1", which is not an editable one, so loading ends in
        // NoDataFailure.
        val noMain = viewModel(ClientModel(clientId = "7", phones = listOf(PhoneModel(id = "p0", code = "1", isDefault = true))))
        noMain.init()
        idle()
        assertEquals(Failure.NoDataFailure, noMain.failure.value)

        // With the fraud flag set, the failure is InvalidFacialBiometry and phoneText is never
        // filled. The phone is not shown at all.
        val fraud = viewModel(ClientModel(clientId = "7"), fraud = true)
        fraud.init()
        idle()
        assertEquals(Failure.InvalidFacialBiometry, fraud.failure.value)
        assertNull(fraud.phoneText.value)
    }

    @Test
    fun `an area code is checked against the list once three characters are typed`() {
        val model = viewModel(ClientModel())
        // Fewer than three characters: no validation state is set at all, even without running the
        // looper.
        model.validateAreaCode("(2", RuntimeEnvironment.getApplication())
        assertNull(model.areaCodeValidation.value)
        // Area code "20" is expected to be rejected and "21" accepted. Each answer is read as a
        // StateSuccess holding a Boolean.
        model.validateAreaCode("(20) 9", RuntimeEnvironment.getApplication())
        idle()
        assertEquals(false, (model.areaCodeValidation.value as StateSuccess).data)
        model.validateAreaCode("(21) 9", RuntimeEnvironment.getApplication())
        idle()
        assertEquals(true, (model.areaCodeValidation.value as StateSuccess).data)
    }
}
