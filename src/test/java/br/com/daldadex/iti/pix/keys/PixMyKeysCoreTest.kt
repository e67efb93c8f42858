/*
 * Tests the my-keys feature through its Koin graph. Before each test, startPixMyKeys wires the
 * feature to a PixMyKeysTestServer. Tests set that server's keys, root, createResponse and flags
 * to shape its answers, and read calls and lastRelease to see what it was asked. Use cases and
 * repositories come from PixMyKeys.koinApp through get. Coroutine tests run in runBlocking, and
 * view-model tests poll the main looper with awaitState. Create-key service tests set
 * BackendClient's static currentActivity through reflection and drive the service through
 * CreateKeyServiceChannel.
 */
package br.com.daldadex.iti.pix.keys

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import br.com.daldadex.iti.pix.keys.api.PixKeyApi
import br.com.daldadex.iti.pix.keys.api.PixKeyCharonApi
import br.com.daldadex.iti.pix.keys.api.model.request.GetKeyByNameRequest
import br.com.daldadex.iti.pix.keys.api.model.request.NotificationReadConfirmationRequest
import br.com.daldadex.iti.pix.keys.api.model.request.SimulateCreateKeyRequest
import br.com.daldadex.iti.pix.keys.api.model.request.SimulateDeleteKeyRequest
import br.com.daldadex.iti.pix.keys.api.model.request.TrackFlowRequest
import br.com.daldadex.iti.pix.keys.api.model.request.UserKeyInfoRequest
import br.com.daldadex.iti.pix.keys.api.model.request.claim.AcquireRequest
import br.com.daldadex.iti.pix.keys.api.model.request.claim.ReleaseRequest
import br.com.daldadex.iti.pix.keys.api.model.response.CreateKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.response.UserKeyInfoResponse
import br.com.daldadex.iti.pix.keys.api.model.response.claim.AcquireResponse
import br.com.daldadex.iti.pix.keys.api.model.response.claim.OpenAcquireKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.response.claim.ReleaseKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.DictRootEntryResponse
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.key.PixKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.shared.ClaimOperation
import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.domain.entity.KeyInfoContentStatus
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.usecase.create.ConfirmCreateKeyResult
import br.com.daldadex.iti.pix.keys.domain.usecase.create.ConfirmCreateKeyUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.firstaccess.SetNotFirstAccessUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.firstaccess.VerifyFirstAccessUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.keytransfer.GetPortabilityRequestKeyToShowWarning
import br.com.daldadex.iti.pix.keys.domain.usecase.rootentry.FetchDictRootEntryUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.select.FinKeyByNameUseCaseResult
import br.com.daldadex.iti.pix.keys.domain.usecase.select.FindKeyByNameUseCase
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.presentation.selectkeys.SelectPixKeyCategoryToAddActivity
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.ReleaseKeyState
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.ReleaseKeyViewModel
import br.com.daldadex.iti.pix.keys.presentation.keylist.KeyListViewModel
import br.com.daldadex.iti.pix.keys.domain.usecase.releasekey.ReleaseKeyAcceptUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.releasekey.ReleaseKeyRejectUseCase
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import android.os.Looper
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysExternalRoutes
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyFeedbackParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyInfoParams
import br.com.daldadex.iti.pix.keys.routes.params.PixMyKeysIntentParams
import br.com.daldadex.iti.pix.keys.routes.params.PixUserKeysTransferParams
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService.CreatePixKeyResult
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.session.PixMyKeysSessionProvider
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.core.BackendClient
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class PixMyKeysCoreTest {

    /**
     * JUnit builds a new test object for each test, so each test starts with a new server and
     * empty records.
     */
    private val server = PixMyKeysTestServer()

    @Before
    fun startFeature() = startPixMyKeys(server)

    /**
     * reified lets the call site's type pick the Koin binding, as in
     * get<ConfirmCreateKeyUseCase>(). Without an explicit type it is inferred from the expected
     * parameter, as in KeyListViewModel(get(), get()).
     */
    private inline fun <reified T : Any> get(): T = PixMyKeys.koinApp.koin.get()

    private fun keyResponse(key: String, type: KeyType, status: String, claim: PixKeyResponse.Claim? = null, alias: String? = null) =
        server.key(key, type, status, claim, alias)

    @Test
    fun `an e-mail key is simulated, created, then read back as created`() = runBlocking {
        // The server answers a read-back by name with the response stored under that name.
        server.keys["joao@mail.com"] = keyResponse("joao@mail.com", KeyType.EMAIL, "ENTRY_CREATED")

        // The use case is called as a function. calls shows the order: simulate, create, then read
        // back by name.
        val result = get<ConfirmCreateKeyUseCase>()(SimulateCreateKeyRequest("joao@mail.com", KeyType.EMAIL))

        assertTrue(result is ConfirmCreateKeyResult.Success)
        assertEquals(PixKey("joao@mail.com", PixKey.PixKeyType.EMAIL), (result as ConfirmCreateKeyResult.Success).keyInfo.key)
        assertEquals(listOf("simulateCreateKey:joao@mail.com", "createKey", "getKeyByName:joao@mail.com"), server.calls)
    }

    @Test
    fun `a created key read back under another owner or institution asks for a claim or a portability`() = runBlocking {
        val useCase = get<ConfirmCreateKeyUseCase>()
        // The read-back status alone decides the failure: a different owner gives ClaimRequired,
        // and a different participant gives PortabilityRequired.
        server.keys["joao@mail.com"] = keyResponse("joao@mail.com", KeyType.EMAIL, "ENTRY_KEY_OWNED_BY_DIFFERENT_PERSON")
        assertTrue(useCase(SimulateCreateKeyRequest("joao@mail.com", KeyType.EMAIL)) is ConfirmCreateKeyResult.Failed.ClaimRequired)

        server.keys["joao@mail.com"] = keyResponse("joao@mail.com", KeyType.EMAIL, "ENTRY_KEY_IN_CUSTODY_OF_DIFFERENT_PARTICIPANT")
        assertTrue(useCase(SimulateCreateKeyRequest("joao@mail.com", KeyType.EMAIL)) is ConfirmCreateKeyResult.Failed.PortabilityRequired)

        // Here the create answer's status ENTRY_LIMIT_EXCEEDED decides the result, LimitReached.
        server.createResponse = CreateKeyResponse("joao@mail.com", KeyType.EMAIL, CreateKeyResponse.KeyStatus.ENTRY_LIMIT_EXCEEDED)
        assertTrue(useCase(SimulateCreateKeyRequest("joao@mail.com", KeyType.EMAIL)) is ConfirmCreateKeyResult.Failed.LimitReached)
    }

    @Test
    fun `a random key is read back by the EVP name and a failed read is a generic error`() = runBlocking {
        // Create returns "9a1b-uuid", but the read-back asks for "EVP". With nothing stored under
        // that name the read fails, and the result is GenericError.
        server.createResponse = CreateKeyResponse("9a1b-uuid", KeyType.EVP, CreateKeyResponse.KeyStatus.REGISTER_IN_PROCESS)
        val result = get<ConfirmCreateKeyUseCase>()(SimulateCreateKeyRequest("evp", KeyType.EVP))

        assertTrue(result is ConfirmCreateKeyResult.Failed.GenericError)
        assertEquals("getKeyByName:EVP", server.calls.last())
    }

    @Test
    fun `the dict root is mapped and cached, and a key is then found by its alias without asking the server`() = runBlocking {
        // Two keys plus delayToFetchKey 1200. The second key is a phone in an open ownership claim
        // in its donor closing period.
        server.root = DictRootEntryResponse(
            keys = listOf(
                keyResponse("9a1b-uuid", KeyType.EVP, "ENTRY_CREATED", alias = "EVP"),
                keyResponse("+5511912345678", KeyType.PHONE, "OWNERSHIP_OPEN",
                    claim = PixKeyResponse.Claim(ClaimOperation.OWNERSHIP, period = "DONOR_CLOSING_PERIOD"))
            ),
            delayToFetchKey = 1200
        )

        val entry = get<FetchDictRootEntryUseCase>().fetchDictRootEntry().first()
        // The root's delay is kept and read back through PixMyKeys as 1200L.
        assertEquals(1200L, PixMyKeys.delayMillis())
        // The OWNERSHIP_OPEN status with the DONOR_CLOSING_PERIOD claim maps to
        // Ownership.DonorClosing.
        assertEquals(KeyInfoContentStatus.Ownership.DonorClosing, entry.keys[1].contentStatus())
        assertTrue(entry.hasNoCpfKeys)

        // With useCache the alias "EVP" is found in the root just fetched, and no getKeyByName
        // call reaches the server.
        val found = get<FindKeyByNameUseCase>().findKeyByName("EVP", useCache = true)
        assertEquals("9a1b-uuid", (found as FinKeyByNameUseCaseResult.Success).keyInfo?.key?.value)
        assertTrue(server.calls.none { it.startsWith("getKeyByName") })

        val missing = get<FindKeyByNameUseCase>().findKeyByName("other@mail.com", useCache = true)
        // A name absent from the cached root gives Error.
        assertTrue(missing is FinKeyByNameUseCaseResult.Error)
    }

    @Test
    fun `the onboarding shows on the first access only`() = runBlocking {
        val verify = get<VerifyFirstAccessUseCase>()
        assertTrue(verify())
        get<SetNotFirstAccessUseCase>()()
        assertTrue(!verify())
    }

    @Test
    fun `a received portability request is warned about once a day`() {
        // Built directly over the repository. The same entry then gives the key on the first call
        // and null on the second, per the test name's once-a-day rule.
        val warning = GetPortabilityRequestKeyToShowWarning(get<PixKeyRepository>())
        server.root = DictRootEntryResponse(keys = listOf(keyResponse("joao@mail.com", KeyType.EMAIL, "PORTABILITY_WAITING_RESOLUTION")))
        val entry = runBlocking { get<PixKeyRepository>().fetchDictRootEntry() }

        assertEquals("joao@mail.com", warning(entry)?.key?.value)
        assertNull(warning(entry))
    }

    @Test
    fun `the create-key service opens the creation screens and returns what they send back`() = runBlocking {
        // currentActivity is static, hence the null receiver. A WeakReference to a live activity
        // gives the service a screen to start from.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BackendClient::class.java.getDeclaredField("currentActivity").apply { isAccessible = true }
            .set(null, WeakReference<Activity>(activity))
        val channel = get<CreateKeyServiceChannel>()

        // createKey suspends inside async until the channel answers. runBlocking runs on one
        // thread, so delay yields and lets the async body start and open the channel.
        val pending = async { PixMyKeys.instance().createKeyService().createKey() }
        while (!channel.isOpen()) delay(10)
        // nextStartedActivity takes the intent the service started, which must point at the
        // category selection screen.
        assertEquals(SelectPixKeyCategoryToAddActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        val success = CreatePixKeyResult.Success("joao@mail.com", CreatePixKeyResult.KeyType.EMAIL,
            CreatePixKeyResult.KeyStatus.ENTRY_CREATED, accepted = false, waitTime = null, reason = null, propagated = false)
        // The pending call resumes with exactly the object sent.
        channel.sendSuccess(success)
        assertEquals(success, pending.await())

        val cancelled = async { PixMyKeys.instance().createKeyService().createKey() }
        while (!channel.isOpen()) delay(10)
        // Cancelling with navToRoot = true ends the call in Failed(NAV_TO_ROOT).
        channel.cancel(navToRoot = true)
        assertEquals(CreatePixKeyResult.Failed(CreatePixKeyResult.ErrorReason.NAV_TO_ROOT), cancelled.await())
    }

    @Test
    fun `a caller cancelled while the creation screens are open ends cancelled`() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BackendClient::class.java.getDeclaredField("currentActivity").apply { isAccessible = true }
            .set(null, WeakReference<Activity>(activity))
        val channel = get<CreateKeyServiceChannel>()

        // The caller is cancelled while suspended on the open channel. cancelAndJoin returns, so
        // the job ends cancelled instead of staying suspended.
        val caller = launch { PixMyKeys.instance().createKeyService().createKey() }
        while (!channel.isOpen()) delay(10)
        caller.cancelAndJoin()
        assertTrue(caller.isCancelled)
    }

    @Test
    fun `without a screen to start from the create-key service fails`() = runBlocking {
        // A reference to null means no current activity, and the service answers Failed(FAILED).
        BackendClient::class.java.getDeclaredField("currentActivity").apply { isAccessible = true }
            .set(null, WeakReference<Activity>(null))

        assertEquals(
            CreatePixKeyResult.Failed(CreatePixKeyResult.ErrorReason.FAILED),
            PixMyKeys.instance().createKeyService().createKey()
        )
    }

    /**
     * Up to 200 rounds of a main-looper run, a read and a 10 ms sleep. It returns the first value
     * that satisfies done. If none does, it returns the last read anyway, so the caller's
     * assertion reports the failure.
     */
    private fun <T> awaitState(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (done(it)) return it }
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun `the key list shows the server's keys, and a failed read is an error`() {
        server.root = DictRootEntryResponse(keys = listOf(keyResponse("12345678900", KeyType.CPF, "ENTRY_CREATED")))
        // Both arguments are resolved from Koin by the constructor's parameter types.
        val viewModel = KeyListViewModel(get(), get())
        viewModel.getKeyList()
        val loaded = awaitState({ viewModel.state.value }) { it is StateSuccess }
        assertEquals(false, (loaded as StateSuccess).data.hasNoCpfKeys)

        val failing = KeyListViewModel(get<FetchDictRootEntryUseCase>(), MyKeysObservability())
        // Set only after the first view model has loaded, so only the second load fails.
        server.failRoot = true
        failing.getKeyList()
        assertTrue(awaitState({ failing.state.value }) { it is StateError } is StateError)
    }

    @Test
    fun `a rejected key release ends in the server's answer and a cancelled one in Cancelled`() {
        // The key is read through the repository beforehand, so the view model gets the key info
        // the server answered with.
        val keyInfo = runBlocking {
            server.keys["joao@mail.com"] = keyResponse("joao@mail.com", KeyType.EMAIL, "PORTABILITY_WAITING_RESOLUTION",
                claim = PixKeyResponse.Claim(ClaimOperation.PORTABILITY))
            get<PixKeyRepository>().findKeyByName("joao@mail.com")
        }
        val viewModel = ReleaseKeyViewModel(get<ReleaseKeyAcceptUseCase>(), get<ReleaseKeyRejectUseCase>(), MyKeysObservability())
        viewModel.rejectReleaseKey(keyInfo)
        val rejected = awaitState({ viewModel.state.value }) { it is ReleaseKeyState.SuccessReject }
        assertTrue(rejected is ReleaseKeyState.SuccessReject)
        // The release sent carries the claim operation, key and key type of the key info.
        assertEquals(ReleaseRequest(ClaimOperation.PORTABILITY, "joao@mail.com", KeyType.EMAIL), server.lastRelease)

        // From here the server answers releases as cancelled. The state moves from SuccessReject
        // to Cancelled, which awaitState waits for.
        server.cancelRelease = true
        viewModel.acceptReleaseKey(keyInfo)
        assertEquals(ReleaseKeyState.Cancelled, awaitState({ viewModel.state.value }) { it == ReleaseKeyState.Cancelled })
    }
}
