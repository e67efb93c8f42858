/*
 * Builds repositories and use cases through the generated factories of the unified data and local
 * data modules, feeding them providers the way the app component would, and points their service
 * builder at a MockWebServer. Each test enqueues canned answers, calls a repository or use case,
 * then reads the recorded request's path, method or JSON body and checks how the answer was
 * mapped. Secure storage is made once per test instance and shared by the toggle and account
 * holder repositories, so a later read sees what a fetch wrote. Answers are served in the order
 * they were enqueued, one per request.
 */
package com.daldadex.iti.di

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.common.data.person.mapper.OccupationListMapper
import com.daldadex.iti.common.data.person.mapper.PersonMapper
import com.daldadex.iti.common.data.pixkey.mapper.AvailableTransferOptionMapper
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.domain.account.model.AccountHolder
import com.daldadex.iti.common.domain.account.model.AccountHolderRequest
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.data.datasource.LocalPushDataSource
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Provider
import kotlin.reflect.KClass

/**
 * The app's unified data module, built through its own factories as the app component joins them,
 * with the service builder pointed at a local server.
 */
@RunWith(RobolectricTestRunner::class)
class UnifiedDataModuleTest {

    /**
     * Started when the test instance is built; JUnit makes a new instance for each test, so every
     * test gets its own server, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val builder = object : ServiceApiBuilder {
        // Gson conversion and the RxJava 2 call adapter let the services return Rx types parsed
        // from the canned JSON, with every call going to the local server.
        private val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        override fun <T : Any> createService(type: KClass<T>): T = retrofit.create(type.java)
    }
    private val builderProvider = Provider<ServiceApiBuilder> { builder }
    private val secureStorage = UnifiedLocalDataModule_ProvidesSecureStorageFactory.create { context }.get()
    /**
     * This storage wraps the secure one and serializes with the same Gson; it is the store the
     * toggle and account holder repositories share.
     */
    private val storage = UnifiedLocalDataModule_ProvideSecureStorageFactory.create({ secureStorage }, { gson }).get()

    @After
    fun tearDown() = server.shutdown()

