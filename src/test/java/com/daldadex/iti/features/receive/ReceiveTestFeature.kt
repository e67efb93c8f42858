/*
 * Test doubles and assertions shared by the receive tests. AnsweringReceiveApi stands in for the
 * middleware API: each call records its request as Gson JSON, then throws the failure set for its
 * operation or parses the answer set for it into the response type. ReceiveBelow joins that API, a
 * person repository double and device secure storage through ReceiveModule's own providers, so
 * view models are built the way the module builds them. The assert helpers check that starting a
 * screen fails inside a given generated subcomponent and at a given class in the cause chain.
 */
package com.daldadex.iti.features.receive

import android.content.Context
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.common.domain.person.OccupationListBO
import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.PhoneBO
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileRequestMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeGeneratedRequestMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoRequestMapper
import com.daldadex.iti.features.receive.data.model.request.QRCodeExportFileRequest
import com.daldadex.iti.features.receive.data.model.request.QRCodeGeneratedRequest
import com.daldadex.iti.features.receive.data.model.request.QRCodeInfoRequest
import com.daldadex.iti.features.receive.data.model.request.QRCodeLinkRequest
import com.daldadex.iti.features.receive.data.model.request.QrCodeItiRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.ChargeLimitRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.ChargePaymentRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.ReceiveContactsRequest
import com.daldadex.iti.features.receive.data.model.response.QRCodeExportFileResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodeExportResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodeGeneratedResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodeInfoResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodeItiResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodeLinkResponse
import com.daldadex.iti.features.receive.data.model.response.contacts.ChargeLimitResponse
import com.daldadex.iti.features.receive.data.model.response.contacts.ReceiveContactsResponse
import com.daldadex.iti.features.receive.data.repository.ReceiveApi
import com.daldadex.iti.features.receive.data.repository.ReceiveContactRepositoryImpl
import com.daldadex.iti.features.receive.data.repository.ReceiveLocalRepositoryImpl
import com.daldadex.iti.features.receive.data.repository.ReceiveRepositoryImpl
import com.daldadex.iti.features.receive.di.ReceiveModule
import com.google.gson.Gson
import io.reactivex.Single
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue

/**
 * The receive middleware's answers as Gson reads them (the middleware call itself stops at sdk-core's
 * TLS pin table): each operation answers the JSON set for it, or throws the failure set for it, and
 * keeps the requests it was sent as JSON.
 */
class AnsweringReceiveApi : ReceiveApi {
    private val gson = Gson()
    /**
     * Keyed by operation name, such as "qrcode" or "contacts". A call whose operation has neither
     * an answer nor a failure throws NoSuchElementException from getValue.
     */
    val answers = mutableMapOf<String, String>()
    /**
     * A failure set for an operation takes precedence over any answer set for the same operation.
     */
    val failures = mutableMapOf<String, Throwable>()
    /**
     * Every call in order, as an operation name and its request JSON, including calls that failed.
     */
    val requests = mutableListOf<Pair<String, String>>()

    fun requestsOf(operation: String) = requests.filter { it.first == operation }.map { it.second }

    private fun <T> answer(operation: String, request: Any?, type: Class<T>): T {
        // The request is recorded before the failure check, so tests can inspect requests that
        // failed; a null request is recorded as the JSON text null.
        requests += operation to gson.toJson(request)
        failures[operation]?.let { throw it }
        // The answer is parsed again on every call, so changing it affects only later calls.
        return gson.fromJson(answers.getValue(operation), type)
    }

    override fun getQrCodeInfo(request: QRCodeInfoRequest) = answer("info", request, QRCodeInfoResponse::class.java)
    override fun generateQrCode(request: QRCodeGeneratedRequest) = answer("qrcode", request, QRCodeGeneratedResponse::class.java)
    override fun generateQrCodeIti(request: QrCodeItiRequest) = answer("iti", request, QRCodeItiResponse::class.java)
    override fun generateLink(request: QRCodeLinkRequest) = answer("link", request, QRCodeLinkResponse::class.java)
    override fun exportQrCode() = answer("types", null, QRCodeExportResponse::class.java)
    override fun exportQrCodeFile(request: QRCodeExportFileRequest) = answer("file", request, QRCodeExportFileResponse::class.java)
    override fun synchronizeContacts(request: ReceiveContactsRequest) = answer("contacts", request, ReceiveContactsResponse::class.java)
    /**
     * Gson reads the answer as an array, which is then turned into a List, so the answer must be a
     * JSON array.
     */
    override fun getChargeLimits(request: ChargeLimitRequest): List<ChargeLimitResponse> =
        answer("limits", request, Array<ChargeLimitResponse>::class.java).toList()
    /**
     * Parsing into Any accepts any JSON answer, for example "{}".
     */
    override fun requestChargePayment(request: ChargePaymentRequest): Any = answer("charge", request, Any::class.java)
}

