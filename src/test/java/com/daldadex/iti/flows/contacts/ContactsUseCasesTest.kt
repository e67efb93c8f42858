/*
 * Tests the contacts use cases against a MockWebServer, using the module's real providers,
 * Retrofit with the Gson and RxJava2 adapters, and the secure local storage. Synchronize answers
 * from the backend or from the local cache, depending on its params and on whether anything is
 * cached. The cached use case saves, merges, reads and clears the local list. The delete use cases
 * call the backend first and change the cache only after a successful answer. ContactSearchHelper
 * filters a mixed list. Each response must be queued with answer before the call it serves,
 * because the server replies in queue order.
 */
package com.daldadex.iti.flows.contacts

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.flows.contacts.di.ContactsModule
import com.daldadex.iti.flows.contacts.domain.usecase.DeleteBeneficiaryUseCase
import com.daldadex.iti.flows.contacts.domain.usecase.DeletePixContactUseCase
import com.daldadex.iti.flows.contacts.domain.usecase.SynchronizeContactsUseCase
import com.daldadex.iti.flows.contacts.infrastructure.ContactSearchHelper
import com.daldadex.iti.flows.contacts.infrastructure.ContactType
import com.daldadex.iti.flows.contacts.model.ContactsBankAccountResponse
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.daldadex.iti.flows.contacts.model.ReloadContacts
import com.daldadex.iti.flows.contacts.model.RxBusinessException
import com.google.gson.Gson
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ContactsUseCasesTest {

    /**
     * The server is started at construction so its URL exists when services are created. tearDown
     * shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Points every service at the server's root, so the request paths asserted below are relative
     * to it.
     */
    private val builder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(type.java)
    }
    private val context = RuntimeEnvironment.getApplication()
    private val module = ContactsModule()
    private val api = module.provideContactsApiRepository(builder)
    /**
     * The local repository is built from the module's secure shared preferences and secure storage
     * providers.
     */
    private val local = module.provideContactsLocalRepository(
        context,
        module.provideSecureSharedPreferences(context, Gson()),
        SecureStorageContractImpl(SecureStorage(context), Gson())
    )
    private val synchronize = module.provideSynchronizeContactUseCase(api, local)
    private val cached = module.provideGetCachedContactUseCase(local)

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues one response with the given status code and an empty body unless one is passed.
     */
    private fun answer(code: Int, body: String = "") = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * documentNumber reuses the name so each contact is distinct. Each pair is an account id
     * followed by its type.
     */
    private fun contact(name: String, vararg accounts: Pair<String, String>) = ContactsBeneficiariesResponse(
        name = name,
        documentNumber = name,
        bankAccounts = accounts.map { ContactsBankAccountResponse(type = it.second, idBeneficiary = it.first) }
    )

    @Test
    fun `synchronize fetches from the backend, then the fresh cache answers until a refresh`() {
        val body = """[{"name":"Ana","document_number":"1","bank_accounts":[{"type":"ITI","id_beneficiary":"b1"}]}]"""
        answer(200, body)
        // With the first flag false and nothing cached yet, the call still reaches the backend.
        // The request is a POST to /contacts/beneficiaries whose JSON body carries source_holder.
        val contacts = synchronize.execute(SynchronizeContactsUseCase.Params(false, false)).blockingGet()
        assertEquals(listOf("Ana"), contacts.map { it.name })
        assertEquals("b1", contacts[0].bankAccounts[0].idBeneficiary)
        val request = server.takeRequest()
        assertEquals("POST /contacts/beneficiaries", "${request.method} ${request.path}")
        assertTrue(request.body.readUtf8().contains("\"source_holder\""))

        // Once the list is saved, the same params are answered from the cache, and the request
        // count stays at 1.
        cached.save(contacts, false)
        assertEquals(listOf("Ana"), synchronize.execute(SynchronizeContactsUseCase.Params(false, false)).blockingGet().map { it.name })
        assertEquals(1, server.requestCount)

        // A true first flag forces a new request even with a cache. The empty JSON array becomes
        // an empty list.
        answer(200, "[]")
        assertEquals(emptyList<String>(), synchronize.execute(SynchronizeContactsUseCase.Params(true, false)).blockingGet().map { it.name })
        assertEquals(2, server.requestCount)
    }

    @Test
    fun `a 404 from the backend is the business error 0, other failures pass through`() {
        // A 404 becomes RxBusinessException with errorType 0. A 500 comes through as Retrofit's
        // HttpException with code 500.
        answer(404)
        val notFound = synchronize.execute(SynchronizeContactsUseCase.Params(true, false)).test()
        notFound.assertError { it is RxBusinessException && it.errorType == 0 }
        answer(500)
        synchronize.execute(SynchronizeContactsUseCase.Params(true, false)).test()
            .assertError { it is retrofit2.HttpException && it.code() == 500 }
    }

    @Test
    fun `save keeps the cached contacts the new list lacks unless the cache is cleared`() {
        // Saving with false merges: Ana stays after Bob is saved, in that order. Saving with true
        // replaces the list, and clear empties it.
        cached.save(listOf(contact("Ana")), false)
        cached.save(listOf(contact("Bob")), false)
        assertEquals(listOf("Ana", "Bob"), cached.execute().blockingGet().map { it.name })
        cached.save(listOf(contact("Caio")), true)
        assertEquals(listOf("Caio"), cached.execute().blockingGet().map { it.name })
        cached.clear()
        assertEquals(emptyList<String>(), cached.execute().blockingGet().map { it.name })
    }

    @Test
    fun `deleting drops the account on the backend and in the cache, and a contact left without accounts`() {
        // Ana has two accounts and Bob one. Saving with true drops anything cached earlier.
        cached.save(listOf(contact("Ana", "b1" to "ITI", "b2" to "PIX"), contact("Bob", "b3" to "BENEFICIARY")), true)

        answer(204)
        // Deleting Bob's only account removes Bob from the cache entirely.
        DeleteBeneficiaryUseCase(api, local).execute("b3").blockingAwait()
        assertEquals("DELETE /beneficiaries/b3", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals(listOf("Ana"), cached.execute().blockingGet().map { it.name })

        answer(204)
        // A Pix contact is deleted through its own path, and Ana keeps her other account, b1.
        DeletePixContactUseCase(api, local).execute("b2").blockingAwait()
        assertEquals("DELETE /pix/contacts/b2", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals(listOf("b1"), cached.execute().blockingGet().single().bankAccounts.map { it.idBeneficiary })

        // When the backend answers 500, the error reaches the caller and b1 stays cached. The
        // cache changes only after the backend succeeds.
        answer(500)
        DeleteBeneficiaryUseCase(api, local).execute("b1").test().assertError(retrofit2.HttpException::class.java)
        assertEquals(listOf("b1"), cached.execute().blockingGet().single().bankAccounts.map { it.idBeneficiary })
    }

    @Test
    fun `search matches every word of the query, iti contacts also by local name, and keeps the reload row first`() {
        val iti = ContactsBeneficiariesResponse(
            name = "Joana Costa",
            localContactName = "Jo da Escola",
            bankAccounts = listOf(ContactsBankAccountResponse(type = ContactType.ITI.name))
        )
        val reload = ReloadContacts()
        // The reload row has a null name and comes first in every result below.
        val contacts = listOf(reload, contact("Ana Silva"), contact("Ana Costa"), iti)

        // "ana sil" must match both words, so Ana Costa is left out. "escola" matches only the iti
        // contact's localContactName, because contacts from contact() have no local name.
        assertEquals(listOf(null, "Ana Silva"), ContactSearchHelper.filterContacts(contacts, "ana sil").map { it.name })
        assertEquals(listOf(null, "Joana Costa"), ContactSearchHelper.filterContacts(contacts, "escola").map { it.name })
        assertEquals(ContactType.ITI.name, iti.bankAccounts[0].type)
    }
}
