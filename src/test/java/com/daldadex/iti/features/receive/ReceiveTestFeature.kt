package com.daldadex.iti.features.receive

import android.app.Application
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.common.domain.person.OccupationListBO
import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.PhoneBO
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.core.router.ModularizationRouter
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
import com.daldadex.iti.features.receive.data.repository.ReceiveLocalRepositoryImpl
import com.daldadex.iti.features.receive.data.repository.ReceiveRepositoryImpl
import com.daldadex.iti.features.receive.di.ReceiveModule
import com.daldadex.iti.features.receive.di.ReceiveModule_ProvideReceiveContactRepositoryImplFactory
import com.daldadex.iti.features.receive.presentation.ContactListFragment
import com.daldadex.iti.features.receive.presentation.ContactListFragment_MembersInjector
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixActivity
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixActivity_MembersInjector
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueActivity
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueActivity_MembersInjector
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationActivity
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationActivity_MembersInjector
import com.daldadex.iti.features.receive.presentation.contactlist.error.BatchChargePartialErrorActivity
import com.daldadex.iti.features.receive.presentation.contactlist.error.BatchChargePartialErrorActivity_MembersInjector
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity_MembersInjector
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity_MembersInjector
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity_MembersInjector
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity_MembersInjector
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodePixLinkActivity
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodePixLinkActivity_MembersInjector
import com.google.gson.Gson
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

/**
 * The receive middleware's answers as Gson reads them (the middleware call itself stops at sdk-core's
 * TLS pin table): each operation answers the JSON set for it, or throws the failure set for it, and
 * keeps the requests it was sent as JSON.
 */
class AnsweringReceiveApi : ReceiveApi {
    private val gson = Gson()
    val answers = mutableMapOf<String, String>()
    val failures = mutableMapOf<String, Throwable>()
    val requests = mutableListOf<Pair<String, String>>()

    fun requestsOf(operation: String) = requests.filter { it.first == operation }.map { it.second }

    private fun <T> answer(operation: String, request: Any?, type: Class<T>): T {
        requests += operation to gson.toJson(request)
        failures[operation]?.let { throw it }
        return gson.fromJson(answers.getValue(operation), type)
    }

    override fun getQrCodeInfo(request: QRCodeInfoRequest) = answer("info", request, QRCodeInfoResponse::class.java)
    override fun generateQrCode(request: QRCodeGeneratedRequest) = answer("qrcode", request, QRCodeGeneratedResponse::class.java)
    override fun generateQrCodeIti(request: QrCodeItiRequest) = answer("iti", request, QRCodeItiResponse::class.java)
    override fun generateLink(request: QRCodeLinkRequest) = answer("link", request, QRCodeLinkResponse::class.java)
    override fun exportQrCode() = answer("types", null, QRCodeExportResponse::class.java)
    override fun exportQrCodeFile(request: QRCodeExportFileRequest) = answer("file", request, QRCodeExportFileResponse::class.java)
    override fun synchronizeContacts(request: ReceiveContactsRequest) = answer("contacts", request, ReceiveContactsResponse::class.java)
    override fun getChargeLimits(request: ChargeLimitRequest): List<ChargeLimitResponse> =
        answer("limits", request, Array<ChargeLimitResponse>::class.java).toList()
    override fun requestChargePayment(request: ChargePaymentRequest): Any = answer("charge", request, Any::class.java)
}

/** The app's registration data of the session's person, answered as the app's data module would. */
class AnsweringPersonRepository : PersonRepository {
    val asked = mutableListOf<String>()
    override fun getPerson(character: String, forceUpdate: Boolean): Single<PersonBO> = Single.fromCallable {
        asked += character
        PersonBO(
            null, "11144477735", "F", "Ana Souza", "Ana", null, null, null, null, null, null, null, null,
            listOf(PhoneBO(null, true, true, "55", "11", "987654321", null)), null, null, null, null
        )
    }
    override fun getOccupationList(): Single<OccupationListBO> = Single.never()
    override fun getLocalOccupationList(): Single<OccupationListBO> = Single.never()
    override fun getAWSOccupationList(): Single<OccupationListBO> = Single.never()
}

/**
 * Joins the receive screens as the app component's ReceiveModule subcomponents do: the view models
 * and trackers from ReceiveModule's providers, the repositories over the answering middleware, the
 * device storage and the app's router.
 */
class ReceiveTestApplication : Application(), HasAndroidInjector {

    val api = AnsweringReceiveApi()
    val person = AnsweringPersonRepository()
    val routed = mutableListOf<String>()

