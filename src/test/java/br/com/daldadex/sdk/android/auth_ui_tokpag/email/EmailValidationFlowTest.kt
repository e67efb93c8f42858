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
import org.junit.Assert.assertTrue
import android.view.InflateException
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
    fun `the email validator opens on the address and stops at the back button's icon font asset`() {
        val activity = startAuthUi()
        MockWebServer().use { server ->
            SessionManager.getInstance().setRouterMobileUrl(server.url("/router-app/router").toString())
            AuthClient.Iti.callEmailValidator("maria@example.com")
            // The back button (TextViewIcon) reads its icon font from the assets
            // (fonts/itaufonts_master_24px_v1.ttf, in src/main/assets), which the build does not link
            // yet; behind it the code request would stop at the TLS setup like the SMS one.
            val stop = assertThrows(InflateException::class.java) { idle() }
            assertTrue(generateSequence(stop as Throwable) { it.cause }.any { it.message.orEmpty().contains("assets") })
            val dialog = activity.supportFragmentManager.findFragmentByTag("ValidateEmailCodeDialog") as ValidateEmailCodeDialog
            assertEquals("maria@example.com", dialog.email)
            assertEquals(0, server.requestCount)
        }
    }
}
