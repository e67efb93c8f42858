/*
 * Exercises the contacts payment jobs wired from the real PaymentContactsModule and ContactsModule
 * providers. Retrofit services point at a local MockWebServer, and local storage uses the
 * Robolectric application. Each test queues server answers with answer(), drives the view model,
 * then drains the main looper so its LiveData settles before states, recorded requests and the
 * cache are read. The same file also checks the sub-item adapter's delete icon, and the Pix
 * contact validation view model over a stub PixKeyRepository that returns a fixed Single. Session
 * feature toggles are shared global state, so they are cleared after each test.
 */
package com.daldadex.iti.features.payment

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.common.domain.pixkey.model.DictContactBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsMaxRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import com.daldadex.iti.common.domain.pixkey.model.SaveContactBO
import com.daldadex.iti.common.data.pixkey.repository.FetchPixFlowToggleRepositoryImpl
import com.daldadex.iti.common.data.pixkey.repository.PersistPixFlowToggleRepositoryImpl
import com.daldadex.iti.common.data.pixkey.repository.PixKeyApi
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.features.payment.di.PaymentContactsModule
import com.daldadex.iti.features.payment.infractruture.ContactScreenState
import com.daldadex.iti.features.payment.infractruture.PixContactConfirmed
import com.daldadex.iti.features.payment.infractruture.PixContactError
import com.daldadex.iti.features.payment.infractruture.PixContactNewBankAccount
import com.daldadex.iti.features.payment.infractruture.PixContactNewOwner
import com.daldadex.iti.features.payment.infractruture.PixContactUnchanged
import com.daldadex.iti.features.payment.presentation.contactpayment.adapter.PaymentBeneficiaryListener
import com.daldadex.iti.features.payment.presentation.contactpayment.adapter.PaymentContactsSubItemAdapter
import com.daldadex.iti.flows.contacts.di.ContactsModule
import com.daldadex.iti.flows.contacts.infrastructure.ContactType
import com.daldadex.iti.flows.contacts.model.ContactsBankAccountResponse
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.google.gson.Gson
import io.reactivex.Single
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The contacts screens' jobs through the part's Dagger module and the contacts flow: loading the
 * contacts, deleting a saved account, checking a Pix contact before paying it.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentContactsJobsTest {

    /**
     * Started during field initialisation so its URL exists when the builder below creates
     * services; tearDown shuts it down.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Every service built here targets the mock server, with Gson conversion and an RxJava2 call
     * adapter so the APIs can return Single.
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
    private val contacts = ContactsModule()
    private val api = contacts.provideContactsApiRepository(builder)
    /**
     * The contacts repository over secure shared preferences and secure storage; the cache
     * assertions read back through this same instance.
     */
    private val local = contacts.provideContactsLocalRepository(
        context,
        contacts.provideSecureSharedPreferences(context, Gson()),
        SecureStorageContractImpl(SecureStorage(context), Gson())
    )
    private val module = PaymentContactsModule()

    /**
     * The sync, cache, and delete use cases all share api and local, so the contacts a fetch
     * stores are what provideGetCachedContactUseCase(local) later returns.
     */
    private val viewModel = module.providesPaymentContactViewModel(
        contacts.provideSynchronizeContactUseCase(api, local),
        contacts.provideGetCachedContactUseCase(local),
        module.provideDeleteBeneficiaryUseCase(api, local),
        module.provideDeletePixContactUseCase(api, local),
        FetchAndCachePixFlowToggleUseCase(
            FetchPixFlowToggleRepositoryImpl(builder.createService(PixKeyApi::class), DefaultDispatcherProvider()),
            PersistPixFlowToggleRepositoryImpl(SecureStorageContractImpl(SecureStorage(context), Gson()), DefaultDispatcherProvider())
        ),
        module.providesFeatureTogglesDTO(),
        module.providesInstitutionISPBProvider(Gson(), context)
    )

    @After
    fun tearDown() {
        // Frees the server's port; each test instance starts its own server.
        server.shutdown()
        // SessionUtil.features is static state, so a toggle set by one test would otherwise still
        // be present in the next.
        SessionUtil.features.clear()
    }

    /**
     * MockWebServer serves queued responses first in, first out, one per request; the body
     * defaults to empty for answers such as 204 or 404.
     */
    private fun answer(code: Int, body: String = "") = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Runs every task posted to the main looper, which is where the view model's results are
     * expected to land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the contacts of the signed-in account are loaded from the backend and cached`() {
        // One contact, Ana, with a single PIX account; the state and the cache should both end up
        // holding just this name.
        answer(200, """[{"name":"Ana","document_number":"1","bank_accounts":[{"type":"PIX","id_beneficiary":"b1","pix_key":{"value":"ana@mail.com"}}]}]""")
        viewModel.fetchContacts(AccountInfoDTO(documentNumber = "123"), refresh = true)
        idle()

        val state = viewModel.contactsLiveData.value as StateSuccess
        assertEquals(listOf("Ana"), state.data.map { it.name })
        // The account's document number is sent as document_number in the JSON request body, not
        // in the URL.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"document_number\":\"123\""))
        // A new use case over the same local repository sees Ana, which shows the fetch wrote the
        // result to the cache.
        assertEquals(listOf("Ana"), contacts.provideGetCachedContactUseCase(local).execute().blockingGet().map { it.name })
    }

    @Test
    fun `a holder without contacts (404) empties the cache and shows the error`() {
        // The first fetch fills the cache with Ana so that the 404 below has something to clear.
        answer(200, """[{"name":"Ana","document_number":"1"}]""")
        viewModel.fetchContacts(AccountInfoDTO(), refresh = true)
        idle()
        answer(404)
        viewModel.fetchContacts(AccountInfoDTO(), refresh = true)
        idle()

        // After a 404 the screen gets an error, and the previously cached contacts are expected to
        // be gone rather than kept.
        assertTrue(viewModel.contactsLiveData.value is StateError)
        assertTrue(contacts.provideGetCachedContactUseCase(local).execute().blockingGet().isEmpty())
    }

    @Test
    fun `deleting a Pix account calls the Pix contacts service, a bank account the beneficiaries one`() {
        // Two answers are queued because each delete makes exactly one request.
        answer(204)
        answer(204)
        viewModel.deleteAccount(ContactsBankAccountResponse(type = ContactType.PIX.name, idBeneficiary = "p1"))
        viewModel.deleteAccount(ContactsBankAccountResponse(type = ContactType.BENEFICIARY.name, idBeneficiary = "b2"))
        idle()

        // Requests are checked in call order: the PIX account goes to the Pix contacts path with
        // its id, and the BENEFICIARY account goes to the beneficiaries path.
        assertEquals("DELETE /pix/contacts/p1", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals("DELETE /beneficiaries/b2", server.takeRequest().let { "${it.method} ${it.path}" })
        assertTrue(viewModel.contactScreenState.value is ContactScreenState.AccountDeletedState)
    }

    @Test
    fun `a failed deletion is reported, and its retry without contacts permission does not reload`() {
        val account = ContactsBankAccountResponse(type = ContactType.BENEFICIARY.name, idBeneficiary = "b2")
        // The 500 answer makes the delete fail, and the resulting state carries the account that
        // failed so it can be retried.
        answer(500)
        viewModel.deleteAccount(account)
        idle()
        val failed = viewModel.contactScreenState.value as ContactScreenState.ErrorDeleteContactState
        assertEquals("b2", failed.contact.idBeneficiary)

        answer(204)
        // The retry is sent with hasPermission = false and answered 204.
        viewModel.handleDeleteError(failed.contact, hasPermission = false)
        idle()
        assertTrue(viewModel.contactScreenState.value is ContactScreenState.AccountDeletedState)
        assertFalse(viewModel.reloadAfterDelete)
        // Two requests means the failed delete plus the retry, so no contacts reload was sent
        // after the retry.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun `an account without a beneficiary id is not deleted`() {
        // Without idBeneficiary no request goes out, and contactScreenState is never set (it stays
        // null).
        viewModel.deleteAccount(ContactsBankAccountResponse(type = ContactType.PIX.name))
        idle()
        assertEquals(0, server.requestCount)
        assertEquals(null, viewModel.contactScreenState.value)
    }

    @Test
    fun `the session's toggles decide the delete and Pix options`() {
        // Only the delete toggle is set, and providesFeatureTogglesDTO reads the session when it
        // is called, so the Pix flow flag stays false.
        SessionUtil.features[PaymentContactsModule.TOGGLE_DELETE_BENEFICIARY] = true
        val toggles = module.providesFeatureTogglesDTO()
        assertTrue(toggles.enableDeleteBeneficiaryFeature)
        assertFalse(toggles.isP2PixFlowEnabled)
    }

    @Test
    fun `a row rebound to an account that cannot be deleted hides the delete icon of the account before`() {
        val deleted = mutableListOf<String?>()
        val listener = object : PaymentBeneficiaryListener {
            override fun onDeleteAccount(account: ContactsBankAccountResponse) { deleted += account.idBeneficiary }
            override fun onItemClick(item: ContactsBeneficiariesResponse, position: Int) = Unit
            override fun onMyContactsClick() = Unit
            override fun onReloadContactsClick() = Unit
        }
        // First account b1 can be deleted; the second has no beneficiary id.
        val adapter = PaymentContactsSubItemAdapter(listener, ContactsBeneficiariesResponse(bankAccounts = listOf(
            ContactsBankAccountResponse(type = ContactType.BENEFICIARY.name, idBeneficiary = "b1"),
            ContactsBankAccountResponse(type = ContactType.BENEFICIARY.name)
        )), isDeleteBeneficiaryEnabled = true)
        // A single holder is reused for both positions, which is how a recycled row gets rebound
        // to another account.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        val delete = holder.itemView.findViewById<View>(R.id.btDeleteIcon)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, delete.visibility)

        // Rebinding to the account without an id must hide the icon and drop the click handling
        // left from b1; otherwise clicking would report b1 here.
        adapter.onBindViewHolder(holder, 1)
        delete.performClick()
        assertEquals(View.GONE, delete.visibility)
        assertTrue(deleted.isEmpty())
    }

    /**
     * Only the two change flags vary between cases; the saved and directory contacts are empty and
     * the last two fields are null.
     */
    private fun validated(newOwner: Boolean, newAccount: Boolean) =
        PixContactValidatedBO(newOwner, newAccount, SaveContactBO(), DictContactBO(), null, null)

    /**
     * Only validatePixContact answers. The other calls never emit or throw, so the validation flow
     * must not depend on them.
     */
    private fun pixKeyRepository(answer: Single<PixContactValidatedBO>) = object : PixKeyRepository {
        val asked = mutableListOf<String>()
        override fun fetchLimits(): Single<LimitsResponseBO> = Single.never()
        override fun adjustLimits(limitsRequestBO: LimitsRequestBO): Single<LimitsResponseBO> = Single.never()
        override suspend fun increaseLimits(limitsMaxRequestBO: LimitsMaxRequestBO): LimitsResponseBO = error("unused")
        override fun validatePixKey(request: PixKeyValidateRequestBO): Single<PixKeyBO> = Single.never()
        override fun validatePixContact(idBeneficiary: String): Single<PixContactValidatedBO> {
            asked += idBeneficiary
            return answer
        }
        override fun getAvailableTransferOptions(): Single<com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO> = Single.never()
    }

    /**
     * The real use case and view model from the module sit on top of the stub, so only the
     * repository's answer changes between cases.
     */
    private fun validateViewModel(answer: Single<PixContactValidatedBO>) =
        module.providePixContactValidateViewModel(module.providePixContactValidateUseCase(pixKeyRepository(answer)))

    @Test
    fun `a changed owner is reported before a changed account, an unchanged contact goes straight on`() {
        // With both the owner and the account changed, the owner change is the one reported.
        val both = validateViewModel(Single.just(validated(newOwner = true, newAccount = true)))
        both.validateBeneficiary("b1")
        assertTrue(both.state.value is PixContactNewOwner)

        val account = validateViewModel(Single.just(validated(newOwner = false, newAccount = true)))
        account.validateBeneficiary("b1")
        val changed = account.state.value as PixContactNewBankAccount
        // Confirming the contact carried by the NewBankAccount state moves the view model on to
        // Confirmed.
        account.confirmContact(changed.contact)
        assertTrue(account.state.value is PixContactConfirmed)

        // With neither flag set the view model skips confirmation and reports the contact as
        // unchanged.
        val same = validateViewModel(Single.just(validated(newOwner = false, newAccount = false)))
        same.validateBeneficiary("b1")
        assertTrue(same.state.value is PixContactUnchanged)
    }

    @Test
    fun `a failed Pix contact check is reported with its error`() {
        val failure = IllegalStateException("dict")
        // The same throwable instance given to Single.error is expected inside PixContactError.
        val viewModel = validateViewModel(Single.error(failure))
        viewModel.validateBeneficiary("b1")
        assertEquals(failure, (viewModel.state.value as PixContactError).error)
    }
}
