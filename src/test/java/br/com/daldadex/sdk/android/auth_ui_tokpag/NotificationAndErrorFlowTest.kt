/*
 * Robolectric tests of the auth UI flow manager's notification and error dialogs. Each test starts
 * the auth client with startAuthUi and calls the manager held by AuthClient. It runs the main
 * looper with idle so the dialog fragment gets added, finds the fragment by tag and clicks a view.
 * A second idle lets the callback reach the subscriber, which writes each outcome into results.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag

import android.widget.TextView
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.BottomErrorDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.NotificationDialog
import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationAndErrorFlowTest {

    /**
     * onSuccess records the result and type, and onError the throwable's message, so one list
     * shows the outcomes in order.
     */
    private val results = mutableListOf<String?>()
    private val subscriber = object : AuthenticatorSubscriber<AuthenticationResult> {
        override fun onSuccess(response: AuthenticationResult) {
            results += "${response.result} ${response.type}"
        }

        override fun onError(throwable: Throwable) {
            results += "error ${throwable.message}"
        }
    }

    @Test
    fun `the generic notification answers success on its button and cancelled on close`() {
        val activity = startAuthUi()
        val manager = AuthClient.getInstance().authFlowManager
        manager.initGenericNotification(subscriber, true)
        idle()
        // The dialog is looked up again after each call, by the tag it is shown under.
        var dialog = activity.supportFragmentManager.findFragmentByTag("NotificationDialog") as NotificationDialog
        dialog.requireView().findViewById<TextView>(R.id.button_primary).performClick()
        idle()

        manager.initGenericNotification(subscriber, true)
        idle()
        dialog = activity.supportFragmentManager.findFragmentByTag("NotificationDialog") as NotificationDialog
        dialog.requireView().findViewById<TextView>(R.id.btnHeaderClose).performClick()
        idle()

        // The primary button gives SUCCESS with a null type; the header close gives FAILURE with
        // type CANCELLED.
        assertEquals(listOf("SUCCESS null", "FAILURE CANCELLED"), results)
    }

    @Test
    fun `a generic error shows its message and reports it as the flow's error when understood`() {
        val activity = startAuthUi()
        // The message passed here becomes the dialog's subtitle, under a fixed title.
        AuthClient.getInstance().authFlowManager.initGenericError(subscriber, "Senha bloqueada", false, true)
        idle()
        val view = (activity.supportFragmentManager.findFragmentByTag("BottomErrorDialog") as BottomErrorDialog).requireView()
        assertEquals("Algo deu errado", view.findViewById<TextView>(R.id.tv_dialog_error_title).text.toString())
        assertEquals("Senha bloqueada", view.findViewById<TextView>(R.id.tv_dialog_error_subtitle_one).text.toString())

        view.findViewById<TextView>(R.id.btn_error_dialog).performClick()
        idle()
        // Clicking the dialog's button reports the message through onError.
        assertEquals(listOf("error Senha bloqueada"), results)
    }

    @Test
    fun `the app's callers reach the auth client's own manager through newInstance`() {
        startAuthUi()
        // Sets pixFLow on what newInstance returns. Reading it back through AuthClient shows both
        // refer to the same manager.
        AuthUiManager.newInstance().setPixFLow(true)
        assertSame(AuthUiManager.newInstance(), AuthClient.getInstance().authFlowManager)
        assertEquals(true, AuthClient.getInstance().authFlowManager.pixFLow)
    }
}
