/*
 * Opens the OAuth manager activity from the intent the redirect delegate builds, and checks how it
 * starts and how it is recreated. Before each test, a Koin module holding a tracking use case
 * wired to graph.server is started; after each test, Koin and the server are stopped.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.feature.data.remote.api.AuthorizationRedirectServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelperImpl
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import br.com.daldadex.iti.feature.data.remote.repository.oauth.OAuthRepositoryImpl
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrackingUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The screen between the app and the institution's page in the browser, opened as OAuthActivity opens it, on the
 * app's component; the hybrid flow tracking it asks from the app's Koin posts to graph.server.
 */
@RunWith(RobolectricTestRunner::class)
class OAuthManagerActivityTest {

    private val graph = AppGraph()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The redirect_uri is percent-encoded inside the query, so it stays one parameter; the browser
     * intent's data is compared with this exact string parsed.
     */
    private val url = "https://bank.example/auth?client_id=c1&response_type=code&redirect_uri=app%3A%2F%2Fback&state=s1"
    private val intent = OpenBankRedirectOAuthDelegate().buildAuthorizationIntent(context, url)

    @Before
    fun setUp() {
        val service = Retrofit.Builder().baseUrl(graph.server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthorizationRedirectServiceApi::class.java)
        val tracking = SendHybridFlowTrackingUseCaseImpl(OAuthRepositoryImpl(ServiceApiHelperImpl(CustomServerErrorBOFactory()), service))
        // startKoin fails if a context already exists, which is why tearDown stops it after every
        // test.
        startKoin { modules(module { single<SendHybridFlowTrankingUseCase> { tracking } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        graph.shutdown()
    }

    @Test
    fun `with no browser to open the page the screen answers cancelled and closes`() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for a started
        // intent that no activity resolves, as on a device without a browser.
        shadowOf(context).checkActivities(true)

        val screen = graph.onGraph(Robolectric.buildActivity(OAuthManagerActivity::class.java, intent)).setup().get()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `recreated while the page is open the screen waits for the redirect instead of opening it again`() {
        val first = graph.onGraph(Robolectric.buildActivity(OAuthManagerActivity::class.java, intent)).setup()
        // The first run opens the institution's URL itself. Reading nextStartedActivity removes
        // that start, so the later null check sees only starts made after this point.
        assertEquals(Uri.parse(url), shadowOf(first.get()).nextStartedActivity.data)
        val state = Bundle()
        // Saves state as a recreation would, then destroys the first instance.
        first.pause().saveInstanceState(state).stop().destroy()

        // setup(state) passes the saved bundle into creation and restore.
        val second = graph.onGraph(Robolectric.buildActivity(OAuthManagerActivity::class.java, intent)).setup(state).get()

        assertNull(shadowOf(second).nextStartedActivity)
        assertFalse(second.isFinishing)
    }
}
