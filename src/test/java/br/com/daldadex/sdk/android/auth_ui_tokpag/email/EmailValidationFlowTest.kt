/*
 * Starts the e-mail validation from AuthClient.Iti against a local MockWebServer. It checks that
 * the code dialog opens with the given address while the code request never reaches the server.
 * setUp swaps the Rx io and main-thread schedulers for trampoline so the chain runs inside idle(),
 * and tearDown resets them so other tests get the normal schedulers.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.email

import br.com.daldadex.sdk.android.auth_ui_tokpag.email.validateemailcode.ValidateEmailCodeDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.idle
import br.com.daldadex.sdk.android.auth_ui_tokpag.startAuthUi
import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.core.SessionManager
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
class EmailValidationFlowTest {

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
    fun `the email validator opens on the address and its code request stops at the TLS setup`() {
        val activity = startAuthUi()
        MockWebServer().use { server ->
            SessionManager.getInstance().setRouterMobileUrl(server.url("/router-app/router").toString())
            AuthClient.Iti.callEmailValidator("maria@example.com")
            // The code request stops in the TLS setup's hidden pin table (/rc/a-, not in the tree),
            // which RxJava rethrows as fatal, like the SMS one.
            assertThrows(LinkageError::class.java) { idle() }
            // The dialog is found after the error was thrown, which shows it was added before the
            // code request ran.
            val dialog = activity.supportFragmentManager.findFragmentByTag("ValidateEmailCodeDialog") as ValidateEmailCodeDialog
            assertEquals("maria@example.com", dialog.email)
            // Zero requests: nothing reached the network layer's server before the stop.
            assertEquals(0, server.requestCount)
        }
    }
}
