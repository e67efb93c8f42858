/*
 * Gives tests an in-memory server that implements both key APIs, and a helper that starts the keys
 * feature against it. Each API method answers from a mutable field that the test sets beforehand:
 * the create response, the key map, the root entry, the customer info or a failure flag. Many
 * methods also append a tag to calls, so a test can check which requests were made and in what
 * order. startPixMyKeys resets the shared preferences and hands the server to PixMyKeys.initialize
 * through an API builder that returns this same object for any type. It also routes analytics
 * screens and events into the server's analytics list.
 */
package br.com.daldadex.iti.pix.keys

import android.content.Context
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
import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType
import br.com.daldadex.iti.pix.keys.data.source.PixMyKeysCache
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysExternalRoutes
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutesImpl
import br.com.daldadex.iti.pix.keys.session.PixMyKeysSessionProvider
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/** The server's answers, as the feature's two APIs give them, and what was asked of it. */
internal class PixMyKeysTestServer : PixKeyApi, PixKeyCharonApi {
    /**
     * Returned unchanged by every createKey call; replace it before the flow runs to test another
     * created key or status.
     */
    var createResponse = CreateKeyResponse("joao@mail.com", KeyType.EMAIL, CreateKeyResponse.KeyStatus.CREATED)
    /**
     * Keys served by getKeyByName, indexed by key name; a name with no entry makes that call throw
     * NoSuchElementException.
     */
    val keys = mutableMapOf<String, PixKeyResponse>()
    /**
     * Returned by getDictRoot whenever failRoot is false.
     */
    var root = DictRootEntryResponse()
    /**
     * Returned by getCustomerInfo whatever the request holds.
     */
    var customerInfo = UserKeyInfoResponse(UserKeyInfoResponse.TypeFilter.EMAIL, "joao@mail.com")
    /**
     * When true, getDictRoot throws an IOException instead of returning root, which drives the
     * offline path.
     */
    var failRoot = false
    /**
     * When true, simulateAcceptReleaseClaim throws CancellationException and leaves lastRelease as
     * it was.
     */
    var cancelRelease = false
    /**
     * Set by the two release simulations. acceptReleaseClaim and releaseClaimReject read it with
     * !!, so one of those simulations must run first or they throw NullPointerException.
     */
    var lastRelease: ReleaseRequest? = null
    /**
     * Request log in call order. Each entry is the method name, in some cases followed by a colon
     * and the request value, such as getKeyByName:abc.
     */
    val calls = mutableListOf<String>()
    /**
     * Filled by the analytics object built in startPixMyKeys, as flow/screen for screens and
     * flow/screen/action for events.
     */
    val analytics = mutableListOf<String>()