/** The app's registration data of the session's person, answered as the app's data module would. */
class AnsweringPersonRepository : PersonRepository {
    val asked = mutableListOf<String>()
    /**
     * fromCallable records the asked character when the Single is subscribed, not when getPerson
     * is called.
     */
    override fun getPerson(character: String, forceUpdate: Boolean): Single<PersonBO> = Single.fromCallable {
        asked += character
        // The same fixed person, with one phone, is returned on every call.
        PersonBO(
            null, "11144477735", "F", "Ana Souza", "Ana", null, null, null, null, null, null, null, null,
            listOf(PhoneBO(null, true, true, "55", "11", "987654321", null)), null, null, null, null
        )
    }
    /**
     * The occupation lists never emit.
     */
    override fun getOccupationList(): Single<OccupationListBO> = Single.never()
    override fun getLocalOccupationList(): Single<OccupationListBO> = Single.never()
    override fun getAWSOccupationList(): Single<OccupationListBO> = Single.never()
}

/**
 * The receive feature below its screens, as ReceiveModule's providers join it, over the answering
 * middleware (the real ReceiveApi is made by BackendClient, whose TLS pin table stops it) and the
 * device storage.
 */
class ReceiveBelow(context: Context) {
    val api = AnsweringReceiveApi()
    val person = AnsweringPersonRepository()
    /**
     * Providers are called directly on this module instance, and no component is built.
     */
    val module = ReceiveModule.ReceiveProvidingModule()
    /**
     * The local repository sits on the context's secure storage and is shared by the contact
     * repository and the tips-sheet use case, so both see the same stored state.
     */
    val localRepository = ReceiveLocalRepositoryImpl(context, SecureStorageContractImpl(SecureStorage(context), Gson()))
    val receiveRepository = ReceiveRepositoryImpl(
        api, QRCodeInfoMapper(), QRCodeInfoRequestMapper(), QRCodeGeneratedRequestMapper(),
        QRCodeExportMapper(), QRCodeExportFileRequestMapper(), QRCodeExportFileMapper()
    )
    /**
     * Uses the same answering API as receiveRepository, so requests from both repositories land in
     * one list.
     */
    val contactRepository = ReceiveContactRepositoryImpl(api, localRepository)

    /**
     * Every call builds a fresh view model over the same repositories, so state kept in
     * localRepository carries from one call to the next.
     */
    fun generatedQRCodeViewModel() = module.provideGeneratedQRCodeViewModel(
        module.provideGenerateQRCodeUseCase(receiveRepository),
        module.provideCreateQRCodeBitmapUseCase(receiveRepository),
        module.provideGenerateQRCodeItiUseCase(receiveRepository),
        module.providePersonUseCase(person),
        module.provideGetIfQRCodePixBottomSheetIsAllowedUseCase(localRepository)
    )

    companion object {
        /** The signed-in user as the sign-in leaves it. */
        fun signIn() {
            // Replaces the session user; requests carry bank 341, branch 0500, account 12345 and
            // digit 6 from this user as their source or destination.
            SessionUtil.user = SessionUser(
                name = "Ana Souza",
                document = "11144477735",
                bankAccount = BankAccountDTO(bankNumber = "341", agency = "0500", accountNumber = "12345", accountDigit = "6")
            )
        }
    }
}

/** Starting a screen on the app's graph stops with [type] inside its [subcomponent]'s injection, in a class named [at]. */
fun assertStopsInInjection(subcomponent: String, type: Class<out Throwable>, vararg at: String, start: () -> Unit): Throwable {
    // assertThrows returns the error only if it is of the given type or a subclass of it; any
    // other outcome fails the test.
    val stop: Throwable = assertThrows(type) { start() }
    // Only the top error's own frames are searched for the subcomponent: a class nested in
    // DaggerAppComponent whose name ends with $ followed by the subcomponent name.
    assertTrue(subcomponent, stop.stackTrace.any { it.className.startsWith("br.com.daldadex.it.di.DaggerAppComponent$") && it.className.endsWith("$$subcomponent") })
    // The location check covers the whole cause chain, because the class named in at may appear
    // only in a cause.
    val trace = generateSequence(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
    // Passes if any frame's class name ends with any of the given suffixes.
    assertTrue(at.joinToString(), trace.any { name -> at.any { name.endsWith(it) } })
    return stop
}

/** ... where the service the repository makes meets sdk-core's TLS pin table (its class init fails once, then is gone). */
fun assertStopsAtTlsPin(subcomponent: String, start: () -> Unit) {
    // A frame in either of these two classes counts as the TLS pin site.
    val stop = assertStopsInInjection(subcomponent, LinkageError::class.java, "pelnevio.TlsConfigurer", "pelnevio.ClientConfigurator", start = start)
    // Both error kinds are accepted because which one appears depends on whether an earlier start
    // in the same class loader already hit the failing initializer.
    assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
}

/** ... where BaseActivity's in-app notification slice makes ItiNotificationManager, whose decoder meets its empty hidden array. */
fun assertStopsAtNotificationDecoder(subcomponent: String, start: () -> Unit) =
    assertStopsInInjection(subcomponent, ArrayIndexOutOfBoundsException::class.java, "local.ItiNotificationManager\$Companion", start = start)

/** An error answer of the bank middleware with [body] as its JSON. */
fun middlewareError(body: String): Throwable = br.com.daldadex.sdk.android.core.exception.BackendException.httpError(
    br.com.daldadex.sdk.android.core.endpoint.BackendResponse<Any>(
        okhttp3.Response.Builder()
            .request(okhttp3.Request.Builder().url("https://middleware.invalid/").build())
            .protocol(okhttp3.Protocol.HTTP_1_1)
            .code(422)
            .message("Unprocessable")
            .build(),
        null,
        null
    ),
    okhttp3.ResponseBody.create(null, body)
)
