/*
 * Tests the AuthClient wiring under Robolectric, using a java.lang.reflect.Proxy as the
 * AuthFlowManager. The proxy logs every method name into asked and answers a few methods from the
 * test's fields. setUp has three jobs: it builds BackendClient once, installs the proxy and a
 * tracker that records page names, and clears PasswordStatus with a trampoline io scheduler, so
 * each test starts with empty lists and no password block. The tests then drive the middleware
 * controllers, the login observers and MeltatecValidator. They compare what reached the
 * subscriber, the tracker and the flow manager, awaiting the backend's call thread where work was
 * handed to it.
 */
package br.com.daldadex.sdk.android.authcore

import br.com.daldadex.sdk.android.authcore.card.CardCvvController
import br.com.daldadex.sdk.android.authcore.iti.EmailController
import br.com.daldadex.sdk.android.authcore.iti.FingerprintValidationController
import br.com.daldadex.sdk.android.authcore.iti.PasswordLoginController
import br.com.daldadex.sdk.android.authcore.iti.RefreshAuthTokenController
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.iti.model.Keyboard
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import br.com.daldadex.sdk.android.authcore.login.EletronicPassword
import br.com.daldadex.sdk.android.authcore.login.EletronicPasswordCallback
import br.com.daldadex.sdk.android.authcore.login.EletronicPasswordController
import br.com.daldadex.sdk.android.authcore.login.KeyAccessController
import br.com.daldadex.sdk.android.authcore.model.HighRiskTransactionRequest
import br.com.daldadex.sdk.android.authcore.validation.MeltatecValidator
import br.com.daldadex.sdk.android.core.BackendClient
import br.com.daldadex.sdk.android.core.SDKUtils
import br.com.daldadex.sdk.android.core.SessionManager
import br.com.daldadex.sdk.android.core.endpoint.BackendResponse
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.model.SecurityDataDTO
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthClientTest {

    /** What the flow manager (the screens of the flows) was asked, by method name. */
    private val asked = mutableListOf<String>()
    /**
     * Returned for getAuthType. It stays null until a test sets it, which changes the path
     * MeltatecValidator takes.
     */
    private var authType: AuthType? = null
    /**
     * Handed to the OnTokenAction when initMeltatecMotorFlow is called, so that flow is answered
     * at once.
     */
    private var motorFlowAnswer = BaseDialog.VALID
    /**
     * Returned by getEletronicPasswordView, so the recovery flow talks to this recorder.
     */
    private val passwordView = PasswordView()

    private val flowManager = Proxy.newProxyInstance(
        AuthFlowManager::class.java.classLoader, arrayOf(AuthFlowManager::class.java)
    ) { _, method, args ->
        asked += method.name
        // Unlisted methods return false when their return type is primitive boolean, since a null
        // there cannot be unboxed and would throw; every other unlisted method returns null.
        when (method.name) {
            "getAuthType" -> authType
            "getEletronicPasswordView" -> passwordView
            "initMeltatecMotorFlow" -> (args[1] as BaseDialog.OnTokenAction).onAction(motorFlowAnswer)
            else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
        }
    } as AuthFlowManager

    private val pages = mutableListOf<String>()
    private val results = mutableListOf<Any>()
    private val subscriber = object : AuthenticatorSubscriber<AuthenticationResult> {
        override fun onSuccess(response: AuthenticationResult) {
            results += response
        }

        override fun onError(throwable: Throwable) {
            results += throwable
        }
    }

    /**
     * Records what the electronic password flow does with its view: whether it was shown, and
     * which confirm and screen callbacks it set. A test can then confirm a password through
     * confirm.
     */
    class PasswordView : EletronicPassword {
        var shown = false
        var confirm: EletronicPassword.Callback? = null
        var screen: EletronicPasswordCallback? = null
        override fun show() {
            shown = true
        }

        override fun requestFocus() {}
        override fun setCallback(callback: EletronicPassword.Callback) {
            confirm = callback
        }

        override fun setScreenCallback(callback: EletronicPasswordCallback) {
            screen = callback
        }
    }

    @Before
    fun setUp() {
        // BackendClient lives for the whole process. It is built only when getInstance fails, so
        // later setUps reuse it.
        if (runCatching { BackendClient.getInstance() }.isFailure) {
            BackendClient.Builder(RuntimeEnvironment.getApplication()).init()
        }
        // A new AuthClient is built for each test around the proxy, so each test starts with empty
        // recording lists.
        AuthClient.builder().withAuthFlowManager(flowManager).build()
        AuthClient.getInstance().trackerListener = object : SDKTrackerListener {
            override fun sendAuthPage(value: String) {
                pages += value
            }

            override fun sendAuthClick(name: String, page: String) {}
        }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Clears the blocked flags a previous test may have set; the logon test needs them to
        // start false.
        PasswordStatus.resetValuesAllFlow()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** Waits for the backend's call thread to have run what was handed to it before. */
    private fun awaitBackendCalls() {
        val done = CountDownLatch(1)
        // The latch task is queued behind earlier work. Counting down proves that work ran, as
        // long as callApi runs tasks in the order given. The five-second bound keeps a stuck
        // thread from hanging the test.
        BackendClient.callApi { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun `each middleware job stops at the TLS setup's hidden pin table before sending`() {
        MockWebServer().use { server ->
            SessionManager.getInstance().setRouterMobileUrl(server.url("/router-app/router").toString())
            // The TLS setup reads its hosts and pins from the resource /rc/a-, which is not in the tree.
            assertThrows(LinkageError::class.java) { PasswordLoginController.getInstance().login("1234") }
            assertThrows(LinkageError::class.java) { AuthClient.Iti.login("1234", subscriber) }
            // Up to here the tracker has recorded only the login request page, and no error page.
            assertEquals(listOf("login:request"), pages)
            assertThrows(LinkageError::class.java) { RefreshAuthTokenController.getInstance().refreshToken(subscriber) }
            assertThrows(LinkageError::class.java) { KeyAccessController.getInstance().registerKeyAccessIti("1234").blockingGet() }
            assertThrows(LinkageError::class.java) { FingerprintValidationController.getInstance().validateFingerprint("finger-1").blockingGet() }
            assertThrows(LinkageError::class.java) { EmailController.getInstance().validateEmailCode("123456").blockingGet() }
            assertThrows(LinkageError::class.java) { BackendClient.api(BiometricsKeyTokenApi::class.java).requestBiometricsAccessKey() }
            assertThrows(LinkageError::class.java) {
                BackendClient.api(HighRiskTransactionApi::class.java).authBiometryTransaction(HighRiskTransactionRequest("OK", "id-1"))
            }

            // The CVV validation and the electronic password recovery call from the backend's call thread.
            CardCvvController.getInstance().validateCvv("card-1", "123")
            EletronicPasswordController.getInstance().eletronicPasswordRecovery("terminal-1", "card-1", object : EletronicPasswordCallback {
                override fun onSucess(`object`: Any) {
                    results += `object`
                }

                override fun onError(`object`: Any) {}
                override fun onDismissEletronicPassword() {}
            })
            assertTrue(passwordView.shown)
            // The !! needs the recovery to have set its confirm callback on passwordView.
            // Confirming "4321" starts the recovery call.
            passwordView.confirm!!.confirm("4321")
            awaitBackendCalls()

            // Neither the CVV call nor the recovery reached onSucess, and the local server counted
            // no request.
            assertTrue(results.isEmpty())
            assertEquals(0, server.requestCount)
            // The URL is cleared so later tests do not point at this closed server.
            SessionManager.getInstance().setRouterMobileUrl(null)
        }
    }

    @Test
    fun `a logon's answers reach the tracker and the subscriber, and a blocked password blocks the logon flow`() {
        val accepted = AuthenticationResult("AUTENTICADO", "SENHA")
        // The pre-login observer hands the same result object on and asks the flow manager for
        // setCallBiometricAuthPlugAndPlay, and for nothing else.
        AuthClientItiPreLoginObserver(subscriber).onSuccess(accepted as Any)
        assertSame(accepted, results.single())
        assertEquals(listOf("setCallBiometricAuthPlugAndPlay"), asked)

        // A 403 response whose error body carries tipo_bloqueio BLOQUEIO_SENHA, which the password
        // login observer turns into a password block.
        val raw = Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build())
            .protocol(Protocol.HTTP_1_1).code(403).message("").build()
        val blocked = BackendException.httpError(BackendResponse<Any>(raw, null, null),
            ResponseBody.create(SDKUtils.JSON, """{"tipo_bloqueio":"BLOQUEIO_SENHA"}"""))
        // Starts false, so the true seen after onError was set by the observer.
        assertFalse(AuthClient.Iti.getLoginFlowBlocked())
        AuthClientItiPasswordLoginObserver(subscriber, "1234").onError(blocked)
        assertSame(blocked, results.last())
        assertTrue(AuthClient.Iti.getLoginFlowBlocked() && PasswordStatus.getMPasswordBlocked())
        // The success page comes from the pre-login observer, and the error page from the password
        // login observer.
        assertEquals(listOf("pre-login:success:onboarding:automatic", "login:error"), pages)
    }

    @Test
    fun `a transaction blocked for fraud on a card waits for the fraud engine's flow, and the pre-login keyboard is read into keys`() {
        val blocked = SDKUtils.GSON.fromJson("""{"transacao_bloqueada":true,"oferta_cliente_ligar_ura":false,
            "oferta_instalacao_token_applicativo":false,"uiModel":{},"mensagem_bloqueio":"Transacao em analise"}""",
            SecurityDataDTO::class.java)
        // With getAuthType null, the validator only dismisses the dialog and does not start the
        // fraud-engine flow.
        MeltatecValidator().handleMeltatec(blocked, null)
        assertEquals(listOf("getAuthType", "dismissDialog"), asked)

        asked.clear()
        authType = AuthType.CARD
        // With AuthType.CARD, initMeltatecMotorFlow runs before dismissDialog, and the proxy
        // answers it at once with VALID.
        MeltatecValidator().handleMeltatec(blocked, null)
        assertEquals(listOf("getAuthType", "initMeltatecMotorFlow", "dismissDialog"), asked)

        // Keyboard reads its string in groups of three, a code and then two keys, so "1ab2cd"
        // gives two keys.
        val keys = Keyboard("1ab2cd").keys
        assertEquals(listOf("1ab", "2cd"), keys.map { it.code + it.firstKey + it.secondKey })
    }
}