    val router: ModularizationRouter = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(ModularizationRouter::class.java)
    ) { _, method, _ ->
        routed += method.name
        Intent("test.${method.name}")
    } as ModularizationRouter

    private val serviceApiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T = api as T
    }

    private val module = ReceiveModule.ReceiveProvidingModule()

    val localRepository by lazy {
        ReceiveLocalRepositoryImpl(this, SecureStorageContractImpl(SecureStorage(this), Gson()))
    }

    val receiveRepository by lazy {
        ReceiveRepositoryImpl(
            serviceApiBuilder.createService(ReceiveApi::class),
            QRCodeInfoMapper(), QRCodeInfoRequestMapper(), QRCodeGeneratedRequestMapper(),
            QRCodeExportMapper(), QRCodeExportFileRequestMapper(), QRCodeExportFileMapper()
        )
    }

    val contactRepository by lazy {
        ReceiveModule_ProvideReceiveContactRepositoryImplFactory.provideReceiveContactRepositoryImpl(
            serviceApiBuilder, localRepository
        )
    }

    fun generatedQRCodeViewModel() = module.provideGeneratedQRCodeViewModel(
        module.provideGenerateQRCodeUseCase(receiveRepository),
        module.provideCreateQRCodeBitmapUseCase(receiveRepository),
        module.provideGenerateQRCodeItiUseCase(receiveRepository),
        module.providePersonUseCase(person),
        module.provideGetIfQRCodePixBottomSheetIsAllowedUseCase(localRepository)
    )

    fun linkViewModel() = module.provideQRCodeLinkViewModel(module.provideGenerateQRCodeLinkUseCase(receiveRepository))

    fun chargeViewModel() =
        module.provideChargeConfirmationViewModel(module.provideRequestChargePaymentUseCase(contactRepository))

    override fun androidInjector() = AndroidInjector<Any> { target ->
        when (target) {
            is GenerateQrCodePixActivity -> {
                GenerateQrCodePixActivity_MembersInjector.injectViewModel(target, generatedQRCodeViewModel())
                GenerateQrCodePixActivity_MembersInjector.injectRouter(target, router)
                GenerateQrCodePixActivity_MembersInjector.injectTracker(target, module.provideGenerateQrCodePixAdobeTracker())
                GenerateQrCodePixActivity_MembersInjector.injectQrCodePixInfoBottomSheetTracker(
                    target, module.provideQRCodePixInfoBottomSheetAdobeTracker()
                )
            }
            is GeneratedQRCodeItiActivity -> {
                GeneratedQRCodeItiActivity_MembersInjector.injectViewModel(target, generatedQRCodeViewModel())
                GeneratedQRCodeItiActivity_MembersInjector.injectRouter(target, router)
                GeneratedQRCodeItiActivity_MembersInjector.injectTracker(target, module.provideGenerateQRCodeItiAdobeTracker())
            }
            is QRCodeItiLinkActivity -> {
                QRCodeItiLinkActivity_MembersInjector.injectViewModel(target, linkViewModel())
                QRCodeItiLinkActivity_MembersInjector.injectRouter(target, router)
                QRCodeItiLinkActivity_MembersInjector.injectTracker(target, module.provideQrCodeItiLinkAdobeTracker())
            }
            is QRCodePixLinkActivity -> {
                QRCodePixLinkActivity_MembersInjector.injectViewModel(target, linkViewModel())
                QRCodePixLinkActivity_MembersInjector.injectRouter(target, router)
                QRCodePixLinkActivity_MembersInjector.injectTracker(target, module.provideQrCodePixLinkAdobeTracker())
            }
            is ShareQRCodePixActivity -> {
                ShareQRCodePixActivity_MembersInjector.injectViewModel(
                    target,
                    module.provideShareQRCodePixViewModel(
                        module.provideGetQRCodeExportTypesUseCase(receiveRepository),
                        module.provideGetQRCodeExportFileUseCase(receiveRepository)
                    )
                )
                ShareQRCodePixActivity_MembersInjector.injectTracker(target, module.provideShareCodePixAdobeTracker())
            }
            is InputChargeValueActivity -> {
                InputChargeValueActivity_MembersInjector.injectViewModel(
                    target,
                    module.provideInputChargeValueViewModel(module.provideGetChargeLimitUseCase(contactRepository))
                )
                InputChargeValueActivity_MembersInjector.injectTracker(target, module.provideContactChargeAnalyticsTracker())
            }
            is BatchChargeConfirmationActivity -> {
                BatchChargeConfirmationActivity_MembersInjector.injectViewModel(target, chargeViewModel())
                BatchChargeConfirmationActivity_MembersInjector.injectRouter(target, router)
                BatchChargeConfirmationActivity_MembersInjector.injectTracker(target, module.provideContactChargeAnalyticsTracker())
            }
            is SimpleChargeConfirmationActivity -> {
                SimpleChargeConfirmationActivity_MembersInjector.injectViewModel(target, chargeViewModel())
                SimpleChargeConfirmationActivity_MembersInjector.injectRouter(target, router)
                SimpleChargeConfirmationActivity_MembersInjector.injectTracker(target, module.provideContactChargeAnalyticsTracker())
            }
            is BatchChargePartialErrorActivity -> BatchChargePartialErrorActivity_MembersInjector.injectRouter(target, router)
            is ContactListFragment -> {
                ContactListFragment_MembersInjector.injectViewModel(
                    target,
                    module.provideContactListViewModel(module.provideGetContactsUseCase(contactRepository, localRepository))
                )
                ContactListFragment_MembersInjector.injectTracker(target, module.provideContactListAdobeTracker())
            }
        }
    }

    companion object {
        /** The signed-in user as the sign-in leaves it. */
        fun signIn() {
            SessionUtil.user = SessionUser(
                name = "Ana Souza",
                document = "11144477735",
                bankAccount = BankAccountDTO(bankNumber = "341", agency = "0500", accountNumber = "12345", accountDigit = "6")
            )
        }

        fun of(context: Context) = context.applicationContext as ReceiveTestApplication
    }
}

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
