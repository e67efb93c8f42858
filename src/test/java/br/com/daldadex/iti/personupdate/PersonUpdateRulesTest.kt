/*
 * Checks the person-update repositories and use cases against hand-written API objects. These
 * objects record each call in calls and return preset answers or throw preset exceptions. A shared
 * dispatcher provider returns Dispatchers.Unconfined for io, so suspend work runs in runBlocking's
 * thread and results are ready when each call returns. ClientModelCachedData is global, so it is
 * cleared before each test; several of these rules read or write that cache and would otherwise
 * see a person left by another test.
 */
package br.com.daldadex.iti.personupdate

import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.address.UpdateAddressApi
import br.com.daldadex.iti.personupdate.data.address.repository.UpdateAddressRepository
import br.com.daldadex.iti.personupdate.data.biometry.FacialBiometryApi
import br.com.daldadex.iti.personupdate.data.biometry.model.FacialBiometryStatusDTO
import br.com.daldadex.iti.personupdate.data.biometry.repository.GetFacialBiometryStatusRepository
import br.com.daldadex.iti.personupdate.data.cache.ClientModelCachedData
import br.com.daldadex.iti.personupdate.data.email.EmailCloudApi
import br.com.daldadex.iti.personupdate.data.email.model.EmailResponse
import br.com.daldadex.iti.personupdate.data.models.AddressModel
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.data.models.PhoneListModel
import br.com.daldadex.iti.personupdate.data.models.PhoneModel
import br.com.daldadex.iti.personupdate.data.person.PersonApi
import br.com.daldadex.iti.personupdate.data.person.repository.GetPersonRepository
import br.com.daldadex.iti.personupdate.data.phone.UpdatePhoneApi
import br.com.daldadex.iti.personupdate.data.phone.repository.UpdatePhoneRepositoryImpl
import br.com.daldadex.iti.personupdate.data.phone.repository.UpdatePhoneRepositoryParams
import br.com.daldadex.iti.personupdate.domain.biometry.usecase.GetFacialBiometryStatusUseCase
import br.com.daldadex.iti.personupdate.domain.email.usecase.ValidateEmailUseCase
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the screens rest on, over the part's API interfaces answering as the server would (its calls stop before sending). */
@RunWith(RobolectricTestRunner::class)
class PersonUpdateRulesTest {

