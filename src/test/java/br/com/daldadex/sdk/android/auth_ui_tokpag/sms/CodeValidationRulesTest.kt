/*
 * Tests CodeValidationPresenter without Android views. The view records each call as a short text
 * in shown, and Server answers ValidateCodeController calls by parsing its JSON with Gson, or with
 * an IOException error when it has none. Each test builds presenters through presenter(), picking
 * transactional mode and an optional token listener or subscriber, then calls sendCode or
 * validateCode. The assertions right after each call rely on the presenter having finished with
 * these already-resolved Singles by the time it returns.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms

import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.CodeValidationContract
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.CodeValidationPresenter
import br.com.daldadex.sdk.android.authcore.BaseDialog
import br.com.daldadex.sdk.android.authcore.iti.ValidateCodeController
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.iti.model.PhoneCodeValidationVO
import br.com.daldadex.sdk.android.authcore.iti.model.UserCellPhoneDTO
import br.com.daldadex.sdk.android.authcore.iti.model.ValidateCodeResponseDTO
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import br.com.daldadex.sdk.android.authcore.model.AuthenticationResponseDTO
import com.google.gson.Gson
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the code validation reads the server's answers (sending a code, validating it). */
class CodeValidationRulesTest {

    /**
     * Shared by all presenters of one test, so the list holds their calls in the order the
     * presenters ran.
     */
    private val shown = mutableListOf<String>()
    private val view = object : CodeValidationContract.View {
        override fun successSend(isResend: Boolean, expirationTime: Int) {
            // The expiration seconds the presenter chose are part of the text, so the fallback
            // value can be compared.
            shown += "sent resend=$isResend for $expirationTime s"
        }
        override fun errorSend() { shown += "send error" }
        override fun showLoadingView() { shown += "loading" }
        override fun hideLoadingView() { shown += "loaded" }
        override fun validateCodeSuccess() { shown += "validated" }
        override fun showIncorrectCodeError() { shown += "incorrect code" }
    }

    /** The middleware's answers, as JSON. */
    private class Server(val send: String? = null, val validate: String? = null) : ValidateCodeController {
        /**
         * Keeps the DTO last handed to sendCode, so a test can see how the phone number was split.
         */
        var sentTo: UserCellPhoneDTO? = null
        /**
         * A null JSON models a failed call. The Single errors instead of emitting, which sends the
         * presenter down its error path.
         */
        private fun <T> answer(json: String?, type: Class<T>): Single<T> =
            if (json == null) Single.error(IOException("no answer")) else Single.just(Gson().fromJson(json, type))
        /**
         * Both validate methods parse the same validate JSON into different types. The fields
         * present in the test's JSON decide what each type ends up holding.
         */
        override fun validateCodeValidator(code: String) = answer(validate, AuthenticationResponseDTO::class.java)
        override fun validateCode(code: String) = answer(validate, PhoneCodeValidationVO::class.java)
        override fun sendCode(userCellPhoneDTO: UserCellPhoneDTO): Single<ValidateCodeResponseDTO> {
            sentTo = userCellPhoneDTO
            return answer(send, ValidateCodeResponseDTO::class.java)
        }
        /**
         * sendCodeValidator takes no phone, so sentTo stays null when this path is used.
         */
        override fun sendCodeValidator() = answer(send, ValidateCodeResponseDTO::class.java)
    }

    private fun presenter(
        server: Server,
        transactional: Boolean,
        onTokenAction: BaseDialog.OnTokenAction? = null,
        subscriber: AuthenticatorSubscriber<AuthenticationResult>? = null
    ) = CodeValidationPresenter(view, server, onTokenAction, subscriber, transactional, "5511987654321")

    @Test
    fun `a sent code counts down its expiration time, or two minutes when the answer has none`() {
        // The first answer gives 90 s. The second has no opt_expiration_time, so 120 s is shown.
        // The boolean passed to sendCode comes back as resend.
        presenter(Server(send = """{"codigo_status": 200, "opt_expiration_time": 90}"""), false).sendCode(false)
        presenter(Server(send = """{"codigo_status": 200}"""), true).sendCode(true)
        assertEquals(listOf("sent resend=false for 90 s", "sent resend=true for 120 s"), shown)
    }

    @Test
    fun `a refused or failed sending shows the sending error`() {
        // A status of 500 is a send error even though the body carries an expiration time. A
        // failed call (null JSON) gives the same error.
        presenter(Server(send = """{"codigo_status": 500, "opt_expiration_time": 90}"""), false).sendCode(false)
        presenter(Server(send = null), false).sendCode(false)
        assertEquals(listOf("send error", "send error"), shown)
    }

    @Test
    fun `the cellphone validator sends the code to the phone split in country, area and number`() {
        val server = Server(send = """{"codigo_status": 200}""")
        presenter(server, false).sendCode(false)
        // Comparing the exact JSON string also pins the order of the ddi, ddd and celular fields
        // in UserCellPhoneDTO.
        assertEquals("""{"ddi":"55","ddd":"11","celular":"987654321"}""", Gson().toJson(server.sentTo))
    }

    @Test
    fun `the cellphone validator accepts only a code the server matches`() {
        // match true gives "validated". Both match false and a failed call give "incorrect code".
        // Each call is bracketed by loading and loaded.
        presenter(Server(validate = """{"match": true, "remaining_attempts": 2}"""), false).validateCode("123456")
        presenter(Server(validate = """{"match": false, "remaining_attempts": 1}"""), false).validateCode("654321")
        presenter(Server(validate = null), false).validateCode("111111")
        assertEquals(
            listOf("loading", "loaded", "validated", "loading", "loaded", "incorrect code", "loading", "loaded", "incorrect code"),
            shown
        )
    }

    @Test
    fun `a valid transaction code goes to the token listener, or else to the subscriber`() {
        val actions = mutableListOf<Int>()
        // With a token listener set, a valid token reaches it as BaseDialog.VALID. The view is
        // still told "validated".
        presenter(Server(validate = """{"valid_token": true}"""), true, onTokenAction = { actions += it }).validateCode("123456")
        val results = mutableListOf<String?>()
        val subscriber = object : AuthenticatorSubscriber<AuthenticationResult> {
            override fun onSuccess(response: AuthenticationResult) { results += response.result }
            override fun onError(throwable: Throwable) { results += "error" }
        }
        presenter(Server(validate = """{"valid_token": true}"""), true, subscriber = subscriber).validateCode("123456")
        // valid_token false reaches neither onSuccess nor onError: results keeps its single
        // success and the view shows "incorrect code".
        presenter(Server(validate = """{"valid_token": false}"""), true, subscriber = subscriber).validateCode("000000")

        assertEquals(listOf(BaseDialog.VALID), actions)
        assertEquals(listOf(AuthenticationResult.RESULT_SUCCESS), results)
        assertEquals(
            listOf("loading", "loaded", "validated", "loading", "loaded", "validated", "loading", "loaded", "incorrect code"),
            shown
        )
    }
}
