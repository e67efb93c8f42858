package com.daldadex.iti.features.digitalwithdrawal

import android.app.Application
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.digitalwithdrawal.data.DigitalWithdrawalApi
import com.daldadex.iti.features.digitalwithdrawal.data.DigitalWithdrawalRepositoryImpl
import com.daldadex.iti.features.digitalwithdrawal.data.models.MakeWithdrawDTO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesDTO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesRequest
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalConfirmationResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalFlowDataResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalIdResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptResponse
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity_MembersInjector
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationActivity_MembersInjector
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptActivity_MembersInjector
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity_MembersInjector
import com.daldadex.iti.features.digitalwithdrawal.presentation.success.DigitalWithdrawalSuccessActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.success.DigitalWithdrawalSuccessActivity_MembersInjector
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker
import com.daldadex.iti.flows.limits.dialog.LimitWithdrawalDialog
import com.google.gson.Gson
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

/**
 * The withdrawal middleware's answers as Gson reads them (the middleware call itself stops at
 * sdk-core's TLS pin table): each operation answers the JSON set for it (a list is answered in
 * turn, the last one kept), or throws the failure set for it, and keeps the requests it was sent.
 */
class AnsweringDigitalWithdrawalApi : DigitalWithdrawalApi {
    private val gson = Gson()
    val answers = mutableMapOf<String, MutableList<String>>()
    val failures = mutableMapOf<String, Throwable>()
    val requests = mutableListOf<Pair<String, String>>()

    fun answer(operation: String, vararg json: String) {
        answers[operation] = json.toMutableList()
    }

    fun requestsOf(operation: String) = requests.filter { it.first == operation }.map { it.second }

    private fun <T> answer(operation: String, request: Any?, type: Class<T>): T {
        requests += operation to gson.toJson(request)
        failures[operation]?.let { throw it }
        val queue = answers.getValue(operation)
        return gson.fromJson(if (queue.size > 1) queue.removeAt(0) else queue.first(), type)
    }

    override fun flowData() = answer("flow", null, WithdrawalFlowDataResponse::class.java)
    override fun allowed() = answer("allow", null, WithdrawalFlowDataResponse::class.java)
    override fun possibilities(possibilitiesRequest: PossibilitiesRequest) =
        answer("possibilities", possibilitiesRequest, PossibilitiesDTO::class.java)
    override fun makeWithdraw(makeWithdrawDTO: MakeWithdrawDTO) = answer("make", makeWithdrawDTO, WithdrawalIdResponse::class.java)
    override fun simulateMakeWithdraw(makeWithdrawDTO: MakeWithdrawDTO): Any = answer("simulate", makeWithdrawDTO, Any::class.java)
    override fun consult(id: String) = answer("consult", id, WithdrawalConfirmationResponse::class.java)
    override fun receipt(id: String) = answer("receipt", id, WithdrawalReceiptResponse::class.java)
}

/**
 * Joins the withdrawal screens as the app component's DigitalWithdrawalModule subcomponents do:
 * the view models and use cases from the module's providers, the repository over the answering
 * middleware built as the app's data module builds it, the app's routers and the tracker.
 */
class DigitalWithdrawalTestApplication : Application(), HasAndroidInjector {

    val api = AnsweringDigitalWithdrawalApi()
    val routed = mutableListOf<String>()

    private fun <T> recordingProxy(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
            routed += method.name
            if (method.returnType == Intent::class.java) Intent("test.${method.name}") else null
        }
    )

    val router: ModularizationRouter = recordingProxy(ModularizationRouter::class.java)
    private val pixQrCodeRoute: PixQrCodeRoute = recordingProxy(PixQrCodeRoute::class.java)

    private val serviceApiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T = api as T
    }

    private val module = DigitalWithdrawalModule.ProvidingModule()

    val repository by lazy {
        DigitalWithdrawalRepositoryImpl(serviceApiBuilder.createService(DigitalWithdrawalApi::class), module.providePossibilitiesMapper())
    }

    private fun tracker() = DigitalWithdrawalAdobeTracker(AdobeTracker.instance)

    override fun androidInjector() = AndroidInjector<Any> { target ->
        when (target) {
            is DigitalWithdrawalActivity -> {
                DigitalWithdrawalActivity_MembersInjector.injectViewModel(
                    target,
                    module.provideDigitalWithdrawalViewModel(
                        module.provideFetchFlowDataUseCase(repository),
                        module.provideFetchPossibilitiesUseCase(repository)
                    )
                )
                DigitalWithdrawalActivity_MembersInjector.injectRouter(target, router)
                DigitalWithdrawalActivity_MembersInjector.injectPixQrCodeRouter(target, pixQrCodeRoute)
                DigitalWithdrawalActivity_MembersInjector.injectTracker(target, tracker())
            }
            is DigitalWithdrawalSelectValueActivity -> {
                DigitalWithdrawalSelectValueActivity_MembersInjector.injectViewModel(
                    target, module.provideDigitalWithdrawalSelectValueViewModel(module.provideMostrarCaixaEletronico())
                )
                DigitalWithdrawalSelectValueActivity_MembersInjector.injectTracker(target, tracker())
                DigitalWithdrawalSelectValueActivity_MembersInjector.injectRouter(target, router)
                DigitalWithdrawalSelectValueActivity_MembersInjector.injectLimitWithdrawalDialog(target, LimitWithdrawalDialog())
            }
            is WithdrawalConfirmationActivity -> {
                WithdrawalConfirmationActivity_MembersInjector.injectViewModel(
                    target,
                    module.provideWithdrawalConfirmationViewModel(
                        module.provideMakeWithdrawUseCase(repository, module.provideSimulateMakeWithdrawUseCase(repository))
                    )
                )
                WithdrawalConfirmationActivity_MembersInjector.injectTracker(target, tracker())
            }
            is DigitalWithdrawalSuccessActivity -> DigitalWithdrawalSuccessActivity_MembersInjector.injectTracker(target, tracker())
            is WithdrawalReceiptActivity -> WithdrawalReceiptActivity_MembersInjector.injectTracker(target, tracker())
        }
    }

    companion object {
        /** The signed-in user as the sign-in leaves it. */
        fun signIn() {
            SessionUtil.user = SessionUser(name = "Ana Souza", document = "11144477735").apply { accountId = 4321 }
        }

        fun of(context: Context) = context.applicationContext as DigitalWithdrawalTestApplication
    }
}

/** An error answer of the bank middleware with [body] as its JSON. */
fun middlewareError(body: String, code: Int = 422): Throwable = br.com.daldadex.sdk.android.core.exception.BackendException.httpError(
    br.com.daldadex.sdk.android.core.endpoint.BackendResponse<Any>(
        okhttp3.Response.Builder()
            .request(okhttp3.Request.Builder().url("https://middleware.invalid/").build())
            .protocol(okhttp3.Protocol.HTTP_1_1)
            .code(code)
            .message("Unprocessable")
            .build(),
        null,
        null
    ),
    okhttp3.ResponseBody.create(null, body)
)