    /**
     * Unconfined starts the work in the calling thread, so repositories that switch to io still
     * run inline here.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun io() = Dispatchers.Unconfined
    }
    /**
     * JUnit builds one test object per method, so this list starts empty in each test. Entries
     * appear in call order.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() = ClientModelCachedData.clearClientModel()

    @Test
    fun `the person is fetched once and cached, a failure caches nothing and tells no connection from a backend error`() = runBlocking {
        // Kept in a mutable lambda so the same fake can later be switched from success to each
        // kind of failure.
        var answer: () -> ClientModel = { ClientModel(clientId = "7") }
        val repository = GetPersonRepository(object : PersonApi {
            override fun fetchPerson(): ClientModel { calls += "person"; return answer() }
        }, dispatchers)

        assertEquals(UpdatePersonResult.Complete(ClientModel(clientId = "7")), repository.getPerson())
        // The second call adds no "person" entry to calls, so its result came from the cache.
        repository.getPerson()
        assertEquals(listOf("person"), calls)

        // Clearing the cache forces the following calls to reach the API again.
        ClientModelCachedData.clearClientModel()
        answer = { throw UnknownHostException() }
        // UnknownHostException maps to NoInternetConnection; the IllegalStateException below maps
        // to BackendFailure.
        assertEquals(UpdatePersonResult.Error(Failure.NoInternetConnection), repository.getPerson())
        answer = { throw IllegalStateException("500") }
        assertTrue((repository.getPerson() as UpdatePersonResult.Error).failure is Failure.BackendFailure)
        // Neither failure left a person in the cache.
        assertNull(ClientModelCachedData.clientModel)
    }

    @Test
    fun `the facial biometry allows a change only when registered and without fraud, asked for the session's client`() = runBlocking {
        // The cases differ only in the third and fourth arguments. true then false gives
        // ValidFacialBiometry, while a true fourth or a null third gives InvalidFacialBiometry.
        var status = FacialBiometryStatusDTO("7", 1, true, false, true, true, true)
        val useCase = GetFacialBiometryStatusUseCase(GetFacialBiometryStatusRepository(object : FacialBiometryApi {
            override suspend fun fetchBiometryStatus(queryMap: Map<String, String>): FacialBiometryStatusDTO {
                // Records the client_id query value, or an empty string when absent, so the check
                // below shows the Params id is sent under that key.
                calls += queryMap["client_id"].orEmpty()
                return status
            }
        }, dispatchers))

        assertEquals(UpdatePersonResult.Complete(Success.ValidFacialBiometry), useCase.execute(GetFacialBiometryStatusUseCase.Params("client-7")))
        assertEquals(listOf("client-7"), calls)
        status = FacialBiometryStatusDTO("7", 1, true, true, true, true, true)
        assertEquals(UpdatePersonResult.Error(Failure.InvalidFacialBiometry), useCase.execute(GetFacialBiometryStatusUseCase.Params("client-7")))
        status = FacialBiometryStatusDTO("7", 1, null, false, true, true, true)
        assertEquals(UpdatePersonResult.Error(Failure.InvalidFacialBiometry), useCase.execute(GetFacialBiometryStatusUseCase.Params("client-7")))
    }

    @Test
    fun `a new e-mail must be well formed and free, a malformed one is refused without asking the server`() = runBlocking {
        var available = true
        val useCase = ValidateEmailUseCase(object : EmailCloudApi {
            override suspend fun checkEmailAvailability(params: Map<String, String>): EmailResponse {
                calls += params["email"].orEmpty()
                return EmailResponse(available)
            }
        }, dispatchers)

        // "ana@" is refused as InvalidEmail, and calls stays empty, so the format check runs
        // before any request.
        assertEquals(UpdatePersonResult.Error(Failure.InvalidEmail), useCase(ValidateEmailUseCase.Params("ana@", "Ana", "old@x.com")))
        assertTrue(calls.isEmpty())
        // Between well-formed addresses, the server's availability answer alone decides the
        // result.
        assertEquals(UpdatePersonResult.Complete(Success.ValidEmail), useCase(ValidateEmailUseCase.Params("ana@x.com", "Ana", "old@x.com")))
        available = false
        assertEquals(UpdatePersonResult.Error(Failure.UnavailableEmail), useCase(ValidateEmailUseCase.Params("ana@x.com", "Ana", "old@x.com")))
    }

    @Test
    fun `a phone change is simulated then executed and only an already cached person takes the new phones`() = runBlocking {
        val phones = PhoneListModel(listOf(PhoneModel(id = "1", areaCode = "11", number = "987654321")))
        val repository = UpdatePhoneRepositoryImpl(object : UpdatePhoneApi {
            override fun simulatePhoneUpdating(phones: PhoneListModel): Any { calls += "simulate"; return Unit }
            override fun executePhoneUpdating(): Any { calls += "execute"; return Unit }
        }, dispatchers, Gson())

        // With no cached person the update still succeeds, and the cache stays empty.
        assertEquals(UpdatePersonResult.Complete(Success.PersonUpdated), repository.updatePhone(UpdatePhoneRepositoryParams(phones)))
        assertNull(ClientModelCachedData.clientModel)
        // A cached person makes the second update write the new phones into it.
        ClientModelCachedData.updateClientModel(ClientModel(clientId = "7"))
        repository.updatePhone(UpdatePhoneRepositoryParams(phones))
        // Each update calls simulate and then execute, in that order.
        assertEquals(listOf("simulate", "execute", "simulate", "execute"), calls)
        assertEquals(phones.phones, ClientModelCachedData.clientModel?.phones)
    }

    @Test
    fun `the area codes the phone screen checks come from the bundled list`() {
        val repository = UpdatePhoneRepositoryImpl(object : UpdatePhoneApi {
            override fun simulatePhoneUpdating(phones: PhoneListModel): Any = Unit
            override fun executePhoneUpdating(): Any = Unit
        }, dispatchers, Gson())
        // Loads the area code list from the application's bundled resources; blockingGet waits for
        // the loaded result.
        val codes = repository.loadAreaCodes(RuntimeEnvironment.getApplication()).blockingGet().areaCodeList
        assertTrue(codes.contains("11"))
        // Checks one code that is present and one that is absent.
        assertTrue(!codes.contains("20"))
    }

    @Test
    fun `an address change simulates on the first address, confirms, and caches the confirmed address alone`() = runBlocking {
        // The confirmed address differs from the input in street and zip code, so the cache check
        // shows which address was stored.
        val confirmed = AddressModel(id = "a1", street = "Rua B", zipCode = "01001000")
        val repository = UpdateAddressRepository(object : UpdateAddressApi {
            override fun simulateAddressChange(addressId: String, address: AddressModel): Any { calls += "simulate:$addressId:${address.street}"; return Unit }
            override fun confirmAddressChange(): AddressModel { calls += "confirm"; return confirmed }
        }, dispatchers)
        // The person has two addresses; only the first is sent to simulate, with its id and
        // street.
        val person = ClientModel(clientId = "7", addresses = listOf(AddressModel(id = "a1", street = "Rua A"), AddressModel(id = "a2")))

        assertEquals(UpdatePersonResult.Complete(Success.PersonUpdated), repository.updateAddress(UpdateAddressRepository.Params(person)))
        assertEquals(listOf("simulate:a1:Rua A", "confirm"), calls)
        // The cache keeps only the confirmed address, and a2 is dropped.
        assertEquals(listOf(confirmed), ClientModelCachedData.clientModel?.addresses)

        ClientModelCachedData.clearClientModel()
        // With no addresses the update fails as BackendFailure and caches nothing.
        val noAddress = repository.updateAddress(UpdateAddressRepository.Params(person.copy(addresses = emptyList())))
        assertTrue((noAddress as UpdatePersonResult.Error).failure is Failure.BackendFailure)
        assertNull(ClientModelCachedData.clientModel)
    }
}
