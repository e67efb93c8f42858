/*
 * Checks that Setup.start registers the setup's view models in a Koin container reachable through
 * SetupComponent. It also checks that SetupConfirmPasswordViewModel's name lookup goes out through
 * Tetris's public base URL. The response is queued before the call, and the test polls the view
 * model's LiveData until a success arrives. Only then is the recorded request taken and its path
 * checked.
 */
package br.com.daldadex.iti.multiplecardsetup

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.multiplecard.MultipleCardTestFeature
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardsetup.init.Setup
import br.com.daldadex.iti.multiplecardsetup.init.SetupParams
import br.com.daldadex.iti.multiplecardsetup.init.SetupSessionProvider
import br.com.daldadex.iti.multiplecardsetup.presentation.base.SetupComponent
import br.com.daldadex.iti.multiplecardsetup.presentation.password.viewmodel.SetupConfirmPasswordViewModel
import br.com.daldadex.iti.multiplecardsetup.route.SetupExternalRoutes
import br.com.daldadex.iti.sdk.tetris2.Tetris
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The setup's own Koin start (Setup.start) builds the card password flow over the multiple card's data. */
@RunWith(RobolectricTestRunner::class)
class SetupStartTest {

    private lateinit var feature: MultipleCardTestFeature

    private val routes = object : SetupExternalRoutes {
        override fun getSetupIntent(context: Context) = Intent("setup")
        override fun getSetupFlowIntent(context: Context) = Intent("setupFlow")
        override fun launchSetup(activity: AppCompatActivity, hasMoreThanOneCard: Boolean, launchHome: Boolean) = Unit
    }

    @Before
    fun setUp() {
        feature = MultipleCardTestFeature()
        Setup.start(SetupParams(RuntimeEnvironment.getApplication(), routes, object : SetupSessionProvider {}, Tetris.apiBuilder))
    }

    @After
    fun tearDown() = feature.close()

    @Test
    fun setupReadsThePersonsPreferredName() {
        // Queued before the call, since MockWebServer answers requests in the order responses were
        // enqueued. The name "Ana" under data is what the view model's success should carry.
        feature.server.enqueue(MockResponse().setBody("""{"data":{"name":"Ana","addresses":[]}}"""))
        // An empty SetupComponent is enough to call Koin's get on the container that Setup.start
        // filled.
        val viewModel = object : SetupComponent {}.get<SetupConfirmPasswordViewModel>()

        viewModel.getPersonPreferredName()
        // The request runs on another thread, so the result only appears after the main looper is
        // drained, which waitUntil does.
        MultipleCardTestFeature.waitUntil { viewModel.personNameResult.value is Result.Success }

        assertEquals("Ana", (viewModel.personNameResult.value as Result.Success).data)
        // The harness set the public base URL to the server's /public/, so the person lookup
        // arrives as "/public/person".
        assertEquals("/public/person", feature.server.takeRequest().path)
    }
}