    override fun createKey(): CreateKeyResponse = createResponse.also { calls += "createKey" }
    override fun simulateCreateKey(request: SimulateCreateKeyRequest): Any = Unit.also { calls += "simulateCreateKey:${request.keyValue}" }
    override fun deleteKey(): Any = Unit.also { calls += "deleteKey" }
    override fun simulateDeleteKey(request: SimulateDeleteKeyRequest): Any = Unit.also { calls += "simulateDeleteKey:${request.keyValue}" }
    override fun getCustomerInfo(request: UserKeyInfoRequest) = customerInfo.also { calls += "getCustomerInfo:$request" }
    override fun acceptAcquireClaim() = AcquireResponse("")
    override fun simulateAcceptAcquireClaim(request: AcquireRequest): Any = Unit
    override fun cancelAcquireClaim(request: AcquireRequest): Any = Unit.also { calls += "cancelAcquireClaim:${request.key}" }
    override fun acceptReleaseClaim() = ReleaseKeyResponse(lastRelease!!.key, lastRelease!!.keyType)
    override fun simulateAcceptReleaseClaim(request: ReleaseRequest): Any =
        if (cancelRelease) throw java.util.concurrent.CancellationException() else Unit.also { lastRelease = request }
    override fun releaseClaimReject() = ReleaseKeyResponse(lastRelease!!.key, lastRelease!!.keyType)
    override fun simulateRejectReleaseClaim(request: ReleaseRequest): Any = Unit.also { lastRelease = request }
    /**
     * The call is logged before the lookup result is checked, so a name that is not in keys still
     * shows up in calls before the exception.
     */
    override suspend fun getKeyByName(request: GetKeyByNameRequest): PixKeyResponse =
        keys[request.name].also { calls += "getKeyByName:${request.name}" } ?: throw NoSuchElementException(request.name)
    override suspend fun acquireClaim(request: AcquireRequest) = OpenAcquireKeyResponse(request.key).also { calls += "acquireClaim:${request.operation}" }
    /**
     * The timezone offset is ignored; only failRoot decides the outcome.
     */
    override suspend fun getDictRoot(x_timezone_offset: String): DictRootEntryResponse =
        if (failRoot) throw java.io.IOException("offline") else root
    override suspend fun trackFlow(request: TrackFlowRequest): Response<Unit> = Response.success(Unit)
    override suspend fun confirmNotificationRead(request: NotificationReadConfirmationRequest): Any = Unit.also { calls += "read:${request.notificationId}" }

    /**
     * Builds a key response with a fixed creation timestamp; claim and alias default to null,
     * which gives a key with no claim and no alias.
     */
    fun key(key: String, type: KeyType, status: String, claim: PixKeyResponse.Claim? = null, alias: String? = null) =
        PixKeyResponse(key = key, keyType = type, status = status, alias = alias, claim = claim, createdAt = "2024-03-01T10:00:00")
}

/**
 * Preferences file name shared by startPixMyKeys and any test that reads the stored flags back.
 */
internal const val TEST_PREFERENCES = "pix-keys-test"

/** Starts the feature as the app does (PixMyKeys.initialize), with [server] behind the API builder. */
internal fun startPixMyKeys(
    server: PixMyKeysTestServer,
    routes: PixMyKeysRoutes = PixMyKeysRoutesImpl(),
    externalRoutes: PixMyKeysExternalRoutes = object : PixMyKeysExternalRoutes {
        override fun openUrl(context: Context, url: String) = Unit
        override fun openLoginDocument(context: Context) = Unit
        override fun openDeepLink(context: Context, deepLink: String) = Unit
    },
    firstAccess: Boolean = true
) {
    val context = RuntimeEnvironment.getApplication()
    val preferences = context.getSharedPreferences(TEST_PREFERENCES, Context.MODE_PRIVATE)
    // Clearing and then writing only the first-access flag, with a synchronous commit, gives every
    // start the same stored state, so values left by an earlier test do not carry over.
    preferences.edit().clear().putBoolean("pix_my_keys_first_access", firstAccess).commit()
    PixMyKeys.initialize(
        context = context,
        apiBuilder = object : ServiceApiBuilder {
            // Every service type requested gets the same server object; the unchecked cast holds
            // only for the two interfaces the server implements.
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> createService(type: KClass<T>): T = server as T
        },
        sharedPreferences = preferences,
        sessionProvider = object : PixMyKeysSessionProvider {
            // Fixed value returned as the session's pix key.
            override fun getPixKey() = "12345678900"
        },
        analytics = object : PixMyKeysAnalytics {
            override fun screen(flowName: String, screenName: String) { server.analytics += "$flowName/$screenName" }
            override fun event(tagAction: String, flowName: String, screenName: String) { server.analytics += "$flowName/$screenName/$tagAction" }
            override fun trackEventCode(code: String) = Unit
        },
        externalRoutes = externalRoutes,
        routes = routes
    )
    PixMyKeys.setDelayToFetchKey(0)
    // Seeds the cache with an empty root entry after initialize has run.
    PixMyKeysCache.save(DictRootEntry())
}
