/*
 * Exercises three pieces of the open-banking OAuth round trip under Robolectric. The redirect test
 * launches RedirectOpenBankingActivity with a VIEW intent carrying the institution's answer and
 * checks that it forwards the URI to OAuthManagerActivity and finishes. The browser test calls
 * CreateIntentForBrowserImpl twice: first with no browser known to the shadow package manager,
 * then after registering a launcher activity for that package. The tracking test wires
 * OAuthManagerViewModel to a Retrofit service on a local MockWebServer and reads the JSON posted
 * for a failed authorization.
 */
package com.daldadex.iti.features.openbankinguserconsent

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import br.com.daldadex.iti.feature.data.remote.repository.oauth.OAuthRepositoryImpl
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrackingUseCaseImpl
import br.com.daldadex.iti.feature.data.remote.api.AuthorizationRedirectServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelperImpl
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerActivity
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.redirectback.RedirectOpenBankingActivity
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.createintent.CreateIntentForBrowserImpl
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.InfoVerifyBrowser
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.VerifyBrowserImpl
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.activityinfo.GetActivityInfoImpl
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The institution's answer coming back to the app, the browser the authorization opens in, and the hybrid flow error tracking. */
@RunWith(RobolectricTestRunner::class)
class OpenBankingOAuthRedirectTest {

    /**
     * The scope decodes to "openid consent:urn:bank:c-1", and the tracking test expects consentUrn
     * urn:bank:c-1, the part after "consent:".
     */
    private val authorization = "https://bank.invalid/auth?client_id=iti&scope=openid%20consent:urn:bank:c-1"

    @Test
    fun `the redirect deep link hands the answer to the waiting OAuth screen and closes`() {
        val answer = Uri.parse("https://app.invalid/redirect?code=abc&state=s-1")
        val controller = Robolectric.buildActivity(
            RedirectOpenBankingActivity::class.java,
            Intent(Intent.ACTION_VIEW, answer)
        ).setup()

        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(OAuthManagerActivity::class.java.name, next.component?.className)
        assertEquals(answer, next.data)
        // With CLEAR_TOP plus SINGLE_TOP, an OAuthManagerActivity already on the back stack
        // receives the answer in onNewIntent instead of being created again.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, next.flags)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun `the authorization keeps its intent without the browser and opens in the browser when installed`() {
        val context = RuntimeEnvironment.getApplication()
        val createIntent = CreateIntentForBrowserImpl(VerifyBrowserImpl(GetActivityInfoImpl()))
        val authIntent = Intent(Intent.ACTION_VIEW, Uri.parse(authorization)).putExtra("kept", true)

        // When the browser package has no launcher activity, the very same intent object comes
        // back, extras included.
        assertSame(authIntent, createIntent.createIntent(InfoVerifyBrowser(context, "com.android.chrome", authIntent)))

        val chrome = ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main")
        // Adding the activity with a MAIN/LAUNCHER filter is enough for the second call to target
        // it.
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(chrome)
            addIntentFilterForActivity(chrome, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val browserIntent = createIntent.createIntent(InfoVerifyBrowser(context, "com.android.chrome", authIntent))

        // The second result is a new intent for that component with the same URI, and the extras
        // are not carried over.
        assertEquals(chrome, browserIntent.component)
        assertEquals(Uri.parse(authorization), browserIntent.data)
        assertEquals(false, browserIntent.hasExtra("kept"))
    }

    @Test
    fun `a failed authorization posts the institution's error with the consent and endpoint`() {
        // start() with no argument binds a free local port.
        val server = MockWebServer().apply { start() }
        // An empty 200 answer is queued so the tracking post completes.
        server.enqueue(MockResponse())
        val service = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthorizationRedirectServiceApi::class.java)
        val viewModel = OAuthManagerViewModel(
            SendHybridFlowTrackingUseCaseImpl(OAuthRepositoryImpl(ServiceApiHelperImpl(CustomServerErrorBOFactory()), service)),
            Dispatchers.IO
        )
        // The intent must be set before tracking, because the consent URN and the endpoint are
        // read from its URI.
        viewModel.intent = Intent(Intent.ACTION_VIEW, Uri.parse(authorization))

        // The error value comes from the redirect URL's error parameter; the endpoint expected
        // below is the authorization URL without its query.
        viewModel.trackHybridFlowError("", "https://app.invalid/redirect?error=access_denied")

        // takeRequest returns null after 5 seconds without a request, and the !! then fails the
        // test.
        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        server.shutdown()
        // The body is passed as the failure message so the whole JSON shows when a field is
        // missing.
        assertTrue(body, body.contains("\"consentUrn\":\"urn:bank:c-1\""))
        assertTrue(body, body.contains("\"uriAuthorizationEndpoint\":\"https://bank.invalid/auth\""))
        assertTrue(body, body.contains("\"error\":\"access_denied\""))
    }
}