    private fun answer(body: String, code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * takeRequest returns the oldest recorded request and waits when none has arrived yet, so call
     * it only after the request has been made.
     */
    private fun sentJson() = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject

    /**
     * Lazy, so only the tests that use these build them; the fetch and cache use cases get
     * separate repositories over the same storage.
     */
    private val fetchAndCacheToggle by lazy {
        UnifiedDataModule_ProvidesFetchPixFlowToggleUseCaseFactory.create(
            UnifiedDataModule_ProvidesPixToggleRepositoryFactory.create(builderProvider),
            UnifiedDataModule_ProvidesPersistPixToggleRepositoryFactory.create { storage }
        ).get()
    }
    private val cachedToggle by lazy {
        UnifiedDataModule_ProvidesFetchPixFlowCacheToggleUseCaseFactory.create(
            UnifiedDataModule_ProvidesPixToggleCacheRepositoryFactory.create { storage }
        ).get()
    }

    private val pixKeyRepository by lazy {
        UnifiedDataModule_ProvidesPixKeyRepositoryFactory.create(
            builderProvider, { AvailableTransferOptionMapper() }, { PixLimitsMapper() }, { context }
        ).get()
    }

    @Test
    fun `the Pix flow toggle is fetched, kept and read back from secure storage`() = runBlocking {
        // Nothing is stored before the first fetch, so the cached state is null rather than a
        // default.
        assertNull(cachedToggle.getToggleState())
        answer("""{"is_pix_flow": false}""")

        // The use case returns the fetched flag and also stores it, as the cached read below
        // shows.
        assertFalse(fetchAndCacheToggle.execute())

        assertEquals("/pix/toggle/dict", server.takeRequest().path)
        assertEquals(false, cachedToggle.getToggleState())
    }

    @Test
    fun `an answer without the flag leaves the Pix flow on`() = runBlocking {
        answer("{}")

        // A missing is_pix_flow maps to true, and that default is what gets stored.
        assertTrue(fetchAndCacheToggle.execute())
        assertEquals(true, cachedToggle.getToggleState())
    }

    @Test
    fun `the Pix limits are read and adjusted with only the requested amounts sent`() {
        // Two answers, because reading and adjusting each make one request.
        answer(LIMITS)
        answer(LIMITS)

        val read = pixKeyRepository.fetchLimits().blockingGet()
        assertEquals("/pix/limits", server.takeRequest().path)
        assertEquals(5000.0, read.differentOwnershipResponse.maxLimit, 0.0)
        assertEquals(2000.0, read.sameOwnershipResponse.currentLimit, 0.0)
        assertEquals(4.0, read.withdrawChangeEveningResponse.minLimit, 0.0)
        assertTrue(read.enableRequestLimit)

        val request = PixLimitsMapper().createLimitsRequestBO(
            sameOwnership = 1500.0, differentOwnership = 800.0, withdrawChangeDay = 250.0, withdrawChangeEvening = 50.0
        )
        pixKeyRepository.adjustLimits(request).blockingGet()
        val sent = server.takeRequest()
        assertEquals("PUT", sent.method)
        val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        // Only requestedLimit is sent for each group; the current, maximum and minimum values read
        // earlier are not echoed back.
        assertEquals(1500.0, body["sameOwnership"].asJsonObject["requestedLimit"].asDouble, 0.0)
        assertEquals(800.0, body["differentOwnership"].asJsonObject["requestedLimit"].asDouble, 0.0)
        assertEquals(setOf("requestedLimit"), body["withdrawChangeDay"].asJsonObject.keySet())
    }

    @Test
    fun `a higher maximum is asked for the two ownership limits only`() = runBlocking {
        answer(LIMITS)

        val limits = pixKeyRepository.increaseLimits(PixLimitsMapper().createLimitsMaxRequestBO(sameOwnership = 9000.0, differentOwnership = 7000.0))

        val sent = server.takeRequest()
        assertEquals("/pix/limits/max", sent.path)
        val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        // The withdrawal groups are left out of the body entirely.
        assertEquals(setOf("differentOwnership", "sameOwnership"), body.keySet())
        assertEquals(9000.0, body["sameOwnership"].asJsonObject["requestedLimit"].asDouble, 0.0)
        // The result comes from the server's answer, 6000 from LIMITS, not from the 9000
        // requested.
        assertEquals(6000.0, limits.sameOwnershipResponse.maxLimit, 0.0)
    }

    @Test
    fun `a Pix key is looked up in the directory before paying it`() {
        answer("""{"key_name": "ana@example.com", "key_type": "EMAIL", "owner": {"name": "Ana"}, "is_ispb_iti": true}""")

        val key = pixKeyRepository.validatePixKey(PixKeyValidateRequestBO("ana@example.com")).blockingGet()

        // The key is sent under the field key, and is_ispb_iti in the answer maps to isIspbIti.
        assertEquals("ana@example.com", sentJson()["key"].asString)
        assertEquals("Ana", key.owner?.name)
        assertTrue(key.isIspbIti)
    }

    @Test
    fun `a saved Pix contact is checked against the directory`() {
        answer("""{"has_new_owner": true, "has_new_bankaccount": false, "end_to_end_id": "E123",
            "payment_order": {"id": "po-9"}, "dict_contact": {"name": "Ana", "document_number": "12345678900"}}""")

        val checked = pixKeyRepository.validatePixContact("ben-7").blockingGet()

        // The saved contact's id goes in the path, not in the body.
        assertEquals("/pix/contacts/ben-7/validate", server.takeRequest().path)
        assertTrue(checked.hasNewOwner)
        assertFalse(checked.hasNewBankAccount)
        assertEquals("Ana", checked.dictContact.name)
        // The nested payment_order id is flattened into paymentOrderId.
        assertEquals("po-9", checked.paymentOrderId)
    }

    @Test
    fun `a failed Pix contact check reaches the caller as the server's error`() {
        answer("{}", code = 503)

        // await lets the single finish before its errors are read; the 503 arrives as Retrofit's
        // HttpException, so the cast below holds.
        val error = pixKeyRepository.validatePixContact("ben-7").test().await().errors().single()

        assertEquals(503, (error as HttpException).code())
    }

    @Test
    fun `the account holder is kept once fetched and missing before`() {
        val repository = UnifiedDataModule_AccountCharonRepositoryFactory.create(builderProvider) { storage }.get()
        // Reading the cache before any fetch fails rather than returning null.
        assertTrue(runCatching { repository.getCachedAccountHolder() }.isFailure)
        answer("""{"accountId": "acc-42"}""")

        assertEquals(AccountHolder("acc-42"), repository.fetchAccountHolder(AccountHolderRequest("user-1")).blockingGet())

        // The request's id is sent as userId, and the fetched holder is what is cached afterwards.
        assertEquals("user-1", sentJson()["userId"].asString)
        assertEquals(AccountHolder("acc-42"), repository.getCachedAccountHolder())
    }

    @Test
    fun `the person is fetched once per character unless an update is forced`() {
        val repository = UnifiedDataModule_ProvidesPersonRepositoryFactory.create(
            builderProvider, { PersonMapper() }, { OccupationListMapper() }, { gson }, { context }
        ).get()
        answer("""{"name": "Ana", "document": "12345678900"}""")
        answer("""{"name": "Ana Souza", "document": "12345678900"}""")

        // Worked count: the first call for F makes a request and the second is served from the
        // cache. The forced third call requests again and returns the second answer, so there are
        // 2 requests in all.
        assertEquals("Ana", repository.getPerson("F", false).blockingGet().name)
        assertEquals("Ana", repository.getPerson("F", false).blockingGet().name)
        assertEquals("Ana Souza", repository.getPerson("F", true).blockingGet().name)

        assertEquals(2, server.requestCount)
        // The first recorded request shows the character sent as a query parameter.
        assertEquals("/person?character=F", server.takeRequest().path)
    }

    @Test
    fun `the onboarding's loading tips come from the cloud service`() {
        val repository = UnifiedDataModule_ProvidesOnboardRepositoryFactory.create(builderProvider, { gson }, { context }).get()
        answer("""["Dica 1", "Dica 2"]""")

        assertEquals(listOf("Dica 1", "Dica 2"), repository.getTipsList().blockingGet())
        assertEquals("/onbpoint", server.takeRequest().path)
    }

    @Test
    fun `the onboarding flow is asked for the document and device and walked screen by screen`() {
        val repository = UnifiedDataModule_ProvidesOnboardRepositoryFactory.create(builderProvider, { gson }, { context }).get()
        answer("""{"status": "dynamic", "onboarding_id": "onb-1", "screens": [
            {"id": "name", "percent": 0.2},
            {"id": "email", "percent": 0.6, "data": [{"key": "hint", "value": "e-mail"}]}],
            "complementary_flow_data": {"first_name": "Ana", "minimum_age": 18}}""")

        // Document and device id go into the JSON body as document and device_id; the third
        // argument is empty here.
        val flow = repository.getOnboardFlow("12345678900", "device-9", "").blockingGet()

        val sent = sentJson()
        assertEquals("12345678900", sent["document"].asString)
        assertEquals("device-9", sent["device_id"].asString)
        assertTrue(flow.isDynamic)
        // The answer carries no flow type, yet the flow comes back as PF.
        assertEquals(FlowType.PF, flow.flowType)
        assertEquals("onb-1", flow.onboardingId)
        assertEquals(18, flow.minimumAge)
        val screens = flow.onboardScreenFlowBO.screens
        assertEquals(listOf(ScreenType.NAME, ScreenType.EMAIL), screens.map { it.screenType })
        // Each screen's next percent is the following screen's percent: the name screen gets the
        // email screen's 0.6, and the last screen gets 1.0.
        assertEquals(listOf(0.6, 1.0), screens.map { it.nextScreenPercent })
        // The key and value pairs of a screen's data entries become a map on its screen data.
        assertEquals("e-mail", screens[1].screenData?.data?.get("hint"))
    }

    @Test
    fun `the occupations are read from the shipped list and from the cloud service`() {
        val repository = UnifiedDataModule_ProvidesPersonRepositoryFactory.create(
            builderProvider, { PersonMapper() }, { OccupationListMapper() }, { gson }, { context }
        ).get()
        answer("""[{"id": "2251-25", "description": "Médico clínico", "is_cbo": true}]""")

        // The shipped list is read without any request, as the zero request count confirms.
        val local = repository.getLocalOccupationList().blockingGet().occupationList!!
        assertEquals("Assalariado", local.first().occupationDescription)
        assertEquals(0, server.requestCount)

        // The cloud list comes from the same /onbpoint path as the onboarding tips, with is_cbo
        // mapped to isCbo.
        val remote = repository.getAWSOccupationList().blockingGet().occupationList!!.single()
        assertEquals("/onbpoint", server.takeRequest().path)
        assertEquals("2251-25", remote.id)
        assertEquals("Médico clínico", remote.occupationDescription)
        assertEquals(true, remote.isCbo)
    }

    @Test
    fun `the signup contingency reads its toggle and sends the form's lead`() {
        val repository = UnifiedDataModule_ProvidesSignupContingencyRepositoryFactory.create(
            UnifiedDataModule_ProvidesRemoteAwsSignupContingencyDataSourceFactory.create(builderProvider) { context },
            { LocalDeviceDataSource(context) },
            { LocalPushDataSource(context) }
        ).get()
        answer("""{"isEnabled": true}""")
        answer("{}")

        assertTrue(repository.getToggle().blockingGet().isEnabled)
        assertEquals("/signup/contingency/toggle", server.takeRequest().path)
        // A null e-mail is left out of the lead body instead of being sent as null; the phone goes
        // as cell_phone.
        repository.sendFormLead(null, "11987654321").blockingGet()
        val lead = sentJson()
        assertEquals("11987654321", lead["cell_phone"].asString)
        assertFalse(lead.has("email"))
    }

    @Test
    fun `the terms of use and the SCR terms are loaded`() {
        val useTerms = UnifiedDataModule_ProvidesUseTermsRepositoryFactory.create(builderProvider) { context }.get()
        val scrTerms = UnifiedDataModule_ProvideScrTermsRepositoryFactory.create(builderProvider) { context }.get()
        // Answers are consumed in call order, so the first goes to the use terms and the second to
        // the SCR terms; the encoded text passes through unchanged.
        answer("""{"encodedTerms": "dGVybW9z"}""")
        answer("""{"encodedTerms": "c2Ny"}""")

        assertEquals("dGVybW9z", useTerms.getCompleteUseTerms().blockingGet().encodedTerms)
        assertEquals("/terms/use", server.takeRequest().path)
        assertEquals("c2Ny", scrTerms.getScrTerms().blockingGet().encodedTerms)
        assertEquals("/terms/scr", server.takeRequest().path)
    }

    @Test
    fun `the digital withdrawal list tells whether the client is on it`() {
        val repository = UnifiedDataModule_ProvidesDigitalWithdrawalWhitelistRepositoryFactory.create(builderProvider).get()
        answer("""{"isOnWhitelist": false}""")

        // The whitelist flag from the answer is the single's value.
        assertFalse(repository.isInWhitelist().blockingGet())
        assertEquals("/digital-withdrawal/whitelist", server.takeRequest().path)
    }

    private companion object {
        /**
         * Four limit groups, each with its own current, maximum and minimum values so that a
         * mix-up between groups or fields would show, plus the two flags.
         */
        const val LIMITS = """{"differentOwnership":{"currentLimit":1000.0,"maxLimit":5000.0,"minLimit":1.0},
            "sameOwnership":{"currentLimit":2000.0,"maxLimit":6000.0,"minLimit":2.0},
            "withdrawChangeDay":{"currentLimit":300.0,"maxLimit":500.0,"minLimit":3.0},
            "withdrawChangeEvening":{"currentLimit":100.0,"maxLimit":200.0,"minLimit":4.0},
            "enableRequestLimit":true,"partialAdjust":false}"""
    }
}
