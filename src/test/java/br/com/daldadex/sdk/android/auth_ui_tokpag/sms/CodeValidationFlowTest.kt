/*
 * Runs the cellphone validator up to the SMS request. AuthClient.Iti opens CodeValidationDialog,
 * whose banners show the joined phone number and the SMS option, and a click on that option starts
 * the code request. setUp makes the Rx schedulers trampoline so the chain runs inside idle(), and
 * tearDown resets them. The local MockWebServer proves by its request count that nothing was sent.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms

import android.widget.TextView
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.idle
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.CodeValidationDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.startAuthUi
import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.core.SessionManager
import com.daldadex.ids.components.IdsNotificationBanner
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CodeValidationFlowTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun `the cellphone validator offers SMS or WhatsApp and the SMS screen stops at the TLS setup before sending`() {
        val activity = startAuthUi()
        MockWebServer().use { server ->
            SessionManager.getInstance().setRouterMobileUrl(server.url("/router-app/router").toString())
            // Country, area and number are passed apart. The phone banner shows them joined as 55
            // + 11 + 987654321.
            AuthClient.Iti.callCellphoneValidator("55", "11", "987654321")
            idle()

            val dialog = activity.supportFragmentManager.findFragmentByTag("CodeValidationDialog") as CodeValidationDialog
            val view = dialog.requireView()
            assertEquals("5511987654321", view.findViewById<IdsNotificationBanner>(R.id.btPhone).description)
            // IdsNotificationBanner is a compound view, so its title is read from the inner
            // TextView found by the design library's own R id.
            assertEquals(
                "Receber por SMS",
                view.findViewById<IdsNotificationBanner>(R.id.btReceiveSms)
                    .findViewById<TextView>(com.daldadex.ids.components.R.id.ids_notification_banner_title).text.toString()
            )

            // The click is on the whole banner. The request it starts runs in the idle() below.
            view.findViewById<IdsNotificationBanner>(R.id.btReceiveSms).performClick()
            // The SMS screen asks for the code at once; the call stops in the TLS setup's hidden pin
            // table (/rc/a-, not in the tree), which RxJava rethrows as fatal.
            assertThrows(LinkageError::class.java) { idle() }
            assertEquals(0, server.requestCount)
        }
    }
}
